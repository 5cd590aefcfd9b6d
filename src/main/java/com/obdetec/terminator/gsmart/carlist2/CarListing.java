/*
 * Holds one car ad as plain strings plus a boolean cart flag, filled through setters and read by
 * CarListingAdapter when it binds a row. No setter checks or converts its input, so numbers such
 * as price, km, average rating and total stay text, and any parsing or formatting happens where
 * they are shown.
 */
package com.obdetec.terminator.gsmart.carlist2;

public class CarListing {

    /**
     * These public fields can be read or written directly as well as through their accessors. Both
     * routes touch the same value.
     */
    public String Title,Com;
    public String ImageURL,Id,Catid,Km,Price,Vars,Fuel,Brand,Description;

    /**
     * Total and Avg are private, so they can only be reached through getTotal and getAvg. The
     * adapter shows Total inside brackets and parses Avg as a float rating.
     */
    private String Total;
    public String like_status;
    public String Type;
    private String Avg;
    private boolean in_cart;

    public boolean getin_cart() {
        return in_cart;
    }

    public void setin_cart(boolean in_cart) {
        this.in_cart = in_cart;
    }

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

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String Catid) {
        this.Catid = Catid;
    }

    /**
     * The accessor name differs from the field: this returns ImageURL, which the adapter passes to
     * a NetworkImageView.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageurl) {
        this.ImageURL = imageurl;
    }

    /**
     * Returns Title, the car name the adapter puts in the row's title view.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String title) {
        this.Title = title;
    }

    public String getCom() {
        return Com;
    }

    public void setCom(String com) {
        this.Com = com;
    }

    public String getPrice() { return  Price; }

    public void setPrice(String price) { this.Price = price; }

    public String getBrand() { return Brand; }

    public  void setBrand(String brand) {this.Brand = brand; }

    public String getDescription() { return Description; }

    public void setDescription(String desc) { this.Description = desc;}

    public String getKm() { return Km; }

    public void setKm(String km) { this.Km = km;}

    public String getVars() { return Vars; }

    public void setVars(String vars)  {this.Vars = vars; }

    public String getFuel() { return Fuel; }

    public void setFuel(String fuel) {this.Fuel = fuel; }

}
