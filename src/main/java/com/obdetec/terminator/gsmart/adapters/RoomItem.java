/*
 * Holds one listing record as plain strings, each with a public field and a getter/setter pair.
 * Every value, including Price, Total, Avg and the dates, is a String, so any parsing or number
 * formatting happens in the code that reads it.
 */
package com.obdetec.terminator.gsmart.adapters;

/**
 * Fields are public, so direct assignment and the setters write the same storage, and no setter
 * checks or converts its input. A field never set stays null, and its getter returns null.
 */
public class RoomItem {


    /**
     * Read and written through getImageTitle and setImageTitle, not through accessors named after
     * the field.
     */
    public String Title;

    /**
     * Exposed as getImageUrl and setImageUrl, whose casing differs from the field name.
     */
    public String ImageURL;

    public String Id;

    public String Catid;

    public String Available;

    public String Area;

    public String Price;

    public String Location;

    public String Timem1;

    public String Timem2;

    public String Holidays;

    public String Uploader;

    public String Flag;

    public String Dateend;

    public String Contactno;

    public String Description;

    public String Address;

    public String Total;

    public String Avg;

    /**
     * The only field in lower snake case; its accessors keep that spelling as getlike_status and
     * setlike_status.
     */
    public String like_status;

    public String getlike_status() {
        return this.like_status;
    }
    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    public String getAvg() {
        return this.Avg;
    }

    public void setAvg(String Avg) {
        this.Avg = Avg;
    }

    public String getTotal() {
        return this.Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public String getDateend() {
        return this.Dateend;
    }

    public void setDateend(String Dateend) {
        this.Dateend = Dateend;
    }

    public String getFlag() {
        return this.Flag;
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }


    public String getPrice() {
        return this.Price;
    }

    public void setPrice( String Price) {
        this.Price = Price;
    }


    public String getId() {
        return this.Id;
    }

    public void setId( String Id) {
        this.Id = Id;
    }

    public String getCatid() {
        return this.Catid;
    }

    public void setCatid(String Catid) {
        this.Catid = Catid;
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

    public void setImageTitle(String ImageTitle) {
        this.Title = ImageTitle;
    }

    public String getAvailable() {
        return this.Available;
    }

    public void setAvailable(String Available) {
        this.Available = Available;
    }

    public String getArea() {
        return this.Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getTimem1() {
        return this.Timem1;
    }

    public void setTimem1(String Timem1) {
        this.Timem1 = Timem1;
    }

    public String getTimem2() {
        return this.Timem2;
    }

    public void setTimem2(String Timem2) {
        this.Timem2 = Timem2;
    }

    public String getHolidays() {
        return this.Holidays;
    }

    public void setHolidays(String Holidays) {
        this.Holidays = Holidays;
    }

    public String getContactno() {
        return this.Contactno;
    }

    public void setContactno(String Contactno) {
        this.Contactno = Contactno;
    }


    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getAddress() {
        return this.Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getLocation() {
        return this.Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getUploader() {
        return this.Uploader;
    }

    public void setUploader(String Uploader) {
        this.Uploader = Uploader;
    }
}
