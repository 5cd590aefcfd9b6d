/*
 * Holds one listing row as plain strings. Each value has a public field and a get/set pair, so
 * callers may use either. The adapter in this package reads a row through the getters to fill an
 * item view, draw the rating from Avg and Total, show or hide the like button from like_status,
 * and send Catid and Id with a like request. Nothing is checked or converted here, so numeric
 * values such as Avg stay text until the adapter parses them.
 */
package com.obdetec.terminator.gsmart.ice;

public class AdListing {

    public String Description;
    public String Category;
    public String Dateend;
    public String Flag;
    public String Id;
    /**
     * Avg and Total can be reached only through their accessors. The adapter parses Avg with
     * Float.valueOf unless it is null, contains "null" or equals "0", so any other value must be
     * numeric text such as "3.75".
     */
    private  String Avg;
    private  String Total;

    /**
     * The adapter reads this to set the like button's visibility and state, so leaving it null
     * gives a row no like button.
     */
    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }
    public  String like_status;

    public String getAvg() {
        return Avg;
    }

    public void setAvg(String avg) {
        Avg = avg;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getCatid() {
        return Catid;
    }


    public void setCatid(String catid) {
        Catid = catid;
    }

    public  String Catid;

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
     * The image accessors read and write the ImageURL field, and the title accessors below work on
     * Title.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageURL= imageUrl;
    }

    public  String ImageURL;

    /**
     * The adapter calls replace on this value, so Title must be set before a row is bound or
     * binding throws NullPointerException.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String Title) {
        this.Title = Title;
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

    public void setHolidays(String holiday) {
        this.Holidays = holiday;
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

    public  String Title;
    public  String Area;
    public  String Timem1;
    public  String Timem2;
    public  String Holidays;
    public  String Contactno;
    public  String Address;
    public  String Location;
    public  String Uploader;


}
