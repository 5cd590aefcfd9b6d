/*
 * Holds one gift-shop listing as strings, set through setters or written directly to its public
 * fields, and read by GiftShopAdapter when it binds a row in its item form. There is no validation
 * or conversion: numbers such as the rating average, the count and the like flag stay text, and
 * the adapter parses or compares them. Most accessor names match their fields, but
 * getImageUrl/setImageUrl use ImageURL, and getImageTitle/setImageTitle use Title.
 */
package com.obdetec.terminator.gsmart.giftshop;

public class AdItem {

    public String ImageURL;

    public String Title;

    public String Available;

    public String Area;

    public String Timem1;

    public String Timem2;
    public String Holidays;
    public String Description;
    public String Contactno;

    public String Address;

    public String Location;
    public String Uploader;

    public String Id;
    public String Catid;
    /**
     * Avg and Total are the only private fields, so they can be reached only through getAvg/setAvg
     * and getTotal/setTotal. The adapter draws Avg as the star rating and shows Total in
     * parentheses beside it.
     */
    private String Avg;

    private String Total;
    public String Dateend;
    public String Flag;

    /**
     * The adapter compares this value with "1" to set the like button's state.
     */
    public String like_status;

    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String  status) {
        like_status = status;
    }
    public String getAvg() {
        return Avg;
    }

    public void setAvg(String  avg) {
        this.Avg = avg;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String  total) {
        this.Total = total;
    }

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String  catid) {
        this.Catid = catid;
    }

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String  dateend) {
        this.Dateend = dateend;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String  flag) {
        this.Flag = flag;
    }
    public String getId() {
        return Id;
    }

    public void setId(String  id) {
        this.Id = id;
    }
    /**
     * Picasso in the adapter loads this URL. The adapter catches the exceptions that a bad value
     * makes Picasso throw.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String  Imageurl) {
        this.ImageURL = Imageurl;
    }

    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String  ImageTitle) {
        this.Title = ImageTitle;
    }

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String  available) {
        this.Available = available;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String  area) {
        this.Area = area;
    }

    public String getTimem1() {
        return Timem1;
    }

    public void setTimem1(String  timem1) {
        this.Timem1 = timem1;
    }

    public String getTimem2() {
        return Timem2;
    }

    public void setTimem2(String  timem2) {
        this.Timem2 = timem2;
    }

    public String getHolidays() {
        return Holidays;
    }

    public void setHolidays(String  Holi) {
        this.Holidays = Holi;
    }

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String  cno) {
        this.Contactno = cno;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String  desc) {
        this.Description = desc;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String  addr) {
        this.Address = addr;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String  loc) {
        this.Location = loc;
    }

    public String getUploader() {
        return Uploader;
    }

    public void setUploader(String  uploader) {
        this.Uploader = uploader;
    }
}
