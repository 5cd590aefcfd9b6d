/*
 * Plain holder for one review row: string fields with get/set pairs and no checks, so any value
 * may be null. In this code the fragment fills six fields (title, image URL, rating text, date,
 * review text and reviewer name) from each JSON item, and the adapter reads those same six to draw
 * a row.
 */
package com.obdetec.terminator.gsmart.reviews;

public class Listing {
    /**
     * Read and written through getImageUrl and setImageUrl; the accessor names differ from the
     * field name here and for Title.
     */
    public String ImageURL;

    /**
     * Holds the title with each ',' already turned into '%' by the fragment; the adapter turns '%'
     * back into ',' when it shows it.
     */
    public String Title;
    /**
     * Avg and Total are the only private fields, so unlike the rest they can be reached only
     * through their accessors.
     */
    private String Avg;
    private String Total;
    public String Catid;
    /**
     * Holds the rating text from the JSON "rate" key; the adapter sets its rating bar to 0 when
     * this is null, contains "null" or equals "0", and otherwise parses it as a float.
     */
    public String Available;
    public String Area;
    /**
     * Filled from the JSON "date" key and shown unchanged in the row's date view.
     */
    public String Timem1;
    public String Timem2;
    public String Holidays;
    public String Contactno;
    public String Description;
    public String Address;
    public String Location;
    public String Uploader;
    public String Dateend;
    public String Flag;
    public String Id;

    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    public String like_status;


    public String getAvg() {
        return this.Avg;
    }

    public void setAvg(final String avg) {
        this.Avg = avg;
    }

    public String getTotal() {
        return this.Total;
    }

    public void setTotal(final String total) {
        this.Total = total;
    }

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String Catid) {
        this.Catid = Catid;
    }

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String Dateend) {
        this.Dateend = Dateend;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }


    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String Title) {
        this.Title = Title;
    }

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String Available) {
        this.Available = Available;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String Timem1) {
        this.Timem1 = Timem1;
    }

    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String Timem2) {
        this.Timem2 = Timem2;
    }

    public String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String Holidays) {
        this.Holidays = Holidays;
    }

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String Contactno) {
        this.Contactno = Contactno;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String Uploader) {
        this.Uploader = Uploader;
    }

}
