/*
 * Holds one listing's fields as strings, plus a cart flag, for adapters such as
 * RatedProductAdapter to read. Most fields are public and can also be reached through getters and
 * setters; Avg and Total are private and can only be reached through theirs. Each setter stores
 * its argument unchanged, with no parsing or validation, so values such as price or average rating
 * stay text and may be null.
 */
package com.obdetec.terminator.gsmart.carlist3;

public class Product {
    private String Avg, Total;
    public String Gem, Certi, Weight, Purity;
    public String Title, Id, Catid, ImageURL, Price, Description, Cate, Mate, Brand,like_status;

    /**
     * Stays false until setin_cart is called.
     */
    private boolean in_cart ;

    public boolean getin_cart() {
        return in_cart;
    }

    public void setin_cart(boolean imgUrl) {
        this.in_cart = imgUrl;
    }

    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String imgUrl) {
        this.like_status = imgUrl;
    }


    /**
     * Avg holds text; RatedProductAdapter treats an Avg that is null, contains "null" or equals
     * "0" as no rating.
     */
    public String getAvg() {
        return Avg;
    }

    public void setAvg(String Cate) {
        this.Avg = Cate;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Cate) {
        this.Total = Cate;
    }



    public String getGem() {
        return Gem;
    }

    public void setGem(String Cate) {
        this.Gem = Cate;
    }

    public String getCerti() {
        return Certi;
    }

    public void setCerti(String Cate) {
        this.Certi = Cate;
    }


    public String getWeight() {
        return Weight;
    }

    public void setWeight(String Cate) {
        this.Weight = Cate;
    }

    public String getPurity() {
        return Purity;
    }

    public void setPurity(String Cate) {
        this.Purity = Cate;
    }

    public String getId() {
        return Id;
    }

    public void setId(String imgUrl) {
        this.Id = imgUrl;
    }

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String imgUrl) {
        this.Catid = imgUrl;
    }



    /**
     * The image URL getter and setter read and write the field ImageURL, and the image title pair
     * below reads and writes Title.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imgUrl) {
        this.ImageURL = imgUrl;
    }

    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String imgURL) {
        this.Title = imgURL;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Cate) {
        this.Price = Cate;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Cate) {
        this.Description = Cate;
    }


    public String getCate() {
        return Cate;
    }

    public void setCate(String Cate) {
        this.Cate = Cate;
    }

    public String getMate() {
        return Mate;
    }

    public void setMate(String Mate) {
        this.Mate = Mate;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }


}
