/*
 * Holds one company entry as plain strings. Its getters and setters store and return values
 * unchanged, with no parsing or checks. Most fields are public, so they can be set directly as
 * well as through setters; Avg and Total are reachable only through their accessors.
 * SoftCompanyAdapter reads the average, total, like status, category id, id, image URL, title,
 * category, uploader, contact number and area to bind a row.
 */
package com.obdetec.terminator.gsmart.softcompany;

public class SoftCompanyListing {
    /**
     * Kept as text. SoftCompanyAdapter treats null, anything containing "null", or "0" as no
     * rating, and otherwise parses it as a float.
     */
    private  String Avg;
    /**
     * Shown in parentheses beside the stars, so "12" appears as "(12)".
     */
    private  String Total;
    /**
     * Null hides the like button; "1" shows it liked, and any other value shows it unliked.
     */
    public  String like_status;
    /**
     * Sent as cat_id when the row's like button is toggled.
     */
    public  String Catid;
    public  String Dateend;
    public  String Flag;
    /**
     * Sent as ad_id when the row is liked or unliked.
     */
    public  String Id;
    public  String ImageURL;
    /**
     * Read through getImageTitle and set through setImageTitle; each "%" in it is shown as ",".
     */
    public  String Title;
    public  String Services;
    public  String Cate;
    public  String Area;
    public  String Timem1;
    public  String Timem2;
    public  String Holidays;
    public  String Contactno;
    public  String Description;
    public  String Address;
    public  String Location;
    /**
     * Shown in the company name field of a row.
     */
    public  String Uploader;
    public  String getlike_status() {
        return like_status;
    }

    public  void setlike_status(String value) {
        like_status = value;
    }

    public  String getAvg() {
        return Avg;
    }

    public  void setAvg(String value) {
        Avg = value;
    }

    public  String getTotal() {
        return Total;
    }

    public  void setTotal(String value) {
        Total = value;
    }

    public  String getCatid() {
        return Catid;
    }

    public  void setCatid(String value) {
        Catid = value;
    }

    public  String getDateend() {
        return Dateend;
    }

    public  void setDateend(String value) {
        Dateend = value;
    }

    public  String getFlag() {
        return Flag;
    }

    public  void setFlag(String value) {
        Flag = value;
    }

    public  String getId() {
        return Id;
    }

    public  void setId(String value) {
        Id = value;
    }

    public  String getImageUrl() {
        return ImageURL;
    }

    public  void setImageUrl(String value) {
        ImageURL = value;
    }

    public String getImageTitle(){
        return Title;
    }
    public void setImageTitle(String setimagetitle){
        this.Title = setimagetitle;
    }


    public  String getServices() {
        return Services;
    }

    public  void setServices(String value) {
        Services = value;
    }

    public  String getCate() {
        return Cate;
    }

    public  void setCate(String value) {
        Cate = value;
    }

    public  String getArea() {
        return Area;
    }

    public  void setArea(String value) {
        Area = value;
    }

    public  String getTimem1() {
        return Timem1;
    }

    public  void setTimem1(String value) {
        Timem1 = value;
    }

    public  String getTimem2() {
        return Timem2;
    }

    public  void setTimem2(String value) {
        Timem2 = value;
    }

    public  String getHolidays() {
        return Holidays;
    }

    public  void setHolidays(String value) {
        Holidays = value;
    }

    public  String getContactno() {
        return Contactno;
    }

    public  void setContactno(String value) {
        Contactno = value;
    }

    public  String getDescription() {
        return Description;
    }

    public  void setDescription(String value) {
        Description = value;
    }

    public  String getAddress() {
        return Address;
    }

    public  void setAddress(String value) {
        Address = value;
    }

    public  String getLocation() {
        return Location;
    }

    public  void setLocation(String value) {
        Location = value;
    }

    public  String getUploader() {
        return Uploader;
    }

    public  void setUploader(String value) {
        Uploader = value;
    }
}
