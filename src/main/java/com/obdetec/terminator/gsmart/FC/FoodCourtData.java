/*
 * Holds one food court listing as strings, filled through setters and read by FoodCourtAdapter.
 * Most fields are public and have getter and setter pairs, while Avg and Total are private and
 * reached only through their accessors. Some accessor names differ from their fields:
 * getImageTitle and setImageTitle use Title, and getImageUrl and setImageUrl use ImageURL. No
 * value is checked or converted, so nulls pass through unchanged.
 */
package com.obdetec.terminator.gsmart.FC;

public class FoodCourtData {
    public String Title;
    public String ImageURL;
    public String Available;
    public String Website;
    public String Area;
    public String Timem1;
    public String Timem2;
    public String Timee1;
    public String Timee2;
    public String Holidays;
    public String Contactno;
    public String Description;
    public String Address;
    public String Location;
    public String Email;
    /**
     * Sent as cat_id in the adapter's like request.
     */
    public String Catid;
    /**
     * Sent as ad_id in the adapter's like request, after being kept on the row's view holder.
     */
    public String Id;
    /**
     * Shown by FoodCourtAdapter in the food court name view.
     */
    public String Uploader;
    public String Extra;
    public String Payment;
    /**
     * Drives the like button in FoodCourtAdapter, where it is compared as text with "1".
     */
    public String like_status;
    public String Dateend;
    public String Flag;
    /**
     * Kept as text; the adapter reads null, text containing "null", and "0" as no rating, and
     * parses any other value as a float, e.g. "4.2".
     */
    private String Avg;
    /**
     * Rating count as text, shown by the adapter in brackets, e.g. "7" as "(7)".
     */
    private String Total;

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

    public String getImageUrl() {

        return this.ImageURL;
    }

    public void setImageUrl(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    /**
     * Returns Title; the adapter replaces each "%" in it with a comma before display.
     */
    public String getImageTitle() {
        return this.Title;
    }

    public void setImageTitle(String Title) {
        this.Title = Title;
    }

    public String getAvailable() {
        return this.Available;
    }

    public void setAvailable(String Available) {
        this.Available = Available;
    }

    public String getWebsite() {
        return this.Website;
    }

    public void setWebsite(String Website) {
        this.Website = Website;
    }


    public String getArea() {

        return this.Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getTimem1() {

        return this.Timem1;
    }

    public void setTimem1(String Timem1) {
        this.Timem1 = Timem1;
    }

    public String getTimem2() {

        return this.Timem2;
    }

    public void setTimem2(String Timem2) {
        this.Timem2 = Timem2;
    }

    public String getTimee1() {

        return this.Timee1;
    }

    public String getTimee2() {

        return this.Timee2;
    }

    public void setTimee2(String Timee2) {
        this.Timee2 = Timee2;
    }

    public void setTimee1(String Timee1) {
        this.Timee1 = Timee1;
    }

    public String getHolidays() {
        return this.Holidays;
    }

    public void setHolidays(String Holidays) {
        this.Holidays = Holidays;
    }

    public String getContactno() {
        return this.Contactno;
    }

    public void setContactno(String Contactno) {
        this.Contactno = Contactno;
    }

    public String getDescription() {

        return this.Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getAddress() {

        return this.Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getLocation() {

        return this.Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getUploader() {
        return this.Uploader;
    }

    public void setUploader(String Uploader) {
        this.Uploader = Uploader;
    }

    public String getEmail() {

        return this.Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getExtra() {

        return this.Extra;
    }

    public void setExtra(String Extra) {
        this.Extra = Extra;
    }

    public String getPayment() {
        return this.Payment;
    }

    public void setPayment(String Payment) {
        this.Payment = Payment;
    }

    public String getlike_status() {
        return this.like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    public String getDateend() {

        return this.Dateend;
    }

    public void setDateend(String Dateend) {
        this.Dateend = Dateend;
    }

    public String getFlag() {

        return this.Flag;
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }

    public String getCatid() {

        return this.Catid;
    }

    public void setCatid(String Catid) {
        this.Catid = Catid;
    }

    public String getId() {
        return this.Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}
