package com.obdetec.terminator.gsmart;

import org.junit.Test;

/**
 * Home & Room, Tiffin Services, Hostel, Doctors/Clinic, Bakery and CA Officers: each category's
 * screen lists the stand-in's active ads of the category and a filter narrows them; a row opens
 * the detail with the ad's values, whose like and rating reach the stand-in; an ad id opens one ad.
 */
public class CategoryPart8Test extends AppTestBase {

    @Test
    public void homeRoomListsAndNarrowsToOnSale() {
        openCategory(2, "Sunrise Home & Room", "Lakeview Home & Room");
        top().getView().findViewById(R.id.btnonsale).performClick();
        keeps("Lakeview Home & Room");
    }

    @Test
    public void tiffinListsAndNarrowsToVegetarian() {
        openCategory(3, "Sunrise Tiffin Services", "Lakeview Tiffin Services");
        top().getView().findViewById(R.id.btnveg).performClick();
        keeps("Lakeview Tiffin Services");
    }

    @Test
    public void hostelListsAndNarrowsToGirls() {
        narrow(4, R.id.limitlisthostel, 1, "Lakeview Hostel", "Sunrise Hostel", "Lakeview Hostel");
    }

    @Test
    public void clinicsListAndNarrowToFemaleDoctors() {
        openCategory(5, "Sunrise Doctors/Clinic", "Lakeview Doctors/Clinic");
        top().getView().findViewById(R.id.btnf).performClick();
        keeps("Sunrise Doctors/Clinic");
    }

    @Test
    public void bakeriesListAndNarrowToBiscuits() {
        narrow(6, R.id.availlistbakery, 1, "Sunrise Bakery", "Sunrise Bakery", "Lakeview Bakery");
    }

    @Test
    public void caOfficersListAndNarrowToAuditing() {
        narrow(7, R.id.catelistcaofficers, 2, "Lakeview CA Officers", "Sunrise CA Officers", "Lakeview CA Officers");
    }

    @Test
    public void homeRoomDetailLikeAndRate() {
        detailLikeAndRate(2, "1", R.id.detail_like, R.id.detail_ratenow, "Lakeview Home & Room");
    }

    @Test
    public void tiffinDetailLikeAndRate() {
        detailLikeAndRate(3, "4", R.id.detail_like, R.id.detail_ratenow, "Lakeview Tiffin Services");
    }

    @Test
    public void hostelDetailLikeAndRate() {
        detailLikeAndRate(4, "2", R.id.like, R.id.ratenow, "Lakeview Hostel");
    }

    @Test
    public void clinicDetailLikeAndRate() {
        detailLikeAndRate(5, "8", R.id.detail_like, R.id.detail_ratenow, "Lakeview Doctors/Clinic");
    }

    @Test
    public void bakeryDetailLikeAndRate() {
        detailLikeAndRate(6, "17", R.id.detail_like, R.id.detail_ratenow, "Lakeview Bakery");
    }

    @Test
    public void caOfficerDetailLikeAndRate() {
        detailLikeAndRate(7, "7", R.id.detail_like, R.id.detail_ratenow, "Lakeview CA Officers");
    }

    @Test
    public void adIdOpensThatAd() {
        opensAds("1", "Sunrise Home & Room", "4", "Sunrise Tiffin Services", "2", "Sunrise Hostel",
                "8", "Sunrise Doctors/Clinic", "17", "Sunrise Bakery", "7", "Sunrise CA Officers");
    }
}
