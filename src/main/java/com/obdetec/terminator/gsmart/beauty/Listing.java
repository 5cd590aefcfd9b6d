/*
 * A mutable record of one listing's text values, all held as Strings: category, area, id,
 * uploader, end date, flag, image URL, title, Timem1, Timem2, holidays, contact number,
 * description, address, location, sixteen available texts, totals, average and like status. Most
 * fields are public and also have matching getters and setters. The setters only assign, so null
 * and empty values are kept as given and no field is checked or derived from another. The fragment
 * in this package reads its available texts straight from JSON into its own fields and does not
 * use this class.
 */
package com.obdetec.terminator.gsmart.beauty;

public class Listing {
    /**
     * Public fields can be written directly, bypassing the setters, and both routes change the
     * same value.
     */
    public String Catid;
    public String Area;
    public String Id;
    public String Uploader;
    public String Dateend;
    public String Flag;
    public String ImageURL;
    public String Title;
    public String Timem1;
    public String Timem2;
    public String Holidays;
    public String Contactno;
    public String Description;
    public String Address;
    public String Location;
    /**
     * Available through Available16 each have their own accessor pair; none of them are joined,
     * trimmed or reformatted here.
     */
    public String Available;
    public String Available2;
    public String Available3;
    public String Available4;
    public String Available5;
    public String Available6;
    public String Available7;
    public String Available8;
    public String Available9;
    public String Available10;
    public String Available11;
    public String Available12;
    public String Available13;
    public String Available14;
    public String Available15;
    public String Available16;

    /**
     * Total and Avg are the only private fields, so they can be read and written only through
     * getTotal, setTotal, getAvg and setAvg.
     */
    private String Total;
    private String Avg;


    /**
     * The like_status accessors use a lowercase name that matches the field, unlike the other
     * accessors.
     */
    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String like_status) {
        this.like_status = like_status;
    }

    public String like_status;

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

    public String getCatid() {
        return Catid;
    }

    public void setCatid(String catid) {
        Catid = catid;
    }

    /**
     * The field is ImageURL, but its accessors are named getImageUrl and setImageUrl.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageURL) {
        ImageURL = imageURL;
    }

    /**
     * Title is exposed through getImageTitle and setImageTitle; there is no getTitle accessor.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String title) {
        Title = title;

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

    public String getAvailable() {
        return Available;
    }

    /**
     * Stored exactly as passed, so line-break formatting such as the fragment's doubling has to be
     * done by the caller.
     */
    public void setAvailable(String available) {
        Available = available;
    }

    public String getAvailable2() {
        return  Available2;
    }

    public void setAvailable2(String available) {
        Available2 = available;
    }
    public String getAvailable3() {
        return Available3;
    }

    public void setAvailable3(String available) {
        Available3 = available;
    }

    public String getAvailable4() {
        return Available4;
    }

    public void setAvailable4(String available) {
        Available4 = available;
    }

    public String getAvailable5() {
        return Available5;
    }

    public void setAvailable5(String available) {
        Available5 = available;
    }
    public String getAvailable6() {
        return Available6;
    }

    public void setAvailable6(String available) {
        Available6 = available;
    }

    public String getAvailable7() {
        return Available7;
    }

    public void setAvailable7(String available) {
        Available7 = available;
    }

    public String getAvailable8() {
        return Available8;
    }

    public void setAvailable8(String available) {
        Available8 = available;
    }

    public String getAvailable9() {
        return Available9;
    }

    public void setAvailable9(String available) {
        Available9 = available;
    }

    public String getAvailable10() {
        return Available10;
    }

    public void setAvailable10(String available) {
        Available10 = available;
    }
    public String getAvailable11() {
        return Available11;
    }

    public void setAvailable11(String available) {
        Available11 = available;
    }

    public String getAvailable12() {
        return Available12;
    }

    public void setAvailable12(String available) {
        Available12 = available;
    }

    public String getAvailable13() {
        return Available13;
    }

    public void setAvailable13(String available) {
        Available13 = available;
    }

    public String getAvailable14() {
        return Available14;
    }

    public void setAvailable14(String available) {
        Available14 = available;
    }
    public String getAvailable15() {
        return Available15;
    }

    public void setAvailable15(String available) {
        Available15 = available;
    }
    public String getAvailable16() {
        return Available16;
    }

    public void setAvailable16(String available) {
        Available16 = available;
    }

    /**
     * Id is a String like every other field here, so an id is never parsed or range-checked.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
