/*
 * Holds the data for one listing row as strings, with no parsing or checks: image URL, title,
 * company, price, ids, vehicle and phone specs, like status, and rating average and count. Every
 * field except the cart flag is public and also has a getter and setter, so direct writes and
 * setter calls change the same value. A few accessor names differ from their fields: getImageUrl
 * and setImageUrl use ImageURL, and getImageTitle and setImageTitle use Title. Unset fields stay
 * null, and AdListAdapter treats a null like status or average as its own case.
 */
package com.obdetec.terminator.gsmart.listing.adapter;

public class AdItem {

    public String ImageURL;
    public String Title;
    public String Com;
    public String Price;
    public String Id;
    public String Catid;
    public String Description, Km, Vars, Battery;
    public String Fuel, Ram, Rom, Display, Rcamera, Fcamera, Processor, Expandable;

    /**
     * Only private field; starts false and is reachable only through getin_cart and setin_cart.
     */
    private boolean in_cart;

    public boolean getin_cart() {
        return in_cart;
    }

    public void setin_cart(boolean in_cart) {
        this.in_cart = in_cart;
    }

    /**
     * AdListAdapter hides the like button when this is null, shows it liked when it is exactly
     * "1", and shows it unliked for any other value such as "0".
     */
    public String like_status;

    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    /**
     * Returns Avg, declared below. AdListAdapter parses it with Float.valueOf unless it is null,
     * contains "null" or equals "0", so any other value must be numeric text such as "4.5".
     */
    public String getAvg() {
        return Avg;
    }

    public void setAvg(String avg) {
        this.Avg = avg;
    }

    public String Avg;

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        this.Total = total;
    }

    /**
     * Shown by AdListAdapter inside parentheses as given, so "12" reads "(12)" and null reads
     * "(null)".
     */
    public String Total;

    public String getRam() {
        return Ram;
    }

    public void setRam(String ram) {
        this.Ram = ram;
    }


    public String getRom() {
        return Rom;
    }

    public void setRom(String rom) {
        this.Rom = rom;
    }

    public String getDisplay() {
        return Display;
    }

    public void setDisplay(String display) {
        this.Display = display;
    }

    public String getRcamera() {
        return Rcamera;
    }

    public void setRcamera(String rcamera) {
        this.Rcamera = rcamera;
    }

    public String getFcamera() {
        return Fcamera;
    }

    public void setFcamera(String fcamera) {
        this.Fcamera = fcamera;
    }

    public String getBattery() {
        return Battery;
    }

    public void setBattery(String battery) {
        this.Battery = battery;
    }

    public String getExpandable() {
        return Expandable;
    }

    public void setExpandable(String expandable) {
        this.Expandable = expandable;
    }

    public String getProcessor() {
        return Processor;
    }

    public void setProcessor(String processor) {
        this.Processor = processor;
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

    public void setCatid(String catid) {
        this.Catid = catid;
    }

    /**
     * Reads the ImageURL field, whose spelling differs from this accessor's name.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    /**
     * Returns the Title field; AdListAdapter shows it as the row title.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String Title) {
        this.Title = Title;
    }

    public String getCom() {
        return Com;
    }

    public void setCom(String Com) {
        this.Com = Com;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getKm() {
        return Km;
    }

    public void setKm(String Km) {
        this.Km = Km;
    }

    public String getVars() {
        return Vars;
    }

    public void setVars(String Vars) {
        this.Vars = Vars;
    }

    public String getFuel() {
        return Fuel;
    }

    public void setFuel(String Fuel) {
        this.Fuel = Fuel;
    }
}
