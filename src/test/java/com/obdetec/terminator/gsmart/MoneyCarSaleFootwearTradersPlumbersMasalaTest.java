package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.listing7.ShowMapActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * Money Exchange, Car For Sale, Footwear, Traders, Plumbers and Masala Bhandar: each category's
 * screen lists the stand-in's active ads and its filter narrows them; a row opens the detail with
 * the ad's values, whose like and rating reach the stand-in; a car dealer's and a footwear shop's
 * products open their details; search, the map buttons and an ad id.
 */
public class MoneyCarSaleFootwearTradersPlumbersMasalaTest extends AppTestBase {

    // the footwear detail's two size spinners set each other's position from their listeners
    {
        realSpinnerSelection = true;
    }

    @Test
    public void moneyExchangesNarrowToForexAndAnEmptyAnswerShowsNoData() {
        narrow(50, R.id.availlistmoney, 1, "Sunrise Money Exchange");
        pick(R.id.availlistmoney, 2);
        assertNoData();
    }

    @Test
    public void tradersNarrowToAluminiumDealers() {
        narrow(53, R.id.availlisttraders, 14, "Sunrise Traders");
    }

    @Test
    public void plumbersNarrowToBathroomFitting() {
        narrow(54, R.id.availlistplumbers, 4, "Sunrise Plumbers");
    }

    @Test
    public void masalaBhandarsNarrowToAachar() {
        narrow(56, R.id.availlistmasalabhandar, 3, "Sunrise Masala Bhandar");
    }

    @Test
    public void moneyExchangeDetailLikeAndRate() {
        detailLikeAndRate(50, "56", R.id.like, R.id.ratenow, "Lakeview Money Exchange", "Money Gram");
    }

    @Test
    public void carDealerDetailLikeAndRate() {
        detailLikeAndRate(51, "57", R.id.detail_like, R.id.detail_ratenow, "Lakeview Car For Sale", "BMW");
    }

    @Test
    public void footwearShopDetailLikeAndRate() {
        detailLikeAndRate(52, "58", R.id.like, R.id.ratenow, "Lakeview Footwear", "Casual Shoes");
    }

    /** A shop without reviews can get a null average ("null"; the stand-in sends "0"): its detail shows no stars. */
    @Test
    public void aFootwearShopWithANullAverageShowsNoStars() {
        Fragment detail = opens(openCategory(52), contact("5802"));
        ReflectionHelpers.setField(detail, "averageRating", "null");
        ReflectionHelpers.callInstanceMethod(detail, "rate");
        assertEquals(0f, ((RatingBar) detail.getView().findViewById(R.id.rate)).getRating(), 0f);
    }

    /** The trader's map button opens the one-trader map, which marks that trader. */
    @Test
    public void traderDetailLikeRateAndMap() {
        View detail = detailLikeAndRate(53, "59", R.id.detail_like, R.id.detail_ratenow, "Lakeview Traders",
                "Architectural Building Material Dealers");
        detail.findViewById(R.id.detail_map).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("13 Main Road, Satellite, Ahmedabad", com.obdetec.terminator.gsmart.traders.SingleTraderFragment.getAddress());
        assertEquals(72.517, com.obdetec.terminator.gsmart.traders.SingleTraderFragment.getlatLng().longitude, 1e-6);
    }

    @Test
    public void plumberDetailLikeAndRate() {
        detailLikeAndRate(54, "62", R.id.detail_like, R.id.detail_ratenow, "Lakeview Plumbers", "Blocks and Leakages");
    }

    /** A masala bhandar whose name holds a comma shows it with its comma in the list. */
    @Test
    public void masalaBhandarNamedWithACommaShowsTheCommaInTheList() {
        launch();
        call("63", "5", "id", "6302", "name", "Lakeview, Masala Bhandar");
        openCategory(56, "Lakeview, Masala Bhandar");
    }

    @Test
    public void masalaBhandarDetailLikeAndRate() {
        detailLikeAndRate(56, "63", R.id.detail_like, R.id.detail_ratenow, "Lakeview Masala Bhandar", "Aajmo");
    }

    @Test
    public void aRowsLikeReachesTheStandInOnlyWhenLoggedIn() {
        rowLike(56, R.id.likebutton, "63");
    }

    /** The Audi filter keeps the Sunrise dealer, whose cars open their detail. */
    @Test
    public void carDealersNarrowToAudiAndACarOpensItsDetail() {
        narrow(51, R.id.availlistcarsell, 11, "Sunrise Car For Sale");
        opens(listRows(1), "Sunrise Car For Sale");
        productOpens(R.id.detail_products, "Price: 1299");
    }

    /**
     * A size keeps the Sunrise footwear shop, whose products show inside its detail; a size narrows
     * them; "View all" lists them on their own and one opens its detail.
     */
    @Test
    public void footwearShopsNarrowToASizeAndTheShopsProductsNarrowAndOpen() {
        narrow(52, R.id.availlistfootwear, 12, "Sunrise Footwear");
        opens(listRows(1), "Sunrise Footwear");
        embeddedProducts(2);
        pick(R.id.gender, 17);
        assertTrue(boundTexts(embeddedProducts(1)).contains("Classic item"));
        productOpens(R.id.show, "Price: 1299", "Paragon");
    }

    /** The footwear products' in_cart comes as "" (not a boolean): "View all" still opens the tapped product. */
    @Test
    public void aProductWithAMistypedCartFlagOpensItsDetail() throws Exception {
        fields("58001").put("boolean_keys", new JSONArray());
        narrow(52, R.id.availlistfootwear, 12, "Sunrise Footwear");
        opens(listRows(1), "Sunrise Footwear");
        productOpens(R.id.show, "Price: 1299", "Paragon");
    }

    /** Waits until the products shown inside the detail number n; returns their list. */
    private RecyclerView embeddedProducts(int n) {
        return rows(() -> {
            Fragment f = top().getChildFragmentManager().findFragmentById(R.id.main_fragment_container2);
            return f == null ? null : f.getView();
        }, n);
    }

    @Test
    public void searchNarrowsByTitleAndTheMapShowsTheRows() {
        searchAndMap(54, "lake", "Lakeview Plumbers", "Sunrise Plumbers");
    }

    @Test
    public void adIdOpensThatAd() {
        opensAds("56", "Sunrise Money Exchange", "57", "Sunrise Car For Sale", "58", "Sunrise Footwear", "59", "Sunrise Traders",
                "62", "Sunrise Plumbers", "63", "Sunrise Masala Bhandar");
    }
}
