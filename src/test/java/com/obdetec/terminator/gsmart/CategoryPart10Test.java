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

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Electronics, Jewellers, Garment Stores, Finance Agents, Food Court and Gym: each category's
 * screen lists the stand-in's active ads and a filter narrows them; a row opens the detail with
 * the ad's values, whose like and rating reach the stand-in; a jeweller's product opens its
 * detail; an ad id opens one ad.
 */
public class CategoryPart10Test extends AppTestBase {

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

    private void select(int spinner, int position) {
        ((Spinner) top().getView().findViewById(spinner)).setSelection(position);
    }

    @Test
    public void electronicsListAndNarrowToTv() {
        browse(14, "Sunrise Electronics", "Lakeview Electronics");
        select(R.id.categorylistelectronic, 2);
        assertTrue(rowTexts(rows(1)).contains("Sunrise Electronics"));
    }

    @Test
    public void jewellersListAndNarrowToGoldRings() {
        browse(15, "Sunrise Jewellers", "Lakeview Jewellers");
        select(R.id.goldlistjeweller, 1);
        assertTrue(rowTexts(rows(1)).contains("Sunrise Jewellers"));
    }

    @Test
    public void garmentStoresListAndNarrowToKidsWear() {
        browse(16, "Sunrise Garment Stores", "Lakeview Garment Stores");
        select(R.id.categorylistgarments, 3);
        assertTrue(rowTexts(rows(1)).contains("Lakeview Garment Stores"));
    }

    @Test
    public void financeAgentsListAndNarrowToAccounting() {
        browse(17, "Sunrise Finance Agents", "Lakeview Finance Agents");
        select(R.id.catelistfinanceagent, 1);
        assertTrue(rowTexts(rows(1)).contains("Sunrise Finance Agents"));
    }

    @Test
    public void foodCourtsListAndNarrowToVegetarian() {
        browse(18, "Sunrise Food Court", "Lakeview Food Court");
        top().getView().findViewById(R.id.btnveg).performClick();
        assertTrue(rowTexts(rows(1)).contains("Lakeview Food Court"));
    }

    @Test
    public void gymsListAndNarrowToBarbell() {
        browse(19, "Sunrise Gym", "Lakeview Gym");
        select(R.id.speclistgym, 10);
        assertTrue(rowTexts(rows(1)).contains("Sunrise Gym"));
    }

    /** Opens the first row (the newest ad, id <cat>02); logged in, a like and a review reach the stand-in. */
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
    public void electronicsDetailLikeAndRate() throws Exception {
        detailLikeAndRate(14, "12", "Lakeview Electronics", "9825001202", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void jewellersDetailLikeAndRate() throws Exception {
        detailLikeAndRate(15, "27", "Lakeview Jewellers", "9825002702", R.id.like, R.id.ratenow);
    }

    @Test
    public void garmentStoresDetailLikeAndRate() throws Exception {
        detailLikeAndRate(16, "3", "Lakeview Garment Stores", "9825000302", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void financeAgentsDetailLikeAndRate() throws Exception {
        detailLikeAndRate(17, "14", "Lakeview Finance Agents", "9825001402", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void foodCourtsDetailLikeAndRate() throws Exception {
        detailLikeAndRate(18, "38", "Lakeview Food Court", "9825003802", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void gymsDetailLikeAndRate() throws Exception {
        detailLikeAndRate(19, "21", "Lakeview Gym", "9825002102", R.id.like, R.id.ratenow);
    }

    @Test
    public void jewellersProductOpensItsDetail() {
        browse(15, "Sunrise Jewellers");
        select(R.id.goldlistjeweller, 1);
        Fragment filter = top();
        tap(rows(1), 0);
        waitFor(() -> top() != filter && top().getView() != null && shows(top().getView(), "Tanishq"));
        top().getView().findViewById(R.id.show).performClick();
        Fragment shop = top();
        waitFor(() -> top() != shop && recycler(top().getView()) != null
                && recycler(top().getView()).getAdapter().getItemCount() == 2);
        Fragment products = top();
        tap(recycler(products.getView()), 0);
        waitFor(() -> top() != products && top().getView() != null && shows(top().getView(), "Premium item"));
        assertTrue(shows(top().getView(), "Price: 1299"));
        assertTrue(shows(top().getView(), "Purity: 92.5"));
    }

    @Test
    public void adIdOpensThatAd() {
        launch();
        String[][] ads = {{"12", "1201", "Sunrise Electronics"}, {"27", "2701", "Sunrise Jewellers"},
                {"3", "301", "Sunrise Garment Stores"}, {"14", "1401", "Sunrise Finance Agents"},
                {"38", "3801", "Sunrise Food Court"}, {"21", "2101", "Sunrise Gym"}};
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
