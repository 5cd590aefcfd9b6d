/*
 * Holds one service station's details as strings, each reachable both as a public field and
 * through a getter and setter pair that read and write the same field. ServiceStationAdapter reads
 * the title, image URL, availability, uploader, contact, area, average, total, like status,
 * category id and id to bind a row and send likes. Some accessors use other names than their
 * fields: getImageTitle returns Title and getImageUrl returns ImageURL.
 */
package com.obdetec.terminator.gsmart.servicestation;

public class ServiceStationItem {


    /**
     * Review count; the adapter shows it in parentheses, e.g. "12" as "(12)".
     */
    private String Total;

    /**
     * Average rating text: null, "0" or text containing "null" shows as 0, and any other value
     * must parse as a float.
     */
    private String Avg;

    /**
     * "1" shows a liked heart, any other non-null value an empty one, and null hides the like
     * button.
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

    public void setAvg(String Avg) {
        this.Avg = Avg;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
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

    public void setImageUrl(String ImageUrl) {

        this.ImageURL = ImageUrl;
    }

    public String getImageTitle() {
        return Title;
    }


    public void setImageTitle(String ImageTitle) {

        this.Title = ImageTitle;
    }

    public String getAvailable() {
        return Available;
    }


    public void setAvailable(String Available) {

        this.Available = Available;
    }
    public String getAvailable2() {
        return Available2;
    }


    public void setAvailable2(String Available2) {

        this.Available2 = Available2;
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

    public String Dateend;
    /**
     * Shown in the name field of the item row.
     */
    public String Uploader;
    public String Area;
    public String Timem1;
    public String Timem2;
    public String Holidays;
    public String Contactno;
    public String Description;
    public String Address;
    public String Location;
    public String Flag;
    /**
     * Sent as ad_id in like requests.
     */
    public String Id;
    /**
     * Sent as cat_id when this row is liked or unliked.
     */
    public String Catid;
    public String ImageURL;
    /**
     * Each % shows as a comma when displayed.
     */
    public String Title;
    public String Available;
    public String Available2;

}
