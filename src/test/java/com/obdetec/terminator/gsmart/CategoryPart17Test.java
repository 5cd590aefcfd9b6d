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
 * Beauty Parlour, Tailors, Music Band and Tours and Travels: each category's screen lists the
 * stand-in's active ads and its filters narrow them; a row opens the detail with the ad's values,
 * whose like and rating reach the stand-in; a travel agent's cars open their detail; the lists'
 * search, map, row likes, an empty answer and an ad id.
 */
public class CategoryPart17Test extends AppTestBase {

    private RecyclerView list() {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f == null || f.getView() == null ? null : recycler(f.getView());
    }

    private RecyclerView rows(final int n) {
        waitFor(() -> list() != null && list().getAdapter() != null && list().getAdapter().getItemCount() == n);
        return list();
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

    /** The category's two active seed ads are listed; the area spinner keeps Satellite's only. */
    private void browseAndNarrow(int stitle, String name, int areaSpinner) {
        MainActivity.stitle = stitle;
        launch();
        assertTrue(rowTexts(rows(2)).containsAll(List.of("Sunrise " + name, "Lakeview " + name)));
        ((Spinner) top().getView().findViewById(areaSpinner)).setSelection(2);
        assertEquals("Lakeview " + name, rowTexts(rows(1)).get(0));
    }

    @Test
    public void beautyParloursNarrowToAnArea() {
        browseAndNarrow(57, "Beauty Parlour", R.id.arealistbeauty);
    }

    @Test
    public void tailorsNarrowToAnAreaAndToAType() {
        browseAndNarrow(58, "Tailors", R.id.arealisttailor);
        ((Spinner) top().getView().findViewById(R.id.arealisttailor)).setSelection(4);
        rows(2);
        ((Spinner) top().getView().findViewById(R.id.availlisttailor)).setSelection(19);
        assertEquals("Sunrise Tailors", rowTexts(rows(1)).get(0));
    }

    @Test
    public void musicBandsNarrowToAnAreaAndToAType() {
        browseAndNarrow(59, "Music Band", R.id.arealistmusicband);
        ((Spinner) top().getView().findViewById(R.id.arealistmusicband)).setSelection(4);
        rows(2);
        ((Spinner) top().getView().findViewById(R.id.availlistmusicband)).setSelection(15);
        assertEquals("Sunrise Music Band", rowTexts(rows(1)).get(0));
    }

    @Test
    public void toursNarrowToATypeAndAnEmptyAnswerShowsNoData() {
        MainActivity.stitle = 60;
        launch();
        assertTrue(rowTexts(rows(2)).containsAll(List.of("Sunrise Tours and Travels", "Lakeview Tours and Travels")));
        ((Spinner) top().getView().findViewById(R.id.availlisttour)).setSelection(10);
        assertEquals("Lakeview Tours and Travels", rowTexts(rows(1)).get(0));
        ((Spinner) top().getView().findViewById(R.id.availlisttour)).setSelection(1);
        rows(0);
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.nodata).getVisibility());
    }

    /** Opens the first row (the newest ad, id <cat>02); logged in, a like and a review reach the stand-in. */
    private View detailLikeAndRate(int stitle, String cat, String name) {
        login();
        MainActivity.stitle = stitle;
        launch();
        RecyclerView rows = rows(2);
        Fragment filter = top();
        tap(rows, 0);
        String id = cat + "02";
        waitFor(() -> top() != filter && top().getView() != null && shows(top().getView(), "982500" + id));
        View detail = top().getView();
        assertTrue(shows(detail, "Lakeview " + name));
        assertTrue(shows(detail, "13 Main Road, Satellite"));

        detail.findViewById(R.id.detail_like).performClick();
        waitFor(() -> ask("0", "28", "cat_id", cat, "ad_id", id, "email", EMAIL).contains("\"1\""));

        detail.findViewById(R.id.detail_ratenow).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View box = dialog.getWindow().getDecorView();
        find(box, RatingBar.class).setRating(4);
        find(box, EditText.class).setText("Good service");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ask("0", "16", "catid", cat, "id", id).contains("\"total\":\"1\""));
        return detail;
    }

    @Test
    public void beautyParlourDetailShowsItsServicesAndTakesALikeAndARating() {
        View detail = detailLikeAndRate(57, "34", "Beauty Parlour");
        detail.findViewById(R.id.beauty_avail3).performClick();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Fruit facial"));
    }

    @Test
    public void tailorDetailTakesALikeAndARatingAndShowsItOnItsMap() {
        View detail = detailLikeAndRate(58, "64", "Tailors");
        assertTrue(shows(detail, "Blouse"));
        detail.findViewById(R.id.detail_map).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.obdetec.terminator.gsmart.tailor.ShowMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("13 Main Road, Satellite, Ahmedabad", com.obdetec.terminator.gsmart.tailor.TailorDetailFragment.getAddress());
        assertEquals(23.03, com.obdetec.terminator.gsmart.tailor.TailorDetailFragment.getlatLng().latitude, 1e-6);
    }

    @Test
    public void musicBandDetailTakesALikeAndARatingAndShowsItOnItsMap() {
        View detail = detailLikeAndRate(59, "65", "Music Band");
        assertTrue(shows(detail, "Bengali Orchestra"));
        detail.findViewById(R.id.detail_map).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.obdetec.terminator.gsmart.musicband.ShowMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("13 Main Road, Satellite, Ahmedabad", com.obdetec.terminator.gsmart.musicband.MusicBandFragment2.getAddress());
    }

    @Test
    public void tourDetailTakesALikeAndARating() {
        assertTrue(shows(detailLikeAndRate(60, "66", "Tours and Travels"), "Airline and Rail reservations"));
    }

    @Test
    public void aTravelAgentsCarOpensItsDetail() {
        MainActivity.stitle = 60;
        launch();
        rows(2);
        ((Spinner) top().getView().findViewById(R.id.availlisttour)).setSelection(13);
        Fragment filter = top();
        tap(rows(1), 0);
        waitFor(() -> top() != filter && top().getView() != null && shows(top().getView(), "Sunrise Tours and Travels"));
        Fragment agent = top();
        agent.getView().findViewById(R.id.detail_products).performClick();
        waitFor(() -> top() != agent && recycler(top().getView()) != null && recycler(top().getView()).getAdapter() != null
                && recycler(top().getView()).getAdapter().getItemCount() == 2);
        Fragment cars = top();
        tap(recycler(cars.getView()), 0);
        waitFor(() -> top() != cars && top().getView() != null && shows(top().getView(), "Premium item"));
        assertTrue(shows(top().getView(), "Price: 1299"));
    }

    /** Shows a category's screen, launching the app the first time. */
    private void open(int stitle) {
        MainActivity.stitle = stitle;
        if (activity == null) {
            launch();
        } else {
            activity.selectItemFragment(0);
        }
    }

    /** Each list's own search adapter keeps the matching title; its map button lists every row. */
    @Test
    public void searchNarrowsByTitleAndTheMapShowsTheRows() {
        for (Object[] c : new Object[][]{{57, "Beauty Parlour"}, {58, "Tailors"}, {59, "Music Band"}, {60, "Tours and Travels"}}) {
            open((Integer) c[0]);
            rows(2);
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            ((SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("lake", false);
            idle();
            assertEquals(1, list().getAdapter().getItemCount());
            assertTrue(rowTexts(list()).contains("Lakeview " + c[1]));
            ((SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("", false);

            activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.fab).performClick();
            Intent map = shadowOf(activity).getNextStartedActivity();
            assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
            assertTrue(map.getStringExtra("add").contains("Sunrise " + c[1]));
        }
    }

    @Test
    public void aRowsLikeReachesTheStandIn() {
        login();
        for (Object[] c : new Object[][]{{57, "34", R.id.like}, {58, "64", R.id.like}, {59, "65", R.id.like}, {60, "66", R.id.btnLiketour}}) {
            open((Integer) c[0]);
            rows(2).getLayoutManager().findViewByPosition(0).findViewById((Integer) c[2]).performClick();
            waitFor(() -> ask("0", "28", "cat_id", (String) c[1], "ad_id", c[1] + "02", "email", EMAIL).contains("\"1\""));
        }
    }

    @Test
    public void adIdOpensThatAd() {
        MainActivity.stitle = 57;
        launch();
        for (String[] ad : new String[][]{{"34", "Sunrise Beauty Parlour"}, {"64", "Sunrise Tailors"},
                {"65", "Sunrise Music Band"}, {"66", "Sunrise Tours and Travels"}}) {
            activity.getCatName2(ad[0], ad[0] + "01");
            waitFor(() -> top().getView() != null && shows(top().getView(), "982500" + ad[0] + "01"));
            assertTrue(shows(top().getView(), ad[1]));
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
