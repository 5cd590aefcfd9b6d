/*
 * Holds one ad row as strings; callers fill it through its setters, and the list adapter reads it
 * through its getters. Most fields are public and can also be set directly, but Price1, Total and
 * Avg are reachable only through their accessors. Some accessor names differ from their field
 * names: getImageUrl and setImageUrl use ImageURL, and getImageTitle and setImageTitle use Title.
 * No setter checks or converts its value, so any field may be null.
 */
package com.obdetec.terminator.gsmart.HT.ads;

public class AdItem {

    public String ImageURL;

    public String Title;

    public String Description;

    public String Gen;

    public String Price;

    public String Cate;

    public String Type;

    public String Color;

    public String Mate;

    public String Dis;

    public String Size;

    public String Brand;

    /**
     * AdAdapter shows this value with a rupee sign in front, while Price is shown as given.
     */
    private String Price1;

    private String Total;

    /**
     * Kept as text. AdAdapter's ratings() treats null, text containing "null", and "0" as no
     * rating, and otherwise parses the value as a float.
     */
    private String Avg;



    public String Catid;

    public String Id;

    /**
     * In AdAdapter, "1" shows the like button liked, any other value shows it unliked, and null
     * hides it.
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
        this.Avg = avg;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        this.Total = total;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }


    public String getCatid() {
        return Catid;
    }

    public void setCatid(String Catid1) {
        this.Catid = Catid1;
    }

    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageURL = imageUrl;
    }

    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String imageTitle) {
        this.Title = imageTitle;
    }

    public String getGen() {
        return Gen;
    }

    public void setGen(String gen) {
        this.Gen = gen;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        this.Price = price;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getCate() {
        return Cate;
    }

    public void setCate(String cate) {
        this.Cate = cate;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        this.Color = color;
    }

    public String getMate() {
        return Mate;
    }

    public void setMate(String mate) {
        this.Mate = mate;
    }

    public String getDis() {
        return Dis;
    }

    public void setDis(String dis) {
        this.Dis = dis;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        this.Size = size;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        this.Brand = brand;
    }

    public String getPrice1() {
        return Price1;
    }

    public void setPrice1(String price1) {
        this.Price1 = price1;
    }

}
