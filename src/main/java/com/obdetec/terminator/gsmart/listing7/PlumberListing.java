/*
 * Holds one plumber listing as strings. Every field, numeric ones such as Avg and Total included,
 * is a String, and each has a public field plus a getter and setter that copy the value without
 * checks. PlumberAdapter reads these getters to fill a card.
 */
package com.obdetec.terminator.gsmart.listing7;

public class PlumberListing {
    /**
     * The fields are public, so callers can set them directly and bypass the setters.
     */
    public String Flag;
    public String Id;
    public String ImageURL;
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
    public String Uploader;
    public String Dateend;
    public String Catid;
    /**
     * Total is shown in parentheses beside the stars. Avg is parsed to a float unless it contains
     * "null" or is exactly "0".
     */
    public String Total;
    public String Avg;
    /**
     * A null value hides the like button on the card.
     */
    public String like_status;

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
        this.Avg = avg;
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
    public void setCatid(String catid) {
        this.Catid = catid;
    }

    public String getDateend() {
        return Dateend;
    }
    public void setDateend(String dateend) {
        this.Dateend = dateend;
    }

    public String getFlag() {
        return Flag;
    }
    public void setFlag(String flag) {
        this.Flag = flag;
    }

    public String getId() {
        return Id;
    }
    public void setId(String id) {
        this.Id = id;
    }

    /**
     * Gets and sets the ImageURL field, which the adapter passes to Picasso.
     */
    public String getImageUrl() {
        return ImageURL;
    }
    public void setImageUrl(String imageUrl) {
        this.ImageURL = imageUrl;
    }

    /**
     * The image title getter and setter read and write the Title field.
     */
    public String getImageTitle() {
        return Title;
    }
    public void setImageTitle(String imageTitle) {
        this.Title = imageTitle;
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
    public void setContactno(String contactno) {
        this.Contactno = contactno;
    }

    public String getDescription() {
        return Description;
    }
    public void setDescription(String description) {
        this.Description = description;
    }

    public String getAddress() {
        return Address;
    }
    public void setAddress(String address) {
        this.Address = address;
    }

    public String getLocation() {
        return Location;
    }
    public void setLocation(String location) {
        this.Location = location;
    }

    public String getUploader() {
        return Uploader;
    }
    public void setUploader(String uploader) {
        this.Uploader = uploader;
    }
}
