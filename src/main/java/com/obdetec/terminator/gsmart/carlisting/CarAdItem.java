/*
 * Holds one car ad as plain strings: like status, km, variant, fuel, average rating, rating total,
 * ad and category ids, image URL, title, company, price and description. CarListingAdapter reads
 * one item per row. The id, category and like status feed its like request and its like button,
 * and the average and total feed its rating bar.
 */
package com.obdetec.terminator.gsmart.carlisting;

public class CarAdItem {

    /**
     * The listing shows the like button on only when this is exactly "1". Any other non-null value
     * shows it off, and null hides the button.
     */
    private String like_status;

    //Fetch Like status
    public String getlike_status() {
        return like_status;
    }

    //Set Like Status Of the Ad is Liked or Not
    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    public String Km ;
    public String getKm() {
        return Km;
    }
    public void setKm(String km) { this.Km = km; }

    public String Vars ;
    public String getVars() {
        return Vars;
    }
    public void setVars(String vars) {
        this.Vars = vars;
    }

    public String Fuel ;
    public String getFuel() {
        return Fuel;
    }
    public void setFuel(String fuel) {
        this.Fuel = fuel;
    }

    /**
     * The listing shows zero stars when this is null, contains "null" or is "0". Any other value
     * goes to Float.valueOf, so it must parse as a number, e.g. "3.75".
     */
    private String Avg ;
    public String getAvg() {
        return Avg;
    }
    public void setAvg(String Avg) {this.Avg = Avg;
    }

    /**
     * Shown verbatim in brackets under the rating bar, e.g. "12" shows as "(12)".
     */
    private String Total ;
    //Fetching the total number of ratings
    public String getTotal() {
        return Total;
    }

    public void setTotal(String avg) {
        this.Total = avg;
    }

    /**
     * Sent to the like endpoint as ad_id.
     */
    public String Id;
    //Fetching the Id for getting likes to specific ad
    public String getId() {
        return Id;
    }
    public void setId(String ID) {
        this.Id = ID;
    }

    /**
     * Sent to the like endpoint as cat_id for this ad.
     */
    public String Catid;
    public String getCatid() {
        return Catid;
    }
    public void setCatid(String catid) {
        this.Catid = catid;
    }

    public String ImageURL ;
    //Fetching Images Url
    public String getImageUrl() {
        return ImageURL;
    }
    //Stroing the Images url
    public void setImageUrl(String imageUrl) {
        this.ImageURL = imageUrl;
    }

    /**
     * getImageTitle and setImageTitle read and write this field, not a separate image field.
     */
    public String Title ;
    //Fetching Image Title
    public String getImageTitle() {
        return Title;
    }
    //Storing the Image Title
    public void setImageTitle(String imageTitle) {
        this.Title = imageTitle;
    }

    public String Com ;
    public String getCom() {
        return Com;
    }
    public void setCom(String com) {
        this.Com = com;
    }

    public String Price ;
    public String getPrice() {
        return Price;
    }
    public void setPrice(String price) {
        this.Price = price;
    }

    public String Description ;
    public String getDescription() {
        return Description;
    }
    public void setDescription(String description) {
        this.Description = description;
    }
}
