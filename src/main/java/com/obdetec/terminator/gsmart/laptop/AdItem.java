/*
 * Holds one listing's values, all as strings, for LaptopAdapter to show in an item-form row. Most
 * fields are public and also have accessors, so a value written either way is seen by both. Avg
 * and Total are private and reachable only through their accessors. Nothing here checks or
 * converts a value, so a null stays null until the adapter reads it.
 */
package com.obdetec.terminator.gsmart.laptop;

public class AdItem {

    /**
     * Image address that the adapter hands to Picasso; it is read and written through getImageUrl
     * and setImageUrl.
     */
    public String ImageURL;
    /**
     * Title text that may hold '%' in place of commas; it is read and written through
     * getImageTitle and setImageTitle.
     */
    public String Title;
    public String Flag;
    /**
     * Ad id, sent as ad_id when this row is liked or unliked.
     */
    public String Id;
    /**
     * Category id, sent as cat_id with a like request for this row.
     */
    public String Catid;
    /**
     * Average rating as text. The adapter treats null, "0" or any value containing "null" as a
     * zero rating, and parses anything else as a float, so other values must be numeric.
     */
    private String Avg;
    /**
     * Rating count, shown between brackets as stored; for example "12" is shown as "(12)".
     */
    private String Total;
    /**
     * Like state: the adapter hides the like button when this is null, shows it liked for "1" and
     * unliked for any other value.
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

    public void setAvg(String Avg) {
        this.Avg = Avg;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }


    public String getCatid() {
        return Catid;
    }

    public void setCatid(String Catid) {
        this.Catid = Catid;
    }


    public String Contactno;
    public String Dateend;
    public String Products;
    public String Type;
    public String Area;
    public String Timem1;
    public String Timem2;
    public String Brands;
    public String Holidays;

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String Dateend) {
        this.Dateend = Dateend;
    }


    /**
     * Shown as the row's name line by LaptopAdapter.
     */
    public String Uploader;
    public String Description;
    public String Address;
    public String Location;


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



    public String getImageUrl() {

        return ImageURL;
    }

    public void setImageUrl(String imageURL) {

        ImageURL = imageURL;
    }

    public String getImageTitle() {

        return Title;
    }

    public void setImageTitle(String imageTitle) {

        Title = imageTitle;
    }

    public String getProducts() {

        return Products;
    }

    public void setProducts(String products) {

        Products = products;
    }


    public String getType() {

        return Type;
    }

    public void setType(String type) {

        Type = type;
    }


    public String getArea() {

        return Area;
    }

    public void setArea(String Areag) {

        Area = Areag;
    }
    


    public String getTimem1() {

        return Timem1;
    }

    public void setTimem1(String timem1) {

        Timem1 = timem1;
    }

    public String getTimem2() {

        return Timem2;
    }

    public void setTimem2(String timem2) {

        Timem2 = timem2;
    }
    public String getBrands() {

        return Brands;
    }

    public void setBrands(String brands) {

        Brands = brands;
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

    public void setContactno(String contactno) {

        Contactno = contactno;
    }
    public String getDescription() {

        return Description;
    }

    public void setDescription(String description) {

        Description = description;
    }
    public String getAddress() {

        return Address;
    }

    public void setAddress(String address) {

        Address = address;
    }

    public String getLocation() {

        return Location;
    }

    public void setLocation(String location) {

        Location = location;
    }


    public String getUploader() {

        return Uploader;
    }

    public void setUploader(String uploader) {

        Uploader = uploader;
    }


}
