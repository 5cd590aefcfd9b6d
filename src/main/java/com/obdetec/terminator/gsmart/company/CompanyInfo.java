/*
 * Holds one company record as plain String values with no parsing, validation or defaults, so
 * every field starts as null. Most fields are public and can be used directly or through the
 * matching getter and setter, which touch the same field. Total and Avg are private and can be
 * reached only through their accessors. Some accessor names differ from their fields:
 * getImageTitle and setImageTitle work on Title, and getImageUrl and setImageUrl work on ImageURL.
 */
package com.obdetec.terminator.gsmart.company;

public class CompanyInfo {
	public String Id;
	public String Title;
	public String Type;
	public String Area;
	public String Timem1;
	public String Timem2;
	public String Holidays;
	public String Dateend;
	/**
	 * Kept as text and returned as stored; nothing here turns it into a boolean.
	 */
	public String like_status;
	/**
	 * Stored as strings, so any numeric use needs the caller to parse them.
	 */
	private String Total;
	private String Avg;

	public String getlike_status() {

		return like_status;
	}

	public void setlike_status(String i) {

		like_status = i;
	}

	public String getAvg() {

		return Avg;
	}

	public void setAvg(String i) {

		Avg = i;
	}

	public String getTotal() {

		return Total;
	}

	public void setTotal(String i) {

		Total = i;
	}

	public String getDateend() {

		return Dateend;
	}

	public void setDateend(String i) {

		Dateend = i;
	}

	/**
	 * Flag and Catid are declared further down. Java allows a field to be used before its
	 * declaration inside methods.
	 */
	public String getFlag() {

		return Flag;
	}

	public void setFlag(String i) {

		Flag = i;
	}

	public String getCatid() {

		return Catid;
	}

	public void setCatid(String i) {

		Catid = i;
	}

	public String getId() {

		return Id;
	}

	public void setId(String i) {

		Id = i;
	}

	public String ImageURL;
	public String Flag;
	public String Catid;
	public String getImageUrl() {

		return ImageURL;
	}

	public void setImageUrl(String i) {

		ImageURL = i;
	}

	/**
	 * There is no separate image title. This returns the same Title field that direct access
	 * reads.
	 */
	public String getImageTitle() {

		return Title;
	}

	public void setImageTitle(String i) {

		Title = i;
	}

	public String getProducts() {

		return Products;
	}
	public void setProducts(String i) {

		Products = i;
	}

	public String Products;

	public String getType() {

		return Type;
	}

	public void setType(String i) {

		Type = i;
	}
	public String getArea() {

		return Area;
	}

	public void setArea(String i) {

		Area = i;
	}

	public String getTimem1() {

		return Timem1;
	}

	public void setTimem1(String i) {

		Timem1 = i;
	}

	public String getTimem2() {

		return Timem2;
	}

	public void setTimem2(String i) {

		Timem2 = i;
	}

	public String getWebsite() {

		return Website;
	}

	public void setWebsite(String i) {

		Website = i;
	}

	public String getHolidays() {

		return Holidays;
	}

	public void setHolidays(String i) {

		Holidays = i;
	}

	public String getContactno() {

		return Contactno;
	}

	public void setContactno(String i) {

		Contactno = i;
	}

	public String getDescription() {

		return Description;
	}

	public void setDescription(String i) {

		Description = i;
	}

	public String getAddress() {

		return Address;
	}

	public void setAddress(String i) {

		Address = i;
	}


	public String getLocation() {

		return Location;
	}

	public void setLocation(String i) {

		Location = i;
	}

	public String getUploader() {

		return Uploader;
	}

	public void setUploader(String i) {

		Uploader = i;
	}
	public String Website;
	public String Contactno;
	public String Description;
	public String Address;
	public String Location;
	public String Uploader;
	public String Email;
	public String getEmail() {

		return Email;
	}

	public void setEmail(String i) {

		Email = i;
	}
}
