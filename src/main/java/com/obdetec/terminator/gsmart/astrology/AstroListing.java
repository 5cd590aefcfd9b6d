/*
 * Holds one listing's fields as strings, each readable and writable through a getter and setter,
 * and most also directly as public fields. AstroListAdapter reads the title, image URL,
 * availability, uploader, contact number, area, average, total, category, id and like status when
 * it binds a row.
 */
package com.obdetec.terminator.gsmart.astrology;

public class AstroListing {

    /**
     * Shown in the card's astroname view.
     */
    public String Uploader;
    /**
     * Avg and Total are private, so they can be reached only through their accessors.
     */
    private String Avg;
    private String Total;
   

    /**
     * Read by AstroListAdapter to decide the like button's visibility and state when the row is
     * bound.
     */
    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    public String like_status;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String Name;

    /**
     * Kept as text. AstroListAdapter treats null, anything containing "null" and "0" as no rating,
     * and parses any other value as a float.
     */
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

    /**
     * Sent as the cat_id parameter when this row is liked or unliked.
     */
    public String getCatid() {
        return Catid;
    }

    public void setCatid(String catid) {
        this.Catid = catid;
    }

    public String Catid;

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String dateend) {
        this.Dateend = dateend;
    }

    public String Dateend;

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        this.Flag = flag;
    }

    public String Flag;

    /**
     * Sent as the ad_id parameter of a like request for this row.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String Id;


    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageURL = imageUrl;
    }

    public String ImageURL;

    /**
     * The image title accessors read and write the Title field; its '%' characters are shown as
     * commas in the list.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String imagetitle) {

        this.Title = imagetitle;
    }

    public String Title;

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String available) {
        this.Available = available;
    }

    public String Available;

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        this.Area = area;
    }

    public String Area;






    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String timem1) {
        this.Timem1 = timem1;
    }

    public String Timem1;

    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String timem2) {
        this.Timem2 = timem2;
    }

    public String Timem2;


    public String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String holidays) {
        this.Holidays = holidays;
    }

    public String Holidays;

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String contactno) {
        this.Contactno = contactno;
    }

    public String Contactno;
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

    public String Description;
    public String Address;
    public String Location;
    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String uploader) {
        this.Uploader = uploader;
    }

}
