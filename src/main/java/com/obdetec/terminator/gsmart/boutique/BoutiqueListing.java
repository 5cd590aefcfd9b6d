/*
 * A mutable holder for one boutique listing, with every attribute stored as a String. It has
 * getter and setter pairs and no validation or conversion, so each value stays null until set. Avg
 * and Total are private and reachable only through their accessors. All the other fields are
 * public as well, so callers can use either the field or its accessor.
 */
package com.obdetec.terminator.gsmart.boutique;

public class BoutiqueListing {

    /**
     * Private, unlike the fields below, so getAvg/setAvg and getTotal/setTotal are the only way to
     * reach these two values.
     */
    private String Avg;
    private String Total;
    public String Id;
    public String Catid;
    public String Title;
    public String ImageURL;
    public String Dateend;
    public String Flag;
    public String Available;
    public String Cloths;
    public String Acc;
    public String Area;
    public String Timem1;
    public String Timem2;
    public String Holidays;
    public String Contactno;
    public String Description;
    public String Address;
    public String Location;
    public String Uploader;
    public String like_status;

    /**
     * The accessor names keep the field's underscore spelling, unlike the capitalised names used
     * elsewhere in the class.
     */
    public String getlike_status(){
        return like_status;
    }

    public void setlike_status(String like_status){
        this.like_status = like_status;
    }
    public String getAvg(){
        return this.Avg;
    }
    public void setAvg(String Avg){
        this.Avg = Avg;
    }
    public String getTotal(){
        return this.Total;
    }
    public void setTotal(String Total){
        this.Total = Total;
    }
    public String getCatid(){
        return this.Catid;
    }
    public void setCatid(String Catid){
        this.Catid = Catid;
    }
    public String getDateend(){
        return this.Dateend;
    }
    public void setDateend(String Dateend){
        this.Dateend = Dateend;
    }
    public String getFlag(){
        return this.Flag;
    }
    public void setFlag(String Flag){
        this.Flag = Flag;
    }
    public String getId(){
        return this.Id;
    }
    public void setId(String Id){
        this.Id = Id;
    }
    /**
     * The accessor spells Url differently from the field, but both names refer to ImageURL.
     */
    public String getImageUrl(){
        return this.ImageURL;
    }
    public void setImageUrl(String ImageUrl){
        this.ImageURL = ImageUrl;
    }
    /**
     * The "image title" accessors read and write the Title field; no separate image title is
     * stored.
     */
    public String getImageTitle(){
        return this.Title;
    }
    public void setImageTitle(String ImageTitle){
        this.Title = ImageTitle;
    }
    public String getAvailable(){
        return this.Available;
    }
    public void setAvailable(String Available){
        this.Available = Available;
    }
    public String getCloths(){
        return this.Cloths;
    }
    public void setCloths(String Cloths){
        this.Cloths = Cloths;
    }
    /**
     * These accessors are plain pass-throughs, like the ones above. Setting a field directly has
     * the same effect as calling its setter.
     */
    public String getAcc()
    {return this.Acc;}
    public void setAcc(String Acc)
    {this.Acc = Acc;}

    public String getArea()
    {return this.Area;}
    public void setArea(String Area)
    {this.Area = Area;}

    public String getTimem1()
    {return this.Timem1;}
    public void setTimem1(String Timem1)
    {this.Timem1 = Timem1;}

    public String getTimem2()
    {return this.Timem2;}
    public void setTimem2(String Timem2)
    {this.Timem2 = Timem2;}

    public String getHolidays()
    {return this.Holidays;}
    public void setHolidays(String Holidays)
    {this.Holidays = Holidays;}

    public String getContactno()
    {return this.Contactno;}
    public void setContactno(String Contactno)
    {this.Contactno = Contactno;}

    public String getDescription()
    {return this.Description;}
    public void setDescription(String Description)
    {this.Description = Description;}

    public String getAddress()
    {return this.Address;}
    public void setAddress(String Address)
    {this.Address = Address;}

    public String getLocation()
    {return this.Location;}
    public void setLocation(String Location)
    {this.Location = Location;}

    public String getUploader()
    {return this.Uploader;}
    public void setUploader(String Uploader)
    {this.Uploader = Uploader;}

}
