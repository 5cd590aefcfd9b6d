/*
 * Holds one listing's data as strings, each with a getter and a setter; most fields are also
 * public, so they can be set directly. AdAdapter reads the image, title, availability, uploader,
 * contact, area, rating, like status, category and id fields.
 */
package com.obdetec.terminator.gsmart.listing3;

public class AdItem {

    /**
     * Avg is parsed as a float for the rating bar unless it is null, "0", or contains "null";
     * Total is shown in parentheses next to the bar.
     */
    private String Avg, Total;

    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    /**
     * Read by AdAdapter to decide both the like button's visibility and its state.
     */
    public String like_status;



    public String getAvg() {
        return Avg;
    }


    public void setAvg(String Avg) {
        this.Avg = Avg;
    }

    public String getTotal() {
        return Total;
    }


    public void setTotal(String Total) {
        this.Total = Total;
    }


    /**
     * Sent as cat_id with a like or unlike request.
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


    public String Flag;

    public String getFlag() {
        return Flag;
    }


    public void setFlag(String Flag) {
        this.Flag = Flag;
    }

    /**
     * Sent as ad_id with a like or unlike request.
     */
    public String Id ;


    public String getId() {
        return Id;
    }


    public void setId(String Id) {
        this.Id = Id;
    }

    /**
     * Loaded into the row image with Picasso.
     */
    public String ImageURL;

    public String getImageUrl() {
        return ImageURL;
    }

    /**
     * Sets the URL field, not the title.
     */
    public void setImageUrl(String ImageTitle) {
        this.ImageURL = ImageTitle;
    }

    /**
     * Shown with each "%" replaced by ",".
     */
    public String Title;

    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String Title) {
        this.Title = Title;
    }



    public String Available;

    public String getAvailable() {
        return Available;
    }


    public void setAvailable(String Available) {
        this.Available = Available;
    }

    public String Area;

    public String getArea() {
        return Area;
    }


    public void setArea(String Area) {
        this.Area = Area;
    }

    public String Timem1;

    public String getTimem1() {
        return Timem1;
    }


    public void setTimem1(String Timem1) {
        this.Timem1 = Timem1;
    }

    public String Timem2;

    public String getTimem2() {
        return Timem2;
    }


    public void setTimem2(String Timem2) {
        this.Timem2 = Timem2;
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

    public String Description;

    public String getDescription() {
        return Description;
    }


    public void setDescription(String Description) {
        this.Description = Description;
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
