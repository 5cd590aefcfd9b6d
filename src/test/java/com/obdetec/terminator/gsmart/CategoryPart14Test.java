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
 * Pan Parlour, Marriagehall and Partyplot, Internet Service Provider, Photo Studio, Astrology and
 * Classes: each category's screen lists the stand-in's active ads and its type filter narrows
 * them; a row opens the detail with the ad's values, whose like and rating reach the stand-in;
 * search, the map button, an empty answer and an ad id.
 */
public class CategoryPart14Test extends AppTestBase {

    private RecyclerView list() {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f == null || f.getView() == null ? null : recycler(f.getView());
    }

    private RecyclerView rows(final int n) {
        waitFor(() -> list() != null && list().getAdapter() != null && list().getAdapter().getItemCount() == n);
        return list();
    }

    /** Starts on the category's screen; the two active seed ads are listed, the expired one is not. */
    private RecyclerView browse(int stitle, String name) {
        MainActivity.stitle = stitle;
        launch();
        RecyclerView rows = rows(2);
        assertTrue(rowTexts(rows).containsAll(List.of("Sunrise " + name, "Lakeview " + name)));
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

    /** Picks a type in the filter screen's spinner; only the ad of that type stays. */
    private void narrow(int stitle, String name, int spinner, int position, String left) {
        browse(stitle, name);
        ((Spinner) top().getView().findViewById(spinner)).setSelection(position);
        assertTrue(rowTexts(rows(1)).contains(left + " " + name));
    }

    @Test
    public void panParloursListAndNarrowToBidis() {
        narrow(38, "Pan Parlour", R.id.availlistpan, 3, "Sunrise");
    }

    @Test
    public void marriageHallsListAndNarrowToBirthday() {
        narrow(39, "Marriagehall and Partyplot", R.id.availlistmarriagehall, 2, "Lakeview");
    }

    @Test
    public void internetProvidersListAndNarrowToResidential() {
        narrow(40, "Internet Service Provider", R.id.availlistisp, 1, "Lakeview");
    }

    @Test
    public void photoStudiosListAndNarrowToBabyPhoto() {
        narrow(41, "Photo Studio", R.id.availliststudio, 3, "Sunrise");
    }

    @Test
    public void astrologersListAndNarrowToCarrier() {
        narrow(42, "Astrology", R.id.availlistastro, 3, "Sunrise");
    }

    @Test
    public void classesListAndNarrowToScience() {
        narrow(43, "Classes", R.id.speclistclasses, 3, "Lakeview");
    }

    /** In each list, searching "lake" keeps the Lakeview ad, and the map button shows the listed ads. */
    @Test
    public void searchNarrowsByTitleAndTheMapShowsTheRows() {
        String[] names = {"Pan Parlour", "Marriagehall and Partyplot", "Internet Service Provider", "Photo Studio", "Astrology", "Classes"};
        for (int i = 0; i < names.length; i++) {
            browse(38 + i, names[i]);
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            ((SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("lake", false);
            idle();
            assertEquals(1, list().getAdapter().getItemCount());
            assertTrue(rowTexts(list()).contains("Lakeview " + names[i]));

            activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.fab).performClick();
            Intent map = shadowOf(activity).getNextStartedActivity();
            assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
            assertTrue(map.getStringExtra("add").contains("Lakeview " + names[i]));
        }
    }

    @Test
    public void anEmptyAnswerShowsTheNoDataView() {
        browse(38, "Pan Parlour");
        ((Spinner) top().getView().findViewById(R.id.availlistpan)).setSelection(1);
        rows(0);
        View list = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        assertEquals(View.VISIBLE, list.findViewById(R.id.nodata).getVisibility());
    }

    /** Opens the first row (the newest ad, id <cat>02); logged in, a like and a review reach the stand-in. */
    private void detailLikeAndRate(int stitle, String cat, String name, int like, int rateNow) throws Exception {
        login();
        RecyclerView rows = browse(stitle, name);
        Fragment filter = top();
        tap(rows, 0);
        String id = cat + "02";
        waitFor(() -> top() != filter && top().getView() != null && shows(top().getView(), "982500" + id));
        View detail = top().getView();
        assertTrue(shows(detail, "Lakeview " + name));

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
    public void panParlourDetailLikeAndRate() throws Exception {
        detailLikeAndRate(38, "45", "Pan Parlour", R.id.like, R.id.ratenow);
    }

    @Test
    public void marriageHallDetailLikeAndRate() throws Exception {
        detailLikeAndRate(39, "46", "Marriagehall and Partyplot", R.id.like, R.id.ratenow);
    }

    @Test
    public void internetProviderDetailLikeAndRate() throws Exception {
        detailLikeAndRate(40, "47", "Internet Service Provider", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void photoStudioDetailLikeAndRate() throws Exception {
        detailLikeAndRate(41, "48", "Photo Studio", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void astrologerDetailLikeAndRate() throws Exception {
        detailLikeAndRate(42, "49", "Astrology", R.id.like, R.id.ratenow);
    }

    @Test
    public void classDetailLikeAndRate() throws Exception {
        detailLikeAndRate(43, "35", "Classes", R.id.like, R.id.ratenow);
    }

    /** MainActivity.getCatName2 opens one ad of each category (method 7) in its detail. */
    @Test
    public void adIdOpensThatAd() {
        launch();
        String[][] ads = {{"45", "Pan Parlour"}, {"46", "Marriagehall and Partyplot"}, {"47", "Internet Service Provider"},
                {"48", "Photo Studio"}, {"49", "Astrology"}, {"35", "Classes"}};
        for (String[] ad : ads) {
            activity.getCatName2(ad[0], ad[0] + "01");
            waitFor(() -> top().getView() != null && shows(top().getView(), "982500" + ad[0] + "01"));
            assertTrue(shows(top().getView(), "Sunrise " + ad[1]));
        }
    }

    private String ask(String cat, String m, String... kv) {
        try {
            return call(cat, m, kv);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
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
