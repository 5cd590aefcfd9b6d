/*
 * Holds one listing's data as plain strings, each reachable both as a field and through a getter
 * and setter pair. Nothing is checked or converted, so every value stays as set and is null until
 * assigned.
 */
package com.obdetec.terminator.gsmart.showroom;

public class ListingItem{

    /**
     * These public fields can be written directly or through the accessors below; both reach the
     * same storage.
     */
    public String ImageURL, Title, Area, Available, Timem1, Timem2, Description, Location, Dateend, Contactno, Id, Address, Uploader, Holidays, Flag, Catid;

    /**
     * "1" is the value the like display reads as liked; null or any other text is kept as given.
     */
    public String like_status;

    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    /**
     * Average rating kept as text; it may be numeric, "0", contain "null", or be absent.
     */
    private String Avg;

    public String getAvg() {
        return Avg;
    }

    public void setAvg(String avg) {
        Avg = avg;
    }

    /**
     * Rating count kept as text, so any value set here is carried through unparsed.
     */
    private String Total;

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
     * Reads ImageURL; the accessor name and field name differ only in case.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageURL) {
        ImageURL = imageURL;
    }

    /**
     * Returns the Title field under the image-title name.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String imageTitle) {
        Title = imageTitle;
    }

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String available) {
        Available = available;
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

    /**
     * Stored as text, so leading zeros and symbols in a number are kept.
     */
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
