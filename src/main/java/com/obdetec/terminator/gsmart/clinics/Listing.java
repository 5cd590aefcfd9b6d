/*
 * Holds one listing as plain strings. RatingAdapter reads its title, image address, speciality,
 * uploader, contact, area, category id, id, like status, average and total through the getters.
 * Most fields are also public, so they can be read or written directly. Avg and Total are private
 * and reachable only through their accessors. Several accessor names differ from the field they
 * touch, such as getImageTitle for Title and getImageUrl for ImageURL.
 */
package com.obdetec.terminator.gsmart.clinics;

public class Listing {
    /**
     * Category id, sent as cat_id when a like changes.
     */
    public String Catid;
    public String ImageURL;
    public String Title;
    public String Available;
    public String Gender;
    /**
     * Sent by RatingAdapter as ad_id when a like changes.
     */
    public String Id;
    public String Contactno;
    public String Holidays;
    public String Speciality;
    public String Degree;
    public String Area;
    public String Clinicno;
    /**
     * In RatingAdapter, a like_status of "1" marks the row liked, any other text shows it unliked,
     * and null hides the like button.
     */
    public String Timem1,Timem2,Timee1,Timee2,Uploader,like_status,Dateend,Flag;
    /**
     * Average rating as text. RatingAdapter parses it as a float unless it is null, is "0" or
     * contains "null", all of which show zero stars.
     */
    private String Avg;
    /**
     * Rating count as text, shown in parentheses beside the stars, so "12" reads "(12)".
     */
    private String Total;
    public String Description;
    public String Address;
    public String Location;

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

    public String getImageUrl() {
        return ImageURL;
    }
    public void setImageUrl(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    /**
     * Returns Title, which RatingAdapter shows with each '%' turned into a comma.
     */
    public String getImageTitle() {
        return Title;
    }
    public void setImageTitle(String ImageTitle) {
        this.Title = ImageTitle;
    }

    public String getAvailable() {
        return Available;
    }
    public void setAvailable(String available) {
        this.Available = available;
    }

    public String getGender() {
        return Gender;
    }
    public void setGender(String gender) {
        this.Gender = gender;
    }

    public String getSpeciality() {
        return Speciality;
    }
    public void setSpeciality(String spec) {
        this.Speciality = spec;
    }

    public String getDegree() {
        return Degree;
    }
    public void setDegree(String degree) {
        this.Degree = degree;
    }

    public String getArea() {
        return Area;
    }
    public void setArea(String area) {
        this.Area = area;
    }

    public String getClinicno() {
        return Clinicno;
    }
    public void setClinicno(String clinicno) {
        this.Clinicno = clinicno;
    }

    public String getTimem1() {
        return Timem1;
    }
    public void setTimem1(String timem1) {
        this.Timem1 = timem1;
    }

    public String getTimem2() {
        return Timem2;
    }
    public void setTimem2(String timem2) {
        this.Timem2 = timem2;
    }

    public String getTimee1() {
        return Timee1;
    }
    public void setTimee1(String timee1) {
        this.Timee1 = timee1;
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
    public void setDescription(String descrition) {
        this.Description = descrition;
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
    public void setLocation(String coordinates) {
        this.Location = coordinates;
    }

    public String getUploader() {
        return Uploader;
    }
    public void setUploader(String uploader) {
        this.Uploader = uploader;
    }

    public String getTimee2() {
        return Timee2;
    }
    public void setTimee2(String timee2) {
        this.Timee2 = timee2;
    }

    public String getlike_status() {
        return like_status;
    }
    public void setlike_status(String like_status) {
        this.like_status = like_status;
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

}
