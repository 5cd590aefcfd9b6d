/*
 * Holds one florist advertisement as plain strings, with no validation or parsing. Most fields are
 * public, so they can be read directly or through getters and setters. The average rating and
 * rating count are private and are set only through setAvg and setTotal. FloristAdapter reads
 * these values to fill one row, including its rating bar and like button.
 */
package com.obdetec.terminator.gsmart.florist;

public class FloristAd {

	public String Id;

	public String Catid;

	public String Cate;

	public String Uploader;

	public String Title;

	public String Services;

	public String Area;

	public String Timem1;

	public String Timem2;

	public String Holidays;

	public String Contactno;

	public String Dateend;

	public String Description;

	public String Location;

	public String Address;

	public String Flag;

	public String ImageURL;

	/**
	 * Raw like state for the current user. FloristAdapter hides the like button when this is null,
	 * shows it as liked when it equals "1", and as not liked for any other value.
	 */
	public String like_status;

	public String getlike_status() {
		return like_status;
	}

	public void setlike_status(String like_status2) {
		this.like_status = like_status2;
	}

	/**
	 * Average rating kept as text. FloristAdapter treats null, "0" or anything containing "null"
	 * as zero and parses the rest as a float, e.g. "3.75".
	 */
	private String Avg;

	public String getAvg() {
		return Avg;
	}

	public void setAvg(String avgrat) {
		this.Avg = avgrat;
	}

	private String Total;

	public String getTotal() {
		return Total;
	}

	public void setTotal(String totalrat) {
		this.Total = totalrat;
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

	public void setDateend(String date) {
		this.Dateend = date;
	}

	public String getFlag() {
		return Flag;
	}

	public void setFlag(String str) {
		this.Flag = str;
	}

	public String getId() {
		return Id;
	}

	public void setId(String str) {
		this.Id = str;
	}

	public String getImageUrl() {
		return ImageURL;
	}

	public void setImageUrl(String str) {
		this.ImageURL = str;
	}

	/**
	 * The image title accessors read and write Title; there is no separate image-title field.
	 */
	public String getImageTitle() {
		return Title;
	}

	public void setImageTitle(String str) {
		this.Title = str;
	}

	public String getServices() {
		return Services;
	}

	public void setServices(String str) {
		this.Services = str;
	}

	public String getCate() {
		return Cate;
	}

	public void setCate(String str) {
		this.Cate = str;
	}

	public String getArea() {
		return Area;
	}

	public void setArea(String str) {
		this.Area = str;
	}

	public String getTimem1() {
		return Timem1;
	}

	public void setTimem1(String str) {
		this.Timem1 = str;
	}

	public String getTimem2() {
		return Timem2;
	}

	public void setTimem2(String str) {
		this.Timem2 = str;
	}

	public String getHolidays() {
		return Holidays;
	}

	public void setHolidays(String str) {
		this.Holidays = str;
	}

	public String getContactno() {
		return Contactno;
	}

	public void setContactno(String str) {
		this.Contactno = str;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String str) {
		this.Description = str;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String str) {
		this.Address = str;
	}

	public String getLocation() {
		return Location;
	}

	public void setLocation(String str) {
		this.Location = str;
	}

	public String getUploader() {
		return Uploader;
	}

	public void setUploader(String str) {
		this.Uploader = str;
	}

}
