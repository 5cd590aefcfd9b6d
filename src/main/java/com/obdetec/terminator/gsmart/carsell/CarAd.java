/*
 * Holds one car-sale ad as plain strings that callers fill through setters and CarAdAdapter reads
 * when it binds a list row. Every field is a String, including the rating average and count, so
 * any parsing happens in the caller. Setters only assign and getters only return, with no checks
 * or conversion.
 */
package com.obdetec.terminator.gsmart.carsell;

public class CarAd {
    public String Address;
    public String Available;
    public String Area;
    /**
     * Category id of the ad; the adapter sends it as cat_id with each like request.
     */
    public String Catid;
    public String Contactno;
    public String Dateend;
    public String Description;
    public String Flag;
    public String Holidays;
    /**
     * Ad id; the adapter stores it on the row holder and sends it as ad_id when the like button is
     * toggled.
     */
    public String Id;
    /**
     * The adapter hands this URL to Picasso and catches IllegalArgumentException and
     * NullPointerException from that load, so a bad value leaves the row without its image rather
     * than stopping the bind.
     */
    public String ImageURL;
    public String Title;
    public String Location;
    public String Uploader;
    public String Timem1;
    /**
     * Rating count, reachable only through getTotal and setTotal; the adapter shows it in
     * parentheses, so a null count appears as "(null)".
     */
    private String Total;
    public String Timem2;
    /**
     * Average rating as text; the adapter shows a zero rating for null, for any value containing
     * "null" and for "0", and otherwise parses it with Float.valueOf.
     */
    private String Avg;
    /**
     * A null value makes the adapter hide the like button; a non-null value shows it, liked only
     * for exactly "1".
     */
    public String like_status;

    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String lstatus) {
        this.like_status = lstatus;
    }


    public String getAvg() {
        return Avg;
    }

    public void setAvg(String totalrating) {
        Avg = totalrating;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String totalrating) {
        Total = totalrating;
    }

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String totalrating) {
        Catid = totalrating;
    }

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String totalrating) {
        Dateend = totalrating;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String totalrating) {
        Flag = totalrating;
    }

    public String getId() {
        return Id;
    }

    public void setId(String price) {
        Id = price;
    }

    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageURL) {
        ImageURL = imageURL;
    }

    /**
     * Title is read and written through the image-title accessor pair; the adapter shows it as the
     * row heading.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String imageTitle) {
        Title = imageTitle;
    }

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String imageTitle) {
        Available = imageTitle;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String imageTitle) {
        Area = imageTitle;
    }

    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String imageTitle) {
        Timem1 = imageTitle;
    }


    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String imageTitle) {
        Timem2 = imageTitle;
    }

    public String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String holidays) {
        Holidays = holidays;
    }

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String imageTitle) {
        Contactno = imageTitle;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String imageTitle) {
        Description = imageTitle;
    }
    public String getAddress() {
        return Address;
    }

    public void setAddress(String imageTitle) {
        Address = imageTitle;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String imageTitle) {
        Location = imageTitle;
    }
    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String category) {
        Uploader = category;
    }


}
