package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.MainActivity;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Library/Book Store, Companies, Caterars, Dairy, Consultancies and Electric Equipments: each
 * category's screen lists the stand-in's active ads of the category and a filter narrows them; a
 * row opens the detail with the ad's values, whose like and rating reach the stand-in; an ad id
 * opens one ad.
 */
public class BookstoreCompanyCaterarsDairyConsultancyElectricTest extends AppTestBase {

    @Test
    public void bookStoresListAndNarrowToShops() {
        openCategory(8, "Sunrise Library/Book Store", "Lakeview Library/Book Store");
        top().getView().findViewById(R.id.btns).performClick();
        keeps("Lakeview Library/Book Store");
    }

    @Test
    public void companiesListAndNarrowToAutoComponents() {
        narrow(9, R.id.speclistcompany, 3, "Lakeview Companies", "Sunrise Companies", "Lakeview Companies");
    }

    @Test
    public void caterersListAndNarrowToChinese() {
        // a value left by the book stores' Shop button is not sent as the caterers' services
        MainActivity.setgender("Shop");
        narrow(10, R.id.catelistcaterars, 3, "Lakeview Caterars", "Sunrise Caterars", "Lakeview Caterars");
    }

    @Test
    public void dairiesListAndNarrowToDahi() {
        narrow(11, R.id.categorylistdairy, 7, "Lakeview Dairy", "Sunrise Dairy", "Lakeview Dairy");
    }

    @Test
    public void consultanciesListAndNarrowToHrOutsourcing() {
        narrow(12, R.id.categorylistcounsalt, 5, "Lakeview Consultancies", "Sunrise Consultancies", "Lakeview Consultancies");
    }

    @Test
    public void electricShopsListAndNarrowToExchange() {
        narrow(13, R.id.categorylistelectric, 4, "Lakeview Electric Equipments", "Sunrise Electric Equipments",
                "Lakeview Electric Equipments");
    }

    /** The dairy search shows the matching titles through DairyListAdapter; a found row opens its detail. */
    @Test
    public void dairySearchNarrowsByTitleAndOpensTheFoundAd() {
        openCategory(11, "Sunrise Dairy", "Lakeview Dairy");
        search("lake");
        keeps("Lakeview Dairy");
        opens(listRows(1), "9825001002");
    }

    /** Typed after the dairy list failed to load, the search finds nothing and does not crash. */
    @Test
    public void dairySearchAfterAFailedLoad() {
        context().getSharedPreferences(ApiEndpoints.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString("api_url", backend.baseUrl() + "/gone").commit();
        MainActivity.stitle = 11;
        launch();
        waitFor(() -> listFragment() != null && listFragment().getView() != null
                && listFragment().getView().findViewById(R.id.nodataerror).getVisibility() == View.VISIBLE);
        search("sun");
        listRows(0);
    }

    /** Two dairies share a title: the search lists both, and the second found row opens its own ad. */
    @Test
    public void dairySearchOpensTheSecondAdOfASharedTitle() {
        openCategory(11, "Sunrise Dairy", "Lakeview Dairy");
        call("10", "3", "email", EMAIL, "title", "Sunrise Dairy", "owner", "Test User", "contno", "9825009999",
                "address", "15 Main Road, Navrangpura, Ahmedabad", "desc", "Fresh milk daily", "location", "23.0365,72.5611",
                "time1", "09:00", "time2", "20:00", "holiday", "Sunday", "categories", "Dahi", "area", "1",
                "state_id", "1", "city_id", "1");
        show(11);
        listRows(3);
        search("sunrise");
        RecyclerView found = listRows(2);
        Fragment before = top();
        found.scrollToPosition(1);
        idle(300);
        tap(found, 1);
        waitFor(() -> top() != before && top().getView() != null && shows(top().getView(), "9825001001"));
    }

    @Test
    public void bookStoreDetailLikeAndRate() {
        detailLikeAndRate(8, "5", R.id.detail_like, R.id.detail_ratenow, "Lakeview Library/Book Store");
    }

    @Test
    public void companyDetailLikeAndRate() {
        detailLikeAndRate(9, "41", R.id.detail_like, R.id.detail_ratenow, "Lakeview Companies");
    }

    @Test
    public void catererDetailLikeAndRate() {
        detailLikeAndRate(10, "42", R.id.detail_like, R.id.detail_ratenow, "Lakeview Caterars");
    }

    @Test
    public void dairyDetailLikeAndRate() {
        detailLikeAndRate(11, "10", R.id.like, R.id.ratenow, "Lakeview Dairy");
    }

    /** A dairy review answered only after the detail was left: the app stays up. */
    @Test
    public void dairyReviewAnsweredAfterLeavingTheDetail() throws Exception {
        login();
        View detail = opens(openCategory(11), contact("1002")).getView();
        answeredAfterLeaving("/0/14", () -> {
            detail.findViewById(R.id.ratenow).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            firstView(dialog.getWindow().getDecorView(), RatingBar.class).setRating(4);
            firstView(dialog.getWindow().getDecorView(), EditText.class).setText("Good service");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
    }

    @Test
    public void consultancyDetailLikeAndRate() {
        detailLikeAndRate(12, "9", R.id.like, R.id.ratenow, "Lakeview Consultancies");
    }

    /** The consultancy detail's image long-pressed while it still loads (its server not answering yet): nothing is saved, no crash. */
    @Test
    public void consultancyImageLongPressedBeforeItLoaded() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            JSONArray ads = ReflectionHelpers.callInstanceMethod(backend, "adsOf", ReflectionHelpers.ClassParameter.from(String.class, "9"));
            for (int i = 0; i < ads.length(); i++) {
                ads.getJSONObject(i).put("image", "http://127.0.0.1:" + silent.getLocalPort() + "/ad.png");
            }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            View detail = opens(openCategory(12), contact("902")).getView();
            assertTrue(detail.findViewById(R.id.VolleyImageViewcounsalt).performLongClick());
            idle();
        }
    }

    @Test
    public void electricShopDetailLikeAndRate() {
        detailLikeAndRate(13, "13", R.id.detail_like, R.id.detail_ratenow, "Lakeview Electric Equipments");
    }

    @Test
    public void adIdOpensThatAd() {
        opensAds("5", "Sunrise Library/Book Store", "41", "Sunrise Companies", "42", "Sunrise Caterars",
                "10", "Sunrise Dairy", "9", "Sunrise Consultancies", "13", "Sunrise Electric Equipments");
    }
}
