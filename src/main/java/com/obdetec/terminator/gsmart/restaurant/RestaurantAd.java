/*
 * Holds one restaurant listing as plain strings, filled through its setters and read by
 * RestaurantAdapter when a row is bound. Nothing is parsed or checked here: numbers such as the
 * rating average and total arrive as text, and the adapter turns the average into a float only
 * when it draws the rating bar. Most fields are public and also have a getter and setter, so both
 * routes read and write the same value. Only Total and Avg are private and reached solely through
 * their accessors.
 */
package com.obdetec.terminator.gsmart.restaurant;

public class RestaurantAd {
    public String Id;
    /**
     * Count of ratings as text. RestaurantAdapter shows it in parentheses, e.g. "12" becomes
     * "(12)".
     */
    private String Total;
    /**
     * Average rating as text. RestaurantAdapter treats null, any text containing "null", and "0"
     * as no rating. Any other value must parse as a float, e.g. "3.5".
     */
    private String Avg;
    public String Catid;
    /**
     * Read and written through getImageUrl/setImageUrl, not by its own name. RestaurantAdapter
     * hands it to Picasso.
     */
    public String ImageURL;
    /**
     * Read and written through getImageTitle/setImageTitle rather than a getter named after the
     * field.
     */
    public String Title;
    public String Available;
    public String Area;
    public String Timem1;
    public String Timem2;
    public String Timee1;
    public String Timee2;
    public String Holidays;
    public String Contactno;
    public String Description;
    public String Address;
    public String Website;
    public String Email;
    public String Extra;
    public String Payment;
    public String Location;
    /**
     * RestaurantAdapter shows this value in the restaurant name view, not the title.
     */
    public String Uploader;
    /**
     * Accessors use the lower-case form getlike_status/setlike_status.
     */
    public String like_status;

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

    public void setCatid(String cat_id) {
        this.Catid = cat_id;
    }

    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String img_url) {
        this.ImageURL = img_url;
    }


    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String img_title) {
        this.Title = img_title;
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

    public String getTimee1() {
        return Timee1;
    }

    public String getTimee2() {
        return Timee2;
    }

    public void setTimee2(String timee2) {
        this.Timee2 = timee2;
    }


    public void setTimee1(String timee1) {
        this.Timee1 = timee1;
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

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String website) {
        this.Website = website;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getExtra() {
        return Extra;
    }

    public void setExtra(String extra) {
        this.Extra = extra;
    }

    public String getPayment() {
        return Payment;
    }

    public void setPayment(String payment) {
        this.Payment = payment;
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

    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    /**
     * Dateend and Flag are declared among the methods but are ordinary public fields with the same
     * getter/setter pattern. RestaurantAdapter reads neither.
     */
    public String Dateend;
    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String dateend) {
        this.Dateend = dateend;
    }
    public String Flag;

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
}
