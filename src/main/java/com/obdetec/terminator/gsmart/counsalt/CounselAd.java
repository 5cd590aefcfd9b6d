/*
 * Holds the text of one counsel listing, with every field, including times, dates, ratings and the
 * like flag, kept as a String. Most fields are public and also have a getter and setter pair. The
 * average and total rating are private and can only be reached through their accessors. The
 * adapter reads the title, category, uploader, contact, area, image address, id, category id,
 * rating pair and like status from each instance to fill one list row.
 */
package com.obdetec.terminator.gsmart.counsalt;

public class CounselAd {

    public String Title;
    public String Category;
    public String Area;
    public String Timem1;
    public String Timem2;
    public String Holidays;
    public String Contactno;
    public String Description;
    public String Address;
    public String Location;
    public String Uploader;
    public String Services;
    public String ImageURL;
    public String Id;
    public String Flag;
    public String Dateend;
    public String Catid;
    /**
     * A null value makes the adapter hide the like button. Otherwise the button shows as liked
     * only when the value equals "1".
     */
    public String like_status;

    public String getlike_status() {
        return this.like_status;
    }

    public void setlike_status(String like_status) {
        this. like_status = like_status;
    }

    /**
     * Average rating as text. The adapter treats null, anything containing "null", or "0" as no
     * rating and otherwise parses it as a float, for example "4.5" draws four and a half stars.
     */
    private String Avg;
    /**
     * Rating count, which the adapter shows in parentheses, for example "7" becomes "(7)".
     */
    private String Total;

    public String getAvg() {
        return this.Avg;
    }

    /**
     * The parameter is stored as the average, not the total.
     */
    public void setAvg(String total) {
        this. Avg = total;
    }

    public String getTotal() {
        return this.Total;
    }

    public void setTotal(String total) {
        this. Total = total;
    }


    public String getCatid() {
        return this.Catid;
    }

    public void setCatid(String catid) {
        this.Catid = catid;
    }

    public String getDateend() {
        return this.Dateend;
    }

    public void setDateend(String dateend) {
        this.Dateend = dateend;
    }

    public String getFlag() {
        return this.Flag;
    }

    public void setFlag(String flag) {
        this.Flag = flag;
    }

    public String getId() {
        return this.Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getImageUrl() {
        return this.ImageURL;
    }

    public void setImageUrl(String imageurl) {
        this.ImageURL = imageurl;
    }

    /**
     * Reads and writes the Title field. The adapter shows it with each "%" replaced by ",".
     */
    public String getImageTitle() {
        return this.Title;
    }

    public void setImageTitle(String imagetitle) {
        this. Title = imagetitle;
    }

    public String getCategory() {
        return this.Category;
    }

    public void setCategory(String category) {
        this. Category = category;
    }

    public String getArea() {
        return this.Area;
    }

    public void setArea(String area) {
        this. Area = area;
    }
    public String getTimem1() {
        return this.Timem1;
    }

    public void setTimem1(String timem1) {
        this. Timem1 = timem1;
    }
    public String getTimem2() {
        return this.Timem2;
    }

    public void setTimem2(String timem2) {
        this. Timem2 = timem2;
    }
    public String getHolidays() {
        return this.Holidays;
    }

    public void setHolidays(String holidays) {
        this. Holidays = holidays;
    }

    public String getContactno() {
        return this.Contactno;
    }

    public void setContactno(String contactno) {
        this. Contactno = contactno;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String description) {
        this. Description = description;
    }

    public String getAddress() {
        return this.Address;
    }

    public void setAddress(String address) {
        this. Address = address;
    }

    public String getLocation() {
        return this.Location;
    }

    public void setLocation(String location) {
        this. Location = location;
    }

    public String getUploader() {
        return this.Uploader;
    }

    public void setUploader(String uploader) {
        this. Uploader = uploader;
    }

    public String getServices() {
        return this.Services;
    }

    public void setServices(String services) {
        this. Services = services;
    }
}
