package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.common.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Library/Book Store, Companies, Caterars, Dairy, Consultancies and Electric Equipments: each
 * category's screen lists the stand-in's active ads of the category and a filter narrows them; a
 * row opens the detail with the ad's values, whose like and rating reach the stand-in; an ad id
 * opens one ad.
 */
public class CategoryPart9Test extends AppTestBase {

    /** The list fragment that the category's filter screen shows below its filters. */
    private RecyclerView list() {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f == null || f.getView() == null ? null : recycler(f.getView());
    }

    private RecyclerView rows(final int n) {
        waitFor(() -> list() != null && list().getAdapter() != null && list().getAdapter().getItemCount() == n);
        return list();
    }

    /** Starts on the category's screen; the two active seed ads are listed, the expired one is not. */
    private RecyclerView browse(int stitle, String... names) {
        MainActivity.stitle = stitle;
        launch();
        RecyclerView rows = rows(2);
        assertTrue(rowTexts(rows).containsAll(List.of(names)));
        return rows;
    }

    /** The texts of every row of a list, each row bound as the list binds it. */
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

    /** Picks a filter spinner's entry; the list reloads with that filter. */
    private void pick(int spinner, int position) {
        ((Spinner) top().getView().findViewById(spinner)).setSelection(position);
    }

    @Test
    public void bookStoresListAndNarrowToShops() {
        browse(8, "Sunrise Library/Book Store", "Lakeview Library/Book Store");
        top().getView().findViewById(R.id.btns).performClick();
        assertTrue(rowTexts(rows(1)).contains("Lakeview Library/Book Store"));
    }

    @Test
    public void companiesListAndNarrowToAutoComponents() {
        browse(9, "Sunrise Companies", "Lakeview Companies");
        pick(R.id.speclistcompany, 3);
        assertTrue(rowTexts(rows(1)).contains("Lakeview Companies"));
    }

    @Test
    public void caterersListAndNarrowToChinese() {
        // a value left by the book stores' Shop button is not sent as the caterers' services
        MainActivity.setgender("Shop");
        browse(10, "Sunrise Caterars", "Lakeview Caterars");
        pick(R.id.catelistcaterars, 3);
        assertTrue(rowTexts(rows(1)).contains("Lakeview Caterars"));
    }

    @Test
    public void dairiesListAndNarrowToDahi() {
        browse(11, "Sunrise Dairy", "Lakeview Dairy");
        pick(R.id.categorylistdairy, 7);
        assertTrue(rowTexts(rows(1)).contains("Lakeview Dairy"));
    }

    @Test
    public void consultanciesListAndNarrowToHrOutsourcing() {
        browse(12, "Sunrise Consultancies", "Lakeview Consultancies");
        pick(R.id.categorylistcounsalt, 5);
        assertTrue(rowTexts(rows(1)).contains("Lakeview Consultancies"));
    }

    @Test
    public void electricShopsListAndNarrowToExchange() {
        browse(13, "Sunrise Electric Equipments", "Lakeview Electric Equipments");
        pick(R.id.categorylistelectric, 4);
        assertTrue(rowTexts(rows(1)).contains("Lakeview Electric Equipments"));
    }

    /** The dairy search shows the matching titles through DairyListAdapter; a found row opens its detail. */
    @Test
    public void dairySearchNarrowsByTitleAndOpensTheFoundAd() {
        browse(11, "Sunrise Dairy", "Lakeview Dairy");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("lake", false);
        RecyclerView rows = rows(1);
        assertEquals(List.of("Lakeview Dairy"), rowTexts(rows).subList(0, 1));
        Fragment filter = top();
        tap(rows, 0);
        waitFor(() -> top() != filter && top().getView() != null && shows(top().getView(), "9825001002"));
    }

    /**
     * Taps the first row (the newest ad, id <cat>02) and checks its detail; logged in, a like and
     * a four-star review from the detail reach the stand-in.
     */
    private void detailLikeAndRate(int stitle, String cat, String name, String contact, int like, int rateNow) throws Exception {
        login();
        RecyclerView rows = browse(stitle, name);
        Fragment filter = top();
        tap(rows, 0);
        waitFor(() -> top() != filter && top().getView() != null && shows(top().getView(), contact));
        View detail = top().getView();
        assertTrue(shows(detail, name));

        String id = cat + "02";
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
    public void bookStoreDetailLikeAndRate() throws Exception {
        detailLikeAndRate(8, "5", "Lakeview Library/Book Store", "9825000502", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void companyDetailLikeAndRate() throws Exception {
        detailLikeAndRate(9, "41", "Lakeview Companies", "9825004102", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void catererDetailLikeAndRate() throws Exception {
        detailLikeAndRate(10, "42", "Lakeview Caterars", "9825004202", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void dairyDetailLikeAndRate() throws Exception {
        detailLikeAndRate(11, "10", "Lakeview Dairy", "9825001002", R.id.like, R.id.ratenow);
    }

    @Test
    public void consultancyDetailLikeAndRate() throws Exception {
        detailLikeAndRate(12, "9", "Lakeview Consultancies", "9825000902", R.id.like, R.id.ratenow);
    }

    @Test
    public void electricShopDetailLikeAndRate() throws Exception {
        detailLikeAndRate(13, "13", "Lakeview Electric Equipments", "9825001302", R.id.detail_like, R.id.detail_ratenow);
    }

    /** MainActivity.getCatName2 opens one ad of each category (method 7) in its detail. */
    @Test
    public void adIdOpensThatAd() {
        MainActivity.stitle = 8;
        launch();
        String[][] ads = {{"5", "Sunrise Library/Book Store"}, {"41", "Sunrise Companies"}, {"42", "Sunrise Caterars"},
                {"10", "Sunrise Dairy"}, {"9", "Sunrise Consultancies"}, {"13", "Sunrise Electric Equipments"}};
        for (String[] ad : ads) {
            activity.getCatName2(ad[0], ad[0] + "01");
            // the list fragment holds the "ad_id" argument; the detail it opens does not
            waitFor(() -> top().getView() != null && top().getArguments() != null && top().getArguments().getString("ad_id") == null
                    && shows(top().getView(), ad[1]));
        }
    }

    private String ask(String cat, String m, String... keysAndValues) {
        try {
            return call(cat, m, keysAndValues);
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
