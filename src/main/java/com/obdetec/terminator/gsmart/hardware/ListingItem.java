/*
 * Holds one listing record as public string fields, with a getter and setter for most of them.
 * Every value, including ids, times, ratings and dates, is kept as text and stored exactly as
 * given, with no check or conversion.
 */
package com.obdetec.terminator.gsmart.hardware;

public class ListingItem{

    /**
     * The fields are public, so callers can set them directly or through the setters; both ways
     * change the same value.
     */
    public String Id;
    public String Flag;
    public String ImageURL;
    public String Title;
    public String Category;
    public String Location;
    public String Uploader;

    public String Avg;
    public String like_status;

    public String getlike_status() {
        return like_status;
    }
    public  void setlike_status(String like_status) {
        this.like_status = like_status;
    }



    public String getAvg() {
        return this.Avg;
    }
    public  void setAvg(String Avg) {
        this.Avg = Avg;
    }
    /**
     * Total is declared below its accessors; Java lets methods use a field declared later in the
     * class.
     */
    public String getTotal(){
        return this.Total;
    }
    public void setTotal(String Total){
        this.Total=Total;
    }
    public String Total;
    public String Catid;
    public String Area;
    /**
     * Timem1 and Timem2 are two separate time strings, each stored as given with no format check.
     */
    public String Timem1;
    public String Timem2;
    public String Holidays;
    public String Description;
    public String Address;
    public String Dateend;



    public String getCatid(){
        return this.Catid;
    }
    public void setCatid(String Catid){
        this.Catid=Catid;
    }

        public String getDateend(){
        return this.Dateend;
    }
    public void setDateend(String Dateend){
        this.Dateend=Dateend;
    }

    /**
     * Contactno is read and written through getContactno and setContactno further down.
     */
    public String Contactno;
    public String getFlag(){
        return Flag;
    }
    public void setFlag(String Flag){
        this.Flag=Flag;
    }



    public String getId(){
        return Id;
    }

    public void setId(String Id){
        this.Id=Id;
    }

    /**
     * getImageUrl and setImageUrl read and write the ImageURL field, although the field name is
     * spelled with a different case.
     */
    public String getImageUrl(){
        return ImageURL;
    }

    public void setImageUrl(String ImageURL){
        this.ImageURL=ImageURL;
    }

    /**
     * The image title accessors read and write Title, the same field callers can also reach
     * directly as Title.
     */
    public String getImageTitle(){
        return Title;
    }

    public void setImageTitle(String Title){
        this.Title=Title;
    }

    public String getCategory(){
        return Category;
    }

    public void setCategory(String Category){
        this.Category=Category;
    }

    public String getArea(){
        return Area;
    }

    public void setArea(String Area){
        this.Area=Area;
    }
    public String getTimem1(){
        return this.Timem1;
    }

    public void setTimem1(String Timem1){
        this.Timem1=Timem1;
    }

    public String getTimem2(){
        return this.Timem2;
    }
    public void setTimem2(String Timem2){
        this.Timem2=Timem2;
    }

    public String getHolidays(){
        return this.Holidays;
    }
    public void setHolidays(String Holidays){
        this.Holidays=Holidays;
    }

    public String getContactno(){
        return this.Contactno;
    }
    public void setContactno(String Contactno){
        this.Contactno=Contactno;
    }

    public String getDescription(){
        return this.Description;
    }
    public void setDescription(String Description){
        this.Description=Description;
    }

    public String getAddress(){
        return this.Address;
    }
    public void setAddress(String Address){
        this.Address=Address;
    }

    public String getLocation(){
        return Location;
    }
    public void setLocation(String Location){
        this.Location=Location;
    }

    public String getUploader(){
        return Uploader;
    }

    public void setUploader(String Uploader){
        this.Uploader=Uploader;
    }



}
