/*
 * Holds one matrimonial profile as plain strings, each with a getter and a setter that do no
 * checks or conversion. MatrimonialAdapter reads the title, availability, uploader, contact, area,
 * average, total, category id, id and like status to draw a row and to send likes. Total and Avg
 * are private; the other fields are public and can be set directly as well as through their
 * setters.
 */
package com.obdetec.terminator.gsmart.matrimonial;

public class MatrimonialProfile {
    /**
     * The adapter shows Total inside parentheses and draws Avg as stars. An Avg that is null,
     * equals "0" or contains "null" is drawn as 0 stars; any other value must parse as a float.
     */
    private String  Total;
    private String  Avg;

    /**
     * The adapter checks this value only as null, equal to "1", or anything else; the setter
     * stores whatever string it is given.
     */
    public String getlike_status() {
        return like_status;
    }

    public void setlike_status(String server_response) {
        this.like_status = server_response;
    }

    public String like_status;
    public String Flag;
    /**
     * Catid and Id are posted as cat_id and ad_id when a like is sent. That request body is a
     * Hashtable, so both must be non-null before a like.
     */
    public String Catid;
    public String ImageURL;
    public String Title;
    public String Id;
    public String Dateend;
    public String Uploader;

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
     * These accessor names differ from the field: getImageUrl and setImageUrl read and write
     * ImageURL.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageURL = imageUrl;
    }

    public String getProcreator(){return Procreator;}
    public void setProcreator(String procreator){this.Procreator = procreator;}
    public String Procreator;

    /**
     * Title is exposed under the name ImageTitle, and the adapter writes it into the row's title
     * text view.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String imageTitle) {
        this.Title = imageTitle;
    }
    public String Gender;

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        this.Gender = gender;
    }
    public String Dob;

    public String getDob() {
        return Dob;
    }

    public void setDob(String dob) {
        this.Dob = dob;
    }
    public String Area;

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        this.Area = area;
    }

    public String Height;

    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        this.Height = height;
    }
    public String Available;

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String available) {
        this.Available = available;
    }

    public String Available2;

    public String getAvailable2() {
        return Available2;
    }

    public void setAvailable2(String available2) {
        this.Available2 = available2;
    }
    public String Cast;

    public String getCast() {
        return Cast;
    }

    public void setCast(String cast) {
        this.Cast = cast;
    }
    public String Castbound;

    public String getCastbound() {
        return Castbound;
    }

    public void setCastbound(String castbound) {
        this.Castbound = castbound;
    }

    public String Religion;

    public String getReligion() {
        return Religion;
    }

    public void setReligion(String religion) {
        this.Religion = religion;
    }


    public String Qualification;

    public String getQualification() {
        return Qualification;
    }

    public void setQualification(String qualification) {
        this.Qualification = qualification;
    }

    public String Contactno;

    /**
     * Shown as the contact text in each adapter row.
     */
    public String getContactno() { return Contactno;}

    public void setContactno(String contactno) {
        this.Contactno = contactno;
    }

    public String Country;

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        this.Country = country;
    }

    public String State;

    public String getState() {
        return State;
    }

    public void setState(String state) {
        this.State = state;
    }

    public String City;

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        this.City = city;
    }

    public String Citizen;

    public String getCitizen() { return Citizen;}

    public void setCitizen(String citizen) {
        this.Citizen = citizen;
    }

    public String Bloodgroup;

    public String getBloodgroup() {
        return Bloodgroup;
    }

    public void setBloodgroup(String bloodgroup) {
        this.Bloodgroup = bloodgroup;
    }
    public String Description;
    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String Address;
    public String getAddress() {
        return Address;
    }
    public void setAddress(String address) {
        this.Address = address;
    }

    public String Location;
    public String getLocation() {
        return Location;
    }
    public void setLocation(String location) {
        this.Location = location;
    }

    /**
     * The adapter shows Uploader in the row's name text view.
     */
    public String getUploader() {
        return Uploader;
    }
    public void setUploader(String uploader) {
        this.Uploader = uploader;
    }

}
