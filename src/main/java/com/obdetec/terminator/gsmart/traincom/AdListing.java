/*
 * Holds one listing as plain text fields: ids, end date, flag, image URL and title, category,
 * area, Timem1, Timem2, holidays, contact number, description, address, location, uploader, like
 * status, and a rating average and count. Every getter and setter only reads or writes one field,
 * so any value, null included, passes through unchanged and nothing is parsed or checked here.
 * TrainComAdapter reads the rating pair through getAvg and getTotal and uses like_status to set up
 * its like button.
 */
package com.obdetec.terminator.gsmart.traincom;

public class AdListing {

	public String Id;
	/**
	 * Avg and Total are private and reached only through their accessors, unlike the other fields.
	 * TrainComAdapter shows zero stars for a null Avg, one containing "null", or exactly "0", and
	 * parses any other Avg as a float.
	 */
	private String Avg;
	private String Total;
	public String Catid;
	public String Dateend;
	public String Flag;

	// Image URL.
	public String ImageURL ;

	// Image title.
	public String Title ;



	public String Category ;

	public String Area ;

	public String Timem1 ;

	public String Timem2 ;

	public String Holidays ;

	public String Contactno;

	public String Description ;

	public String Address ;

	public String Location ;

	public String Uploader;

	/**
	 * Read by TrainComAdapter to set the like button's starting state; null is the only value that
	 * hides the button.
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
	/**
	 * The accessor names differ from the fields they use: getImageUrl and setImageUrl use
	 * ImageURL, and getImageTitle and setImageTitle use Title.
	 */
	public String getImageUrl() {

		return ImageURL;
	}

	public void setImageUrl(String imageURL) {

		this.ImageURL = imageURL;
	}

	public String getImageTitle() {

		return Title;
	}

	public void setImageTitle(String imageTitle) {

		this.Title = imageTitle;
	}

	public String getCategory() {

		return Category;
	}

	public void setCategory(String category) {

		this.Category = category;
	}

	public String getArea() {

		return Area;
	}

	public void setArea(String area) {

		this.Area = area;
	}

	public String getTimem1() {

		return Timem1;
	}

	public void setTimem1(String timem1) {

		this.Timem1 = timem1;
	}

	public String getTimem2() {

		return Timem2;
	}

	public void setTimem2(String timem2) {

		this.Timem2 = timem2;
	}
	public String getHolidays() {

		return Holidays;
	}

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
