/*
 * Holds one product listing as plain strings plus an in-cart flag, with a getter and setter pair
 * for each field. ProductAdapter reads these through the getters to fill one list row: the image,
 * title, Gen text, discount, price, rating average and count, category and item ids, and like
 * state. No value is checked or converted here, so null or malformed text reaches the adapter
 * unchanged.
 */
package com.obdetec.terminator.gsmart.car.list;

public class Product {
    public String Brand;
    /**
     * Avg and Total are private and reachable only through getAvg and getTotal. ProductAdapter
     * parses Avg as a float unless it is null, contains "null" or equals "0", and shows Total
     * inside parentheses.
     */
    private String Avg;
    private String Total;
    public String Cate;
    public String Type;
    public String Color;
    public String Mate;
    public String Dis;
    public String Size;
    public String Price;
    public String ImageURL;
    public String Title;
    public String Gen;
    /**
     * ProductAdapter hides the like button when this is null and shows it as liked only when it
     * equals "1".
     */
    public String like_status;
    public String Description;
    public String Catid;
    public String Id;
    /**
     * A primitive, so it is false until setin_cart is called.
     */
    private boolean in_cart;

    public boolean getin_cart() {
        return in_cart;
    }

    public void setin_cart(boolean in_cart) {
        this.in_cart = in_cart;
    }

    public String getlike_status() {
        return this.like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    public String getAvg() {
        return this.Avg;
    }

    public void setAvg(String Avg) {
        this.Avg = Avg;
    }

    public String getTotal() {
        return this.Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public String getId() {
        return this.Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getCatid() {
        return this.Catid;
    }

    public void setCatid(String Catid) {
        this.Catid = Catid;
    }

    /**
     * The ImageUrl accessors read and write the ImageURL field, whose value ProductAdapter passes
     * to a NetworkImageView.
     */
    public String getImageUrl() {
        return this.ImageURL;
    }

    public void setImageUrl(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    /**
     * The ImageTitle accessors read and write the Title field.
     */
    public String getImageTitle() {
        return this.Title;
    }

    public void setImageTitle(String Title) {
        this.Title = Title;
    }

    public String getGen() {
        return this.Gen;
    }

    public void setGen(String Gen) {
        this.Gen = Gen;
    }

    public String getPrice() {
        return this.Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getCate() {
        return this.Cate;
    }

    public void setCate(String Cate) {
        this.Cate = Cate;
    }

    public String getType() {
        return this.Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getColor() {
        return this.Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public String getMate() {
        return this.Mate;
    }

    public void setMate(String Mate) {
        this.Mate = Mate;
    }

    /**
     * Dis is discount text: "-" hides the label in ProductAdapter, and any other value is shown
     * with " Off" or "% Off" appended.
     */
    public String getDis() {
        return this.Dis;
    }

    public void setDis(String Dis) {
        this.Dis = Dis;
    }

    public String getSize() {
        return this.Size;
    }

    public void setSize(String Size) {
        this.Size = Size;
    }

    public String getBrand() {
        return this.Brand;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }
}
