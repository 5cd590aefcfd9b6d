/*
 * Plain holder for one room listing's text values, all kept as strings. RoomFragment fills one
 * from each JSON object and RoomAdapter reads it back to draw that row. Most fields are public and
 * also have a getter and setter, so either route changes the same value. Avg and Total are private
 * and reachable only through their accessors. Nothing is validated or parsed, so any field is null
 * until something sets it.
 */
package com.obdetec.terminator.gsmart.room;

public class Listing {
    private String Avg;

    /**
     * Reads the public like_status field declared just below; these accessor names keep the
     * field's underscore and lower-case spelling.
     */
    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    public String like_status;
    public String getAvg() {
        return Avg;
    }

    public void setAvg(String Avg) {
        this.Avg = Avg;
    }
    private String Total;

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        this.Total = total;
    }

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String catid) {
        this.Catid = catid;
    }

    public String Catid;

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String dateend) {
        this.Dateend = dateend;
    }

    public String Dateend;

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        this.Flag = flag;
    }

    public String Flag;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String Id;

    /**
     * This accessor pair works on the ImageURL field. RoomAdapter passes this value to Picasso as
     * the image address.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageURL = ImageUrl;
    }

    public String ImageURL;

    /**
     * Backed by the Title field. RoomFragment stores the JSON title here with each comma turned
     * into a percent sign, and RoomAdapter turns them back when showing it.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String ImageTitle) {
        this.Title = ImageTitle;
    }

    public String Title;

    /**
     * RoomFragment fills this from the JSON key "rate".
     */
    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String available) {
        this.Available = available;
    }

    public String Available;

    /**
     * RoomAdapter shows this value in each row's astroavail text view.
     */
    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        this.Area = area;
    }

    public String Area;

    /**
     * RoomFragment fills Timem1 from the JSON key "date".
     */
    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String timem1) {
        this.Timem1 = timem1;
    }

    public String Timem1;

    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String timem2) {
        this.Timem2 = timem2;
    }

    public String Timem2;

    public String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String holidays) {
        this.Holidays = holidays;
    }

    public String Holidays;

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String contactno) {
        this.Contactno = contactno;
    }

    public String Contactno;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String Description;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String Address;

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        this.Location = location;
    }

    public String Location;

    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String uploader) {
        this.Uploader = uploader;
    }

    public String Uploader;
}
