package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.MainActivity;

/**
 * Beauty Parlour, Tailors, Music Band and Tours and Travels: each category's screen lists the
 * stand-in's active ads and its filters narrow them; a row opens the detail with the ad's values,
 * whose like and rating reach the stand-in; a travel agent's cars open their detail; the lists'
 * search, map, row likes, an empty answer and an ad id.
 */
public class BeautyTailorMusicBandTourTest extends AppTestBase {

    private static final String ADDRESS = "13 Main Road, Satellite";

    /** The category's two active seed ads are listed; the area spinner keeps Satellite's only. */
    private void narrowToAnArea(int stitle, String name, int areaSpinner) {
        narrow(stitle, areaSpinner, 2, "Lakeview " + name, "Sunrise " + name, "Lakeview " + name);
    }

    @Test
    public void beautyParloursNarrowToAnArea() {
        narrowToAnArea(57, "Beauty Parlour", R.id.arealistbeauty);
    }

    @Test
    public void tailorsNarrowToAnAreaAndToAType() {
        narrowToAnArea(58, "Tailors", R.id.arealisttailor);
        pick(R.id.arealisttailor, 4);
        listRows(2);
        pick(R.id.availlisttailor, 19);
        keeps("Sunrise Tailors");
    }

    @Test
    public void musicBandsNarrowToAnAreaAndToAType() {
        narrowToAnArea(59, "Music Band", R.id.arealistmusicband);
        pick(R.id.arealistmusicband, 4);
        listRows(2);
        pick(R.id.availlistmusicband, 15);
        keeps("Sunrise Music Band");
    }

    @Test
    public void toursNarrowToATypeAndAnEmptyAnswerShowsNoData() {
        narrow(60, R.id.availlisttour, 10, "Lakeview Tours and Travels", "Sunrise Tours and Travels", "Lakeview Tours and Travels");
        pick(R.id.availlisttour, 1);
        assertNoData();
    }

    @Test
    public void beautyParlourDetailShowsItsServicesAndTakesALikeAndARating() {
        View detail = detailLikeAndRate(57, "34", R.id.detail_like, R.id.detail_ratenow, "Lakeview Beauty Parlour", ADDRESS);
        detail.findViewById(R.id.beauty_avail3).performClick();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Fruit facial"));
    }

    /** A tailor whose name holds a comma shows it with its comma in the list. */
    @Test
    public void tailorNamedWithACommaShowsTheCommaInTheList() {
        launch();
        call("64", "5", "id", "6402", "name", "Lakeview, Tailors");
        openCategory(58, "Lakeview, Tailors");
    }

    @Test
    public void tailorDetailTakesALikeAndARatingAndShowsItOnItsMap() {
        View detail = detailLikeAndRate(58, "64", R.id.detail_like, R.id.detail_ratenow, "Lakeview Tailors", ADDRESS, "Blouse");
        detail.findViewById(R.id.detail_map).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.obdetec.terminator.gsmart.tailor.ShowMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("13 Main Road, Satellite, Ahmedabad", com.obdetec.terminator.gsmart.tailor.TailorDetailFragment.getAddress());
        assertEquals(23.03, com.obdetec.terminator.gsmart.tailor.TailorDetailFragment.getlatLng().latitude, 1e-6);
    }

    @Test
    public void musicBandDetailTakesALikeAndARatingAndShowsItOnItsMap() {
        View detail = detailLikeAndRate(59, "65", R.id.detail_like, R.id.detail_ratenow, "Lakeview Music Band", ADDRESS,
                "Bengali Orchestra");
        detail.findViewById(R.id.detail_map).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.obdetec.terminator.gsmart.musicband.ShowMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("13 Main Road, Satellite, Ahmedabad", com.obdetec.terminator.gsmart.musicband.MusicBandFragment2.getAddress());
    }

    @Test
    public void tourDetailTakesALikeAndARating() {
        detailLikeAndRate(60, "66", R.id.detail_like, R.id.detail_ratenow, "Lakeview Tours and Travels", ADDRESS,
                "Airline and Rail reservations");
    }

    /** A travel agent's car opens its detail; back on the cars, the search keeps the matching one. */
    @Test
    public void aTravelAgentsCarOpensItsDetailAndTheSearchNarrowsTheCars() {
        narrow(60, R.id.availlisttour, 13, "Sunrise Tours and Travels");
        opens(listRows(1), "Sunrise Tours and Travels");
        productOpens(R.id.detail_products, "Price: 1299");
        activity.onBackPressed();
        idle();
        search("classic");
        assertTrue(boundTexts(rows(() -> top().getView(), 1)).contains("Classic item"));
    }

    /** A car's detail shown again after another screen replaced it still shows the car's price. */
    @Test
    public void aCarsDetailShownAgainKeepsItsPrice() {
        narrow(60, R.id.availlisttour, 13, "Sunrise Tours and Travels");
        opens(listRows(1), "Sunrise Tours and Travels");
        productOpens(R.id.detail_products, "Price: 1299");
        Fragment car = top();
        activity.getCatName2("66", "6601");
        waitFor(() -> top() != car && top().getView() != null && shows(top().getView(), contact("6601")));
        // Back closes that ad's detail, then its list.
        activity.onBackPressed();
        idle();
        activity.onBackPressed();
        waitFor(() -> top() == car && car.getView() != null && shows(car.getView(), "Premium item", "Price: 1299"));
    }

    /** Each list's own search adapter keeps the matching title; its map button lists every row. */
    @Test
    public void searchNarrowsByTitleAndTheMapShowsTheRows() {
        String[] names = {"Beauty Parlour", "Tailors", "Music Band", "Tours and Travels"};
        for (int i = 0; i < names.length; i++) {
            searchAndMap(57 + i, "lake", "Lakeview " + names[i], "Sunrise " + names[i]);
        }
    }

    /** After the beauty parlours failed to load, a typed search narrows the empty list instead of crashing. */
    @Test
    public void beautyParlourSearchAfterAFailedLoadShowsNoRows() {
        context().getSharedPreferences(ApiEndpoints.SETTINGS, Context.MODE_PRIVATE)
                .edit().putString("api_url", "http://127.0.0.1:9").commit();
        MainActivity.stitle = 57;
        launch();
        waitFor(() -> listFragment() != null && listFragment().getView().findViewById(R.id.nodataerror).getVisibility() == View.VISIBLE);
        search("lake");
        listRows(0);
    }

    /** Two beauty parlours share a title: the search keeps both, and the second row opens its own ad. */
    @Test
    public void beautyParlourSearchHitsWithTheSameTitleOpenTheirOwnAds() {
        launch();
        call("34", "3", "email", EMAIL, "title", "Lakeview Beauty Parlour", "contno", "9825009999",
                "state_id", "1", "city_id", "1", "address", "15 Main Road, Satellite, Ahmedabad");
        show(57);
        listRows(3);
        search("lake");
        RecyclerView hits = listRows(2);
        Fragment list = top();
        hits.scrollToPosition(1);
        idle(300);
        tap(hits, 1);
        waitFor(() -> top() != list && top().getView() != null && shows(top().getView(), "Lakeview Beauty Parlour"));
        assertTrue(texts(top().getView()).toString(), shows(top().getView(), contact("3402")));
    }

    @Test
    public void aRowsLikeReachesTheStandIn() {
        login();
        for (Object[] c : new Object[][]{{57, "34", R.id.like}, {58, "64", R.id.like}, {59, "65", R.id.like}, {60, "66", R.id.btnLiketour}}) {
            openCategory((Integer) c[0]).getLayoutManager().findViewByPosition(0).findViewById((Integer) c[2]).performClick();
            waitFor(() -> liked((String) c[1], c[1] + "02"));
        }
    }

    /** A tailor's ad id is opened and the app goes to the background before it has loaded: its detail still opens. */
    @Test
    public void tailorAdIdOpensItsAdAfterTheAppWentToTheBackground() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        activity = app.get();
        idle();
        activity.getCatName2("64", "6401");
        shadowOf(Looper.getMainLooper()).idle();
        app.pause().stop();
        waitFor(() -> top().getView() != null && top().getArguments().getString("ad_id") == null
                && shows(top().getView(), contact("6401"), "Sunrise Tailors"));
    }

    @Test
    public void adIdOpensThatAd() {
        opensAds("34", "Sunrise Beauty Parlour", "64", "Sunrise Tailors", "65", "Sunrise Music Band", "66", "Sunrise Tours and Travels");
    }
}
