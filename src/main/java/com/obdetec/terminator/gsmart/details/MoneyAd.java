/*
 * Holds one money-service ad as plain strings, filled through setters or the public fields and
 * read back by MoneyAdapter when it binds a row in item form. Avg and Total are private, so they
 * can be reached only through their accessors.
 */
package com.obdetec.terminator.gsmart.details;

public class MoneyAd {

    /**
     * Average rating as text. MoneyAdapter shows 0 stars when it is null, equals "0" or contains
     * "null", and otherwise parses it as a float.
     */
    private String Avg;

    /**
     * Sent as ad_id when this ad's like button is tapped.
     */
    public String Id;
    public String Flag;
    /**
     * Sent as cat_id in the like request for this ad.
     */
    public String Catid;
    public String Uploader;
    public String Available;
    public String Area;
    public String ImageURL;
    /**
     * Read and written through getImageTitle and setImageTitle. MoneyAdapter shows each % in it as
     * a comma and needs it to be non-null.
     */
    public String Title;
    public String Dateend;


    public String Timem1;
    public String Timem2;


    public String Holidays;

    public String Contactno;
    public String Description;
    public String Address;
    public String Location;
    /**
     * Rating count shown in parentheses beside the stars, so "12" appears as "(12)".
     */
    private String Total;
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

    public void setDateend(String Dateend) {
        this.Dateend = Dateend;
    }


    public String getFlag() {
        return Flag;
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }


    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }


    /**
     * Returns ImageURL, which MoneyAdapter passes to Picasso; an empty string makes Picasso throw
     * IllegalArgumentException, which the adapter catches.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String ImageTitleName) {
        this.Title = ImageTitleName;
    }

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String Available) {
        this.Available = Available;
    }
    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }


    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String Timem1) {
        this.Timem1 = Timem1;
    }
    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String Timem2) {
        this.Timem2 = Timem2;
    }


    public String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String Holidays) {
        this.Holidays = Holidays;
    }

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String Contactno) {
        this.Contactno = Contactno;
    }
    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getUploader() {
        return Uploader;
    }

    /**
     * Stored in Uploader, which MoneyAdapter shows in the name field of the row.
     */
    public void setUploader(String ImageUploader) {
        this.Uploader = ImageUploader;
    }

}
