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
 * Home & Room, Tiffin Services, Hostel, Doctors/Clinic, Bakery and CA Officers: each category's
 * screen lists the stand-in's active ads of the category and a filter narrows them; a row opens
 * the detail with the ad's values, whose like and rating reach the stand-in; an ad id opens one ad.
 */
public class CategoryPart8Test extends AppTestBase {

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

    @Test
    public void homeRoomListsAndNarrowsToOnSale() {
        browse(2, "Sunrise Home & Room", "Lakeview Home & Room");
        top().getView().findViewById(R.id.btnonsale).performClick();
        assertTrue(rowTexts(rows(1)).contains("Lakeview Home & Room"));
    }

    @Test
    public void tiffinListsAndNarrowsToVegetarian() {
        browse(3, "Sunrise Tiffin Services", "Lakeview Tiffin Services");
        top().getView().findViewById(R.id.btnveg).performClick();
        assertTrue(rowTexts(rows(1)).contains("Lakeview Tiffin Services"));
    }

    @Test
    public void hostelListsAndNarrowsToGirls() {
        browse(4, "Sunrise Hostel", "Lakeview Hostel");
        ((Spinner) top().getView().findViewById(R.id.limitlisthostel)).setSelection(1);
        assertTrue(rowTexts(rows(1)).contains("Lakeview Hostel"));
    }

    @Test
    public void clinicsListAndNarrowToFemaleDoctors() {
        browse(5, "Sunrise Doctors/Clinic", "Lakeview Doctors/Clinic");
        top().getView().findViewById(R.id.btnf).performClick();
        assertTrue(rowTexts(rows(1)).contains("Sunrise Doctors/Clinic"));
    }

    @Test
    public void bakeriesListAndNarrowToBiscuits() {
        browse(6, "Sunrise Bakery", "Lakeview Bakery");
        ((Spinner) top().getView().findViewById(R.id.availlistbakery)).setSelection(1);
        assertTrue(rowTexts(rows(1)).contains("Sunrise Bakery"));
    }

    @Test
    public void caOfficersListAndNarrowToAuditing() {
        browse(7, "Sunrise CA Officers", "Lakeview CA Officers");
        ((Spinner) top().getView().findViewById(R.id.catelistcaofficers)).setSelection(2);
        assertTrue(rowTexts(rows(1)).contains("Lakeview CA Officers"));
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
    public void homeRoomDetailLikeAndRate() throws Exception {
        detailLikeAndRate(2, "1", "Lakeview Home & Room", "9825000102", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void tiffinDetailLikeAndRate() throws Exception {
        detailLikeAndRate(3, "4", "Lakeview Tiffin Services", "9825000402", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void hostelDetailLikeAndRate() throws Exception {
        detailLikeAndRate(4, "2", "Lakeview Hostel", "9825000202", R.id.like, R.id.ratenow);
    }

    @Test
    public void clinicDetailLikeAndRate() throws Exception {
        detailLikeAndRate(5, "8", "Lakeview Doctors/Clinic", "9825000802", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void bakeryDetailLikeAndRate() throws Exception {
        detailLikeAndRate(6, "17", "Lakeview Bakery", "9825001702", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void caOfficerDetailLikeAndRate() throws Exception {
        detailLikeAndRate(7, "7", "Lakeview CA Officers", "9825000702", R.id.detail_like, R.id.detail_ratenow);
    }

    /** MainActivity.getCatName2 opens one ad of each category (method 7) in its detail. */
    @Test
    public void adIdOpensThatAd() {
        MainActivity.stitle = 2;
        launch();
        String[][] ads = {{"1", "Sunrise Home & Room"}, {"4", "Sunrise Tiffin Services"}, {"2", "Sunrise Hostel"},
                {"8", "Sunrise Doctors/Clinic"}, {"17", "Sunrise Bakery"}, {"7", "Sunrise CA Officers"}};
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
