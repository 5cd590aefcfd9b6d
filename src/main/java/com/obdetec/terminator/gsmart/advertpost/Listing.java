/*
 * A plain data holder for one listing, made of text fields with a getter and setter for most of
 * them. Every value, including the average and total, is stored as a String, so callers parse or
 * format as they need. Nothing is checked or converted on the way in or out.
 */
package com.obdetec.terminator.gsmart.advertpost;

public  class Listing {
    /**
     * These fields are public, so callers can read or write them directly as well as through the
     * accessors. Each stays null until it is set.
     */
    public String Title,Description,Contactno,Dateend,Uploader,Catid,Id,Available,Holidays,Area,Timem1,Timem2,ImageURL,Address,Location;
    /**
     * Avg and Total are private, so getAvg/setAvg and getTotal/setTotal are the only way to reach
     * them from outside the class.
     */
    private String Avg, Total;
    public String Flag;
    public String like_status;

    public String getlike_status() {
        return like_status;
    }
    public void setlike_status(String like_status) {
        this.like_status=like_status;
    }
    /**
     * Sets nothing, so a new Listing starts with every field null.
     */
    public Listing() {


    }

    public String getAvg() {
        return Avg;
    }
    public void setAvg(String Avg) {
        this.Avg = Avg;
    }


    public String getTotal() {
        return Total;
    }
    public void setTotal(String Total) {
        this.Total = Total;
    }

    public String getDateend() {
        return Dateend;
    }
    public void setDateend(String Dateend) {
        this.Dateend = Dateend;
    }
    public String getFlag() {
        return Flag;
    }
    public void setFlag(String Flag) {
        this.Flag = Flag;
    }


    public String getCatid() {
        return Catid;
    }
    public void setCatid(String Catid) {
        this.Catid = Catid;
    }

    public String getId() {
        return Id;
    }
    public void setId(String Id) {
        this.Id = Id;
    }


    /**
     * The image URL accessors read and write the public ImageURL field.
     */
    public String getImageUrl() {
        return ImageURL;
    }
    public void setImageUrl(String ImageURL) {
        this.ImageURL = ImageURL;
    }


    /**
     * The image title accessors read and write the public Title field, so getImageTitle returns
     * whatever was assigned to Title directly.
     */
    public String getImageTitle() {
        return Title;
    }
    public void setImageTitle(String Title) {
        this.Title = Title;
    }


    public String getAvailable() {
        return Available;
    }
    public void setAvailable(String Available) {
        this.Available = Available;
    }


    public String getArea() {
        return Area;
    }
    public void setArea(String Area) {
        this.Area = Area;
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
        this.Timem2 = Timem2;
    }
    public String getHolidays() {
        return Holidays;
    }
    public void setHolidays(String Holidays) {
        this.Holidays = Holidays;
    }

    public String getContactno() {
        return Contactno;
    }
    public void setContactno(String Contactno) {
        this.Contactno = Contactno;
    }
    public String getDescription() {
        return Description;
    }
    public void setDescription(String Description) {
        this.Description = Description;
    }
    public String getAddress() {
        return Address;
    }
    public void setAddress(String Address) {
        this.Address = Address;
    }
    public String getLocation() {
        return Location;
    }
    public void setLocation(String Location) {
        this.Location = Location;
    }
    public String getUploader() {
        return Uploader;
    }
    public void setUploader(String Uploader) {
        this.Uploader = Uploader;
    }


}
