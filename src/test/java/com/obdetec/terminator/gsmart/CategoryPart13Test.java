package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.common.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Software Development Companies, IT Training Companies, Supermarket, Vehicle Service Station,
 * Sweet-Marts and Sports Equipments: each category's screen lists the stand-in's active ads and a
 * filter narrows them; a row opens the detail with the ad's values, whose like and rating reach
 * the stand-in; a sports shop's product opens its detail; an ad id opens one ad.
 */
public class CategoryPart13Test extends AppTestBase {

    /**
     * The sports detail's two category spinners set each other's position from their listener;
     * Robolectric's stand-in selection calls the listener even for the same position (a device
     * does not), so these tests use the real spinner selection.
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

    /** Starts on the category's screen; the two active seed ads are listed, the expired one is not. */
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

    /** Lists the category, picks a filter entry and expects only the named ad. */
    private void narrow(int stitle, String kind, int spinner, int position, String left) {
        browse(stitle, "Sunrise " + kind, "Lakeview " + kind);
        ((Spinner) top().getView().findViewById(spinner)).setSelection(position);
        assertTrue(rowTexts(rows(1)).contains(left + " " + kind));
    }

    @Test
    public void softwareCompaniesListAndNarrowToAspNet() {
        narrow(32, "Software Development Companies", R.id.catelistsoftcompany, 5, "Sunrise");
    }

    @Test
    public void trainingCompaniesListAndNarrowToAndroid() {
        narrow(33, "IT Training Companies", R.id.categorylisttraincom, 4, "Lakeview");
    }

    @Test
    public void supermarketsListAndNarrowToBedAndBath() {
        narrow(34, "Supermarket", R.id.categorylistsupermarket, 7, "Lakeview");
    }

    @Test
    public void serviceStationsListAndNarrowToClutchAndBrakes() {
        narrow(35, "Vehicle Service Station", R.id.availlistservicestation, 2, "Sunrise");
    }

    @Test
    public void sweetMartsListAndNarrowToChat() {
        narrow(36, "Sweet-Marts", R.id.availlistsweetmart, 3, "Lakeview");
    }

    @Test
    public void sportsShopsListAndNarrowToBasketball() {
        narrow(37, "Sports Equipments", R.id.availlistsports, 10, "Lakeview");
    }

    /** Opens the first row (the newest ad, id <cat>02); logged in, a like and a review reach the stand-in. */
    private void detailLikeAndRate(int stitle, String cat, String kind, int like, int rateNow) throws Exception {
        login();
        String name = "Lakeview " + kind;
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
    }

    @Test
    public void softwareCompaniesDetailLikeAndRate() throws Exception {
        detailLikeAndRate(32, "26", "Software Development Companies", R.id.like, R.id.ratenow);
    }

    @Test
    public void trainingCompaniesDetailLikeAndRate() throws Exception {
        detailLikeAndRate(33, "23", "IT Training Companies", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void supermarketsDetailLikeAndRate() throws Exception {
        detailLikeAndRate(34, "44", "Supermarket", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void serviceStationsDetailLikeAndRate() throws Exception {
        detailLikeAndRate(35, "40", "Vehicle Service Station", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void sweetMartsDetailLikeAndRate() throws Exception {
        detailLikeAndRate(36, "33", "Sweet-Marts", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void sportsShopsDetailLikeAndRate() throws Exception {
        detailLikeAndRate(37, "32", "Sports Equipments", R.id.like, R.id.ratenow);
    }

    @Test
    public void sportsProductOpensItsDetail() {
        narrow(37, "Sports Equipments", R.id.availlistsports, 5, "Sunrise");
        Fragment filter = top();
        tap(rows(1), 0);
        waitFor(() -> top() != filter && top().getView() != null && shows(top().getView(), "9825003201"));
        top().getView().findViewById(R.id.show).performClick();
        Fragment shop = top();
        waitFor(() -> top() != shop && recycler(top().getView()) != null && recycler(top().getView()).getAdapter() != null
                && recycler(top().getView()).getAdapter().getItemCount() == 2);
        Fragment products = top();
        tap(recycler(products.getView()), 0);
        waitFor(() -> top() != products && top().getView() != null && shows(top().getView(), "Premium item"));
        assertTrue(shows(top().getView(), "Price: 1299"));
        assertTrue(shows(top().getView(), "Cate: Football"));
    }

    @Test
    public void adIdOpensThatAd() {
        launch();
        String[][] ads = {{"26", "2601", "Sunrise Software Development Companies"},
                {"23", "2301", "Sunrise IT Training Companies"}, {"44", "4401", "Sunrise Supermarket"},
                {"40", "4001", "Sunrise Vehicle Service Station"}, {"33", "3301", "Sunrise Sweet-Marts"},
                {"32", "3201", "Sunrise Sports Equipments"}};
        for (String[] ad : ads) {
            activity.getCatName2(ad[0], ad[1]);
            waitFor(() -> top().getView() != null && shows(top().getView(), "982500" + ad[1]));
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
