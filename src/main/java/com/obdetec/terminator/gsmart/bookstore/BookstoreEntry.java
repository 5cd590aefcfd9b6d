/*
 * Holds one bookstore listing as a plain set of strings, with no checks or conversion of its own.
 * Most fields are public and also have get/set pairs, so callers may use either path and both see
 * the same value. Avg and Total are private and can be reached only through their accessors. Every
 * field starts as null until something sets it.
 */
package com.obdetec.terminator.gsmart.bookstore;

public class BookstoreEntry
{

    /**
     * Ids, dates, times and counts are all kept as strings, so any ordering or arithmetic on them
     * needs the caller to parse them first.
     */
    public String Id;
    public String Catid;
    public String Dateend;
    public String Flag;
    public String ImageURL;
    public String Title;
    public String Cate;
    public String Type;
    public String Service;
    public String Area;
    public String Timem1;
    public String Timem2;
    public String like_status;
    public String Holidays;
    public String Contactno;
    public String Address;
    public String Location;
    public String Uploader;
    public String Description;
    /**
     * Stored exactly as given: setAvg does not check that the text is numeric, so an empty or
     * non-numeric value comes back unchanged from getAvg.
     */
    private String Avg;
    private String Total;

    /**
     * getlike_status and setlike_status copy the field name exactly, rather than the capitalised
     * get/set form the other accessors use.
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
        Avg= avg;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total= total;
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
     * The accessor spells Url in mixed case while the field is ImageURL; both names refer to the
     * same value.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String ImageURL) {
        this.ImageURL = ImageURL;
    }


    /**
     * The title is exposed as getImageTitle/setImageTitle rather than getTitle, yet these read and
     * write the Title field directly.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String Title) {
        this.Title = Title;
    }


    public  String getCate() {
        return Cate;
    }

    public void setCate(String Cate) {
        this.Cate= Cate;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getService() {
        return Service;
    }

    public void setService(String Service) {
        this.Service = Service;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    /**
     * Timem1 and Timem2 are independent strings: nothing here compares them, links them or
     * validates their format.
     */
    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String Timem1) {
        this.Timem1= Timem1;
    }
    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String Timem2) {
        this.Timem2= Timem2;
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
}
