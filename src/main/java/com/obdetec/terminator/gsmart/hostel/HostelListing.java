/*
 * Holds one hostel listing as String fields with matching get/set pairs and no logic of its own.
 * HostelAdapter reads the image URL, title, limit, stay facility, contact number, area, average,
 * total, category id, id and like status when it binds a row. Most fields are public, so they can
 * be written directly as well as through the setters; only Total and Avg are private.
 */
package com.obdetec.terminator.gsmart.hostel;

public class HostelListing {
    /**
     * Accessed through getImageUrl/setImageUrl. The adapter hands it to Picasso, and an empty
     * value makes the row show the default image.
     */
    public String ImageURL;
    /**
     * Accessed through getImageTitle/setImageTitle, and shown with every '%' turned into a comma.
     */
    public String Title;
    /**
     * Number of ratings as text, printed as-is inside parentheses by the adapter.
     */
    private String Total;
    public String Extra;
    /**
     * Sent as ad_id in the like request.
     */
    public String Id;
    public String Flag;
    public String Dateend;
    /**
     * Sent as cat_id in the like request, copied at the moment like() is called.
     */
    public String Catid;
    public String Facilities;
    /**
     * Limit, Area, Stayfacility and Contactno are shown by the adapter as plain text in the row.
     */
    public String Limit;
    public String Area;
    public String Stayfacility;
    public String Bed;
    public String Table;
    public String Wardrobe;
    public String Location;
    public String Address;
    public String Description;
    public String Contactno;
    public String Sheet;
    public String Breakfast;
    public String Uploader;
    public String Bedsheet;
    public String Pillow;
    public String Monthac;
    public String Semac;
    public String Yearac;
    public String Month;
    public String Sem;
    public String Year;
    /**
     * Average rating as text. Null, any text containing "null", or "0" count as zero stars;
     * anything else must parse as a float.
     */
    private String Avg;
    /**
     * Null hides the like button; "1" shows it liked, and any other value shows it unliked.
     */
    public String like_status;

    public String getlike_status() { return like_status; }
    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    public String getAvg() { return Avg; }

    public void setAvg(String avg) {
        Avg = avg;
    }

    public String getTotal() { return Total; }

    public void setTotal(String total) {
        Total = total;
    }

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String catid) {
        Catid = catid;
    }

    public String getDateend() { return Dateend; }

    public void setDateend(String dateend) {
        Dateend = dateend;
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

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageURL = ImageUrl;
    }

    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String ImageTitle) {
        this.Title = ImageTitle;
    }

    public String getExtra() {
        return Extra;
    }

    public void setExtra(String Extra) {
        this.Extra = Extra;
    }

    public String getLimit() {
        return Limit;
    }

    public void setLimit(String Limit) {
        this.Limit = Limit;
    }

    public String getFacilities() {   return Facilities; }

    public void setFacilities(String Facilities) {
        this.Facilities = Facilities;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getStayfacility() {
        return Stayfacility;
    }

    public void setStayfacility(String Stayfacility) {
        this.Stayfacility = Stayfacility;
    }

    public String getBed() {
        return Bed;
    }

    public void setBed(String Bed) {
        this.Bed = Bed;
    }

    public String getTable() {
        return Table;
    }

    public void setTable(String Table) {
        this.Table = Table;
    }

    public String getWardrobe() {
        return Wardrobe;
    }

    public void setWardrobe(String Wardrobe) {
        this.Wardrobe = Wardrobe;
    }

    public String getBreakfast() {
        return Breakfast;
    }

    public void setBreakfast(String Breakfast) {
        this.Breakfast = Breakfast;
    }

    public String getSheet() {
        return Sheet;
    }

    public void setSheet(String Sheet) {
        this.Sheet = Sheet;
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

    public String getPillow() {
        return Pillow;
    }

    public void setPillow(String Pillow) {
        this.Pillow = Pillow;
    }

    public String getBedsheet() {
        return Bedsheet;
    }

    public void setBedsheet(String Bedsheet) {
        this.Bedsheet = Bedsheet;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String Month) {
        this.Month = Month;
    }

    public String getSem() {
        return Sem;
    }

    public void setSem(String Sem) {
        this.Sem = Sem;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String Year) {
        this.Year = Year;
    }

    public String getMonthac() {
        return Monthac;
    }

    public void setMonthac(String Monthac) {
        this.Monthac = Monthac;
    }

    public String getSemac() {
        return Semac;
    }

    public void setSemac(String Semac) {
        this.Semac = Semac;
    }

    public String getYearac() {
        return Yearac;
    }

    public void setYearac(String Yearac) {
        this.Yearac = Yearac;
    }
}
