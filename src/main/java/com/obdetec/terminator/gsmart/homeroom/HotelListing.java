/*
 * Holds one hotel listing as plain String fields, each with a getter and setter that do no checks
 * or conversion, so every value stays text until a reader parses it. HotelListingAdapter reads a
 * row's fields on each bind. The average and total feed the rating bar, like_status controls the
 * like button, and Catid and Id become the cat_id and ad_id of a like request. Most fields are
 * public, so they can be set directly as well as through the setters.
 */
package com.obdetec.terminator.gsmart.homeroom;

public class HotelListing {
    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    /**
     * The adapter hides the like button when this is null, shows it liked only for "1", and shows
     * it not liked for any other non-null value.
     */
    public String like_status;
    public String Name;

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    /**
     * The adapter parses this with Float.valueOf unless it is null, contains "null" or equals "0";
     * "3.5" shows three and a half stars, while text such as "abc" throws NumberFormatException.
     */
    private String Avg;

    public String getAvg() {
        return Avg;
    }

    public void setAvg(String value) {
        this.Avg = value;
    }
    /**
     * Shown as is inside parentheses, so "12" displays as "(12)" and null as "(null)".
     */
    private String Total;

    public String getTotal() {
        return Total;
    }

    public void setTotal(String value) {
        this.Total = value;
    }
    public String Catid;

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String value) {
        this.Catid = value;
    }

    public String Dateend;

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String value) {
        this.Dateend = value;
    }
    public String Flag;

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String value) {
        this.Flag = value;
    }

    public String Id;
    public String getId() {
            return Id;
        }
        public void setId(String value) {
            this.Id = value;
        }

    public String Htl;
    public String getHtl() {
        return Htl;
    }

    public void setHtl(String value) {
        this.Htl = value;
    }

    /**
     * The getter and setter names differ from the field name, but both reach ImageURL. The adapter
     * hands this value to Picasso, which throws IllegalArgumentException for an empty string.
     */
    public String ImageURL;
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String value) {
        this.ImageURL = value;
    }

    /**
     * Reached through getImageTitle and setImageTitle. The adapter replaces every "%" with ","
     * before showing it, so it must not be null.
     */
    public String Title;
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String value) {
        this.Title = value;
    }

    public String Available;
    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String value) {
        this.Available = value;
    }


    public String Area;
    public String getArea() {
        return Area;
    }

    public void setArea(String value) {
        this.Area = value;
    }

    public String Timem1;
    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String value) {
        this.Timem1 = value;
    }

    public String Timem2;
    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String value) {
        this.Timem2 = value;
    }

    public String Holidays;
    public String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String value) {
        this.Holidays = value;
    }

    public String Contactno;
    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String value) {
        this.Contactno = value;
    }

    public String Description;
    public String getDescription() {
        return Description;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public String Address;
    public String getAddress() {
        return Address;
    }

    public void setAddress(String value) {
        this.Address = value;
    }

    public String Location;
    public String getLocation() {
        return Location;
    }

    public void setLocation(String value) {
        this.Location = value;
    }

    /**
     * The adapter shows this value as the hotel name in the row.
     */
    public String Uploader;
    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String value) {
        this.Uploader = value;
    }

    /**
     * Shown after a rupee sign with no formatting, so "1500" displays as "₹1500".
     */
    public String Price;
    public String getPrice() {
        return Price;
    }

    public void setPrice(String value) {
        this.Price = value;
    }


}
