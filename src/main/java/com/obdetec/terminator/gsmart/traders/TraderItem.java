/*
 * Holds one trader listing as plain strings, with public fields and matching getters and setters,
 * so numbers such as the rating average and count and the like flag stay text until a reader
 * parses them. TradersAdapter reads the image URL, title, availability, uploader, contact, area,
 * category id, id, average, total and like status from it to fill one card. The image and title
 * accessors are named getImageUrl and getImageTitle, though the fields are ImageURL and Title.
 */
package com.obdetec.terminator.gsmart.traders;

public class TraderItem {

    public String ImageURL ;

    public String Title;

    public String Id ;

    public String Flag ;

    public String Dateend ;

    public String Available ;

    public String Area ;

    public String Timem1 ;

    public String Timem2;

    public String Contactno ;

    public String Description;

    public String Address;

    public String Location;

    public String Holidays ;

    public String Uploader ;

    public String Catid;

    /**
     * Rating count; the adapter shows it in parentheses, so "12" appears as "(12)" and a null
     * value as "(null)".
     */
    public String Total;

    /**
     * Rating average as text; the adapter shows zero stars when it is null, contains "null" or
     * equals "0", and otherwise parses it as a float, so any other value must be numeric.
     */
    public String Avg ;

    /**
     * Null hides the card's like button; "1" shows it liked and any other value shows it unliked.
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

    public void setDateend(String dateEnd) {
        Dateend = dateEnd;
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

    public void setImageUrl(String picImageUrl) {
        this.ImageURL = picImageUrl;
    }

    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String picTitle) {
        this.Title = picTitle;
    }

    public String getAvailable(){ return Available; }

    public void setAvailable(String available){this.Available = available; }

    public String getArea(){ return Area; }

    public void setArea(String area){this.Area = area; }

    public String getTimem1(){ return Timem1; }

    public void setTimem1(String Timem1){this.Timem1 = Timem1; }

    public String getTimem2(){ return Timem2; }

    public void setTimem2(String Timem2){this.Timem2 = Timem2; }

    public String getHolidays(){ return Holidays; }

    public void setHolidays(String Holidays){this.Holidays = Holidays; }

    public String getContactno(){ return Contactno; }

    public void setContactno(String Contactno){this.Contactno = Contactno; }

    public String getDescription(){ return Description; }

    public void setDescription(String Description){this.Description = Description; }

    public String getAddress(){ return Address; }

    public void setAddress(String Address){this.Address = Address; }

    public String getLocation(){ return Location; }

    public void setLocation(String Location){this.Location = Location; }

    public String getUploader(){ return Uploader; }

    public void setUploader(String Uploader){this.Uploader = Uploader; }

}
