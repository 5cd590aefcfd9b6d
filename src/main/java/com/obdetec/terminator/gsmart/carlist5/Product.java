/*
 * Holds one product listing as strings and flags, filled by setters and read by getters.
 * ProductAdapter reads it to fill a card: image, title, category, price, rating average and total,
 * like status. Most fields are public, so callers may use the field or the accessor. Some accessor
 * names differ from their fields: getImageUrl uses ImageURL, and getImageTitle uses Title. No
 * accessor checks or converts its input.
 */
package com.obdetec.terminator.gsmart.carlist5;

public class Product {

    public String Id;
    /**
     * Only reachable through the accessors. ProductAdapter feeds Avg to Float.valueOf, so it must
     * be numeric, null, contain "null", or be "0".
     */
    private String Avg,Total;
    public String Catid;
    public String ImageURL;
    public String Title;
    public String Cate;
    public String Type;
    public  String Gen;
    public String Size;
    public String Price;
    public String Color;
    public String Mate;
    /**
     * ProductAdapter hides the like button when this is null, shows it as liked for "1", and as
     * not liked for any other value.
     */
    public String like_status;
    /**
     * Defaults to false until setin_cart is called.
     */
    private boolean in_cart;
    public String Dis;
    public String Description;

    public String Brand;

    public boolean getin_cart(){
        return in_cart;
    }
    public void setin_cart(boolean in_cart){
        this.in_cart=in_cart;
    }

    public String getlike_status(){
        return like_status;
    }
    public void setlike_status(String like_status){
        this.like_status=like_status;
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
    public String getId(){
        return Id;
    }
    public void  setId(String Id){
        this.Id=Id;
    }
    public String getCatid(){
        return Catid;
    }
    public void setCatid(String Catid){
        this.Catid=Catid;
    }
    /**
     * Reads and writes the ImageURL field.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageUrl) {
        ImageURL = imageUrl;
    }

    /**
     * Reads and writes the Title field.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String imageTitle) {
        Title = imageTitle;
    }

    public String getGen() {
        return Gen;
    }

    public void setGen(String gen) {
        Gen = gen;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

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

    public String getColor() {
        return Color;
    }
    public void setColor(String color) {
        Color = color;
    }

    public String getMate() {
        return Mate;
    }
    public void setMate(String mate) {
        Mate = mate;
    }

    public String getDis() {
        return Dis;
    }
    public void setDis(String Dis) {
        this.Dis = Dis;
    }
    public String getSize(){
     return Size;
    }
    public void setSize(String Size){this.Size=Size;}

    public String getBrand(){
        return Brand;
    }
    public void setBrand(String Brand){this.Brand=Brand;}
}
