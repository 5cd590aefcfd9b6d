/*
 * Holds one shop record as mutable string fields, filled and read through getter and setter pairs.
 * Every field is public, so callers can also read or write it directly, and any field left unset
 * is null. A few accessor names differ from the fields they touch: the image title pair works on
 * Title, and the image URL pair works on ImageURL.
 */
package com.obdetec.terminator.gsmart.supermarket;

public class ShopDetails {

    /**
     * All values are kept as strings, including counts, averages, ids and flags, so callers must
     * parse them themselves. No accessor checks, trims or converts its value.
     */
    public String
            Uploader,
            Id,
            ImageURL,
            Title,
            Category,
            Area,
            Location,
            Timem1,
            Timem2,
            Holidays,
            Dateend,
            Contactno,
            Description,
            Address,
            Total,
            Avg,
            Catid,
            Flag,
            like_status;

    /**
     * Unlike the other accessors, this pair keeps the field's lowercase, underscored name, so the
     * getter is getlike_status rather than a camel-case form.
     */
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

    public String getCatid() {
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
        Id = id;
    }

    /**
     * Reads the ImageURL field, whose name differs in case from this accessor.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageURL) {
        ImageURL = imageURL;
    }

    /**
     * Returns the Title field; there is no getTitle accessor, so a search for one will not find
     * this.
     */
    public String getImageTitle() {
        return Title;
    }

    /**
     * Writes Title, the same field that getImageTitle reads.
     */
    public void setImageTitle(String title) {
        Title = title;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String timem1) {
        Timem1 = timem1;
    }

    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String timem2) {
        Timem2 = timem2;
    }

    public String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String holidays) {
        Holidays = holidays;
    }

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String contactno) {
        Contactno = contactno;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String uploader) {
        Uploader = uploader;
    }
}
