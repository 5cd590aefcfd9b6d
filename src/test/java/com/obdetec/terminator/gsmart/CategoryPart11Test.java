package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.obdetec.terminator.gsmart.common.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/**
 * Hardware Stores, Furniture Shops, Florists, Restaurants, Gas Service and Ice-Cream Parlour:
 * each category's screen lists the stand-in's ads and its filter narrows them, a row opens the
 * detail with the ad's values, and likes and ratings reach the stand-in.
 */
public class CategoryPart11Test extends AppTestBase {

    /** Shows the category's screen and waits for its list (the two active seed ads of the city). */
    private RecyclerView open(int stitle) {
        MainActivity.stitle = stitle;
        launch();
        waitFor(() -> rows() == 2);
        return list();
    }

    private RecyclerView list() {
        return recycler(top().getView());
    }

    private int rows() {
        RecyclerView list = list();
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Picks the entry of a filter spinner and waits for the list to hold only the ad that has it. */
    private void filter(int spinner, String entry, String title) {
        Spinner s = top().getView().findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (s.getItemAtPosition(i).toString().equals(entry)) {
                s.setSelection(i);
            }
        }
        waitFor(() -> rows() == 1);
        assertTrue(texts(list()).contains(title));
    }

    /** Opens the first row (the newest seed ad) and checks that its detail shows the ad's values. */
    private void detail(int stitle, Class<? extends Fragment> kind, String title, String contactno) {
        tap(open(stitle), 0);
        assertEquals(kind, top().getClass());
        List<String> shown = texts(top().getView());
        assertTrue(shown.toString(), shown.contains(title));
        assertTrue(shown.toString(), String.join("\n", shown).contains(contactno));
    }

    /**
     * Likes the first row from the list, then rates it from its detail, and reads both back from
     * the stand-in.
     */
    private void likeAndRate(int stitle, String cat, String id, int rateNow) throws Exception {
        login();
        RecyclerView list = open(stitle);
        find(list.getChildAt(0), LikeButton.class).performClick();
        idle();
        assertTrue(call("0", "28", "cat_id", cat, "ad_id", id, "email", EMAIL).contains("\"1\""));

        tap(list, 0);
        top().getView().findViewById(rateNow).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("Friendly and quick");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(call("0", "16", "catid", cat, "id", id).contains("\"total\":\"1\""));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> kind) {
        if (kind.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void hardwareStoresBrowseAndFilter() {
        open(20);
        filter(R.id.categorylisthardware, "-Cabinet Hardware", "Lakeview Hardware Stores");
    }

    @Test
    public void hardwareStoreDetail() {
        detail(20, com.obdetec.terminator.gsmart.hardware.AdDetailFragment.class, "Lakeview Hardware Stores", "9825002202");
    }

    @Test
    public void hardwareStoreLikeAndRate() throws Exception {
        likeAndRate(20, "22", "2202", R.id.detail_ratenow);
    }

    @Test
    public void furnitureShopsBrowseAndFilter() {
        open(21);
        filter(R.id.categorylistfurniture, "-Desking", "Lakeview Furniture Shops");
    }

    @Test
    public void furnitureShopDetail() {
        detail(21, com.obdetec.terminator.gsmart.fragment.FurnitureDetailFragment.class, "Lakeview Furniture Shops", "9825001602");
    }

    @Test
    public void furnitureShopLikeAndRate() throws Exception {
        likeAndRate(21, "16", "1602", R.id.detail_ratenow);
    }

    /** The shop's Products button lists its products (16001) and a product opens its detail. */
    @Test
    public void furnitureProductOpensItsDetail() {
        open(21);
        filter(R.id.categorylistfurniture, "-Bedroom", "Sunrise Furniture Shops");
        tap(list(), 0);
        top().getView().findViewById(R.id.detail_products).performClick();
        waitFor(() -> rows() == 2);
        tap(list(), 0);
        assertEquals(com.obdetec.terminator.gsmart.carlist.ProductDetailFragment.class, top().getClass());
        List<String> shown = texts(top().getView());
        assertTrue(shown.toString(), shown.contains("Premium item") && shown.contains("Price: 1299"));
    }

    @Test
    public void floristsBrowseAndFilter() {
        open(22);
        filter(R.id.catelistflorist, "-Red Rose", "Lakeview Florists");
    }

    @Test
    public void floristDetail() {
        detail(22, com.obdetec.terminator.gsmart.florist.SingleFloristFragment.class, "Lakeview Florists", "9825001502");
    }

    @Test
    public void floristLikeAndRate() throws Exception {
        likeAndRate(22, "15", "1502", R.id.detail_ratenow);
    }

    @Test
    public void restaurantsBrowseAndFilter() {
        open(23);
        top().getView().findViewById(R.id.btnveg).performClick();
        waitFor(() -> rows() == 1);
        assertTrue(texts(list()).contains("Lakeview Restaurants"));
    }

    @Test
    public void restaurantDetail() {
        detail(23, com.obdetec.terminator.gsmart.restaurant.SingleRestaurantFragment.class, "Lakeview Restaurants", "9825003102");
    }

    @Test
    public void restaurantLikeAndRate() throws Exception {
        likeAndRate(23, "31", "3102", R.id.ratenow);
    }

    @Test
    public void gasServiceBrowseAndFilter() {
        open(24);
        filter(R.id.catelistgas, "-CNG Gas Filling", "Lakeview Gas Service");
    }

    @Test
    public void gasServiceDetail() {
        detail(24, com.obdetec.terminator.gsmart.gas.GasStationFragment.class, "Lakeview Gas Service", "9825001802");
    }

    @Test
    public void gasServiceLikeAndRate() throws Exception {
        likeAndRate(24, "18", "1802", R.id.detail_ratenow);
    }

    @Test
    public void iceCreamParloursBrowseAndFilter() {
        open(25);
        filter(R.id.categorylistice, "-Dairy Items", "Lakeview Ice-Cream Parlour");
    }

    @Test
    public void iceCreamParlourDetail() {
        detail(25, com.obdetec.terminator.gsmart.ice.SingleIceFragment.class, "Lakeview Ice-Cream Parlour", "9825002402");
    }

    @Test
    public void iceCreamParlourLikeAndRate() throws Exception {
        likeAndRate(25, "24", "2402", R.id.detail_ratenow);
    }

    /** MainActivity.getCatName2 (home strips, notifications) opens one ad of each category (method 7). */
    @Test
    public void oneAdOpensFromItsIdInEachCategory() {
        MainActivity.stitle = 20;
        launch();
        String[][] ads = {{"22", "Lakeview Hardware Stores"}, {"16", "Lakeview Furniture Shops"}, {"15", "Lakeview Florists"},
                {"31", "Lakeview Restaurants"}, {"18", "Lakeview Gas Service"}, {"24", "Lakeview Ice-Cream Parlour"}};
        for (String[] ad : ads) {
            activity.getCatName2(ad[0], ad[0] + "02");
            waitFor(() -> texts(top().getView()).contains(ad[1]));
        }
    }
}
