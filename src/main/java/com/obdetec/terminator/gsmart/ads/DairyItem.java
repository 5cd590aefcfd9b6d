/*
 * Holds one dairy listing as plain String fields, each with a getter and setter, and DairyAdapter
 * reads them when it binds a row. Every value is a String, rating and like state included, and no
 * accessor checks or converts what it stores.
 */
package com.obdetec.terminator.gsmart.ads;

public class DairyItem {
    /**
     * DairyAdapter stores this in the row holder and sends it as ad_id with like requests.
     */
    public String Id ;
    /**
     * Read through getImageUrl; Picasso loads it into the row image.
     */
    public String ImageURL ;
    /**
     * Read through getImageTitle; the adapter shows it with each "%" replaced by ",".
     */
    public String Title ;
    public String Category ;
    public String Area ;
    public String Timem1;
    public String Timem2;
    public String Holidays;
    public String Contactno;
    public String Description;
    public String Address;
    public String Location;
    public String Uploader ;
    /**
     * Sent as cat_id with like requests.
     */
    public String Catid ;
    /**
     * ratings() treats null, "0" or text containing "null" as zero stars and parses any other
     * value as a float.
     */
    private String Avg;
    /**
     * Shown in parentheses beside the stars, so "12" appears as "(12)".
     */
    private String Total;
    public String Dateend ;
    public String Flag ;

    /**
     * Null hides the like button in DairyAdapter. "1" shows it as liked, and any other value
     * shows it as not liked.
     */
    public String like_status;


    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String likestatus1) {
        this.like_status = likestatus1;
    }

    public String getAvg() {
        return Avg;
    }

    public void setAvg(String avg) {
        this.Avg = avg;
    }


    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        this.Total = total;
    }

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String catid) {
        this.Catid = catid;
    }


    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String dateend) {
        this.Dateend = dateend;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        this.Flag = flag;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    /**
     * Accessor names differ from their fields here: getImageUrl reads ImageURL.
     */
    public String getImageUrl() {

        return ImageURL;
    }

    public void setImageUrl(String imageurl) {
        this.ImageURL = imageurl;
    }
    /**
     * getImageTitle and setImageTitle work on the Title field.
     */
    public String getImageTitle() {

        return Title;
    }

    public void setImageTitle(String title) {
        this.Title = title;
    }
    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        this.Category = category;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        this.Area = area;
    }


    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String timem1) {
        this.Timem1 = timem1;
    }


    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String timem2) {
        this.Timem2 = timem2;
    }

    public String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String holidays) {
        this.Holidays = holidays;
    }

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String contactno) {
        this.Contactno = contactno;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }
    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        this.Location = location;
    }
    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String uploader) {
        this.Uploader = uploader;
    }


}
