/*
 * Holds one finance-agent listing as plain strings, in public fields that also have getter and
 * setter pairs. FinanceAgentAdapter reads the id, category id, category, title, image URL,
 * uploader, contact, area, like status, average and total to fill one card. Every value is kept as
 * a String, including counts, averages and flags, and nothing here parses or checks it. Code that
 * uses these values must convert them and handle null itself.
 */
package com.obdetec.terminator.gsmart.finance;

public class FinanceAgentAd {
    public String Id;
    public String Catid;
    public String Cate;
    public String Title;
    public String ImageURL;
    public String Timem1;
    public String Timem2;
    public String Contactno;
    public String Area;
    public String Dateend;
    public String Address;
    public String Description;
    public String Flag;
    public String Uploader;
    public String Holidays;
    public String Location;
    public String Services;
    /**
     * The adapter treats this as three cases: null, "1", or any other value.
     */
    public String like_status;
    
    /**
     * Average rating as text. The adapter gives zero stars for null, for any value containing
     * "null" and for "0". It parses any other value as a float.
     */
    private String Avg;
    /**
     * Rating count as text. The adapter shows it in parentheses, so "12" appears as "(12)".
     */
    private String Total;
    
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
    public String getDateend() {
        return Dateend;
    }

    /**
     * Stores its argument in Dateend.
     */
    public void setDateend(String imageUrl) {
        this.Dateend = imageUrl;
    }
    
    public String getFlag() {
        return Flag;
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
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

    public void setCatid(String Catid) {
        this.Catid = Catid;
    }
    
    /**
     * The image accessors read and write ImageURL, the path the adapter hands to Picasso.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageURL = imageUrl;
    }

    /**
     * The image-title accessors read and write Title. The adapter shows it with each "%" replaced
     * by ",".
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String imageTitle) {
        this.Title = imageTitle;
    }
    
    public String getServices(){
        return Services;
    }
    
    /**
     * Stores its argument in Services.
     */
    public void setServices(String location){
        this.Services = location;
    }
    
    public String getCate() {
        return Cate;
    }

    public void setCate(String Cate) {
        this.Cate = Cate;
    }
    
    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }
    
    public String getTimem1(){
        return Timem1;
    }
    
    public void setTimem1(String Timem1){
        this.Timem1 = Timem1;
    }
    
    public String getTimem2(){
        return Timem2;
    }
    
    public void setTimem2(String Timem2){
        this.Timem2 = Timem2;
    }
    
    public String getHolidays(){
        return Holidays;
    }
    
    public void setHolidays(String holidays){
        this.Holidays = holidays;
    }
    
    public String getContactno(){
        return Contactno;
    }

    public void setContactno(String contactno){
        this.Contactno = contactno;
    }
    
    public String getDescription(){
        return Description;
    }
    
    public void setDescription(String Description){
        this.Description = Description;
    }
    
    public String getAddress(){
        return Address;
    }
    
    public void setAddress(String address){
        this.Address = address;
    }
    
    public String getLocation(){
        return Location;
    }

    public void setLocation(String location){
        this.Location = location;
    }
        
    public String getUploader(){
        return Uploader;
    }

    public void setUploader(String uploader){
        this.Uploader = uploader;
    }

}
