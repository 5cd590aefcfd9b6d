/*
 * Holds one listing record entirely as strings, with a getter and setter for every field. Total
 * and Avg are private and reachable only through their accessors, while the rest are public and
 * can be read or written directly. Some accessor names differ from the fields they touch, such as
 * the image title pair, which uses Title.
 */
package com.obdetec.terminator.gsmart.listing;

public class ListingItem {
    /**
     * Because these fields are public and the setters only assign, writing a field directly has
     * the same effect as calling its setter.
     */
    public String Id,ImageURL,like_status,Title,Catid,Dateend,Flag,Category,Area,Timem1,Timem2,Holidays,Contactno,Description,Address,Location,Services,Uploader;
    /**
     * Kept as strings; no numeric parsing or averaging happens in this class.
     */
    private String Total,Avg;
    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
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
        this.Total= total;
    }

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String catid) {
        this.Catid = catid;
    }

    /**
     * Stored as given, with no date parsing or format check.
     */
    public String getDateend() { return Dateend; }

    public void setDateend(String dateend) {
        Dateend = dateend;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) { Flag = flag; }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }


    /**
     * Maps to the field ImageURL; the accessor and the field are capitalised differently.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageURL) {
        ImageURL = imageURL;
    }


    /**
     * Reads the Title field; there is no separate image title field, so setImageTitle and Title
     * always hold the same value.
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

    /**
     * The parameter is named imageTitle, but the value goes into Category.
     */
    public void setCategory(String imageTitle) {
        Category = imageTitle;
    }

    /**
     * The Services accessors read and write the Services field.
     */
    public String getServices() {
        return Services;
    }

    /**
     * As with setCategory, the parameter name imageTitle does not match the field it sets.
     */
    public void setServices(String imageTitle) {
        Services = imageTitle;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String time) {
        Timem1 = time;
    }

    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String time) {
        Timem2 = time;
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

    public void setDescription(String description) {
        Description = description;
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
