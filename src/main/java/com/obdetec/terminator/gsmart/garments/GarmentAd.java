/*
 * Holds one garment advertisement as plain strings, filled through its setters and read by
 * GarmentsAdapter when a list row is bound. Most fields are public and also have a getter and
 * setter, while Total and Avg are private and reachable only through theirs. No value is parsed or
 * checked here, so numbers, flags and times stay text until a reader converts them.
 */
package com.obdetec.terminator.gsmart.garments;

public class GarmentAd {

    /**
     * Image address that GarmentsAdapter hands to Picasso; a failed load shows the na drawable
     * instead.
     */
    public String ImageURL;
    /**
     * Displayed after GarmentsAdapter replaces every '%' with ','; for example "Shirts% Jeans"
     * shows as "Shirts, Jeans".
     */
    public String Title;
    public String Flag;
    public String Uploader;
    public String Area;
    public String Category;
    public String Contactno;
    public String Description;
    public String Address;
    public String Timem1;
    public String Timem2;
    public String Timee1;
    public String Timee2;
    public String Holidays;
    public String Dateend;
    public String Brands;
    public String Womensw;
    public String Mensw;
    public String Kidsw;
    public String Location;
    /**
     * Sent as ad_id, and Catid just below as cat_id, when GarmentsAdapter posts a like for this
     * row.
     */
    public String Id;
    public String Catid;
    /**
     * Review count, which GarmentsAdapter wraps in parentheses, so "12" appears as "(12)".
     */
    private String Total;
    /**
     * Average rating as text. GarmentsAdapter passes it to Float.valueOf unless it is null,
     * contains "null" or equals "0", so "3.5" yields 3.5 stars and any other non-numeric text
     * throws NumberFormatException.
     */
    private String Avg;
    /**
     * GarmentsAdapter compares this with "1" to set the like button's state and uses null to
     * decide whether the button is shown.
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
        Avg = avg;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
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
     * The accessor names differ from the fields they reach: getImageUrl and setImageUrl use
     * ImageURL, and getImageTitle and setImageTitle use Title.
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


    public void setImageTitle(String Title) {
        this.Title = Title;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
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

    public void setUploader(String Uploader) {
        this.Uploader = Uploader;
    }


    public String getTimee1() {
        return Timee1;
    }


    public void setTimee1(String Timee1) {
        this.Timee1 = Timee1;
    }


    public String getTimee2() {
        return Timee2;
    }


    public void setTimee2(String Timee2) {
        this.Timee2 = Timee2;
    }


    public String getBrands() {
        return Brands;
    }


    public void setBrands(String Brands) {
        this.Brands = Brands;
    }


    public String getMensw() {
        return Mensw;
    }


    public void setMensw(String Mensw) {
        this.Mensw = Mensw;
    }


    public String getWomensw() {
        return Womensw;
    }


    public void setWomensw(String Womensw) {
        this.Womensw = Womensw;
    }


    public String getKidsw() {
        return Kidsw;
    }


    public void setKidsw(String Kidsw) {
        this.Kidsw = Kidsw;
    }


}
