/*
 * Holds one listing as strings, set and read through getter and setter pairs with no checks or
 * conversions, so every value stays null until it is set. Most fields are public and can also be
 * used directly, while Avg, Total and in_cart can be reached only through their accessors.
 * ListingAdapter reads the image URL, title, com text, price, category id, id, like status,
 * average and total to fill a row and send likes.
 */
package com.obdetec.terminator.gsmart.carobjects2;

public class ListingItem {

    public String Title;
    public String Price;
    public String Com;
    public String Catid;
    public String Id;
    public String ImageURL;
    public String Description;
    public String Cate;
    public String Vars;
    public String Km;
    public String Fuel;
    /**
     * Avg and Total are strings. ListingAdapter treats a null Avg, one containing "null", or "0"
     * as no rating, and otherwise parses Avg as a float.
     */
    private String Avg,Total;
    public String Warranty;
    public String Size;
    public String Color;
    public String Gender;
    public String Material;
    public String Type;
    public String Shap;
    /**
     * Kept as a string so a missing status (null) differs from an unliked one. ListingAdapter uses
     * the null case to hide the like button.
     */
    public String like_status;
    /**
     * A primitive, so it is false until setin_cart is called.
     */
    private boolean in_cart;

    public boolean getin_cart() { return in_cart; }

    public void setin_cart (boolean in_cart) { this.in_cart = in_cart; }
    public  String getlike_status(){
        return like_status;
    }
    public void setlike_status(String like_status){
        this.like_status = like_status;
    }
    public  String getAvg(){
        return Avg;
    }
    public void setAvg(String avg){
        Avg = avg;
    }

    public  String getTotal(){
        return Total;
    }
    public void setTotal(String total){
        Total = total;
    }

    public  String getWarranty(){
        return Warranty;
    }
    public void setWarranty(String warranty){
        Warranty = warranty;
    }

    public  String getSize(){
        return Size;
    }

    public void setSize(String size){
        Size = size;
    }

    public  String getColor(){
        return Color;
    }

    public void setColor(String color){
        Color = color;
    }

    public  String getGender(){
        return Gender;
    }

    public void setGender(String gender){
        Gender = gender;
    }

    public  String getMaterial(){
        return Material;
    }

    public void setMaterial(String material){
        Material = material;
    }

    public  String getType(){
        return Type;
    }

    public void setType(String type){
        Type = type;
    }

    public  String getShap(){
        return Shap;
    }

    public void setShap(String shap){
        Shap = shap;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String catid) {
        Catid = catid;
    }

    public String getCate(){return Cate;}

    public void setCate(String cat){Cate = cat;}

    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageURL) {
        ImageURL = imageURL;
    }

    /**
     * The accessor names differ from the field names: the title is stored in Title, and the image
     * URL above is stored in ImageURL.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String imageTitle) {
        Title = imageTitle;
    }

    public String getCom() {
        return Com;
    }

    public void setCom(String com) {Com = com;}

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {Price = price;}

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {Description = description;}

    public String getKm() { return Km;}

    public void setKm(String km) {Km = km;}

    public String getVars() {return Vars;}

    public void setVars(String vars) {Vars = vars;}

    public String getFuel() {return Fuel;}

    public void setFuel(String fuel) {Fuel = fuel;}


}
