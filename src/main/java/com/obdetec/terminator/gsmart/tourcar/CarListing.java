/*
 * Holds one car listing as plain public String fields, each with a getter and setter that read or
 * write it directly. CarAdapter reads it to fill a row, and numeric values such as Avg, Total and
 * Price stay as strings until CarAdapter displays or parses them.
 */
package com.obdetec.terminator.gsmart.tourcar;

public class CarListing {

    public String Id;
    /**
     * CarAdapter hides the like button when this is null and shows it as liked only for "1".
     */
    public String like_status;
    public  String Catid;
    public String ImageURL;
    public String Title;
    public String Com;
    public String Price;
    public String Description;
    public String Km;
    public String Vars;
    public String Fuel;
    /**
     * CarAdapter treats null, "0" or any text containing "null" as no rating; any other value is
     * parsed as a float.
     */
    public String Avg;
    public String Total;

    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String islike_status) {
        like_status = islike_status;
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

    public String getImageUrl() {
        return ImageURL;
    }

    /**
     * The setter stores into ImageURL, which getImageUrl returns.
     */
    public void setImageUrl(String ImageUrl) {
        this.ImageURL = ImageUrl;
    }

    public String getImageTitle() {
        return Title;
    }

    /**
     * The setter stores into Title, which getImageTitle returns.
     */
    public void setImageTitle(String ImageTitle) {
        this.Title = ImageTitle;
    }

    public String getCom() {
        return Com;
    }

    public void setCom(String com) {
        this.Com = com;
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

    public String getKm() {
        return Km;
    }
    public void setKm(String km) {
        this.Km = km;
    }
    public String getVars() {
        return Vars;
    }

    public void setVars(String vars) {
        this.Vars = vars;
    }

    public String getFuel() {
        return Fuel;
    }

    public void setFuel(String fuel) {
        this.Fuel = fuel;
    }


}
