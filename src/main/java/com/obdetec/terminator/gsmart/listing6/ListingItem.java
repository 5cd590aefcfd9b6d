/*
 * Holds one listing as plain strings, with no parsing, checks or conversion: each setter stores
 * its argument as given, null included, and each getter returns the stored reference. Most fields
 * are public, so callers can read or write them directly as well as through the accessors. Only
 * Avg and Total are private. ListingsFragment fills one instance per element of its JSON answer
 * and hands the list to ListingAdapter.
 */
package com.obdetec.terminator.gsmart.listing6;

public class ListingItem {

    public String ImageURL;
    /**
     * ListingsFragment fills this from the "title" key with every comma replaced by '%', so "Flat,
     * 2 rooms" is stored as "Flat% 2 rooms".
     */
    public String Title;
    public String Timem1;
    public String Dateend;
    public String Flag;
    public String Id;
    public String Htl;
    public String Catid;
    public String Timem2;
    public String Holidays;
    /**
     * ListingsFragment stores here the "fname" and "lname" values joined with no separator, so
     * "Ann" and "Lee" become "AnnLee".
     */
    public String Uploader;
    public String Contactno;
    public String Description;
    public String Address;
    public String Location;
    public String Available;
    public String Area;
    /**
     * Set from the "like" key of the answer; the accessors getlike_status and setlike_status keep
     * the same underscore spelling.
     */
    public String like_status;
    public String Price;

    /**
     * Only these two fields are private, so code outside the class reaches the "avgR" and "totalR"
     * values only through getAvg/setAvg and getTotal/setTotal.
     */
    private String Avg;
    private String Total;

    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String likeStatus) {
        like_status = likeStatus;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
    /**
     * Declared below its accessors; in Java a field's position in the class doesn't affect the
     * methods that use it.
     */
    public String Name;


    public String getCatname() {
        return Catname;
    }

    public void setCatname(String catname) {
        this.Catname = catname;
    }


    public String Catname;


    public String getAvg() {
        return Avg;
    }

    public void setAvg(String Avg) {
        this.Avg = Avg;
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

    public String getHtl() {
        return Htl;
    }

    public void setHtl(String htl) {
        this.Htl = htl;
    }


    /**
     * Returns the field ImageURL, whose spelling differs from the accessor name; ListingsFragment
     * stores the "image" key here.
     */
    public String getImageUrl() {

        return ImageURL ;
    }

    public void setImageUrl(String imageURL) {
        this.ImageURL = imageURL;
    }

    /**
     * Reads and writes Title rather than a separate image-title field, so this accessor pair and
     * the public Title field always agree.
     */
    public String getImageTitle() {

        return Title;
    }

    public void setImageTitle(String imageTitlem) {
        this.Title = imageTitlem;
    }

    public String getAvailable() {

        return Available;
    }

    public void setAvailable(String Available) {
        this.Available = Available;
    }
    public String getArea() {

        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getTimem1() {

        return Timem1;
    }

    public void setTimem1(String Timem1) {
        this.Timem1 = Timem1;
    }

    public String getTimem2() {

        return Timem2;
    }

    public void setTimem2(String Timem2) {
        this.Timem2 = Timem2;
    }
    public String getHolidays() {

        return Holidays;
    }

    public void setHolidays(String Holidays) {
        this.Holidays = Holidays;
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

    public String getPrice() {

        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

}
