/*
 * Plain holder for one shop listing, with every value kept as a String and no parsing or
 * validation, so nulls and empty strings are kept as they are. Most values are public fields that
 * also have getter and setter pairs. Total and Avg are private and can only be reached through
 * their accessors. A few accessor names differ from their fields, so callers must use the names
 * given in the code.
 */
package com.obdetec.terminator.gsmart.mobileshop;

public class ShopDetails {
    public String Id;
    public String Catid;
    /**
     * Read and written through getImageTitle and setImageTitle; there is no getTitle accessor.
     */
    public String Title;
    public String Speciality;
    public String Contactno;
    public String Area;
    public String Location;
    public String Address;
    public String Holidays;
    public String Description;
    /**
     * The four time values Timem1, Timem2, Timee1 and Timee2 are separate strings with their own
     * accessors; nothing here combines or checks them.
     */
    public String Timem1;
    public String Timem2;
    public String Timee1;
    public String Timee2;
    /**
     * Reached through getImageUrl and setImageUrl, whose capitalisation differs from the field
     * name.
     */
    public String ImageURL;
    public String Dateend;
    public String Flag;
    public String Uploader;
    /**
     * Total and Avg are the only private fields, so they are set and read only through
     * setTotal/getTotal and setAvg/getAvg.
     */
    private String Total;
    private String Avg;
    public String like_status;

    /**
     * The accessor names keep the field's underscore form (getlike_status) rather than camel case.
     */
    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }



    /**
     * Returns the stored string unchanged; any numeric use needs parsing by the caller.
     */
    public String getAvg() {
        return this.Avg;
    }

    public void setAvg(String avg) {
        this.Avg = avg;
    }

    public String getTotal() {
        return this.Total;
    }

    public void setTotal(String total) {
        this.Total = total;
    }



    public String getCatid() {
        return this.Catid;
    }

    public void setCatid(String catid) {
        this.Catid = catid;
    }

    public String getDateend() {
        return this.Dateend;
    }

    public void setDateend(String dateend) {
        this.Dateend = dateend;
    }

    public String getFlag() {
        return this.Flag;
    }

    public void setFlag(String flag) {
        this.Flag = flag;
    }

    public String getId() {
        return this.Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getImageUrl() {
        return this.ImageURL;
    }

    public void setImageUrl(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    public String getImageTitle() {
        return this.Title;
    }

    public void setImageTitle(String title) {
        this.Title = title;
    }

    public String getSpeciality() {
        return this.Speciality;
    }

    public void setSpeciality(String speciality) {
        this.Speciality = speciality;
    }

    public String getArea() {
        return this.Area;
    }

    public void setArea(String area) {
        this.Area = area;
    }

    public String getTimem1() {
        return this.Timem1;
    }

    public void setTimem1(String timem1) {
        this.Timem1 = timem1;
    }

    public String getTimem2() {
        return this.Timem2;
    }

    public void setTimem2(String timem2) {
        this.Timem2 = timem2;
    }

    public String getTimee1() {
        return this.Timee1;
    }

    public void setTimee1(String timee1) {
        this.Timee1 = timee1;
    }

    public String getHolidays() {
        return this.Holidays;
    }

    public void setHolidays(String holidays) {
        this.Holidays = holidays;
    }

    public String getContactno() {
        return this.Contactno;
    }

    public void setContactno(String contactno) {
        this.Contactno = contactno;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getAddress() {
        return this.Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getLocation() {
        return this.Location;
    }

    public void setLocation(String location) {
        this.Location = location;
    }

    public String getUploader() {
        return this.Uploader;
    }

    public void setUploader(String uploader) {
        this.Uploader = uploader;
    }

    public String getTimee2() {
        return this.Timee2;
    }

    public void setTimee2(String timee2) {
        this.Timee2 = timee2;
    }
}
