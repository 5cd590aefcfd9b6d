/*
 * Holds one insurance listing as strings, each with a plain getter and setter; only Avg and Total
 * are private, while the other fields can also be set directly. InsuranceAdapter's item form reads
 * the title, image URL, category, uploader, contact number, area, average, total, category id, id
 * and like status; the adapter reads none of the other fields.
 */
package com.obdetec.terminator.gsmart.insurance;

public class ListingItem {
    public  String Location;
    public  String Dateend;
    public  String Description;
    public  String Contactno;
    public  String Timem1;
    public  String Timem2;
    public  String Flag;
    public  String Holidays;
    public  String Address;
    public  String Services;
    public  String Area;
    /**
     * The adapter sends this value as cat_id in the like request.
     */
    public  String Catid;
    public  String Cate;
    /**
     * ImageURL and Title are exposed as getImageUrl and getImageTitle; the adapter passes the URL
     * to Picasso and shows the title with each "%" turned into a comma.
     */
    public  String ImageURL ;
    public  String Title ;
    /**
     * The adapter sends this value as ad_id in the like request.
     */
    public  String Id ;
    public String Uploader;
    /**
     * Read by ratings(): null, "0" or text containing "null" gives no stars, and anything else
     * must parse as a float; Total is shown in parentheses beside the stars.
     */
    private  String Avg ;
    private String Total;
    /**
     * The adapter only reads this value; tapping the like button does not call setlike_status, so
     * a rebound row shows the state the item was loaded with.
     */
    public String like_status;
    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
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

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String value) {
        this.Dateend = value;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String value) {
        this.Flag = value;
    }

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String value) {
        this.Catid = value;
    }

    public String getId() {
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

    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String value) {
        this.Title = value;
    }

    public String getServices() {
        return Services;
    }

    public void setServices(String value) {
        this.Services = value;
    }

    public String getCate() {
        return Cate;
    }

    public void setCate(String value) {
        this.Cate = value;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String value) {
        this.Area = value;
    }


    public  String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String value) {
        this.Timem1 = value;
    }

    public  String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String value) {
        this.Timem2 = value;
    }

    public  String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String value) {
        this.Holidays = value;
    }

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String value) {
        this.Contactno = value;
    }

    public String getDescription() {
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

    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String value) {
        this.Uploader = value;
    }
}
