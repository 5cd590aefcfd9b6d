/*
 * Holds one listing as plain strings, with a getter and setter pair for each field and no
 * validation, so any value, null included, is stored as given. Most fields are public, so direct
 * assignment and the setters reach the same value. Avg and Total are private and can be reached
 * only through their accessors.
 */
package com.obdetec.terminator.gsmart.fragments;

public class ListingItem {

     /**
      * Exposed through getImageTitle and setImageTitle rather than an accessor named after the
      * field.
      */
     public String Title;
     public String Id;
     public String Catid;
     public String Cate;
     public String Area;

     public String Timem1;
     public String Timem2;
     public String Services;
     public String Contactno;
     public String Description;
     public String Address;
    public String Location;

    /**
     * These two fields can be reached only through getAvg/setAvg and getTotal/setTotal.
     */
    private String Avg;
    private String Total;

    public String Uploader;
    public String Dateend;
     /**
      * Read and written through getImageUrl and setImageUrl, whose spelling differs in case from
      * the field name.
      */
     public String ImageURL;
    public String Flag;
    /**
     * Its accessors keep the field's lower-case, underscored form, getlike_status and
     * setlike_status, unlike the other accessors.
     */
    public String like_status;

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

    public String getCatid(){
        return Catid;
    }

    public void setCatid(String catid) {
        Catid = catid;
    }

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String dateend) {
        Dateend = dateend;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getId() {

        return Id;
    }

    public void setId(String id) {

        this.Id = id;
    }

    /**
     * Returns the ImageURL field unchanged; null until setImageUrl is called or the field is
     * assigned directly.
     */
    public String getImageUrl() {

        return ImageURL ;
    }

    public void setImageUrl(String imageURL) {

        this.ImageURL  = imageURL;
    }

    /**
     * Title is exposed under the name ImageTitle, so code searching for a getTitle accessor will
     * not find it.
     */
    public String getImageTitle() {

        return Title;
    }

    public void setImageTitle(String title) {

        this.Title = title;
    }

    public String getCate() {

        return Cate;
    }

    public void setCate(String cate) {

        this.Cate = cate;
    }


    public String getArea() {

        return Area;
    }

    public void setArea(String area) {

        this.Area = area;
    }

    public String getTimem1() {

        return Timem1;
    }

    public void setTimem1(String timem1) {

        this.Timem1 = timem1;
    }


    public String getTimem2() {

        return Timem2;
    }

    public void setTimem2(String timem2) {

        this.Timem2 = timem2;
    }

    public String getServices() {

        return Services;
    }

    public void setServices(String services) {

        this.Services = services;
    }

    public String getContactno() {

        return Contactno;
    }

    public void setContactno(String contactno) {

        this.Contactno = contactno;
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


    public void setAddress(String address) {

        this.Address = address;
    }

    public String getLocation() {

        return Location;
    }

    public void setLocation(String location) {

        this.Location = location;
    }

    public String getUploader() {

        return Uploader;
    }

    public void setUploader(String uploader) {

        this.Uploader = uploader;
    }
}
