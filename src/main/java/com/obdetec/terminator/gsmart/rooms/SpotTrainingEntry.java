/*
 * Holds one listing's data as plain strings: identifiers, title and image link, availability,
 * area, two time values, holidays, contact number, description, address, location, uploader and a
 * like status. Each value is set and read through a matching getter and setter pair with no checks
 * or conversion, so every field stays null until something assigns it.
 */
package com.obdetec.terminator.gsmart.rooms;

/**
 * Has only the implicit no-argument constructor, so callers fill an instance one field at a time.
 */
public class SpotTrainingEntry {
    public String Name;
    /**
     * Avg and Total are private, so unlike the other fields they can only be reached through
     * getAvg, setAvg, getTotal and setTotal; both are kept as text, not numbers.
     */
    private String Avg;
    private String Total;
    public String Catid;
    public String Dateend;
    public String Flag;
    public String Id;
    public String ImageURL;
    public String Title;
    public String Available;
    public String Area;
    public String Timem1;
    public String Timem2;
    public String Holidays;
    public String Contactno;
    public String Description;
    public String Address;
    public String Location;
    public String Uploader;
    /**
     * like_status is public like most fields, so code may read it directly or through
     * getlike_status and setlike_status, whose lowercase names do not follow the pattern of the
     * other accessors.
     */
    public String like_status;

    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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
     * The image link accessors use the name ImageUrl while the field is ImageURL; both names refer
     * to the same value.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageUrl) {
        ImageURL = imageUrl;
    }

    /**
     * getImageTitle and setImageTitle read and write the Title field; there is no separate image
     * title.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String title) {
        Title = title;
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
