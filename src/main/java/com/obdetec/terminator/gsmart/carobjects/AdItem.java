/*
 * Holds one listed item as strings, plus a like status and an in-cart flag, with a getter and
 * setter for most fields and no checks or conversion, so null and empty values are stored as
 * given. Most fields are public and can be set directly or through their setter. average, Total
 * and in_cart are private and reachable only through accessors. Several accessor names differ from
 * the field they touch: getAvg/setAvg use average, getImageUrl/setImageUrl use ImageURL, and
 * getImageTitle/setImageTitle use Title.
 */
package com.obdetec.terminator.gsmart.carobjects;

public class AdItem {

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String Brand;
    public String Color;
    public String Gen;
    public String Cate;
    /**
     * Kept as text. AdItemAdapter shows it after a "₹." prefix, so a null price is displayed as
     * "₹.null".
     */
    public String Price;
    /**
     * Read and written through getDis/setDis. setDis names its parameter discount.
     */
    public String Dis;

    public String getMate() {
        return Mate;
    }

    public void setMate(String mate) {
        Mate = mate;
    }

    public String Mate;

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String Size;

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getGen() {
        return Gen;
    }

    public void setGen(String gen) {
        Gen = gen;
    }

    /**
     * Private, unlike the other strings, so callers use getAvg/setAvg and getTotal/setTotal.
     * AdItemAdapter feeds both into its rating bar and count label.
     */
    private String average,Total;

    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    /**
     * AdItemAdapter hides the like button when this is null. Only "1" shows it as liked, and any
     * other value shows it as unliked.
     */
    public String like_status;

    public boolean getin_cart() {
        return in_cart;
    }

    public void setin_cart(boolean in_cart) {
        this.in_cart = in_cart;
    }

    /**
     * A boolean field, so it starts false until setin_cart is called.
     */
    private boolean in_cart;

    public String getAvg() {
        return average;
    }

    public void setAvg(String average) {
        this.average = average;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getDis() {
        return Dis;
    }

    public void setDis(String discount) {
        this.Dis=discount;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String Description;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String ImageURL;

    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageUrl) {
        ImageURL = imageUrl;
    }

    public String Title;

    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String imageTitle) {
        Title = imageTitle;
    }

    /**
     * Sent as cat_id in AdItemAdapter's like request, together with Id as ad_id.
     */
    public String Catid;

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String catid) {
        Catid = catid;
    }

    public String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String Type;
    public String getCate() {
        return Cate;
    }

    public void setCate(String cate) {
        Cate = cate;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
