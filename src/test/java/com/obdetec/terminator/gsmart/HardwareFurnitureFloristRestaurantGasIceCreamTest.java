package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.junit.Test;

/**
 * Hardware Stores, Furniture Shops, Florists, Restaurants, Gas Service and Ice-Cream Parlour:
 * each category's screen lists the stand-in's ads and its filter narrows them, a row opens the
 * detail with the ad's values, and likes (from the row) and ratings reach the stand-in. A
 * product's like answered, or a restaurant detail's calls failed, after Back closed the detail
 * leave the app up.
 */
public class HardwareFurnitureFloristRestaurantGasIceCreamTest extends AppTestBase {

    /**
     * Logged in, likes the first row (the newest seed ad, id <cat>02) from the list, opens its detail
     * (of the given class, with the ad's title and contact) and rates it there.
     */
    private void detailLikeAndRate(int stitle, Class<? extends Fragment> kind, String cat, String title, int rateNow) {
        login();
        RecyclerView list = openCategory(stitle);
        firstView(list.getChildAt(0), LikeButton.class).performClick();
        idle();
        assertTrue(liked(cat, cat + "02"));
        View detail = opens(list, title, contact(cat + "02")).getView();
        assertEquals(kind, top().getClass());
        rate(detail, rateNow, cat, cat + "02");
    }

    /**
     * Starts a server on this machine that holds every call until answer counts down, then
     * answers with status and body, and points the app's api_url at it.
     */
    private HttpServer slowServer(CountDownLatch answer, int status, String body) throws IOException {
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", exchange -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        slow.start();
        context().getSharedPreferences(ApiEndpoints.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString("api_url", "http://127.0.0.1:" + slow.getAddress().getPort()).commit();
        return slow;
    }

    @Test
    public void hardwareStoresBrowseAndFilter() {
        narrow(20, R.id.categorylisthardware, 3, "Lakeview Hardware Stores");
    }

    @Test
    public void hardwareStoreDetailLikeAndRate() {
        detailLikeAndRate(20, com.obdetec.terminator.gsmart.hardware.AdDetailFragment.class, "22", "Lakeview Hardware Stores",
                R.id.detail_ratenow);
    }

    @Test
    public void furnitureShopDetailLikeAndRate() {
        detailLikeAndRate(21, com.obdetec.terminator.gsmart.fragment.FurnitureDetailFragment.class, "16", "Lakeview Furniture Shops",
                R.id.detail_ratenow);
    }

    /** The Bedroom filter keeps the Sunrise shop; its Products button lists its products (16001), one opens its detail. */
    @Test
    public void furnitureShopsFilterAndAProductOpensItsDetail() {
        narrow(21, R.id.categorylistfurniture, 1, "Sunrise Furniture Shops");
        opens(listRows(1), "Sunrise Furniture Shops");
        productOpens(R.id.detail_products, "Price: 1299");
        assertEquals(com.obdetec.terminator.gsmart.carlist.ProductDetailFragment.class, top().getClass());
    }

    /** A product's like answered only after Back closed the product's detail leaves the app up. */
    @Test
    public void aProductLikeAnsweredAfterBackKeepsTheApp() throws Exception {
        login();
        narrow(21, R.id.categorylistfurniture, 1, "Sunrise Furniture Shops");
        opens(listRows(1), "Sunrise Furniture Shops");
        productOpens(R.id.detail_products, "Price: 1299");
        // a slow server: it answers the like only when the test lets it
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer slow = slowServer(answer, 200, "success");
        try {
            top().getView().findViewById(R.id.detail_like).performClick();
            activity.onBackPressed();
            idle();
            answer.countDown();
            idle();
            assertTrue(!(top() instanceof com.obdetec.terminator.gsmart.carlist.ProductDetailFragment));
        } finally {
            slow.stop(0);
        }
    }

    /** The products' in_cart comes as "" (not a boolean): the tapped product still opens its own detail. */
    @Test
    public void aProductWithAMistypedCartFlagOpensItsDetail() throws Exception {
        fields("16001").put("boolean_keys", new JSONArray());
        narrow(21, R.id.categorylistfurniture, 1, "Sunrise Furniture Shops");
        opens(listRows(1), "Sunrise Furniture Shops");
        productOpens(R.id.detail_products, "Price: 1299");
    }

    @Test
    public void floristsBrowseAndFilter() {
        narrow(22, R.id.catelistflorist, 4, "Lakeview Florists");
    }

    @Test
    public void floristDetailLikeAndRate() {
        detailLikeAndRate(22, com.obdetec.terminator.gsmart.florist.SingleFloristFragment.class, "15", "Lakeview Florists",
                R.id.detail_ratenow);
    }

    @Test
    public void restaurantsBrowseAndFilter() {
        openCategory(23);
        top().getView().findViewById(R.id.btnveg).performClick();
        keeps("Lakeview Restaurants");
    }

    @Test
    public void restaurantDetailLikeAndRate() {
        detailLikeAndRate(23, com.obdetec.terminator.gsmart.restaurant.SingleRestaurantFragment.class, "31", "Lakeview Restaurants",
                R.id.ratenow);
    }

    /** The restaurant detail's first calls failing only after Back closed the detail leave the app up. */
    @Test
    public void aRestaurantDetailErrorAnsweredAfterBackKeepsTheApp() throws Exception {
        RecyclerView list = openCategory(23);
        // a slow server: it fails the detail's calls only when the test lets it
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer slow = slowServer(answer, 500, "");
        try {
            opens(list, "Lakeview Restaurants");
            assertEquals(com.obdetec.terminator.gsmart.restaurant.SingleRestaurantFragment.class, top().getClass());
            activity.onBackPressed();
            idle();
            answer.countDown();
            idle(3000);
            assertTrue(!(top() instanceof com.obdetec.terminator.gsmart.restaurant.SingleRestaurantFragment));
        } finally {
            slow.stop(0);
        }
    }

    @Test
    public void gasServiceBrowseAndFilter() {
        narrow(24, R.id.catelistgas, 2, "Lakeview Gas Service");
    }

    @Test
    public void gasServiceDetailLikeAndRate() {
        detailLikeAndRate(24, com.obdetec.terminator.gsmart.gas.GasStationFragment.class, "18", "Lakeview Gas Service",
                R.id.detail_ratenow);
    }

    @Test
    public void iceCreamParloursBrowseAndFilter() {
        narrow(25, R.id.categorylistice, 6, "Lakeview Ice-Cream Parlour");
    }

    @Test
    public void iceCreamParlourDetailLikeAndRate() {
        detailLikeAndRate(25, com.obdetec.terminator.gsmart.ice.SingleIceFragment.class, "24", "Lakeview Ice-Cream Parlour",
                R.id.detail_ratenow);
    }

    @Test
    public void oneAdOpensFromItsIdInEachCategory() {
        opensAds("22", "Sunrise Hardware Stores", "16", "Sunrise Furniture Shops", "15", "Sunrise Florists",
                "31", "Sunrise Restaurants", "18", "Sunrise Gas Service", "24", "Sunrise Ice-Cream Parlour");
    }
}
