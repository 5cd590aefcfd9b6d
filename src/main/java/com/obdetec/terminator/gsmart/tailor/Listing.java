/*
 * Holds one listing record as a bag of String values, with no behaviour beyond plain get and set.
 * Every field is public, so callers can read or write a value either directly or through its
 * accessor, and both routes touch the same field. No accessor copies, trims, parses or checks
 * anything, and any field that is never set stays null.
 */
package com.obdetec.terminator.gsmart.tailor;

public class Listing {

    /**
     * Some accessor names differ from their field: getImageUrl and setImageUrl use ImageURL, and
     * getImageTitle and setImageTitle use Title, so searching by accessor name will not find the
     * field.
     */
    public String ImageURL;
    public String Title;
    public String Description;
    public String Catid;
    public String Flag;
    public String Id;
    public String Address;
    public String Location;
    public String Contactno;
    public String Area;
    public String Available;
    public String Timem1;
    public String Timem2;
    public String Dateend;
    public String Holidays;
    /**
     * Avg and Total are kept as text like every other field; a caller that needs numbers must
     * parse them itself and handle null.
     */
    public String Avg;
    public String Total;
    public String like_status;
    /**
     * These accessor names keep the field's lowercase form, getlike_status and setlike_status,
     * rather than capitalising it.
     */
    public String getlike_status() {
        return like_status;
    }
    public void setlike_status(String value) {
        this.like_status = value;
    }
    public String getAvg() {
        return Avg;
    }

    public void setAvg(String value) {
        this.Avg = value;
    }
    public String getTotal() {
        return Total;
    }

    public void setTotal(String value) {
        this.Total = value;
    }
    public String getCatid() {
        return Catid;
    }

    public void setCatid(String value) {
        this.Catid = value;
    }
    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String value) {
        this.Dateend = value;
    }
    public String getFlag() {
        return Flag;
    }

    public void setFlag(String value) {
        this.Flag = value;
    }

    public String getId() {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String value) {
        this.ImageURL = value;
    }
    public String getImageTitle() {
        return Title;
    }
    public void setImageTitle(String value) {
        this.Title = value;
    }
    public String getAvailable() {
        return Available;
    }
    public void setAvailable(String value) {
        this.Available = value;
    }
    public String getArea() {
        return Area;
    }
    public void setArea(String value) {
        this.Area = value;
    }
    public String getTimem1() {
        return Timem1;
    }
    public void setTimem1(String value) {
        this.Timem1 = value;
    }
    public String getTimem2() {
        return Timem2;
    }
    public void setTimem2(String value) {
        this.Timem2 = value;
    }
    public String getHolidays() {
        return Holidays;
    }
    public void setHolidays(String value) {
        this.Holidays = value;
    }
    public String getContactno() {
        return Contactno;
    }
    public void setContactno(String value) {
        this.Contactno = value;
    }
    public String getDescription() {
        return Description;
    }
    public void setDescription(String value) {
        this.Description = value;
    }
    public String getAddress() {
        return Address;
    }
    public void setAddress(String value) {
        this.Address = value;
    }


    public String getLocation() {
        return Location;
    }
    public void setLocation(String value) {
        this.Location = value;
    }
    public String getUploader() {
        return Uploader;
    }
    public void setUploader(String value) {
        this.Uploader = value;
    }


    /**
     * Declared after its accessors, which Java allows; it defaults to null like every other field
     * here.
     */
    public String Uploader;


}
