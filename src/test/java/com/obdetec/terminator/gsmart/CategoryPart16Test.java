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
import com.obdetec.terminator.gsmart.listing7.ShowMapActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Money Exchange, Car For Sale, Footwear, Traders, Plumbers and Masala Bhandar: each category's
 * screen lists the stand-in's active ads and its filter narrows them; a row opens the detail with
 * the ad's values, whose like and rating reach the stand-in; a car dealer's and a footwear shop's
 * products open their details; search, the map buttons and an ad id.
 */
public class CategoryPart16Test extends AppTestBase {

    /**
     * The footwear detail keeps its two size spinners on one position by setting each from the
     * other's listener; on a device that stops once both agree, so the spinners select as they do there.
     */
    @Before
    public void realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void fakeSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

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
    public void moneyExchangesNarrowToForex() {
        narrow(50, R.id.availlistmoney, 1, "Sunrise Money Exchange");
    }

    @Test
    public void carDealersNarrowToAudi() {
        narrow(51, R.id.availlistcarsell, 11, "Sunrise Car For Sale");
    }

    @Test
    public void footwearShopsNarrowToCasualShoes() {
        narrow(52, R.id.availlistfootwear, 4, "Lakeview Footwear");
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

    /** Opens the first row (the newest ad, id <cat>02); logged in, a like and a review reach the stand-in. */
    private View detailLikeAndRate(int stitle, String cat, String name, String value, int like, int rateNow) {
        login();
        RecyclerView rows = browse(stitle, name);
        Fragment filter = top();
        tap(rows, 0);
        String id = cat + "02";
        waitFor(() -> top() != filter && top().getView() != null && shows(top().getView(), "9825" + String.format("%06d", Integer.parseInt(id))));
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
        return detail;
    }

    @Test
    public void moneyExchangeDetailLikeAndRate() {
        detailLikeAndRate(50, "56", "Lakeview Money Exchange", "Money Gram", R.id.like, R.id.ratenow);
    }

    @Test
    public void carDealerDetailLikeAndRate() {
        detailLikeAndRate(51, "57", "Lakeview Car For Sale", "BMW", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void footwearShopDetailLikeAndRate() {
        detailLikeAndRate(52, "58", "Lakeview Footwear", "Casual Shoes", R.id.like, R.id.ratenow);
    }

    /** The trader's map button opens the one-trader map, which marks that trader. */
    @Test
    public void traderDetailLikeRateAndMap() {
        View detail = detailLikeAndRate(53, "59", "Lakeview Traders", "Architectural Building Material Dealers",
                R.id.detail_like, R.id.detail_ratenow);
        detail.findViewById(R.id.detail_map).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("13 Main Road, Satellite, Ahmedabad", com.obdetec.terminator.gsmart.traders.SingleTraderFragment.getAddress());
        assertEquals(72.517, com.obdetec.terminator.gsmart.traders.SingleTraderFragment.getlatLng().longitude, 1e-6);
    }

    @Test
    public void plumberDetailLikeAndRate() {
        detailLikeAndRate(54, "62", "Lakeview Plumbers", "Blocks and Leakages", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void masalaBhandarDetailLikeAndRate() {
        detailLikeAndRate(56, "63", "Lakeview Masala Bhandar", "Aajmo", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void aRowsLikeReachesTheStandInOnlyWhenLoggedIn() {
        RecyclerView rows = browse(56, "Lakeview Masala Bhandar");
        View heart = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.likebutton);
        heart.performClick();
        idle();
        assertEquals("You are not Logged-in", lastToast());
        assertTrue(ask("0", "28", "cat_id", "63", "ad_id", "6302", "email", EMAIL).contains("\"0\""));
        login();
        heart.performClick();
        waitFor(() -> ask("0", "28", "cat_id", "63", "ad_id", "6302", "email", EMAIL).contains("\"1\""));
    }

    @Test
    public void anEmptyAnswerShowsTheNoDataView() {
        browse(50);
        ((Spinner) top().getView().findViewById(R.id.availlistmoney)).setSelection(2);
        rows(0);
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.nodata).getVisibility());
    }

    /** Opens the Sunrise shop (the one with products) from its narrowed list. */
    private Fragment shop(int stitle, int spinner, int position, String name) {
        narrow(stitle, spinner, position, name);
        Fragment filter = top();
        tap(list(), 0);
        waitFor(() -> top() != filter && top().getView() != null && shows(top().getView(), name));
        return top();
    }

    /** Taps the first product of the list on top: its detail shows the product's values. */
    private void openProduct(String... values) {
        Fragment products = top();
        waitFor(() -> recycler(products.getView()).getAdapter() != null && recycler(products.getView()).getAdapter().getItemCount() == 2);
        tap(recycler(products.getView()), 0);
        waitFor(() -> top() != products && top().getView() != null && shows(top().getView(), "Premium item"));
        for (String value : values) {
            assertTrue(value, shows(top().getView(), value));
        }
    }

    @Test
    public void carDealersCarOpensItsDetail() {
        Fragment shop = shop(51, R.id.availlistcarsell, 11, "Sunrise Car For Sale");
        shop.getView().findViewById(R.id.detail_products).performClick();
        idle();
        openProduct("Price: 1299");
    }

    /** The shop's products show inside its detail, a size narrows them; "View all" lists them on their own. */
    @Test
    public void footwearShopsSizeNarrowsItsProductsAndOneOpensItsDetail() {
        Fragment shop = shop(52, R.id.availlistfootwear, 12, "Sunrise Footwear");
        waitFor(() -> embedded() != null && embedded().getAdapter() != null && embedded().getAdapter().getItemCount() == 2);
        ((Spinner) shop.getView().findViewById(R.id.gender)).setSelection(17);
        waitFor(() -> embedded() != null && embedded().getAdapter() != null && embedded().getAdapter().getItemCount() == 1);
        assertTrue(rowTexts(embedded()).contains("Classic item"));
        shop.getView().findViewById(R.id.show).performClick();
        idle();
        openProduct("Price: 1299", "Paragon");
    }

    private RecyclerView embedded() {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container2);
        return f == null || f.getView() == null ? null : recycler(f.getView());
    }

    @Test
    public void searchNarrowsByTitleAndTheMapShowsTheRows() {
        browse(54, "Sunrise Plumbers", "Lakeview Plumbers");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("lake", false);
        idle();
        assertEquals(1, list().getAdapter().getItemCount());
        assertTrue(rowTexts(list()).contains("Lakeview Plumbers"));

        Fragment plumbers = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        plumbers.getView().findViewById(R.id.fab).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getStringExtra("add").contains("Lakeview Plumbers"));
    }

    @Test
    public void adIdOpensThatAd() {
        MainActivity.stitle = 50;
        launch();
        String[][] ads = {{"56", "5601", "Sunrise Money Exchange"}, {"57", "5701", "Sunrise Car For Sale"},
                {"58", "5801", "Sunrise Footwear"}, {"59", "5901", "Sunrise Traders"},
                {"62", "6201", "Sunrise Plumbers"}, {"63", "6301", "Sunrise Masala Bhandar"}};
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
