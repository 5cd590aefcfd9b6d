/*
 * Plain holder for one ad: every field starts null, and each setter stores its string exactly as
 * given, with no parsing, trimming or checks. A list fills an item through the setters while
 * reading a response and later reads it back through the getters.
 */
package com.obdetec.terminator.gsmart.homeroom2;

/**
 * One Masala Bhandar ad as the lists read it from the backend (all values are strings).
 */
public class HomeRoomItem {

    /**
     * Numeric-looking values such as avg, total and catid stay strings, so a reader must parse
     * them and handle null or an empty string.
     */
    private String imageTitle, imageUrl, available, contactno, area, timem1, timem2, holidays, address, description, location, uploader, id, avg, total, catid, like_status, dateend, flag;

    public String getImageTitle() {
        return imageTitle;
    }

    public void setImageTitle(String value) {
        this.imageTitle = value;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String value) {
        this.imageUrl = value;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String value) {
        this.available = value;
    }

    public String getContactno() {
        return contactno;
    }

    public void setContactno(String value) {
        this.contactno = value;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String value) {
        this.area = value;
    }

    public void setTimem1(String value) {
        this.timem1 = value;
    }

    public void setTimem2(String value) {
        this.timem2 = value;
    }

    public void setHolidays(String value) {
        this.holidays = value;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setLocation(String value) {
        this.location = value;
    }

    public String getUploader() {
        return uploader;
    }

    public void setUploader(String value) {
        this.uploader = value;
    }

    /**
     * The id is a string and is not checked for being unique among items.
     */
    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getAvg() {
        return avg;
    }

    public void setAvg(String value) {
        this.avg = value;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String value) {
        this.total = value;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String value) {
        this.catid = value;
    }

    /**
     * Returns the raw string; this class gives it no true/false meaning.
     */
    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String value) {
        this.like_status = value;
    }

    /**
     * Kept as the given text; no date parsing or format check happens here.
     */
    public void setDateend(String value) {
        this.dateend = value;
    }

    /**
     * Any string is accepted; nothing here limits flag to particular values.
     */
    public void setFlag(String value) {
        this.flag = value;
    }
}
