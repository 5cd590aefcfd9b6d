package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.job.JobUploadActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Boutique, Matrimonial Ad, Flex Printing Services, Pets, Job Portal and Optics: each category's screen
 * lists the stand-in's active ads of the category and a filter narrows them; a row opens the detail
 * with the ad's values, whose like and rating reach the stand-in; a boutique's and an optic shop's
 * product opens its detail; the job apply page comes from the backend; an ad id opens one ad.
 */
public class CategoryPart15Test extends AppTestBase {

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

    private static boolean shows(View root, String value) {
        return texts(root).stream().anyMatch(t -> t.contains(value));
    }

    /** Taps the first row (the newest ad, id <cat>02): its detail shows the ad; a like (and a rating) reach the stand-in. */
    private View detailLikeAndRate(int stitle, String cat, String name, String contact, int like, int rateNow) throws Exception {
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
        if (rateNow != 0) {
            detail.findViewById(rateNow).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            View box = dialog.getWindow().getDecorView();
            find(box, RatingBar.class).setRating(4);
            find(box, EditText.class).setText("Good service");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> ask("0", "16", "catid", cat, "id", id).contains("\"total\":\"1\""));
        }
        return detail;
    }

    /** Picks a filter spinner's entry; the list reloads with that filter. */
    private void pick(int spinner, int position) {
        ((Spinner) top().getView().findViewById(spinner)).setSelection(position);
    }

    @Test
    public void boutiquesListAndNarrowToBlouse() {
        browse(44, "Sunrise Boutique", "Lakeview Boutique");
        pick(R.id.availlistboutique, 7);
        assertEquals("Lakeview Boutique", rowTexts(rows(1)).get(0));
    }

    @Test
    public void matrimonialAdsListAndNarrowToFemale() {
        browse(45, "Sunrise Matrimonial Ad", "Lakeview Matrimonial Ad");
        pick(R.id.gendermatrimonial, 2);
        assertTrue(rowTexts(rows(1)).contains("Sunrise Matrimonial Ad"));
    }

    @Test
    public void printersListAndNarrowToVisitingCards() {
        browse(46, "Sunrise Flex Printing Services", "Lakeview Flex Printing Services");
        pick(R.id.availlistprint, 2);
        assertTrue(rowTexts(rows(1)).contains("Lakeview Flex Printing Services"));
    }

    @Test
    public void petsListAndNarrowToCats() {
        browse(47, "Sunrise Pets", "Lakeview Pets");
        pick(R.id.availlistpet, 1);
        assertTrue(rowTexts(rows(1)).contains("Lakeview Pets"));
    }

    /** The job area spinner lists only its header (R.array.job); the search narrows the jobs by title. */
    @Test
    public void jobsListAndSearchNarrowsByTitle() {
        browse(48, "Sunrise Job Portal", "Lakeview Job Portal");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("lake", false);
        assertTrue(rowTexts(rows(1)).contains("Lakeview Job Portal"));
    }

    @Test
    public void boutiqueDetailLikeAndRate() throws Exception {
        detailLikeAndRate(44, "6", "Lakeview Boutique", "9825000602", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void matrimonialDetailLike() throws Exception {
        View detail = detailLikeAndRate(45, "50", "Lakeview Matrimonial Ad", "9825005002", R.id.like, 0);
        assertTrue(shows(detail, "Male"));
    }

    @Test
    public void printerDetailLikeAndRate() throws Exception {
        detailLikeAndRate(46, "51", "Lakeview Flex Printing Services", "9825005102", R.id.detail_like, R.id.detail_ratenow);
    }

    @Test
    public void petDetailLikeAndRate() throws Exception {
        detailLikeAndRate(47, "54", "Lakeview Pets", "9825005402", R.id.detail_like, R.id.detail_ratenow);
    }

    /** The job detail likes and rates; its apply button opens the backend's apply page of that job. */
    @Test
    public void jobDetailLikeRateAndApply() throws Exception {
        View detail = detailLikeAndRate(48, "43", "Lakeview Job Portal", "9825004302", R.id.like, R.id.ratenow);
        detail.findViewById(R.id.jobapply).performClick();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobUploadActivity.class.getName(), apply.getComponent().getClassName());
        JobUploadActivity page = Robolectric.buildActivity(JobUploadActivity.class, apply).setup().get();
        assertEquals(backend.baseUrl() + "/ads/apply_now/4302",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** The boutique's products button lists its products (6001); a product opens its detail. */
    @Test
    public void boutiqueProductOpensItsDetail() {
        browse(44, "Sunrise Boutique");
        pick(R.id.availlistboutique, 13);
        Fragment filter = top();
        tap(rows(1), 0);
        waitFor(() -> top() != filter && top().getView() != null && shows(top().getView(), "9825000601"));
        top().getView().findViewById(R.id.detail_products).performClick();
        Fragment shop = top();
        waitFor(() -> top() != shop && recycler(top().getView()) != null
                && recycler(top().getView()).getAdapter().getItemCount() == 2);
        Fragment products = top();
        tap(recycler(products.getView()), 0);
        waitFor(() -> top() != products && top().getView() != null && shows(top().getView(), "Premium item"));
        assertTrue(shows(top().getView(), "Price: 1299"));
    }

    /**
     * The optic detail keeps two pairs of filter spinners on one position from their listeners;
     * Robolectric's spinner would call a listener back from setSelection itself, so these tests
     * select as the framework does (the listener runs after layout).
     */
    @Before
    public void realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void opticsListAndNarrowToFrames() {
        browse(49, "Sunrise Optics", "Lakeview Optics");
        pick(R.id.availlistoptic, 4);
        assertTrue(rowTexts(rows(1)).contains("Lakeview Optics"));
    }

    @Test
    public void opticDetailLikeAndRate() throws Exception {
        detailLikeAndRate(49, "55", "Lakeview Optics", "9825005502", R.id.like, R.id.ratenow);
    }

    /** The optic shop's detail lists its products (55001) below; a product opens its detail, whose button adds it to the cart. */
    @Test
    public void opticProductOpensItsDetail() {
        login();
        browse(49, "Sunrise Optics");
        pick(R.id.availlistoptic, 3);
        Fragment filter = top();
        tap(rows(1), 0);
        waitFor(() -> top() != filter && products() != null && products().getAdapter().getItemCount() == 2);
        Fragment shop = top();
        tap(products(), 0);
        waitFor(() -> top() != shop && top().getView() != null && shows(top().getView(), "Premium item"));
        assertTrue(texts(top().getView()).containsAll(List.of("Titan", "\u20b9 1299", "Cat eye", "6 months")));
        top().getView().findViewById(R.id.addcart).performClick();
        waitFor(() -> ask("0", "38", "email", EMAIL).contains("5500102"));
    }

    private RecyclerView products() {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container2);
        return f == null || f.getView() == null ? null : recycler(f.getView());
    }

    /** MainActivity.getCatName2 opens one ad of each category (method 7) in its detail. */
    @Test
    public void adIdOpensThatAd() {
        launch();
        String[][] ads = {{"6", "601", "Sunrise Boutique"}, {"50", "5001", "Sunrise Matrimonial Ad"},
                {"51", "5101", "Sunrise Flex Printing Services"}, {"54", "5401", "Sunrise Pets"}, {"43", "4301", "Sunrise Job Portal"},
                {"55", "5501", "Sunrise Optics"}};
        for (String[] ad : ads) {
            activity.getCatName2(ad[0], ad[1]);
            waitFor(() -> top().getView() != null && shows(top().getView(), "9825" + String.format("%06d", Integer.parseInt(ad[1]))));
            assertTrue(shows(top().getView(), ad[2]));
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
