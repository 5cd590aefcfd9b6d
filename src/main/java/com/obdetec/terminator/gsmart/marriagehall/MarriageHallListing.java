/*
 * Holds one marriage hall record as strings, filled through setters and read by the item form of
 * MarriageHallAdapter. Avg and Total are private and reached only through their accessors. The
 * other fields are also public, so callers can bypass their accessors. Some accessor names differ
 * from their fields: getImageUrl reads ImageURL and getImageTitle reads Title.
 */
package com.obdetec.terminator.gsmart.marriagehall;

public class MarriageHallListing {

    /**
     * Average rating as text. The adapter shows zero stars for null, "0" or any text containing
     * "null", and parses anything else as a float, e.g. "4.5".
     */
    private String Avg;
    /**
     * Rating count, shown in brackets, so "12" appears as "(12)".
     */
    private String Total;
    /**
     * Sent as cat_id when this hall is liked or unliked.
     */
    public String Catid;
    /**
     * Sent as ad_id in like requests and kept on the row's holder.
     */
    public String Id;
    public String ImageURL;
    public String Title;
    public String Available;
    public String Timem1;
    public String Timem2;
    public String Holidays;
    public String Flag;
    public String Area;
    public String Contactno;
    public String Description;
    /**
     * Shown in the adapter's name field.
     */
    public String Uploader;
    public String Location;
    public String Address;
    public String Dateend;
    /**
     * Compared with "1" to set the liked state. A null value hides the like button.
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

    public void setImageUrl(String imageURL) {
        this.ImageURL = imageURL;
    }

    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String title) {
        this.Title = title;
    }

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String available) {
        this.Available = available;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        this.Area = area;
    }

        public String getTimem1() { return Timem1;}

        public void setTimem1(String timem1) {
            this.Timem1 = timem1;
        }

        public String getTimem2() { return Timem2;}

        public void setTimem2(String timem2) {
            this.Timem2 = timem2;
        }

        public String getHolidays() { return Holidays; }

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

        public void setDescription(String description) {
            this.Description = description;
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

    public void setLocation(String location) {
        this.Location = location;
    }

        public String getUploader() {
            return Uploader;
        }

        public void setUploader(String uploader) {
            this.Uploader = uploader;
        }
}
