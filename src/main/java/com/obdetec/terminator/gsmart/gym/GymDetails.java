/*
 * Holds one gym listing as a set of String values. Each value can be reached through its public
 * field or through a matching getter and setter pair that only reads or writes it. No accessor
 * validates, converts or copies anything, so text a caller stores comes back unchanged, and fields
 * that were never set stay null.
 */
package com.obdetec.terminator.gsmart.gym;

public class GymDetails {
    /**
     * These fields are public, so other code can assign them directly and skip the setters. Every
     * value is a String, so any numeric or time parsing has to happen wherever the data is used.
     */
    public String Area,Id,Speciality,Contactno,Description,Address,Catid;
    public String Title,ImageURL,Location,Fee,like_status;
    public String Timem1,Timem2,Timee1,Timee2,Holidays;
    public String Dateend, Flag;
    public String Uploader ;
    /**
     * Avg and Total are the only private fields, so they can be read or written only through
     * getAvg/setAvg and getTotal/setTotal.
     */
    private String Avg,Total;

    /**
     * like_status keeps its lower-case, underscored name in both accessors, getlike_status and
     * setlike_status.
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

    /**
     * Stores the argument in Avg even though the parameter is called like; setTotal below does the
     * same for Total.
     */
    public void setAvg(String like) {
        this.Avg = like;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String like) {
        this.Total = like;
    }

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String Catid) {
        this.Catid= Catid;
    }

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String Dateend) {
        this.Dateend= Dateend;
    }
    public String getFlag() {
        return Flag;
    }

    public void setFlag(String Flag) {
        this.Flag= Flag;
    }
    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id= Id;
    }
    /**
     * The image accessors map onto ImageURL and Title. Code looking for getTitle or getImageURL
     * has to use getImageUrl and getImageTitle instead.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String Title) {
        this.Title = Title;
    }
    public String getSpeciality() {
        return Speciality;
    }

    public void setSpeciality(String Speciality) {
        this.Speciality = Speciality;
    }
    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }
    public String getFee() {
        return Fee;
    }

    public void setFee(String Fee) {
        this.Fee = Fee;
    }
    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String Timem1) {
        this.Timem1 = Timem1;
    }

    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String Timem2) {
        this.Timem2= Timem2;
    }
    public String getTimee1() {
        return Timee1;
    }

    public void setTimee1(String Timee1) {
        this.Timee1= Timee1;
    }
    public String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String Holidays) {
        this.Holidays= Holidays;
    }

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String Contactno) {
        this.Contactno= Contactno;
    }
    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description= Description;
    }
    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address= Address;
    }
    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location= Location;
    }
    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String Uploader) {
        this.Uploader= Uploader;
    }

    public String getTimee2() {
        return Timee2;
    }

    public void setTimee2(String Timee2) {
        this.Timee2= Timee2;
    }
}
