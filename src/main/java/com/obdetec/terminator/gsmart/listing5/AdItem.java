/*
 * Holds one ad listing as plain strings (ids, title, image address, dates, times, contact, place,
 * rating average and count, like status and a flag) with a getter and setter for each. Nothing is
 * parsed, checked or converted: every value is stored and returned exactly as given, and each
 * stays null until it is set.
 */
package com.obdetec.terminator.gsmart.listing5;

public class AdItem {
    /**
     * Only these two are private, so the rating average and count are reached solely through
     * getAvg/setAvg and getTotal/setTotal.
     */
    private String Avg,Total;
    /**
     * These fields are public, so code can read or write them directly as well as through the
     * accessors; both paths touch the same value.
     */
    public String Id,Catid, Services, Dateend, Uploader, Timem1, Timem2, ImageURL, like_status,
            Title, Description, Cate, Area, Holidays, Address, Location, Contactno, Flag;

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

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String dateend) {
        Dateend = dateend;
    }

    public String getFlag() {
        return Flag;
    }

    /**
     * Stores the given value as Flag with no check on its content.
     */
    public void setFlag(String valu) {
        Flag = valu;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Backed by the ImageURL field, so the getter and field names differ.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageUrl) {
        ImageURL = imageUrl;
    }

    /**
     * The title accessors read and write the Title field, not a field named after the image.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String imageTitle) {
        Title = imageTitle;
    }

    public String getServices() {
        return Services;
    }

    public void setServices(String services) {
        Services = services;
    }

    public String getCate() {
        return Cate;
    }

    public void setCate(String cate) {
        Cate = cate;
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
