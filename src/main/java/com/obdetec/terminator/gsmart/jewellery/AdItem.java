/*
 * Holds one ad record as plain strings, with no validation or conversion, so numbers and flags
 * stay text until a reader parses them. The public fields also have getters and setters that read
 * and write the same field, so both routes see one value. Avg and Total are private and can only
 * be reached through their accessors. JewelleryAdapter reads the image URL, title, Gowomen,
 * Uploader, Contactno, Area, Avg, Total and like_status when it binds a row, and sends Catid and
 * Id with a like request.
 */
package com.obdetec.terminator.gsmart.jewellery;

public class AdItem {
    /**
     * Handed to Picasso as the row image. An empty string makes Picasso throw, and the adapter
     * catches that and shows its loading drawable instead.
     */
    public String ImageURL;
    /**
     * Shown with every '%' turned into ',', so a stored "Ring%Chain" displays as "Ring,Chain". It
     * must be non-null when a row is bound, because replace is called on it.
     */
    public String Title;
    /**
     * Sent as cat_id when the user likes or unlikes this ad.
     */
    public String Catid;
    /**
     * Stored on the row's holder and sent as ad_id with a like request.
     */
    public String Id;
    public String Flag;

    /**
     * Null hides the like button for this row. Exactly "1" shows it liked, and any other value,
     * such as "0", shows it unliked.
     */
    public String like_status;

    public String getlike_status() {
        return like_status;
    }
    public void setlike_status(String value) {
        this.like_status = value;
    }

    public String Gowomen;
    public String Gomen;
    public String Gewomen;
    public String Gemen;
    public String Diwomen;
    public String Dimen;
    public String Siwomen;
    public String Simen;
    public String Other;
    public String Area;
    public String Brand;
    public String Timem1;
    public String Timem2;
    public String Timee1;
    public String Timee2;
    public String Contactno;
    public String Description;
    public String Address;
    public String Location;
    public String Uploader;
    public String Dateend;

    /**
     * Average rating as text. Null, "0" or any value containing "null" shows zero stars. Anything
     * else goes through Float.valueOf, so it must parse as a number, e.g. "3.75".
     */
    private String Avg;

    /**
     * Rating count, shown verbatim inside parentheses, e.g. "12" becomes "(12)".
     */
    private String Total;

    public String getAvg() {
        return Avg;
    }

    public void setAvg(String value) {
        this.Avg = value;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String value) {
        this.Total = value;
    }


    public String getCatid() {
        return Catid;
    }

    public void setCatid(String value) {
        this.Catid = value;
    }

    public String getDateend() {
        return Dateend;
    }

    public void setDateend(String value) {
        this.Dateend = value;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String value) {
        this.Flag = value;
    }

    public String getId() {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }

    /**
     * The accessor names differ from the field: getImageUrl and setImageUrl work on ImageURL.
     */
    public String getImageUrl() {
        return ImageURL;
    }
    public void setImageUrl(String value) {
        this.ImageURL = value;
    }

    /**
     * getImageTitle and setImageTitle work on the Title field.
     */
    public String getImageTitle() {
        return Title;
    }
    public void setImageTitle(String value) {
        this.Title = value;
    }


    public String getGowomen() {
        return Gowomen;
    }
    public void setGowomen(String value){this.Gowomen = value;}

    public String getGomen() {
        return Gomen;
    }
    public void setGomen(String value) {
        this.Gomen = value;
    }

    public String getGewomen() {
        return Gewomen;
    }
    public void setGewomen(String value) {this.Gewomen = value;}

    public String getGemen() {
        return Gemen;
    }
    public void setGemen(String value) {
        this.Gemen = value;
    }

    public String getDiwomen() {
        return Diwomen;
    }
    public void setDiwomen(String value) {
        this.Diwomen = value;
    }

    public String getDimen() {
        return Dimen;
    }
    public void setDimen(String value) {
        this.Dimen = value;
    }

    public String getSiwomen() {
        return Siwomen;
    }
    public void setSiwomen(String value) {
        this.Siwomen = value;
    }

    public String getSimen() {
        return Simen;
    }
    public void setSimen(String value) {
        this.Simen = value;
    }

    public String getOther() {
        return Other;
    }
    public void setOther(String value) {
        this.Other = value;
    }

    public String getArea() {
        return Area;
    }
    public void setArea(String value) {
        this.Area = value;
    }

    public String getBrand() {
        return Brand;
    }
    public void setBrand(String value) {
        this.Brand = value;
    }

    public String getTimem1() {
        return Timem1;
    }
    public void setTimem1(String value) { this.Timem1 = value;
    }

    public String getTimem2() {
        return Timem2;
    }
    public void setTimem2(String value) { this.Timem2 = value;
    }
    public String getTimee1() {
        return Timee1;
    }
    public void setTimee1(String value) {this.Timee1 = value;
    }
    public String getTimee2() { return Timee2; }
    public void setTimee2(String value) { this.Timee2 = value; }

    public String getContactno() {
        return Contactno;
    }
    public void setContactno(String value) {this.Contactno = value;
    }

    public String getDescription() {
        return Description;
    }
    public void setDescription(String value) {
        this.Description = value;
    }

    public String getAddress() {
        return Address;
    }
    public void setAddress(String value) {
        this.Address = value;
    }

    public String getLocation() {
        return Location;
    }
    public void setLocation(String value) {this.Location = value;
    }

    public String getUploader() {
        return Uploader;
    }
    public void setUploader(String value) {this.Uploader = value;
    }


}
