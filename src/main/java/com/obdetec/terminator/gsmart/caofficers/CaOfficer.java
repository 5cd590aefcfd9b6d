/*
 * Holds one listing entry as plain strings, with getters and setters that store and return values
 * without parsing or checks. CaOfficersAdapter reads an entry through the getters to fill a list
 * row. It sends Id and Catid with a like request, and it parses Avg as a rating. Some accessor
 * names differ from their fields: getImageUrl reads ImageURL and getImageTitle reads Title.
 */
package com.obdetec.terminator.gsmart.caofficers;

public class CaOfficer {

    /**
     * Copied into the row's view holder and sent as ad_id when the row is liked or unliked.
     */
    public String Id;
    /**
     * Sent as cat_id with a like request; the adapter reads it again at click time, not only at
     * bind time.
     */
    public String Catid;
    public String ImageURL ;
    public String Title;
    public String Services;
    public String Cate;
    public String Area;
    public String Timem1;
    public String Timem2;
    public String Holidays;
    public String Contactno;
    public String Description;
    public String Address;
    public String Location;
    public String Uploader;
    public String Flag;
    public String Dateend;
    /**
     * Total and Avg are private, unlike the other fields. The adapter shows Total inside
     * parentheses and reads Avg as a float rating unless it is null, contains "null" or equals
     * "0".
     */
    private String Total;
    private String Avg;

    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    /**
     * A null value hides the like button; "1" shows it liked and any other value shows it unliked.
     * It is declared after its accessors but behaves like the other fields.
     */
    public String like_status;

    public String getAvg()
    {
        return Avg;
    }

    public void setAvg(String avg) {
        this.Avg = avg;
    }

    public String getTotal()
    {
        return Total;
    }

    public void setTotal(String total) {
        this.Total = total;
    }

    public String getDateend() {
        return Dateend;
    }

    public void setDateend (String Dateend) {
        this.Dateend = Dateend;
    }

    public String getFlag() {
        return Flag;
    }


    public void setFlag (String Flag) {
        this.Flag = Flag;
    }
    public String getId()
    {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }
    public String getCatid()
    {
        return Catid;
    }

    /**
     * The parameter is named id, but it sets Catid, not Id.
     */
    public void setCatid(String id) {
        this.Catid = id;
    }

    /**
     * The URL goes straight to Picasso. An unloadable URL shows the error drawable in the row.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl (String imageUrl) {
        this.ImageURL = imageUrl;
    }

    /**
     * Returns Title. The adapter turns each '%' in it into ',' before showing it.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle (String imageTitle) {
        this.Title = imageTitle;
    }

    public String getServices() {
        return Services;
    }

    public void setServices(String services) {
        this.Services = services;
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

    public void setArea (String area) {
        this.Area = area;
    }

    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1 (String time1) {
        this.Timem1 = time1;
    }

    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2 (String time2) {
        this.Timem2 = time2;
    }

    public String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String holidays) {
        this.Holidays = holidays;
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
