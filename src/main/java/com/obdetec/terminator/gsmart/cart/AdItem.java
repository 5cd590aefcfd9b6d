/*
 * Holds one listing or cart row as plain strings, with no parsing or checks. CartActivity fills
 * one object per server row through the setters and passes the list to CartAdapter. Every field
 * except Avg and Total is public, so writing a field directly has the same effect as calling its
 * setter. Accessor names do not always match field names.
 */
package com.obdetec.terminator.gsmart.cart;

public class AdItem {
    public String ImageURL;
    /**
     * Title backs getImageTitle and setImageTitle. In the cart, Id is set from the row's cart_id,
     * not from p_id or ad_id.
     */
    public String Title,Id,Flag;
    /**
     * quantity and total_amt stay as the server's text. CartActivity parses total_amt separately
     * for the cart sum, so nothing here checks that a value is numeric.
     */
    public String Catid,p_id,quantity,total_amt,ad_id;
    public String Services,ac_amt;
    public String Description,Address,Location,Uploader,Dateend;
    public String like_status;
    /**
     * These two are private, unlike the other fields, so only getAvg, setAvg, getTotal and
     * setTotal reach them. Total is a separate field from total_amt.
     */
    private String Avg,Total;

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
        Avg = avg;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String catid) {
        this.Catid = catid;
    }

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String dateend) {
        this.Dateend = dateend;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        this.Flag = flag;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    /**
     * Reads the ImageURL field, whose spelling differs from the accessor names getImageUrl and
     * setImageUrl.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageURL) {
        this.ImageURL = imageURL;
    }

    public String getImageTitle() {
        return Title;
    }
    public void setImageTitle(String imageTitle) {
        this.Title = imageTitle;
    }

    public String getp_id() {
        return p_id;
    }
    public void setp_id(String p_id) {
        this.p_id = p_id;
    }

    public String getquantity() {
        return quantity;
    }
    public void setquantity(String quantity) {
        this.quantity = quantity;
    }

    public String gettotal_amt() {
        return total_amt;
    }

    public void settotal_amt(String total_amt) {
        this.total_amt = total_amt;
    }

    public String getad_id() {
        return ad_id;
    }

    public void setad_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getServices() {
        return Services;
    }

    public void setServices(String services) {
        this.Services = services;
    }

    public String getac_amt() {
        return ac_amt;
    }

    public void setac_amt(String ac_amt) {
        this.ac_amt = ac_amt;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getAddress() {
        return Address;
    }

    /**
     * Stores its argument in Address; setLocation and setUploader below do the same for their own
     * fields.
     */
    public void setAddress(String description) {
        this.Address = description;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String description) {
        this.Location = description;
    }

    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String description) {
        this.Uploader = description;
    }
}
