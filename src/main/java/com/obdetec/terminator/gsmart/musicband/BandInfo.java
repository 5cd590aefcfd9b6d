/*
 * Holds one band listing as plain string fields, each with a getter and a setter. Every field is
 * public, so the accessors and direct field access read and write the same values; nothing is
 * parsed or checked, and a field never set stays null.
 */
package com.obdetec.terminator.gsmart.musicband;

public class BandInfo {

    /**
     * Counts, ratings, ids, times and flags are all kept as text; no conversion happens here, so a
     * value such as Total or Avg reaches callers exactly as it was set.
     */
    public String Avg;
    public String like_status;
    public String Total;
    public String Like;
    public String Liked;
    public String Lnum;
    public String Catid;
    public String Dateend;
    public String Flag;
    public String Id;
    public String ImageURL;
    public String Title;
    public String Available;
    public String Area;
    public String Timem1;
    public String Timem2;
    public String Holidays;
    public String Contactno;
    public String Description;
    public String Address;
    public String Location;
    public String Uploader;

    /**
     * These accessors follow the field's underscore spelling, unlike the camel-case names used by
     * the others.
     */
    public String getlike_status(){
        return like_status;
    }
    public void setlike_status(String likeStatus){
        like_status=likeStatus;
    }

    public String getAvg(){
        return Avg;
    }
    public void setAvg(String avg){
        Avg=avg;
    }

    public String getTotal(){
        return Total;
    }
    public void setTotal(String total){
        Total=total;
    }

    public String getLike(){
        return Like;
    }
    public void setLike(String like){
        Like=like;
    }

    public String getLiked(){
        return Liked;
    }
    public void setLiked(String liked){
        Liked=liked;
    }

    public String getLnum(){
        return Lnum;
    }
    public void setLnum(String lnum){
        Lnum=lnum;
    }

    public String getCatid(){
        return Catid;
    }
    public void setCatid(String catid){
        Catid=catid;
    }

    public String getDateend(){
        return Dateend;
    }
    public void setDateend(String dateend){
        Dateend=dateend;
    }

    public String getFlag(){
        return Flag;
    }
    public void setFlag(String flag){
        Flag=flag;
    }

    public String getId(){
        return Id;
    }
    public void setId(String id){
        Id=id;
    }

    /**
     * These accessors read and write the ImageURL field even though their names spell it Url.
     */
    public String getImageUrl(){
        return ImageURL;
    }
    public void setImageUrl(String imageURL){
        ImageURL=imageURL;
    }

    /**
     * The image title accessors are the only way through a method to the Title field; there is no
     * getTitle or setTitle.
     */
    public String getImageTitle(){
        return Title;
    }
    public void setImageTitle(String title){
        Title=title;
    }

    public String getAvailable(){
        return Available;
    }
    public void setAvailable(String available){
        Available=available;
    }

    public String getArea(){
        return Area;
    }
    public void setArea(String area){
        Area=area;
    }

    public String getTimem1(){
        return Timem1;
    }
    public void setTimem1(String timem1){
        Timem1=timem1;
    }

    public String getTimem2(){
        return Timem2;
    }
    public void setTimem2(String timem2){
        Timem2=timem2;
    }

    public String getHolidays(){
        return Holidays;
    }
    public void setHolidays(String holidays){
        Holidays=holidays;
    }

    public String getContactno(){
        return Contactno;
    }
    public void setContactno(String contactno){
        Contactno=contactno;
    }

    public String getDescription(){
        return Description;
    }
    public void setDescription(String description){
        Description=description;
    }

    public String getAddress(){
        return Address;
    }
    public void setAddress(String address){
        Address=address;
    }

    public String getLocation(){
        return Location;
    }
    public void setLocation(String location){
        Location=location;
    }

    public String getUploader(){
        return Uploader;
    }
    public void setUploader(String uploader){
        Uploader=uploader;
    }

}
