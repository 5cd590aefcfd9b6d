package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Insurance Agents, Laptop Stores, Lawyers, Mobile Stores, Gift Shops and Vehicle Show Rooms: each
 * category's screen lists the stand-in's active ads and its filter narrows them; a row opens the
 * detail with the ad's values, whose like and rating reach the stand-in; the laptop and mobile
 * stores' products open their details; search, the map button, an empty answer and an ad id.
 */
public class CategoryPart12Test extends AppTestBase {

    /** The list fragment that the filter screen shows below its filters. */
    private RecyclerView list() {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f == null || f.getView() == null ? null : recycler(f.getView());
    }

    private RecyclerView rows(final int n) {
        waitFor(() -> list() != null && list().getAdapter() != null && list().getAdapter().getItemCount() == n);
        return list();
    }

    /** Starts on the category's screen; its two active seed ads are listed, the expired one is not. */
    private RecyclerView browse(int stitle, String... names) {
        MainActivity.stitle = stitle;
        launch();
        RecyclerView rows = rows(2);
        assertTrue(rowTexts(rows).containsAll(List.of(names)));
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static List<String> rowTexts(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.addAll(texts(holder.itemView));
        }
        return out;
    }

    private static boolean shows(View root, String value) {
        return texts(root).stream().anyMatch(t -> t.contains(value));
    }

    /** Picks a filter spinner entry; the list is reloaded and only the Sunrise or Lakeview ad stays. */
    private void narrow(int stitle, int spinner, int position, String kept) {
        browse(stitle);
        ((Spinner) top().getView().findViewById(spinner)).setSelection(position);
        assertTrue(rowTexts(rows(1)).contains(kept));
    }

    @Test
    public void insuranceAgentsNarrowToHealthInsurance() {
        narrow(26, R.id.catelistinsurance, 2, "Lakeview Insurance Agents");
    }

    @Test
    public void laptopStoresNarrowToDataRecoveryAndToShops() {
        narrow(27, R.id.speclistlaptop, 4, "Sunrise Laptop Stores");
        top().getView().findViewById(R.id.btnshowalllaptop).performClick();
        rows(2);
        top().getView().findViewById(R.id.btns).performClick();
        assertTrue(rowTexts(rows(1)).contains("Lakeview Laptop Stores"));
    }

    @Test
    public void lawyersNarrowToBankruptcy() {
        narrow(28, R.id.catelistlawyers, 12, "Sunrise Lawyers");
    }

    @Test
    public void mobileStoresNarrowToExchange() {
        narrow(29, R.id.speclistmobileshop, 6, "Lakeview Mobile Stores");
    }

    @Test
    public void giftShopsNarrowToCards() {
        narrow(30, R.id.availlistgiftshop, 3, "Sunrise Gift Shops");
    }

    @Test
    public void vehicleShowRoomsNarrowToAudi() {
        narrow(31, R.id.availlistmotorshowroom, 11, "Sunrise Vehicle Show Rooms");
    }

    /** Opens the first row (the newest ad, id <cat>02); logged in, a like and a review reach the stand-in. */
    private void detailLikeAndRate(int stitle, String cat, String name, String value, int like, int rateNow) {
        login();
        RecyclerView rows = browse(stitle, name);
        Fragment filter = top();
        tap(rows, 0);
        String id = cat + "02";
        waitFor(() -> top() != filter && top().getView() != null && shows(top().getView(), String.format("9825%06d", Integer.parseInt(id))));
        View detail = top().getView();
        assertTrue(shows(detail, name));
        assertTrue(shows(detail, value));

        detail.findViewById(like).performClick();
        waitFor(() -> ask("0", "28", "cat_id", cat, "ad_id", id, "email", EMAIL).contains("\"1\""));

        detail.findViewById(rateNow).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View box = dialog.getWindow().getDecorView();
        find(box, RatingBar.class).setRating(4);
        find(box, EditText.class).setText("Good service");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ask("0", "16", "catid", cat, "id", id).contains("\"total\":\"1\""));
    }

    @Test
    public void insuranceAgentDetailLikeAndRate() {
        detailLikeAndRate(26, "25", "Lakeview Insurance Agents", "Auto Insurance", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void laptopStoreDetailLikeAndRate() {
        detailLikeAndRate(27, "28", "Lakeview Laptop Stores", "Installation", R.id.like, R.id.ratenow);
    }

    @Test
    public void lawyerDetailLikeAndRate() {
        detailLikeAndRate(28, "29", "Lakeview Lawyers", "Civil Litigation", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void mobileStoreDetailLikeAndRate() {
        detailLikeAndRate(29, "30", "Lakeview Mobile Stores", "Exchange", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void giftShopDetailLikeAndRate() {
        detailLikeAndRate(30, "19", "Lakeview Gift Shops", "Coloring Books", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void vehicleShowRoomDetailLikeAndRate() {
        detailLikeAndRate(31, "36", "Lakeview Vehicle Show Rooms", "BMW", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void aRowsLikeReachesTheStandInOnlyWhenLoggedIn() {
        RecyclerView rows = browse(30, "Lakeview Gift Shops");
        View heart = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.btnlike);
        heart.performClick();
        idle();
        assertEquals("You are not Logged-in", lastToast());
        assertTrue(ask("0", "28", "cat_id", "19", "ad_id", "1902", "email", EMAIL).contains("\"0\""));
        login();
        heart.performClick();
        waitFor(() -> ask("0", "28", "cat_id", "19", "ad_id", "1902", "email", EMAIL).contains("\"1\""));
    }

    /** Opens the shop's detail (the filter keeps only the Sunrise shop, which has products). */
    private Fragment shop(int stitle, int spinner, int position, String name) {
        narrow(stitle, spinner, position, name);
        Fragment filter = top();
        tap(list(), 0);
        waitFor(() -> top() != filter && top().getView() != null && shows(top().getView(), name));
        return top();
    }

    /** Taps the first product of the list under the top fragment: its detail shows the product's values. */
    private void openProduct(String... values) {
        Fragment products = top();
        tap(recycler(products.getView()), 0);
        waitFor(() -> top() != products && top().getView() != null && shows(top().getView(), "Premium item"));
        for (String value : values) {
            assertTrue(value, shows(top().getView(), value));
        }
    }

    @Test
    public void laptopStoreProductOpensItsDetail() {
        Fragment shop = shop(27, R.id.speclistlaptop, 4, "Sunrise Laptop Stores");
        // the shop's laptops are listed inside its detail
        waitFor(() -> recycler(shop.getView()).getAdapter() != null && recycler(shop.getView()).getAdapter().getItemCount() == 2);
        openProduct("Price: 1299", "Ram: 16 GB", "Hdd: 1 TB", "Pro: Intel i7");
    }

    @Test
    public void mobileStoreProductOpensItsDetail() {
        Fragment shop = shop(29, R.id.speclistmobileshop, 5, "Sunrise Mobile Stores");
        shop.getView().findViewById(R.id.detail_products).performClick();
        waitFor(() -> top() != shop && recycler(top().getView()) != null && recycler(top().getView()).getAdapter() != null
                && recycler(top().getView()).getAdapter().getItemCount() == 2);
        openProduct("Price: 1299", "Rom: 128 GB", "Battery: 4500 mAh", "Processor: Snapdragon");
    }

    @Test
    public void searchNarrowsByTitleAndTheMapShowsTheRows() {
        RecyclerView rows = browse(28, "Sunrise Lawyers", "Lakeview Lawyers");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("lake", false);
        idle();
        assertEquals(1, list().getAdapter().getItemCount());
        assertTrue(rowTexts(list()).contains("Lakeview Lawyers"));

        Fragment lawyers = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        lawyers.getView().findViewById(R.id.fab).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getStringExtra("add").contains("Lakeview Lawyers"));
    }

    @Test
    public void anEmptyAnswerShowsTheNoDataView() {
        browse(31);
        ((Spinner) top().getView().findViewById(R.id.availlistmotorshowroom)).setSelection(1);
        rows(0);
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void adIdOpensThatAd() {
        MainActivity.stitle = 26;
        launch();
        String[][] ads = {{"25", "2501", "Sunrise Insurance Agents"}, {"28", "2801", "Sunrise Laptop Stores"},
                {"29", "2901", "Sunrise Lawyers"}, {"30", "3001", "Sunrise Mobile Stores"},
                {"19", "1901", "Sunrise Gift Shops"}, {"36", "3601", "Sunrise Vehicle Show Rooms"}};
        for (String[] ad : ads) {
            activity.getCatName2(ad[0], ad[1]);
            waitFor(() -> top().getView() != null && shows(top().getView(), "9825" + String.format("%06d", Integer.parseInt(ad[1]))));
            assertTrue(shows(top().getView(), ad[2]));
        }
    }

    private String ask(String cat, String m, String... kv) {
        try {
            return call(cat, m, kv);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
