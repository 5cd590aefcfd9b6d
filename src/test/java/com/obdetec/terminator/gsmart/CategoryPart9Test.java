package com.obdetec.terminator.gsmart;

import com.obdetec.terminator.gsmart.common.MainActivity;

import org.junit.Test;

/**
 * Library/Book Store, Companies, Caterars, Dairy, Consultancies and Electric Equipments: each
 * category's screen lists the stand-in's active ads of the category and a filter narrows them; a
 * row opens the detail with the ad's values, whose like and rating reach the stand-in; an ad id
 * opens one ad.
 */
public class CategoryPart9Test extends AppTestBase {

    @Test
    public void bookStoresListAndNarrowToShops() {
        openCategory(8, "Sunrise Library/Book Store", "Lakeview Library/Book Store");
        top().getView().findViewById(R.id.btns).performClick();
        keeps("Lakeview Library/Book Store");
    }

    @Test
    public void companiesListAndNarrowToAutoComponents() {
        narrow(9, R.id.speclistcompany, 3, "Lakeview Companies", "Sunrise Companies", "Lakeview Companies");
    }

    @Test
    public void caterersListAndNarrowToChinese() {
        // a value left by the book stores' Shop button is not sent as the caterers' services
        MainActivity.setgender("Shop");
        narrow(10, R.id.catelistcaterars, 3, "Lakeview Caterars", "Sunrise Caterars", "Lakeview Caterars");
    }

    @Test
    public void dairiesListAndNarrowToDahi() {
        narrow(11, R.id.categorylistdairy, 7, "Lakeview Dairy", "Sunrise Dairy", "Lakeview Dairy");
    }

    @Test
    public void consultanciesListAndNarrowToHrOutsourcing() {
        narrow(12, R.id.categorylistcounsalt, 5, "Lakeview Consultancies", "Sunrise Consultancies", "Lakeview Consultancies");
    }

    @Test
    public void electricShopsListAndNarrowToExchange() {
        narrow(13, R.id.categorylistelectric, 4, "Lakeview Electric Equipments", "Sunrise Electric Equipments",
                "Lakeview Electric Equipments");
    }

    /** The dairy search shows the matching titles through DairyListAdapter; a found row opens its detail. */
    @Test
    public void dairySearchNarrowsByTitleAndOpensTheFoundAd() {
        openCategory(11, "Sunrise Dairy", "Lakeview Dairy");
        search("lake");
        keeps("Lakeview Dairy");
        opens(listRows(1), "9825001002");
    }

    @Test
    public void bookStoreDetailLikeAndRate() {
        detailLikeAndRate(8, "5", R.id.detail_like, R.id.detail_ratenow, "Lakeview Library/Book Store");
    }

    @Test
    public void companyDetailLikeAndRate() {
        detailLikeAndRate(9, "41", R.id.detail_like, R.id.detail_ratenow, "Lakeview Companies");
    }

    @Test
    public void catererDetailLikeAndRate() {
        detailLikeAndRate(10, "42", R.id.detail_like, R.id.detail_ratenow, "Lakeview Caterars");
    }

    @Test
    public void dairyDetailLikeAndRate() {
        detailLikeAndRate(11, "10", R.id.like, R.id.ratenow, "Lakeview Dairy");
    }

    @Test
    public void consultancyDetailLikeAndRate() {
        detailLikeAndRate(12, "9", R.id.like, R.id.ratenow, "Lakeview Consultancies");
    }

    @Test
    public void electricShopDetailLikeAndRate() {
        detailLikeAndRate(13, "13", R.id.detail_like, R.id.detail_ratenow, "Lakeview Electric Equipments");
    }

    @Test
    public void adIdOpensThatAd() {
        opensAds("5", "Sunrise Library/Book Store", "41", "Sunrise Companies", "42", "Sunrise Caterars",
                "10", "Sunrise Dairy", "9", "Sunrise Consultancies", "13", "Sunrise Electric Equipments");
    }
}
