package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.tiffin.TiffinMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Home & Room, Tiffin Services, Hostel, Doctors/Clinic, Bakery and CA Officers: each category's
 * screen lists the stand-in's active ads of the category and a filter narrows them; a row opens
 * the detail with the ad's values, whose like and rating reach the stand-in; an ad id opens one ad.
 * The bakery search survives a failed load, and of two bakeries with one title each opens its own.
 * A bakery ad whose answer comes just before the app goes to the background opens on return.
 */
public class HomeTiffinHostelClinicBakeryCaTest extends AppTestBase {

    @Test
    public void homeRoomListsAndNarrowsToOnSale() {
        openCategory(2, "Sunrise Home & Room", "Lakeview Home & Room");
        top().getView().findViewById(R.id.btnonsale).performClick();
        keeps("Lakeview Home & Room");
    }

    @Test
    public void tiffinListsAndNarrowsToVegetarian() {
        openCategory(3, "Sunrise Tiffin Services", "Lakeview Tiffin Services");
        top().getView().findViewById(R.id.btnveg).performClick();
        keeps("Lakeview Tiffin Services");
    }

    /** Each tiffin row shows its own food marker only, in the list and in a search's rows. */
    @Test
    public void tiffinRowsShowTheirOwnFoodMarker() {
        RecyclerView rows = openCategory(3, "Sunrise Tiffin Services", "Lakeview Tiffin Services");
        for (int i = 0; i < 2; i++) {
            rows.scrollToPosition(i);
            idle(300);
            View row = rows.getLayoutManager().findViewByPosition(i);
            boolean veg = shows(row, "Lakeview"); // the seed's Vegetarian one; Sunrise is Non-Veg
            assertEquals(veg ? View.VISIBLE : View.GONE, row.findViewById(R.id.Vegtiff).getVisibility());
            assertEquals(veg ? View.GONE : View.VISIBLE, row.findViewById(R.id.Vegtiff2).getVisibility());
        }
        search("Lakeview");
        View found = listRows(1).getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, found.findViewById(R.id.Vegtiff).getVisibility());
        assertEquals(View.GONE, found.findViewById(R.id.Vegtiff2).getVisibility());
    }

    @Test
    public void hostelListsAndNarrowsToGirls() {
        narrow(4, R.id.limitlisthostel, 1, "Lakeview Hostel", "Sunrise Hostel", "Lakeview Hostel");
    }

    @Test
    public void clinicsListAndNarrowToFemaleDoctors() {
        openCategory(5, "Sunrise Doctors/Clinic", "Lakeview Doctors/Clinic");
        top().getView().findViewById(R.id.btnf).performClick();
        keeps("Sunrise Doctors/Clinic");
    }

    /** Ads answered without their names are still listed, with blank titles (doctors, CA officers, laptops, lawyers, ...). */
    @Test
    public void adsAnsweredWithoutANameAreListed() throws Exception {
        String[] stitlesAndCats = {"5", "8", "7", "7", "27", "28", "28", "29", "29", "30", "20", "22", "24", "18",
                "46", "51", "47", "54", "49", "55", "2", "1"};
        for (int i = 0; i < stitlesAndCats.length; i += 2) {
            dropKey(stitlesAndCats[i + 1], "name");
            openCategory(Integer.parseInt(stitlesAndCats[i]));
        }
    }

    @Test
    public void bakeriesListAndNarrowToBiscuits() {
        narrow(6, R.id.availlistbakery, 1, "Sunrise Bakery", "Sunrise Bakery", "Lakeview Bakery");
    }

    @Test
    public void caOfficersListAndNarrowToAuditing() {
        narrow(7, R.id.catelistcaofficers, 2, "Lakeview CA Officers", "Sunrise CA Officers", "Lakeview CA Officers");
    }

    @Test
    public void homeRoomDetailLikeAndRate() {
        detailLikeAndRate(2, "1", R.id.detail_like, R.id.detail_ratenow, "Lakeview Home & Room");
    }

    @Test
    public void tiffinDetailLikeAndRate() {
        detailLikeAndRate(3, "4", R.id.detail_like, R.id.detail_ratenow, "Lakeview Tiffin Services");
    }

    @Test
    public void hostelDetailLikeAndRate() {
        detailLikeAndRate(4, "2", R.id.like, R.id.ratenow, "Lakeview Hostel");
    }

    @Test
    public void clinicDetailLikeAndRate() {
        detailLikeAndRate(5, "8", R.id.detail_like, R.id.detail_ratenow, "Lakeview Doctors/Clinic");
    }

    @Test
    public void bakeryDetailLikeAndRate() {
        detailLikeAndRate(6, "17", R.id.detail_like, R.id.detail_ratenow, "Lakeview Bakery");
    }

    @Test
    public void caOfficerDetailLikeAndRate() {
        detailLikeAndRate(7, "7", R.id.detail_like, R.id.detail_ratenow, "Lakeview CA Officers");
    }

    @Test
    public void adIdOpensThatAd() {
        opensAds("1", "Sunrise Home & Room", "4", "Sunrise Tiffin Services", "2", "Sunrise Hostel",
                "8", "Sunrise Doctors/Clinic", "17", "Sunrise Bakery", "7", "Sunrise CA Officers");
    }

    /** A search typed after the bakery list failed to load leaves the screen up, with no rows. */
    @Test
    public void bakerySearchAfterAFailedLoadKeepsTheScreen() {
        launch();
        context().getSharedPreferences(ApiEndpoints.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString("api_url", "http://127.0.0.1:1").commit();
        show(6);
        waitFor(() -> listFragment() != null && listFragment().getView() != null
                && listFragment().getView().findViewById(R.id.nodataerror).getVisibility() == View.VISIBLE);
        search("Sun");
        listRows(0);
    }

    /** Two bakeries share a title: the search lists both, and the second row opens its own ad. */
    @Test
    public void bakerySearchOpensTheSecondOfTwoAdsWithOneTitle() {
        launch();
        call("17", "3", "email", EMAIL, "name", "Sunrise Bakery", "contactno", "9825009999",
                "state_id", "1", "city_id", "1", "available", "Snacks");
        show(6);
        listRows(3);
        search("Sunrise");
        RecyclerView rows = listRows(2);
        Fragment before = top();
        rows.scrollToPosition(1);
        idle(300);
        tap(rows, 1); // newest first: the new ad, then 1701
        waitFor(() -> top() != before && top().getView() != null && shows(top().getView(), "Sunrise Bakery"));
        assertTrue(texts(top().getView()).toString(), shows(top().getView(), contact("1701")));
    }

    /** The app goes to the background between a bakery ad's answer and its opening: no crash, it opens on return. */
    @Test
    public void bakeryAdAnsweredAsTheAppLeavesOpensOnReturn() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        activity = app.get();
        idle();
        activity.getCatName2("17", "1701");
        // The answer is handled without moving the clock, so the 100 ms open is still pending.
        long end = System.currentTimeMillis() + 15000;
        while (top().getView() == null || recycler(top().getView()) == null
                || recycler(top().getView()).getAdapter() == null) {
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        app.pause().stop();
        idle();
        app.start().resume();
        waitFor(() -> top().getView() != null && shows(top().getView(), contact("1701"), "Sunrise Bakery"));
    }

    /** A denied location prompt on the tiffin map asks for the location once more, and no more once the prompt can no longer show. */
    @Test
    public void tiffinMapAsksAgainForTheLocationOnlyWhileThePromptCanShow() {
        TiffinMapActivity map = Robolectric.buildActivity(TiffinMapActivity.class).setup().get();
        String fine = Manifest.permission.ACCESS_FINE_LOCATION;
        int[] denied = {PackageManager.PERMISSION_DENIED};
        shadowOf(map.getPackageManager()).setShouldShowRequestPermissionRationale(fine, true);
        map.onRequestPermissionsResult(400, new String[]{fine}, denied);
        ShadowActivity.PermissionsRequest again = shadowOf(map).getLastRequestedPermission();
        assertArrayEquals(new String[]{fine}, again.requestedPermissions);
        shadowOf(map.getPackageManager()).setShouldShowRequestPermissionRationale(fine, false);
        map.onRequestPermissionsResult(400, new String[]{fine}, denied);
        assertSame(again, shadowOf(map).getLastRequestedPermission());
    }

    /** The tiffin map's current-location button tapped before the map has loaded: the screen stays up. */
    @Test
    public void tiffinMapCurrentLocationTappedBeforeTheMapLoaded() {
        TiffinMapActivity map = Robolectric.buildActivity(TiffinMapActivity.class).setup().get();
        map.findViewById(R.id.buttonCurrent).performClick();
        assertFalse(map.isFinishing());
    }
}
