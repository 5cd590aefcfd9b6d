/*
 * Holds one listing as plain strings: ids, area, title, location, two time fields, holidays,
 * description, address, contact number, uploader, end date, flag, image URL, category and like
 * status, plus a rating average and total. Most fields are public, so callers can read them
 * directly or through getters and setters that reach the same field. A few accessors differ in
 * name from their field: getImageTitle reads Title and getImageUrl reads ImageURL. Nothing is
 * parsed or checked, and every field stays null until set.
 */
package com.obdetec.terminator.gsmart.fragment;

public class ListingItem{
    public String Id;
    public String Catid;
    public String Area;
    public String Title;
    public String Location;

    public String Timem1;
    public String Timem2;
    public String Holidays;

    public String Description;
    public String Address;
    public String Contactno;

    public String Uploader;
    public String Dateend;
    public String Flag;

    public String ImageURL;
    public String Category;

    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    /**
     * Public like the fields above, so it can be written directly as well as through
     * setlike_status.
     */
    public String like_status;

    public String getAvg() {
        return Avg;
    }

    public void setAvg(String avg) {
        Avg = avg;
    }

    /**
     * Unlike most fields, Avg and Total are private, so they can only be reached through their
     * accessors; both are kept as text and never checked for being numeric.
     */
    private String Avg;

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    private String Total;

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String catid) {
        Catid = catid;
    }

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String dateend) {
        Dateend = dateend;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Reads the ImageURL field; the differently cased accessor name points at the same value.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageUrl) {
        ImageURL = imageUrl;
    }

    /**
     * The image-title accessors read and write the Title field, so setImageTitle("x") makes Title
     * equal "x".
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String imageTitle) {
        Title = imageTitle;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String imageCategory) {
        Category = imageCategory;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String imageArea) {
        Area = imageArea;
    }


    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String timem1) {
        Timem1 = timem1;
    }

    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String timem2) {
        Timem2 = timem2;
    }

    public String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String holidays) {
        Holidays = holidays;
    }

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String contactno) {
        Contactno = contactno;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String image_Description) {
        Description = image_Description;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String uploader) {
        Uploader = uploader;
    }

}
