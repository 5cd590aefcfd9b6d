/*
 * Holds one listing's values as strings, with a plain getter and setter for each, plus a boolean
 * cart flag. No accessor validates or converts its value. Most backing fields are public, so a
 * direct write is seen by the matching getter. ProductAdapter reads the title, image URL, com,
 * price, category, id, like status, average and total when it binds a row.
 */
package com.obdetec.terminator.gsmart.carlist4;

public class ProductItem {


    /**
     * ProductAdapter hides the like button when this is null, shows it liked when it equals "1",
     * and shows it unliked for any other value.
     */
    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    public boolean getin_cart() {
        return in_cart;
    }

    public void setin_cart(boolean in_cart) {
        this.in_cart = in_cart;
    }

    /**
     * Starts false until setin_cart is called.
     */
    private boolean in_cart;



    public  String ImageURL;


    public String Description;
    public String Km;
    public String Catid;
    public String Id;
    public String Vars;
    public String Fuel;
    public String Com;

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String Price;

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String cp) {
        Catid = cp;
    }


    public String getDescription() {
        return Description;
    }

    public void setDescription(String address) {
        Description = address;
    }


    public String getKm() {
        return Km;
    }

    public void setKm(String contact) {
        Km = contact;
    }

    public String getVars() {
        return Vars;
    }

    public void setVars(String cp) {
        Vars = cp;
    }

    public String getId() {
        return Id;
    }

    public void setId(String cp) {
        Id = cp;
    }

    public String getFuel() {
        return Fuel;
    }

    public void setFuel(String cp) {
        Fuel = cp;
    }

    public String Title;

    public String like_status;

    public String getCom() {

        return Com;
    }

    public void setCom(String com) {

        Com = com;
    }

    /**
     * The image title getter and setter read and write the Title field.
     */
    public String getImageTitle() {

        return Title;
    }

    public void setImageTitle(String title) {

        Title = title;
    }

    public String getImageUrl() {

        return ImageURL;
    }

    public void setImageUrl(String url) {

        ImageURL = url;
    }



    /**
     * Avg and Total are kept as text. ProductAdapter shows zero stars when Avg is null, contains
     * "null" or equals "0", and otherwise parses it as a float; Total is shown as given, inside
     * brackets.
     */
    private String Avg;
    private String Total;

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

    public String Processor;
    public String Ram;
    public String Graph;
    public String Os;
    public String Hdd;
    public String Display;
    public String Warranty;


    public String getProcessor() {
        return Processor;
    }

    public void setProcessor(String pro) {
        Processor = pro;
    }
    public String getRam() {
        return Ram;
    }

    public void setRam(String ram) {
        Ram = ram;
    }

    public String getGraph() {
        return Graph;
    }

    public void setGraph(String graph) {
        Graph = graph;
    }

    public String getOs() {
        return Os;
    }

    public void setOs(String os) {
        Os = os;
    }

    public String getHdd() {
        return Hdd;
    }

    public void setHdd(String hdd) {
        Hdd = hdd;
    }

    public String getDisplay() {
        return Display;
    }

    public void setDisplay(String dis) {
        Display = dis;
    }
    public String getWarranty() {
        return Warranty;
    }

    public void setWarranty(String warranty) {
        Warranty =warranty;
    }
}
