/*
 * Holds one tiffin listing as 41 public String fields, each with a getter and setter that read and
 * write the field directly, with no checks or conversion. There is no constructor, so every field
 * is null until it is set. Because the fields are public, code can use them directly or through
 * the accessors and reach the same value. Values that look numeric, such as prices, totals and
 * averages, are stored as text, so any arithmetic has to parse them and cope with null or bad
 * input.
 */
package com.obdetec.terminator.gsmart.tiffin;

/**
 * Most accessors are named after their field, but Title is reached through
 * getImageTitle/setImageTitle, ImageURL through getImageUrl/setImageUrl, and like_status through
 * the lowercase getlike_status/setlike_status.
 */
public class TiffinOrder {

    public String Title;
    /**
     * Avg and Total are plain strings; nothing here computes one from the other or checks they
     * agree.
     */
    public String Avg;
    public String Total;
    public String Order;
    public String Delivery;
    public String Cashpay;
    public String Area;
    public String Postpay;
    public String Advpay;
    public String Deposit;
    /**
     * Id and Catid are text ids with no format check; two orders can share the same Id.
     */
    public String Id;
    public String Catid;
    public String Contactno;
    public String Description;
    public String Address;
    public String Location;
    public String ImageURL;
    /**
     * Each of Sweet, Roti, Dalch, Kadkhi, Pulav and Extra has a full field here and a half field
     * below, each with its own accessor pair.
     */
    public String Sweetfull;
    public String Rotifull;
    public String Dalchfull;
    public String Kadkhifull;
    public String Pulavfull;
    public String Extrafull;
    public String Sweethalf;
    public String Rotihalf;
    public String Dalchhalf;
    public String Kadkhihalf;
    public String Pulavhalf;
    public String Extrahalf;
    public String Available;
    public String Vegnonveg;
    public String Dateend;
    /**
     * Price, Sabji and Salad also come in full and half pairs; the two values of a pair are never
     * compared or checked.
     */
    public String Pricefull;
    public String Sabjifull;
    public String Saladfull;
    public String Pricehalf;
    public String Sabjihalf;
    public String Saladhalf;
    public String Uploader;
    /**
     * Keeps the underscore name, unlike the other fields, and its accessors follow that name.
     */
    public String like_status;
    public String Flag;

    public String getlike_status() {
        return like_status;
    }


    public void setlike_status(String like_status) {
        this.like_status = like_status;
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

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String Catid) {
        this.Catid = Catid;
    }


    /**
     * Reads ImageURL; the setter below assigns it without "this." because the parameter ImageUrl
     * differs from the field only in letter case.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String ImageUrl) {
        ImageURL = ImageUrl;
    }


    /**
     * Returns Title; there is no getTitle, so this pair is the only accessor for that field.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String Title) {
        this.Title = Title;
    }


    public String getOrder() {
        return Order;
    }

    public void setOrder(String Order) {
        this.Order = Order;
    }

    public String getDelivery() {
        return Delivery;
    }

    public void setDelivery(String Delivery) {
        this.Delivery = Delivery;
    }

    public String getCashpay() {
        return Cashpay;
    }

    public void setCashpay(String Cashpay) {
        this.Cashpay = Cashpay;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getPostpay() {
        return Postpay;
    }

    public void setPostpay(String Postpay) {
        this.Postpay = Postpay;
    }

    public String getAdvpay() {
        return Advpay;
    }

    public void setAdvpay(String Advpay) {
        this.Advpay = Advpay;
    }

    public String getDeposit() {
        return Deposit;
    }

    public void setDeposit(String Deposit) {
        this.Deposit = Deposit;
    }

    public String getSabjihalf() {
        return Sabjihalf;
    }

    public void setSabjihalf(String Sabjihalf) {
        this.Sabjihalf = Sabjihalf;
    }
    public String getPricehalf() {
        return Pricehalf;
    }

    public void setPricehalf(String Pricehalf) {
        this.Pricehalf = Pricehalf;
    }
    public String getSaladhalf() {
        return Saladhalf;
    }

    public void setSaladhalf(String Saladhalf) {
        this.Saladhalf = Saladhalf;
    }

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String Contactno) {
        this.Contactno = Contactno;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }


    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String Uploader) {
        this.Uploader = Uploader;
    }


    public String getSweethalf() {
        return Sweethalf;
    }

    public void setSweethalf(String Sweethalf) {
        this.Sweethalf = Sweethalf;
    }

    public String getRotihalf() {
        return Rotihalf;
    }

    public void setRotihalf(String Rotihalf) {
        this.Rotihalf = Rotihalf;
    }

    public String getDalchhalf() {
        return Dalchhalf;
    }

    public void setDalchhalf(String Dalchhalf) {
        this.Dalchhalf = Dalchhalf;
    }

    public String getKadkhihalf() {
        return Kadkhihalf;
    }

    public void setKadkhihalf(String Kadkhihalf) {
        this.Kadkhihalf = Kadkhihalf;
    }

    public String getPulavhalf() {
        return Pulavhalf;
    }

    public void setPulavhalf(String Pulavhalf) {
        this.Pulavhalf = Pulavhalf;
    }

    public String getExtrahalf() {
        return Extrahalf;
    }

    public void setExtrahalf(String Extrahalf) {
        this.Extrahalf = Extrahalf;
    }

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String Available) {
        this.Available = Available;
    }

    /**
     * Holds whatever text was set, with no check against a fixed list of values.
     */
    public String getVegnonveg() {
        return Vegnonveg;
    }

    public void setVegnonveg(String Vegnonveg) {
        this.Vegnonveg = Vegnonveg;
    }


    public String getRotifull() {
        return Rotifull;
    }

    public void setRotifull(String Rotifull) {
        this.Rotifull = Rotifull;
    }

    public String getSabjifull() {
        return Sabjifull;
    }

    public void setSabjifull(String Sabjifull) {
        this.Sabjifull = Sabjifull;
    }
    public String getSaladfull() {
        return Saladfull;
    }

    public void setSaladfull(String Saladfull) {
        this.Saladfull = Saladfull;
    }

    public String getSweetfull() {
        return Sweetfull;
    }

    public void setSweetfull(String Sweetfull) {
        this.Sweetfull = Sweetfull;
    }
    public String getPricefull() {
        return Pricefull;
    }

    public void setPricefull(String Pricefull) {
        this.Pricefull = Pricefull;
    }

    public String getDalchfull() {
        return Dalchfull;
    }

    public void setDalchfull(String Dalchfull) {
        this.Dalchfull = Dalchfull;
    }

    public String getKadkhifull() {
        return Kadkhifull;
    }

    public void setKadkhifull(String Kadkhifull) {
        this.Kadkhifull = Kadkhifull;
    }

    public String getPulavfull() {
        return Pulavfull;
    }

    public void setPulavfull(String Pulavfull) {
        this.Pulavfull = Pulavfull;
    }

    public String getExtrafull() {
        return Extrafull;
    }

    public void setExtrafull(String Extrafull) {
        this.Extrafull = Extrafull;
    }

    /**
     * Dateend is kept as raw text and never parsed, so no date format is enforced.
     */
    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String Dateend) {
        this.Dateend = Dateend;
    }

    /**
     * Flag is free text like the rest; nothing here reads or interprets it.
     */
    public String getFlag() {
        return Flag;
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }

    /**
     * Returns the Id string as set, or null if it never was.
     */
    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }


}
