package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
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
 * Prime Properties, Events, Hotel and Sports Training Center: each category's screen lists the
 * stand-in's active ads and a filter narrows them; a row opens the detail with the ad's values,
 * whose like and rating reach the stand-in; a hotel's room opens its detail; an ad id opens one ad.
 */
public class CategoryPart18Test extends AppTestBase {

    /** The list fragment that the filter screen shows below its filters. */
    private RecyclerView list() {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f == null || f.getView() == null ? null : recycler(f.getView());
    }

    private RecyclerView rows(final int n) {
        waitFor(() -> list() != null && list().getAdapter() != null && list().getAdapter().getItemCount() == n);
        return list();
    }

    private RecyclerView browse(int stitle, String... names) {
        MainActivity.stitle = stitle;
        launch();
        RecyclerView rows = rows(2);
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).containsAll(List.of(names)));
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

    @Test
    public void primePropertiesListAndNarrowToShopOnRent() {
        browse(61, "Shop on Rent near Sunrise Mall", "Flat For Sell at Lakeview");
        ((Spinner) top().getView().findViewById(R.id.listcommercial)).setSelection(1);
        assertTrue(rowTexts(rows(1)).contains("Shop on Rent near Sunrise Mall"));
    }

    @Test
    public void eventsListAndNarrowToAnArea() {
        browse(74, "Sunrise Events", "Lakeview Events");
        ((Spinner) top().getView().findViewById(R.id.arealistevent)).setSelection(1);
        assertTrue(rowTexts(rows(1)).contains("Sunrise Events"));
    }

    @Test
    public void eventsDetailLikeAndRate() {
        View detail = detailLikeAndRate(74, "68", "Lakeview Events", R.id.like, R.id.ratenow);
        assertTrue(shows(detail, "01-06-2030"));
    }

    @Test
    public void hotelsListAndNarrowToAnArea() {
        browse(75, "Sunrise Hotel", "Lakeview Hotel");
        ((Spinner) top().getView().findViewById(R.id.arealisthotel)).setSelection(2);
        assertTrue(rowTexts(rows(1)).contains("Lakeview Hotel"));
    }

    @Test
    public void hotelsDetailLikeAndRate() {
        View detail = detailLikeAndRate(75, "70", "Lakeview Hotel", R.id.detail_like, R.id.detail_ratenow);
        assertTrue(shows(detail, "Price: 1200"));
    }

    @Test
    public void hotelRoomOpensItsDetail() {
        browse(75, "Sunrise Hotel");
        ((Spinner) top().getView().findViewById(R.id.arealisthotel)).setSelection(1);
        Fragment filter = top();
        tap(rows(1), 0);
        waitFor(() -> top() != filter && top().getView() != null && shows(top().getView(), "9825007001"));
        top().getView().findViewById(R.id.detail_products).performClick();
        Fragment hotel = top();
        waitFor(() -> top() != hotel && recycler(top().getView()) != null && recycler(top().getView()).getAdapter() != null
                && recycler(top().getView()).getAdapter().getItemCount() == 2);
        Fragment rooms = top();
        tap(recycler(rooms.getView()), 0);
        waitFor(() -> top() != rooms && top().getView() != null && shows(top().getView(), "Premium item"));
        assertTrue(shows(top().getView(), "Price: 1299"));
        assertTrue(shows(top().getView(), "Size: Suite"));
    }

    @Test
    public void sportsTrainingListAndNarrowToArchery() {
        browse(76, "Sunrise Sports Training Center", "Lakeview Sports Training Center");
        ((Spinner) top().getView().findViewById(R.id.availlistspotraining)).setSelection(16);
        assertTrue(rowTexts(rows(1)).contains("Sunrise Sports Training Center"));
    }

    @Test
    public void sportsTrainingDetailLikeAndRate() {
        View detail = detailLikeAndRate(76, "71", "Lakeview Sports Training Center", R.id.like, R.id.ratenow);
        assertTrue(shows(detail, "Sunday"));
    }

    @Test
    public void aRowsLikeReachesTheStandInOnlyWhenLoggedIn() {
        RecyclerView rows = browse(75, "Lakeview Hotel");
        View heart = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.like);
        heart.performClick();
        idle();
        assertEquals("You are not Logged-in", lastToast());
        assertTrue(ask("0", "28", "cat_id", "70", "ad_id", "7002", "email", EMAIL).contains("\"0\""));
        login();
        heart.performClick();
        waitFor(() -> ask("0", "28", "cat_id", "70", "ad_id", "7002", "email", EMAIL).contains("\"1\""));
    }

    @Test
    public void searchNarrowsByTitleAndTheMapShowsTheRows() {
        browse(61, "Shop on Rent near Sunrise Mall", "Flat For Sell at Lakeview");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("flat", false);
        idle();
        assertEquals(1, list().getAdapter().getItemCount());
        assertTrue(rowTexts(list()).contains("Flat For Sell at Lakeview"));

        activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.fab).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getStringExtra("add").contains("Flat For Sell at Lakeview"));
    }

    @Test
    public void anEmptyAnswerShowsTheNoDataView() {
        browse(74);
        // the only ad of the third area has expired
        ((Spinner) top().getView().findViewById(R.id.arealistevent)).setSelection(3);
        rows(0);
        View list = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        assertEquals(View.VISIBLE, list.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void adIdOpensThatAd() {
        launch();
        String[][] ads = {{"67", "6701", "Shop on Rent near Sunrise Mall"}, {"68", "6801", "Sunrise Events"},
                {"70", "7001", "Sunrise Hotel"}, {"71", "7101", "Sunrise Sports Training Center"}};
        for (String[] ad : ads) {
            activity.getCatName2(ad[0], ad[1]);
            waitFor(() -> top().getView() != null && shows(top().getView(), "982500" + ad[1]));
            assertTrue(shows(top().getView(), ad[2]));
        }
    }

    private static boolean shows(View root, String value) {
        return texts(root).stream().anyMatch(t -> t.contains(value));
    }

    /** Opens the first row (the newest ad, id <cat>02); logged in, a like and a review reach the stand-in. */
    private View detailLikeAndRate(int stitle, String cat, String name, int like, int rateNow) {
        login();
        RecyclerView rows = browse(stitle, name);
        Fragment filter = top();
        tap(rows, 0);
        String id = cat + "02";
        waitFor(() -> top() != filter && top().getView() != null && shows(top().getView(), "982500" + id));
        View detail = top().getView();
        assertTrue(shows(detail, name));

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
    public void primePropertiesDetailLikeAndRate() {
        View detail = detailLikeAndRate(61, "67", "Flat For Sell at Lakeview", R.id.like, R.id.ratenow);
        assertTrue(shows(detail, "6500000"));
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
