/*
 * Holds one listing record as twenty-five public String fields. Each field has a get/set pair that
 * reads or writes it unchanged, with no validation, defaults or conversion, so every field stays
 * null until it is set. Because the fields are public, code can also read and write them directly,
 * bypassing the accessors.
 */
package com.obdetec.terminator.gsmart.listing2;

public class Listing {

	/**
	 * The accessors for this field are getlike_status and setlike_status, spelled in lowercase
	 * with an underscore, unlike the rest.
	 */
	public String like_status;
	/**
	 * Values that look numeric, such as Avg, Total, Price and the bill amounts, are all held as
	 * text. Any arithmetic needs the caller to parse them first and to handle strings that do not
	 * parse.
	 */
	public String Avg;
	public String Total;
	public String Catid;
	/**
	 * ImageURL and Title are reached through getImageUrl/setImageUrl and
	 * getImageTitle/setImageTitle, so the accessor names do not match the field names.
	 */
	public String ImageURL;
	public String Title;
	public String Type;
	public String Subtype;
	public String Paytype;
	public String Area;
	public String Floor;
	public String Furniture;
	public String Price;
	public String Limit;
	public String Lightbill;
	public String Waterbill;
	public String Gasbill;
	public String Contactno;
	public String Description;
	public String Address;
	public String Location;
	public String Uploader;
	/**
	 * Dateend is a plain String with no date parsing, so its format is whatever the setter was
	 * given.
	 */
	public String Dateend;
	public String Flag;
	public String Id;

	public String getlike_status() { return this.like_status; }
	public void setlike_status(String like_status) { this.like_status = like_status; }
	public String getAvg() { return this.Avg; }
	public void setAvg(String Avg) { this.Avg = Avg; }
	public String getTotal() { return this.Total; }
	public void setTotal(String Total) { this.Total = Total; }
	public String getCatid() { return this.Catid; }
	public void setCatid(String Catid) { this.Catid = Catid; }
	public String getImageUrl() { return this.ImageURL; }
	public void setImageUrl(String ImageURL) { this.ImageURL = ImageURL; }
	public String getImageTitle() { return this.Title; }
	public void setImageTitle(String Title) { this.Title = Title; }
	public String getType() { return this.Type; }
	public void setType(String Type) { this.Type = Type; }
	public String getSubtype() { return this.Subtype; }
	public void setSubtype(String Subtype) { this.Subtype = Subtype; }
	public String getPaytype() { return this.Paytype; }
	public void setPaytype(String Paytype) { this.Paytype = Paytype; }
	public String getArea() { return this.Area; }
	public void setArea(String Area) { this.Area = Area; }
	public String getFloor() { return this.Floor; }
	public void setFloor(String Floor) { this.Floor = Floor; }
	public String getFurniture() { return this.Furniture; }
	public void setFurniture(String Furniture) { this.Furniture = Furniture; }
	public String getPrice() { return this.Price; }
	public void setPrice(String Price) { this.Price = Price; }
	public String getLimit() { return this.Limit; }
	public void setLimit(String Limit) { this.Limit = Limit; }
	public String getLightbill() { return this.Lightbill; }
	public void setLightbill(String Lightbill) { this.Lightbill = Lightbill; }
	public String getWaterbill() { return this.Waterbill; }
	public void setWaterbill(String Waterbill) { this.Waterbill = Waterbill; }
	public String getGasbill() { return this.Gasbill; }
	public void setGasbill(String Gasbill) { this.Gasbill = Gasbill; }
	public String getContactno() { return this.Contactno; }
	public void setContactno(String Contactno) { this.Contactno = Contactno; }
	public String getDescription() { return this.Description; }
	public void setDescription(String Description) { this.Description = Description; }
	public String getAddress() { return this.Address; }
	public void setAddress(String Address) { this.Address = Address; }
	public String getLocation() { return this.Location; }
	public void setLocation(String Location) { this.Location = Location; }
	public String getUploader() { return this.Uploader; }
	public void setUploader(String Uploader) { this.Uploader = Uploader; }
	public String getDateend() { return this.Dateend; }
	public void setDateend(String Dateend) { this.Dateend = Dateend; }
	public String getFlag() { return this.Flag; }
	public void setFlag(String Flag) { this.Flag = Flag; }
	/**
	 * Id is text as well, so comparing two listings by id needs equals rather than ==.
	 */
	public String getId() { return this.Id; }
	public void setId(String Id) { this.Id = Id; }
}
