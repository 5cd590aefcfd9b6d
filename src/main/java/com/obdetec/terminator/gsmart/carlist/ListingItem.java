/*
 * Holds one listing's values, mostly as strings. in_cart, Avg and Total are private with
 * accessors, while the rest are public fields whose getters and setters read and write the same
 * value. ListingAdapter reads the image URL, title, Com, price, Avg, Total, Catid, Id and
 * like_status to fill a row and send likes.
 */
package com.obdetec.terminator.gsmart.carlist;

public class ListingItem {

    private boolean in_cart;
    /**
     * Kept as text. ListingAdapter shows zero stars for null, "0" or any value containing "null",
     * and parses anything else as a float.
     */
    private String Avg;
    /**
     * Shown as given inside parentheses beside the stars.
     */
    private String Total;

    /**
     * A null here removes the like button from the row in ListingAdapter.
     */
    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    public String like_status;

    public boolean getin_cart() {
        return in_cart;
    }

    public void setin_cart(boolean in_cart) {
        this.in_cart = in_cart;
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


    public String Type;
    public String getType() {
        return Type;
    }
    public void setType(String Type) {
        this.Type = Type;
    }


    public String Cate;
    public String getCate() {
        return Cate;
    }
    public void setCate(String Cate) {
        this.Cate = Cate;
    }

    /**
     * Sent as ad_id when the row is liked or unliked.
     */
    public String Id;
    public String getId() {
        return Id;
    }
    public void setId(String Id) {
        this.Id = Id;
    }

    /**
     * Sent as cat_id with each like request.
     */
    public String Catid;
    public String getCatid() {
        return Catid;
    }
    public void setCatid(String Catid) {
        this.Catid = Catid;
    }

    public String ImageURL;
    /**
     * Loaded into the row's NetworkImageView through the shared image loader.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String ImageURL) {
        this.ImageURL = ImageURL;
    }



    // Image Title
    public String Title;
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String Title) {
        this.Title = Title;
    }

    public String Com;
    public String getCom() {
        return Com;
    }

    public void setCom(String com) {
        this.Com = com;
    }


    // Price
    public String Price;
    /**
     * Raw text; ListingAdapter adds the rupee prefix when showing it.
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        this.Price = price;
    }



    // Description
    public String Description;
    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }


    // Kilometers
    public String Km;
    public String getKm() {
        return Km;
    }

    public void setKm(String Km) {
        this.Km = Km;
    }



    public String Vars;
    public String getVars() {
        return Vars;
    }

    public void setVars(String Vars) {
        this.Vars = Vars;
    }

    // Fuel Type
    public String Fuel;
    public String getFuel() {
        return Fuel;
    }

    public void setFuel(String Fuel) {
        this.Fuel = Fuel;
    }

}
