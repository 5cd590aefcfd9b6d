/*
 * Holds one footwear listing as plain strings, set and read through getter and setter pairs with
 * no checks or conversion. Numeric values such as the rating average and count stay text until a
 * caller parses them. FootwearAdapter reads one object per row: the title, image URL,
 * availability, uploader, contact and area fill the row's views, Avg and Total drive the rating
 * bar, like_status sets the like button, and Catid and Id go into like requests. Every field
 * except Avg and Total is public, so callers can also bypass the accessors.
 */
package com.obdetec.terminator.gsmart.footwear;

public class FootwearAd {

    /**
     * FootwearAdapter shows "1" as liked and any other non-null value as unliked, and hides the
     * like button when this is null.
     */
    public  String like_status;

    /**
     * The adapter shows zero stars when this is null, equals "0" or contains "null". Otherwise it
     * parses the value with Float.valueOf, so "3.5" gives 3.5 stars and other non-numeric text
     * throws NumberFormatException.
     */
    private String Avg;

    /**
     * Shown by the adapter in parentheses, so "12" appears as "(12)".
     */
    private String Total;

    public String Id;

    public String Flag;

    public String Uploader;

    public String Location;

    public String Address;

    public String Description;

    public String Contactno;

    public String Holidays;

    public String Timem2;

    public String Timem1;

    public String Area;

    public String Available;

    public String Title;

    public String ImageURL;

    /**
     * Sent as cat_id when the row is liked or unliked.
     */
    public String Catid;

    public String Dateend;

    public String getlike_status ()
    {
        return like_status;
    }

    public void setlike_status (String like_status)
    {
        this.like_status = like_status;
    }
    public String getAvg ()
    {
        return Avg;
    }

    public void setAvg (String Avg)
    {
        this.Avg = Avg;
    }

    public String getTotal ()
    {
        return Total;
    }

    public void setTotal (String Total)
    {
        this.Total = Total;
    }
    public String getDateend ()
{
    return Dateend;
}

    public void setDateend (String Dateend)
    {
        this.Dateend = Dateend;
    }

    public String getCatid ()
    {
        return Catid;
    }

    public void setCatid (String Catid)
    {
        this.Catid = Catid;
    }

    /**
     * Reads ImageURL; the accessor name differs from the field name.
     */
    public String getImageUrl() {
        return ImageURL;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageURL = imageUrl;
    }

    /**
     * Reads Title; there is no separate image-title field.
     */
    public String getImageTitle() {
        return Title;
    }

    public void setImageTitle(String imageTitle) {
        this.Title = imageTitle;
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
        this.Area= area;
    }
    public String getTimem1()
    {
        return Timem1;
    }

    public void setTimem1(String Timem1)
    {
        this.Timem1 = Timem1;
    }

    public String getTimem2()
    {
        return Timem2;
    }

    public void setTimem2(String Timem2)
    {
        this.Timem2 = Timem2;
    }

    public String getHolidays()
    {
        return Holidays;
    }

    public void setHolidays(String Holidays)
    {
        this.Holidays = Holidays;
    }

    public String getContactno()
    {
        return Contactno;
    }

    public void setContactno(String Contactno)
    {
        this.Contactno = Contactno;
    }

    public String getDescription()
    {
        return Description;
    }

    public void setDescription(String Description)
    {
        this.Description = Description;
    }

    public String getAddress()
    {
        return Address;
    }

    public void setAddress(String Address)
    {
        this.Address = Address;
    }

    public String getLocation()
    {
        return Location;
    }

    public void setLocation(String Location)
    {
        this.Location = Location;
    }

    public String getUploader()
    {
        return Uploader;
    }

    public void setUploader(String Uploader)
    {
        this.Uploader = Uploader;
    }

    public String getFlag()
    {
        return Flag;
    }

    public void setFlag(String Flag)
    {
        this.Flag = Flag;
    }

    /**
     * Sent as ad_id in like requests.
     */
    public String getId()
    {
        return Id;
    }

    public void setId(String Id)
    {
        this.Id = Id;
    }

}
