/*
 * Holds one bakery listing as strings, with a getter and setter for each field. Every field except
 * Avg and Total is public, so callers can use the field directly or its accessor. BakeryAdapter
 * reads the title, image URL, availability, area, contact number, uploader, category, id,
 * like_status, Avg and Total to draw a row. For the rating to draw, Avg must be null, a number,
 * "0" or text containing "null".
 */
package com.obdetec.terminator.gsmart.adapter;

public class BakeryItem {
    public String Title;
    public String Available;
    public String Area;
    public String Timem1;
    public String Timem2;
    public String Holidays;
    public String ImageURL;
    public String Contactno;
    public String Address;
    public String Description;
    public String Location;
    public String Catid;
    public String Flag;
    public String Id;
    public String Uploader;
    public String like_status;
    public String Dateend;
    /**
     * Kept as text: BakeryAdapter parses Avg as a float and shows Total inside parentheses.
     */
    private String Avg;
    private String Total;
    public String getAvg() {
        return Avg;
    }

    public void setAvg(String Avg) {
        this.Avg = Avg;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        this.Total = total;
    }

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String cat) {
        this.Catid = cat;
    }
    /**
     * ImageURL is the field behind the image URL accessors, and Title the one behind the image
     * title accessors below.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String img) {
        this.ImageURL = img;
    }

    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String title) {
        this.Title = title;
    }

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String available) {
        this.Available = available;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        this.Area = area;
    }
    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String timem1) {
        this.Timem1 = timem1;
    }
    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String timem2) {
        this.Timem2 = timem2;
    }
    public String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String holidays) {
        this.Holidays = holidays;
    }
    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String contact) {
        this.Contactno = contact;
    }
    public String getDescription() {
        return Description;
    }

    public void setDescription(String des) {
        this.Description = des;
    }
    public void setAddress(String add) {
        this.Address = add;
    }
    public String getAddress() {
        return Address;
    }
    public void setLocation(String location) {
        this.Location = location;
    }
    public String getLocation() {
        return Location;
    }
    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String s) {
        this.Uploader = s;
    }
    /**
     * Read by BakeryAdapter to decide whether the like button is shown and whether it starts
     * liked.
     */
    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String s) {
        this.Dateend = s;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String s) {
        this.Flag = s;
    }
    public String getId() {
        return Id;
    }

    public void setId(String s) {
        this.Id = s;
    }
}
