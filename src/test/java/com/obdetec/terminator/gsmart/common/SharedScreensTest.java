/*
 * Opens the shared screens under Robolectric from the extras other screens send, then checks what
 * their views show. The image slider must show its pages and page counter. The list map and the
 * single-listing map must each hold a SupportMapFragment, and the list map must still hold exactly
 * one after it is recreated. The reviews fragment must list only the chosen ad's reviews.
 */
package com.obdetec.terminator.gsmart.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.obdetec.terminator.gsmart.AppTestBase;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.reviews.RoomListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The shared listing screens open from their extras and show what they are given. */
public class SharedScreensTest extends AppTestBase {

    /**
     * The first child of the window's content frame is the root of the activity's own layout, so
     * every text search starts from there.
     */
    private static ViewGroup content(Activity a) {
        return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void sliderShowsItsImages() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(backend.baseUrl() + "/img/a.png", backend.baseUrl() + "/img/b.png"));
        ImageSliderActivity a = Robolectric.buildActivity(ImageSliderActivity.class,
                new Intent(context(), ImageSliderActivity.class).putExtra("images", images)).setup().get();
        // The pager is found by position as the root's second child, so a change to the order of
        // children in the slider layout breaks this cast.
        ViewPager pager = (ViewPager) content(a).getChildAt(1);
        assertEquals(2, pager.getAdapter().getCount());
        // The counter is the 1-based page number over the page count: two images give "1 / 2", and
        // moving to the second page must change it to "2 / 2".
        assertTrue(texts(content(a)).contains("1 / 2"));
        pager.setCurrentItem(1);
        assertTrue(texts(content(a)).contains("2 / 2"));
    }

    @Test
    public void listMapReadsEveryRow() {
        // As a list's map button sends them: the toString of its location and title lists.
        LocationActivity a = Robolectric.buildActivity(LocationActivity.class, new Intent(context(), LocationActivity.class)
                .putExtra("locc", "[23.0365'72.5611, 23.05'72.57]").putExtra("add", "[Sunrise% Bakery, Bun House]")).setup().get();
        // Runs the posted work first, so the title and map views are filled before they are read.
        idle();
        // In the expected text the title's % becomes a comma and a space, and each row's title
        // sits on its own line, in the same order as the two entries of the extras.
        assertTrue(texts(content(a)).contains("Sunrise, Bakery\nBun House"));
        assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof SupportMapFragment);
    }

    /** Recreated (the device turned), the list map holds one map, not the old one beside a new one. */
    @Test
    public void listMapRecreatedHoldsOneMap() {
        ActivityController<LocationActivity> map = Robolectric.buildActivity(LocationActivity.class, new Intent(context(), LocationActivity.class)
                .putExtra("locc", "[23.0365'72.5611]").putExtra("add", "[Sunrise Bakery]")).setup();
        idle();
        map.recreate();
        idle();
        assertTrue(texts(content(map.get())).contains("Sunrise Bakery"));
        // A count of exactly 1 fails if the recreated activity keeps the restored map fragment and
        // also adds a new one.
        assertEquals(1, map.get().getSupportFragmentManager().getFragments().size());
        assertTrue(map.get().getSupportFragmentManager().getFragments().get(0) instanceof SupportMapFragment);
    }

    @Test
    public void listingMapReadsItsExtras() {
        // The single-listing map gets its location as the text of LatLng.toString and its address
        // as a plain string.
        LocationMapActivity a = Robolectric.buildActivity(LocationMapActivity.class, new Intent(context(), LocationMapActivity.class)
                .putExtra("locc", new LatLng(23.0365, 72.5611).toString()).putExtra("add", "12 Main Road")).setup().get();
        idle();
        assertTrue(texts(content(a)).contains("12 Main Road"));
        assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof SupportMapFragment);
    }

    @Test
    public void reviewsShowTheAdsReviews() throws Exception {
        launch();
        // These two calls give category 17 one review for ad 1701 and one for ad 1702, so the
        // second review can show whether the list filters by ad.
        call("0", "14", "catid", "17", "id", "1701", "rate", "4", "title", "Very Good", "comm", "Lovely cakes", "email", EMAIL);
        call("0", "14", "catid", "17", "id", "1702", "rate", "2", "title", "Not That Good", "comm", "Other ad", "email", EMAIL);
        AppData.settcatid("17");
        AppData.settid("1701");
        // commitNow attaches the fragment synchronously, so its view already exists when the next
        // line reads it.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.main_fragment_container, new RoomListFragment()).commitNow();
        final View view = top().getView();
        // The list fills later than the attach, so the test waits for the first review's comment
        // before it reads all the texts once.
        waitFor(() -> texts(view).contains("Lovely cakes"));
        List<String> shown = texts(view);
        assertTrue(shown.contains("By, Test User"));
        assertTrue(shown.contains("Very Good"));
        // The review for ad 1702 shares the category with ad 1701, so its absence shows that the
        // list filters on the ad id set above, not only on the category.
        assertFalse(shown.contains("Other ad"));
    }
}
