/*
 * Holds one listing row as strings, each with a getter and setter that only read or write the
 * field, with no checks or conversion; every field starts null. Avg and Total feed OpticAdapter's
 * rating bar, and like_status feeds its like button.
 */
package com.obdetec.terminator.gsmart.optic;

public class RoomItem {

    /**
     * Public fields can be set directly without the setters; getImageTitle and setImageTitle use
     * Title, and getImageUrl and setImageUrl use ImageURL.
     */
    public String Title, ImageURL, Flag, Catid, Id,Available, Timem1, Timem2,
            Holidays, Contactno, Description, Address, Location,Area,Dateend,Uploader;
    /**
     * Kept as strings: OpticAdapter treats an Avg that is null, "0" or contains "null" as no
     * rating and parses any other value with Float.valueOf.
     */
    private String Avg,Total;
    /**
     * "1" shows the like button as liked, any other non-null value as not liked, and null hides
     * the button in OpticAdapter.
     */
    public String like_status;
    public String getlike_status(){
        return like_status;
    }
    public void setlike_status(String status){
        this.like_status=status;
    }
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

    public void setId(String id) {
        this.Id = id;
    }

    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageURL = imageUrl;
    }

    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String imagetitle) {
        this.Title = imagetitle;
    }

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String available) {
        this.Available = available;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String f) {
        this.Area= f;
    }

    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String timem1) {
        this.Timem1= timem1;
    }
    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String timem2) {
        this.Timem2 = timem2;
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
        this.Location= location;
    }
    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String uploader) {
        this.Uploader=uploader;
    }
}
