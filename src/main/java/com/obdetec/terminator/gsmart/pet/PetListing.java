/*
 * Holds one pet listing as plain string fields with getters and setters; PetAdapter reads it to
 * fill a row, its rating bar and its like button. Some accessor names differ from their fields:
 * getImageUrl returns ImageURL and getImageTitle returns Title. All fields but Avg and Total are
 * public, so they can also be set directly.
 */
package com.obdetec.terminator.gsmart.pet;

public class PetListing {
    public String Address,Contactno,Timem1,Timem2,Holidays,Location,Description,ImageURL,Title,Available,Area,Id,Flag,Catid,like_status;

    public String Dateend;
    /**
     * Average rating as text; PetAdapter shows 0 stars when it is null, "0" or contains "null",
     * and otherwise parses it as a float.
     */
    private String Avg;
    /**
     * Number of ratings as text, shown in parentheses, e.g. "(12)".
     */
    private String Total;


    public String Uploader;

    /**
     * null hides the row's like button; "1" shows it liked and any other value not liked.
     */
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
        this.Total = total;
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

    /**
     * Sent as cat_id with each like request.
     */
    public String getCatid() {
        return Catid;
    }
    public void setCatid(String catid) {
        this.Catid = catid;
    }

    /**
     * Sent as ad_id with each like request.
     */
    public String getId() { return Id; }
    public void setId(String id) {
        this.Id = id;
    }

    /**
     * Loaded into the row image by Picasso; a failed load shows the error drawable.
     */
    public String getImageUrl() {
        return ImageURL;
    }
    public void setImageUrl(String imageUrl) {
        this.ImageURL = imageUrl;
    }

    /**
     * PetAdapter shows this with every "%" replaced by ",".
     */
    public String getImageTitle() {
        return Title;
    }
    public void setImageTitle(String imageTitle) {
        this.Title = imageTitle;
    }

    public String getAvailable() {
        return Available;
    }
    public void setAvailable(String available) {
        this.Available = available;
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

    public void setTimem1(String timemrng1) {

        this.Timem1 = timemrng1;
    }

    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String timemrng2) {

        this.Timem2 = timemrng2;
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
