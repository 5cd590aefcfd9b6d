/*
 * Holds one event listing as a set of strings that the event list adapter reads when it binds a
 * row. Most values are public fields that also have get/set pairs. Avg and Total are private and
 * can only be reached through their accessors. No value is parsed or checked here, so any null or
 * badly formed text reaches the adapter unchanged.
 */
package com.obdetec.terminator.gsmart.event;

public class EventItem {

    /**
     * When the row's like button is toggled, the adapter sends this value as ad_id.
     */
    public String Id;

    /**
     * Read through getImageUrl and handed to Picasso as the row image.
     */
    public String ImageURL;

    /**
     * Read through getImageTitle, not a getTitle method; the adapter turns every "%" in it into
     * ",".
     */
    public String Title;

    public String Available;

    public String Contactno;

    public String Description;

    public String Address;

    public String Location;

    public String Uploader;

    public String Area;

    /**
     * Read by the adapter to decide whether the like button is shown and in which state; the field
     * has no accessor in Java naming style.
     */
    public String like_status;

    public String Flag;

    /**
     * When the like button is toggled, the adapter sends this value as cat_id.
     */
    public String Catid;

    public String Dateend;

    public String Timem1;

    public String Timem2;

    public String Holidays;

    public String Date1;
    public String Date2;

    public String getlike_status() {
        return like_status;
    }
    public void setlike_status(String someValue) {
        like_status = someValue;
    }

    public String getAvg() {
        return Avg;
    }

    public void setAvg(String someValue) {
        this.Avg = someValue;
    }

    /**
     * The average rating as text. The adapter shows zero stars when it is null, "0", or contains
     * "null". Any other value is parsed as a float, so "3.75" gives 3.75 stars.
     */
    private String Avg;
    /**
     * The rating count as text, which the adapter wraps in parentheses, so "12" is shown as
     * "(12)".
     */
    private String Total;

    public String getTotal() {
        return Total;
    }

    public void setTotal(String someValue) {
        this.Total = someValue;
    }
    public String getDate1() {
        return Date1;
    }

    public void setDate1(String someValue) {
        this.Date1 = someValue;
    }

    public String getDate2() {
        return Date2;
    }

    public void setDate2(String someValue) {
        this.Date2 = someValue;
    }

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String someValue) {
        this.Catid = someValue;
    }

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String someValue) {
        this.Dateend = someValue;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String someValue) {
        this.Flag = someValue;
    }

    public String getId() {
        return Id;
    }
    public void setId(String someValue) {
        this.Id = someValue;
    }


    public String getImageUrl() {
        return ImageURL;
    }
    public void setImageUrl(String someValue) {
        this.ImageURL = someValue;
    }
    /**
     * Despite its name, this returns Title, the event's heading text.
     */
    public String getImageTitle() {
        return Title;
    }
    public void setImageTitle(String someValue) {
        this.Title = someValue;
    }


    public String getAvailable() {
        return Available;
    }
    public void setAvailable(String someValue) {
        this.Available = someValue;
    }

    public String getArea() {
        return Area;
    }
    public void setArea(String someValue) {
        this.Area = someValue;
    }

    public String getTimem1() {
        return Timem1;
    }
    public void setTimem1(String someValue) {
        this.Timem1 = someValue;
    }

    public String getTimem2() {
        return Timem2;
    }
    public void setTimem2(String someValue) {
        this.Timem2 = someValue;
    }

    public String getHolidays() {
        return Holidays;
    }
    public void setHolidays(String someValue) {
        this.Holidays = someValue;
    }

    public String getContactno() {
        return Contactno;
    }
    public void setContactno(String someValue) {
        this.Contactno = someValue;
    }

    public String getDescription() {
        return Description;
    }
    public void setDescription(String someValue) {
        this.Description = someValue;
    }

    public String getAddress() {
        return Address;
    }
    public void setAddress(String someValue) {
        this.Address = someValue;
    }
    public String getLocation() {
        return Location;
    }
    public void setLocation(String someValue) {
        this.Location = someValue;
    }

    public String getUploader() {
        return Uploader;
    }
    public void setUploader(String someValue) {
        this.Uploader = someValue;
    }

}
