package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.obdetec.terminator.gsmart.common.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Software Development Companies, IT Training Companies, Supermarket, Vehicle Service Station,
 * Sweet-Marts and Sports Equipments: each category's screen lists the stand-in's active ads and a
 * filter narrows them; a row opens the detail with the ad's values, whose like and rating reach
 * the stand-in; a sports shop's product opens its detail; an ad id opens one ad.
 */
public class SoftwareTrainingSupermarketServiceStationSweetmartSportsTest extends AppTestBase {

    // the sports detail's two category spinners set each other's position from their listeners
    {
        realSpinnerSelection = true;
    }

    @Test
    public void softwareCompaniesListAndNarrowToAspNet() {
        narrow(32, R.id.catelistsoftcompany, 5, "Sunrise Software Development Companies",
                "Sunrise Software Development Companies", "Lakeview Software Development Companies");
    }

    @Test
    public void trainingCompaniesListAndNarrowToAndroid() {
        narrow(33, R.id.categorylisttraincom, 4, "Lakeview IT Training Companies",
                "Sunrise IT Training Companies", "Lakeview IT Training Companies");
    }

    @Test
    public void supermarketsListAndNarrowToBedAndBath() {
        narrow(34, R.id.categorylistsupermarket, 7, "Lakeview Supermarket", "Sunrise Supermarket", "Lakeview Supermarket");
    }

    @Test
    public void serviceStationsListAndNarrowToClutchAndBrakes() {
        narrow(35, R.id.availlistservicestation, 2, "Sunrise Vehicle Service Station",
                "Sunrise Vehicle Service Station", "Lakeview Vehicle Service Station");
    }

    @Test
    public void sweetMartsListAndNarrowToChat() {
        narrow(36, R.id.availlistsweetmart, 3, "Lakeview Sweet-Marts", "Sunrise Sweet-Marts", "Lakeview Sweet-Marts");
    }

    @Test
    public void softwareCompaniesDetailLikeAndRate() {
        detailLikeAndRate(32, "26", R.id.like, R.id.ratenow, "Lakeview Software Development Companies");
    }

    @Test
    public void trainingCompaniesDetailLikeAndRate() {
        detailLikeAndRate(33, "23", R.id.detail_like, R.id.detail_ratenow, "Lakeview IT Training Companies");
    }

    @Test
    public void supermarketsDetailLikeAndRate() {
        detailLikeAndRate(34, "44", R.id.detail_like, R.id.detail_ratenow, "Lakeview Supermarket");
    }

    @Test
    public void serviceStationsDetailLikeAndRate() {
        detailLikeAndRate(35, "40", R.id.detail_like, R.id.detail_ratenow, "Lakeview Vehicle Service Station");
    }

    @Test
    public void sweetMartsDetailLikeAndRate() {
        detailLikeAndRate(36, "33", R.id.detail_like, R.id.detail_ratenow, "Lakeview Sweet-Marts");
    }

    @Test
    public void sportsShopsDetailLikeAndRate() {
        detailLikeAndRate(37, "32", R.id.like, R.id.ratenow, "Lakeview Sports Equipments");
    }

    @Test
    public void sportsShopsNarrowAndAProductOpensItsDetail() {
        narrow(37, R.id.availlistsports, 5, "Sunrise Sports Equipments", "Sunrise Sports Equipments", "Lakeview Sports Equipments");
        opens(listRows(1), "9825003201");
        productOpens(R.id.show, "Price: 1299", "Cate: Football");
    }

    /** A supermarket search cleared: the full list's rows show their like buttons again. */
    @Test
    public void supermarketRowsShowTheirLikeAgainAfterASearchIsCleared() {
        openCategory(34, "Sunrise Supermarket", "Lakeview Supermarket");
        search("Lakeview");
        keeps("Lakeview Supermarket");
        search("");
        View row = listRows(2).getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.like).getVisibility());
    }

    /** A sweet-mart whose name holds a comma shows it with its comma in the list. */
    @Test
    public void sweetMartNamedWithACommaShowsTheCommaInTheList() {
        launch();
        call("33", "5", "id", "3302", "name", "Lakeview, Sweet-Marts");
        openCategory(36, "Lakeview, Sweet-Marts");
    }

    /** A sweet-mart's ad id is opened and the app goes to the background before it has loaded: its detail still opens. */
    @Test
    public void sweetMartAdIdOpensItsAdAfterTheAppWentToTheBackground() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        activity = app.get();
        idle();
        activity.getCatName2("33", "3301");
        shadowOf(Looper.getMainLooper()).idle();
        app.pause().stop();
        waitFor(() -> top().getView() != null && top().getArguments().getString("ad_id") == null
                && shows(top().getView(), contact("3301"), "Sunrise Sweet-Marts"));
    }

    @Test
    public void adIdOpensThatAd() {
        opensAds("26", "Sunrise Software Development Companies", "23", "Sunrise IT Training Companies",
                "44", "Sunrise Supermarket", "40", "Sunrise Vehicle Service Station", "33", "Sunrise Sweet-Marts",
                "32", "Sunrise Sports Equipments");
    }
}
