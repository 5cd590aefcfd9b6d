/*
 * Carries the values of one listing as strings, all null until set, and the adapter reads them per
 * row to fill the title, image, availability, uploader, contact, area, rating and like state. Most
 * fields are public and also have accessors, so a direct field write and a setter call change the
 * same value.
 */
package com.obdetec.terminator.gsmart.sports;

public class AdListing {

    /**
     * Null hides the heart in the adapter; "1" shows it liked, and any other value shows it
     * unliked.
     */
    public String like_status;

    public String getlike_status() {
        return like_status;
    }

    /**
     * The parameter is named Avg, yet only like_status is written; the private Avg field keeps its
     * value.
     */
    public void setlike_status(String Avg) {
        this.like_status = Avg;
    }
    /**
     * Read by the adapter's rating step: null, any text containing "null", or "0" gives zero
     * stars, and anything else is parsed with Float.valueOf.
     */
    private String Avg;

    public String getAvg() {
        return Avg;
    }

    public void setAvg(String Avg) {
        this.Avg = Avg;
    }
    /**
     * Shown in brackets beside the stars, so "12" appears as "(12)".
     */
    private String Total;

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }
    /**
     * Sent as cat_id when the row is liked or unliked.
     */
    public String Catid;

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String Catid) {
        this.Catid = Catid;
    }

    public String Dateend;

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String Dateend) {
        this.Dateend = Dateend;
    }

    public String Description;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String Flag;

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        this.Flag = flag;
    }

    /**
     * Sent as ad_id in the like request.
     */
    public String Id;

    public String getId() {
        return Id;
    }

    public void setId(String trade_id) {
        this.Id = trade_id;
    }

    public String ImageURL ;

    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageURL) {
        this.ImageURL = imageURL;
    }

    /**
     * Read and written through getImageTitle and setImageTitle; the adapter turns each "%" into
     * "," before display.
     */
    public String Title;

    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String imageTitle) {
        this.Title = imageTitle;
    }


    public String Available;

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String available) {
        this.Available = available;
    }

    public String Area;

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        this.Area = area;
    }

    public String Timem1;

    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String time1) {
        this.Timem1 = time1;
    }

    public String Timem2;

    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String time2) {
        this.Timem2 = time2;
    }

    public String Holidays;

    public String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String Holidays) {
        this.Holidays = Holidays;
    }
    public String Contactno;

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String Contactno) {
        this.Contactno = Contactno;
    }
    public String Address;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }
    public String Location;

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }
    public String Uploader;

    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String Uploader) {
        this.Uploader = Uploader;
    }


}
