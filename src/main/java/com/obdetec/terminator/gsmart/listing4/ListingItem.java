/*
 * Holds one listing row as plain strings. ObjectListFragment fills it from one element of the
 * server's JSON array and hands a list of them to ListingAdapter. Every value is stored exactly as
 * given, with no parsing or checks, and stays null until its setter runs or the public field is
 * written directly. Most fields are public, so a getter/setter pair and direct field access reach
 * the same storage. Avg and Total are private and can only be reached through their accessors.
 */
package com.obdetec.terminator.gsmart.listing4;

public class ListingItem {
    /**
     * Field names keep the server's capitalisation rather than Java conventions, and accessor
     * names do not always match their field, so check both sides of a pair before renaming either.
     */
    public String Address;
    public String Area;
    public String Available;
    public String Catid;
    public String Contactno;
    public String Dateend;
    public String Description;
    public String Flag;
    public String Holidays;
    public String Htl;
    public String ImageURL;
    public String Location;
    public String Timem1;
    public String Timem2;
    public String Title;
    public String Uploader;
    public String Price;
    /**
     * Filled from the response's "like" key and kept as raw text; nothing here turns it into a
     * boolean.
     */
    public String like_status;
    public String Id;
    public String Name;
    public String Catname;
    /**
     * Avg and Total receive the "avgR" and "totalR" strings unchanged, so any arithmetic on them
     * must parse them first.
     */
    private String Avg;
    private String Total;



    public String getlike_status() {
        return like_status;
    }
    public void setlike_status(String value) { this.like_status = value; }

    public String getName() {
        return Name;
    }
    public void setName(String value) { this.Name = value; }

    public String getCatname() {
        return Catname;
    }
    public void setCatname(String value) { this.Catname = value; }

    public String getAvg() {
        return Avg;
    }
    public void setAvg(String value) { this.Avg = value; }

    public String getTotal() {
        return Total;
    }
    public void setTotal(String value) { this.Total= value; }

    public String getCatid() {
        return Catid;
    }
    public void setCatid(String value) { this.Catid = value; }

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String value) { this.Dateend = value; }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String value) { this.Flag= value; }

    public String getId() {
        return Id;
    }
    public void setId(String value) {
        this.Id= value;
    }

    public String getHtl() {
        return Htl;
    }

    public void setHtl(String value) { this.Htl= value; }

    /**
     * getImageUrl and setImageUrl are backed by the ImageURL field, whose capitalisation differs
     * from the accessor names.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String value) {
        this.ImageURL = value;
    }

    /**
     * The image-title pair reads and writes the Title field itself, so getImageTitle and a direct
     * Title read always return the same value.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String value) {
        this.Title = value;
    }

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String value) { this.Available = value; }

    public String getArea() {
        return Area;
    }

    public void setArea(String value) { this.Area = value; }

    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String value) { this.Timem1 = value; }

    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String value) { this.Timem2 = value; }

    public String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String value) { this.Holidays = value; }

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String value) { this.Contactno = value; }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String value) { this.Description = value; }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String value) { this.Address = value; }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String value) { this.Location = value; }

    /**
     * Holds whatever string the caller passes; ObjectListFragment stores first and last name
     * joined with no separator.
     */
    public String getUploader() { return Uploader; }

    public void setUploader(String value) { this.Uploader = value; }
    public String getPrice() { return Price; }

    public void setPrice(String value) { this.Price = value; }
}
