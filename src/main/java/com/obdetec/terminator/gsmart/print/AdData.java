/*
 * Holds one ad as plain strings: identity, category, image URL, title, availability, area,
 * contact, uploader, rating average and count, and like status. Each field has a getter and setter
 * that read or write it directly. PrintAdAdapter reads these values when it binds a row. Every
 * field except Avg and Total is public, so callers can also use the fields directly.
 */
package com.obdetec.terminator.gsmart.print;

public class AdData
{
    /**
     * Rating average as text. PrintAdAdapter.ratings() shows zero when it is null, contains
     * "null", or equals "0". Any other value goes through Float.valueOf, so it must be a valid
     * float string such as "3.5".
     */
    private String Avg;
    /**
     * Review count as text. It is shown in parentheses, so "12" displays as "(12)" and null
     * displays as "(null)".
     */
    private String Total;
    public String Catid;
    public String Dateend;
    public String Flag;
    public String Id;
    /**
     * Read and written through getImageUrl/setImageUrl. The adapter loads it into the row image
     * with Picasso.
     */
    public String ImageURL;
    /**
     * Read and written through getImageTitle/setImageTitle. The adapter swaps each "%" for ","
     * before display.
     */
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
    /**
     * "1" shows the like button as liked, any other non-null value shows it unliked, and null
     * hides the button.
     */
    public String like_status;
    public String Uploader;

    public String getlike_status() {
        return this.like_status;
    }
    public void setlike_status(String value) {
        this.like_status = value;
    }
    public String getAvg() {
        return this.Avg;
    }
    public void setAvg(String value) {
        this.Avg = value;
    }
    public String getTotal() {
        return this.Total;
    }
    public void setTotal(String value) {
        this.Total = value;
    }
    public String getCatid() {
        return this.Catid;
    }
    public void setCatid(String value) {
        this.Catid = value;
    }
    public String getDateend() {
        return this.Dateend;
    }
    public void setDateend(String value) {
        this.Dateend = value;
    }
    public String getFlag() {
        return this.Flag;
    }
    public void setFlag(String value) {
        this.Flag = value;
    }
    public String getId() {
        return this.Id;
    }
    public void setId(String value) {
        this.Id = value;
    }
    public String getImageUrl() {
        return this.ImageURL;
    }
    public void setImageUrl(String value) {
        this.ImageURL = value;
    }
    public String getImageTitle() {
        return this.Title;
    }
    public void setImageTitle(String value) {
        this.Title = value;
    }
    public String getAvailable() {
        return this.Available;
    }
    public void setAvailable(String value) {
        this.Available = value;
    }
    public String getArea() {
        return this.Area;
    }
    public void setArea(String value) {
        this.Area = value;
    }
    public String getTimem1() {
        return this.Timem1;
    }
    public void setTimem1(String value) {
        this.Timem1 = value;
    }
    public String getTimem2() {
        return this.Timem2;
    }
    public void setTimem2(String value) {
        this.Timem2 = value;
    }
    public String getHolidays() {
        return this.Holidays;
    }
    public void setHolidays(String value) {
        this.Holidays = value;
    }
    public String getContactno() {
        return this.Contactno;
    }
    public void setContactno(String value) {
        this.Contactno = value;
    }
    public String getDescription() {
        return this.Description;
    }
    public void setDescription(String value) {
        this.Description = value;
    }
    public String getAddress() {
        return this.Address;
    }
    public void setAddress(String value) {
        this.Address = value;
    }
    public String getLocation() {
        return this.Location;
    }
    public void setLocation(String value) {
        this.Location = value;
    }
    public String getUploader() {
        return this.Uploader;
    }
    public void setUploader(String value) {
        this.Uploader = value;
    }
}
