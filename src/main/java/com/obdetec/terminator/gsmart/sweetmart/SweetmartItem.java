/*
 * Holds one sweet-mart listing as plain string fields with get/set pairs. There is no validation
 * or conversion, so every value, including averages, totals and times, stays text and is null
 * until set. All fields except Total and Avg are public, so callers may use them directly as well
 * as through the accessors.
 */
package com.obdetec.terminator.gsmart.sweetmart;

public class SweetmartItem
{

    /**
     * Private, so these two are reachable only through getTotal/setTotal and getAvg/setAvg.
     */
    private String Total, Avg;

    public String like_status;

    /**
     * Accessor names keep the field's underscore and lower case, unlike the other getters.
     */
    public String getlike_status() {
        return like_status;
    }
    public void setlike_status(String value) {
        this.like_status = value;
    }

    public String getAvg() {
        return Avg ;
    }

    public void setAvg(String value) {
        this.Avg = value ;
    }

    public String getTotal() {
        return Total ;
    }

    public void setTotal(String value) {
        this.Total = value ;
    }

    /**
     * Holds a category id as text; the setter stores the value as given, and this field can also
     * be written directly.
     */
    public String Catid;




    public String getCatid() {
        return Catid;
    }

    public void setCatid(String value) {
        this.Catid = value;
    }





    public String Dateend;





    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String value) {
        this.Dateend = value;
    }






    public String Flag;

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String value) {
        this.Flag = value;
    }





    public String Id;

    public String getId() {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }






    /**
     * The accessors are named getImageUrl and setImageUrl, differing in case from the field.
     */
    public String ImageURL ;

    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String value) {
        this.ImageURL = value;
    }

    /**
     * Exposed only as getImageTitle/setImageTitle; there is no getTitle.
     */
    public String Title;




    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String value) {
        this.Title = value;
    }




    public String Available;

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String value) {
        this.Available = value;
    }









    public String Area;

    public String getArea() {
        return Area;
    }

    public void setArea(String value) {
        this.Area = value;
    }





    /**
     * Timem1 and Timem2 form a pair stored as raw strings; nothing here parses or orders them.
     */
    public String Timem1;

    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String value) {
        this.Timem1 = value;
    }

    public String Timem2;

    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String value) {
        this.Timem2 = value;
    }





    public String Holidays;

    public String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String value) {
        this.Holidays = value;
    }





    public String Contactno;

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String value) {
        this.Contactno = value;
    }





    public String Description;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String value) {
        this.Description = value;
    }


    public String Address;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String value) {
        this.Address = value;
    }

    /**
     * Kept separately from Address and Area, and no accessor derives one from another.
     */
    public String Location;

    public String getLocation() {
        return Location;
    }

    public void setLocation(String value) {
        this.Location = value;
    }

    public String Uploader;

    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String value) {
        this.Uploader = value;
    }



}
