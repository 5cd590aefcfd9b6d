/*
 * Holds one class listing as plain public strings, which ClassAdapter reads to fill one list row.
 * Every value, including ids, ratings and the like flag, stays a string. The getters and setters
 * do no checking or conversion, and the fields are public, so code can also read or set them
 * directly.
 */
package com.obdetec.terminator.gsmart.classes;

public class ClassAd
{
    /**
     * Passed to Picasso as the row's image source; the adapter shows an error drawable when
     * loading fails.
     */
    public String ImageURL;
    /**
     * Read through getImageTitle and shown with every "%" turned into ","; null leaves the title
     * blank.
     */
    public String Title;
    /**
     * Sent as cat_id when the row is liked or unliked.
     */
    public String Catid;
    public String Work;
    public String Sub;
    public String Contactno;
    public String Area;
    public String Timee1;
    public String Uploader;
    public String Speciality;
    public String Description;
    public String Month;
    public String Timem1;
    public String Timem2;
    public String Address;
    public String Location;
    public String Timee2;
    /**
     * "1" shows the like button as liked, any other non-null value such as "0" shows it unliked,
     * and null hides the button.
     */
    public String like_status;
    public String Dateend;
    public String Flag;
    /**
     * Kept on the view holder and sent as ad_id with like requests.
     */
    public String Id;
    public String Subj;
    public String Sem;
    /**
     * Shown in parentheses beside the rating bar, so "12" appears as "(12)" and null as "(null)".
     */
    public String Total;
    /**
     * Parsed with Float.valueOf unless it is null, contains "null" or equals "0"; for example
     * "3.5" shows three and a half stars, while text that is not a number makes Float.valueOf
     * throw NumberFormatException during binding.
     */
    public String Avg;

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


    public String getSubj() {
        return Subj;
    }

    public void setSubj(String Subj) {
        this.Subj = Subj;
    }


    public String getSem() {
        return Sem;
    }

    public void setSem(String Sem) {
        this.Sem = Sem;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String Month) {
        this.Month = Month;
    }


    public String getCatid() {
        return Catid;
    }

    public void setCatid(String Catid) {
        this.Catid = Catid;
    }

    /**
     * The accessor name differs from the field name ImageURL it reads.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    /**
     * Reads and writes the Title field despite the accessor name.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String Title) {
        this.Title = Title;
    }

    public String getWork() {
        return Work;
    }

    public void setWork(String Work) {
        this.Work = Work;
    }

    public String getSpeciality() {
        return Speciality;
    }

    public void setSpeciality(String Speciality) {
        this.Speciality = Speciality;
    }

    public String getSub() {
        return Sub;
    }

    public void setSub(String Sub) {
        this.Sub = Sub;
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
    public String getTimee1() {
        return Timee1;
    }

    public void setTimee1(String Timee1) {
        this.Timee1 = Timee1;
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

    public String getTimee2() {
        return Timee2;
    }

    public void setTimee2(String Timee2) { this.Timee2 = Timee2; }

    //like status
    public String getlike_status() {
        return like_status;
    }

    /**
     * The parameter is named status but fills like_status.
     */
    public void setlike_status(String status) {
        this.like_status = status;
    }

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String Dateend) { this.Dateend = Dateend; }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String Flag) { this.Flag = Flag; }


    public String getId() {
        return Id;
    }

    public void setId(String Id) { this.Id = Id; }
}
