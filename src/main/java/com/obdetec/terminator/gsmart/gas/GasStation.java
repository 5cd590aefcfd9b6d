/*
 * Holds one gas station's listing as strings, with public fields plus a getter and setter for each
 * of its twenty fields. Nothing sets defaults or checks values, so any field may be null.
 * GasAdapter reads these to bind a card row.
 */
package com.obdetec.terminator.gsmart.gas;

public class GasStation {
/**
 * Read through getImageUrl. GasAdapter loads it into the row image with Picasso.
 */
public String ImageURL;
/**
 * Read through getImageTitle. GasAdapter shows each '%' in it as ','.
 */
public String Title;
public  String Services;
public  String Cate;
public  String Area;
public  String Contactno;
public  String Timem1;
public  String Timem2;
public  String Holidays;
public  String Description;
public  String Address;
public  String Location;
public  String Uploader;
public  String Id;
/**
 * Sent as cat_id, with Id sent as ad_id, when the user likes or unlikes this station.
 */
public  String Catid;
public  String Flag;
public  String Dateend;
/**
 * GasAdapter hides the heart when this is null, shows it liked only for "1", and shows it unliked
 * for any other value.
 */
public  String like_status;
public  String Total;
/**
 * GasAdapter shows zero stars for null, "0" or text containing "null", and otherwise parses this
 * as a float. Total is shown in parentheses beside the stars.
 */
public  String Avg;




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

public String getDateend() {
    return Dateend;
}

public void setDateend(String Dateend) {
    this.Dateend = Dateend;
}


    public String getFlag() {
    return Flag;
}

public void setFlag(String Flag) {
    this.Flag = Flag;
}


    public String getCatid() {
    return Catid;
}

public void setCatid(String Catid) {
    this.Catid = Catid;
}


    public String getId() {
    return Id;
}

public void setId(String Id) {
    this.Id = Id;
}





    public String getImageUrl() {
    return ImageURL;
}

public void setImageUrl(String ImageURL) {
    this.ImageURL = ImageURL;
}

public String getImageTitle() {
    return Title;
}

    public void setImageTitle(String Title) {
    this.Title = Title;
}
    public String getServices() {
    return Services;
}

    public void setServices(String Services) {
    this.Services = Services;
}
    public String getCate() {
    return Cate;
}

    public void setCate(String Cate) {
    this.Cate = Cate;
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

}
