/*
 * Holds one advertisement as plain text fields, each public and also reachable through a getter
 * and setter pair, with nothing parsed or checked on set. Numeric values such as the rating
 * average and total stay strings, and AdListingAdapter decides how to read them when a row is
 * bound.
 */
package com.obdetec.terminator.gsmart.electric;

public class AdListing {


    /**
     * Sent as ad_id when this row's like button is toggled.
     */
    public String Id;
    public String ImageURL;
    public String Title;
    public String Category;
    public String Area;
    public String Timem1;
    public String Timem2;
    public String Contactno;
    public String Description;
    public String Address;
    public String Location;
    /**
     * Null, "1" or another value; AdListingAdapter compares it with "1" by exact string equality.
     */
    public String like_status;

    /**
     * Shown unchanged inside brackets next to the rating, so "12" appears as "(12)" and null as
     * "(null)".
     */
    public String Total;

    /**
     * Kept as text. The adapter treats null, any text containing "null", or exactly "0" as no
     * rating. Anything else must parse as a float, so "3.75" gives 3.75 stars.
     */
    public String Avg;
    public String Uploader;
    /**
     * Sent as cat_id in the like request.
     */
    public String Catid;

    public String Dateend;

    public String Flag;


    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String likestatus) {
        this.like_status = likestatus;
    }



    public String getAvg() {
        return Avg;
    }

    public void setAvg(String value) {
        this.Avg = value;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String value) {
        this.Total = value;
    }

    public String getCatid () {
        return Catid;
    }

    public void setCatid (String value) {
        this.Catid = value;
    }

    public String getDateend() {return Dateend;}

    public void setDateend(String value) {
        this.Dateend = value;
    }

    public String getFlag() {return Flag;}

    public void setFlag(String value) {
        this.Flag = value;
    }

    public String getId () {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }

    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String value) {
        this.ImageURL = value;
    }

    /**
     * Returns Title despite the name; both adapters display it with every '%' replaced by ','.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String value) {
        this.Title = value;
    }

    public String getCategory () {
        return Category;
    }

    public void setCategory(String value) {
        this.Category = value;
    }

    public String getArea () {
        return Area;
    }

    public void setArea(String value) {
        this.Area = value;
    }

    public String getTimem1 () {
        return Timem1;
    }

    public void setTimem1(String value) {
        this.Timem1 = value;
    }

    public String getTimem2 () {
        return Timem2;
    }

    public void setTimem2(String value) {
        this.Timem2 = value;
    }

    public String getContactno () {
        return Contactno;
    }

    public void setContactno(String value) {
        this.Contactno= value;
    }

    public String getDescription () {
        return Description;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String value) {
        this.Address = value;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String value) {
        this.Location = value;
    }

    public String getUploader () {
        return Uploader;
    }

    public void setUploader(String value) {
        this.Uploader = value;
    }


}
