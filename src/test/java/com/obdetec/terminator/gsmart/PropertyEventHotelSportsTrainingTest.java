package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.obdetec.terminator.gsmart.HT.ads.CarListFragment;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.MainActivity;
import org.junit.Test;

/**
 * Prime Properties, Events, Hotel and Sports Training Center: each category's screen lists the
 * stand-in's active ads and a filter narrows them; a row opens the detail with the ad's values,
 * whose like and rating reach the stand-in; a hotel's room opens its detail; an ad id opens one ad.
 */
public class PropertyEventHotelSportsTrainingTest extends AppTestBase {

    @Test
    public void primePropertiesListAndNarrowToShopOnRent() {
        narrow(61, R.id.listcommercial, 1, "Shop on Rent near Sunrise Mall", "Shop on Rent near Sunrise Mall", "Flat For Sell at Lakeview");
    }

    @Test
    public void primePropertiesDetailLikeAndRate() {
        detailLikeAndRate(61, "67", R.id.like, R.id.ratenow, "Flat For Sell at Lakeview", "6500000");
    }

    @Test
    public void eventsListAndNarrowToAnArea() {
        narrow(74, R.id.arealistevent, 1, "Sunrise Events", "Sunrise Events", "Lakeview Events");
    }

    @Test
    public void eventsDetailLikeAndRate() {
        detailLikeAndRate(74, "68", R.id.like, R.id.ratenow, "Lakeview Events", "01-06-2030");
    }

    @Test
    public void hotelsDetailLikeAndRate() {
        detailLikeAndRate(75, "70", R.id.detail_like, R.id.detail_ratenow, "Lakeview Hotel", "Price: 1200");
    }

    /** The first area keeps the Sunrise hotel, whose rooms button lists its rooms; one opens its detail. */
    @Test
    public void hotelsNarrowToAnAreaAndARoomOpensItsDetail() {
        narrow(75, R.id.arealisthotel, 1, "Sunrise Hotel", "Sunrise Hotel", "Lakeview Hotel");
        opens(listRows(1), "9825007001");
        productOpens(R.id.detail_products, "Price: 1299", "Size: Suite");
    }

    /** Two rooms of the Lakeview hotel share a title: the search keeps both, and the second opens its own detail. */
    @Test
    public void aSearchedRoomOpensItsOwnDetailWhenTwoRoomsShareATitle() {
        Fragment hotel = opens(openCategory(75), "9825007002");
        hotel.getView().findViewById(R.id.detail_products).performClick();
        waitFor(() -> top() != hotel);
        rows(() -> top().getView(), 2);
        search("deluxe");
        RecyclerView found = rows(() -> top().getView(), 2);
        Fragment list = top();
        tap(found, 1);
        waitFor(() -> top() != list && top().getView() != null && shows(top().getView(), "Deluxe room"));
        assertTrue(texts(top().getView()).toString(), shows(top().getView(), "Size: Twin beds", "Price: 2100"));
    }

    /** A rooms list made by newInstance, whose arguments hold no id, lists the rooms of the hotel kept in AppData. */
    @Test
    public void roomsListFromNewInstanceListsTheKeptHotelsRooms() {
        launch();
        AppData.setpostid("7002");
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_fragment_container, CarListFragment.newInstance("", "")).commit();
        rows(() -> top().getView(), 2);
    }

    @Test
    public void sportsTrainingListAndNarrowToArchery() {
        narrow(76, R.id.availlistspotraining, 16, "Sunrise Sports Training Center", "Sunrise Sports Training Center",
                "Lakeview Sports Training Center");
    }

    @Test
    public void sportsTrainingDetailLikeAndRate() {
        detailLikeAndRate(76, "71", R.id.like, R.id.ratenow, "Lakeview Sports Training Center", "Sunday");
    }

    @Test
    public void aRowsLikeReachesTheStandInOnlyWhenLoggedIn() {
        rowLike(75, R.id.like, "70");
    }

    @Test
    public void searchNarrowsByTitleAndTheMapShowsTheRows() {
        searchAndMap(61, "flat", "Flat For Sell at Lakeview", "Shop on Rent near Sunrise Mall");
    }

    @Test
    public void anEmptyAnswerShowsTheNoDataView() {
        openCategory(74);
        // the only ad of the third area has expired
        pick(R.id.arealistevent, 3);
        assertNoData();
    }

    @Test
    public void adIdOpensThatAd() {
        opensAds("67", "Shop on Rent near Sunrise Mall", "68", "Sunrise Events", "70", "Sunrise Hotel", "71", "Sunrise Sports Training Center");
    }

    /** A filter's list could not load (no network): typing a search keeps the screen and finds nothing. */
    @Test
    public void searchAfterAFailedLoadKeepsTheList() {
        openCategory(61);
        Fragment loaded = listFragment();
        context().getSharedPreferences(ApiEndpoints.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString("api_url", "http://127.0.0.1:1").commit();
        pick(R.id.listcommercial, 1);
        waitFor(() -> listFragment() != loaded && listFragment().getView() != null);
        search("flat");
        listRows(0);
    }

    /** Two prime ads share a title: the second search hit opens the second ad, not the first. */
    @Test
    public void searchHitsWithTheSameTitleOpenTheirOwnAds() {
        MainActivity.stitle = 61;
        launch();
        call("67", "3", "email", EMAIL, "title", "Flat For Sell at Lakeview", "contno", "9825009999",
                "location", "23.0400,72.5200", "state_id", "1", "city_id", "1");
        launch();
        listRows(3);
        search("lakeview");
        RecyclerView hits = listRows(2);
        Fragment list = top();
        hits.scrollToPosition(1);
        idle();
        tap(hits, 1);
        waitFor(() -> top() != list && top().getView() != null && shows(top().getView(), contact("6702")));
    }
}
