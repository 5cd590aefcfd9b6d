package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.CategoryListFragment;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.NotificationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The start and the home screen. */
public class HomeTest extends AppTestBase {

    /** The category names the stand-in holds (0/1), those containing part if it is not null. */
    private List<String> categories(String part) throws Exception {
        JSONArray array = new JSONArray(call("0", "1"));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            String name = array.getJSONObject(i).getString("name");
            if (part == null || name.toLowerCase().contains(part)) {
                names.add(name);
            }
        }
        return names;
    }

    /** Launches the app and waits for the home's categories and first banners. */
    private View home() {
        launch();
        assertTrue(top() instanceof CategoryListFragment);
        final View root = top().getView();
        waitFor(() -> ((RecyclerView) root.findViewById(R.id.recyclerviewcatG)).getAdapter() != null
                && ((androidx.viewpager.widget.ViewPager) root.findViewById(R.id.pagerd)).getAdapter() != null);
        return root;
    }

    private SearchView searchView() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return (SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView();
    }

    @Test
    public void homeListsTheCategoriesOfTheBackend() throws Exception {
        View root = home();
        root.findViewById(R.id.catmore).performClick();
        idle();
        assertEquals(categories(null), texts(root.findViewById(R.id.recyclerviewcat)));
        // the two strips are filled from 0/31 and 0/32
        waitFor(() -> recycler(root.findViewById(R.id.frag_most_popular)).getChildCount() > 0
                && recycler(root.findViewById(R.id.frag_latest_list)).getChildCount() > 0);
    }

    /** "More" tapped while the banners have not loaded (the server is not reached) shows the full list. */
    @Test
    public void moreBeforeTheBannersLoadedShowsTheList() {
        context().getSharedPreferences(ApiEndpoints.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString("api_url", "http://127.0.0.1:1").commit();
        launch();
        View root = top().getView();
        root.findViewById(R.id.catmore).performClick();
        idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.recyclerviewcat).getVisibility());
    }

    /** A tap on a category opens its screen once. */
    @Test
    public void aCategoryTapOpensItsScreenOnce() {
        View root = home();
        List<Fragment> opened = new ArrayList<>();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                if (f.getId() == R.id.main_fragment_container) {
                    opened.add(f);
                }
            }
        }, false);
        tap((RecyclerView) root.findViewById(R.id.recyclerviewcatG), 0);
        assertEquals(opened.toString(), 1, opened.size());
    }

    /** A strip row tapped just before the home was left for a category: the app stays up on the category. */
    @Test
    public void stripTapJustBeforeLeavingTheHomeKeepsTheApp() {
        View root = home();
        RecyclerView strip = recycler(root.findViewById(R.id.frag_most_popular));
        waitFor(() -> strip.getChildCount() > 0);
        touch(strip, 0);
        show(5);
        assertTrue(top() instanceof com.obdetec.terminator.gsmart.clinics.ClinicFragment);
    }

    /** A category tapped as soon as the categories arrived, before the home's 70 ms tour check: the app stays up on it. */
    @Test
    public void categoryTappedAsTheCategoriesArriveOpensIt() {
        activity = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 15000;
        while (top() == null || top().getView() == null
                || ((RecyclerView) top().getView().findViewById(R.id.recyclerviewcatG)).getAdapter() == null) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1));
        }
        show(5);
        assertTrue(top() instanceof com.obdetec.terminator.gsmart.clinics.ClinicFragment);
    }

    /** The home opened offline, then left for a category: the app stays up past the home's network check. */
    @Test
    public void leavingTheHomeOpenedOfflineKeepsTheApp() {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        show(5);
        idle(8000);
        assertTrue(top() instanceof com.obdetec.terminator.gsmart.clinics.ClinicFragment);
    }

    @Test
    public void searchNarrowsTheCategoriesAndNoMatchShowsNone() throws Exception {
        View root = home();
        searchView().setQuery("ho", false);
        idle();
        assertEquals(categories("ho"), texts(root.findViewById(R.id.recyclerviewcat)));
        assertEquals(View.GONE, root.findViewById(R.id.recyclerviewcatG).getVisibility());

        searchView().setQuery("zzqx", false);
        idle();
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.recyclerviewcat)).getAdapter().getItemCount());
        assertTrue(texts(root.findViewById(R.id.recyclerviewcat)).isEmpty());
    }

    /** Logged in, a like from either strip reaches the tapped row's ad (before any like both list newest first, as 0/32). */
    @Test
    public void likingFromAHomeStripReachesTheAd() throws Exception {
        login();
        View root = home();
        JSONArray newest = new JSONArray(call("0", "32"));
        likes(root, R.id.frag_latest_list, R.id.star_button, 0, newest.getJSONObject(0));
        likes(root, R.id.frag_most_popular, R.id.love_icon, 1, newest.getJSONObject(1));
    }

    private void likes(View root, int strip, int heart, int position, JSONObject ad) throws Exception {
        waitFor(() -> recycler(root.findViewById(strip)).getChildCount() > position);
        recycler(root.findViewById(strip)).getLayoutManager().findViewByPosition(position).findViewById(heart).performClick();
        waitFor(() -> liked(ad.optString("cat_id"), ad.optString("id")));
    }

    /** A city with no ads: each home strip, answered an empty list, asks once more and then waits. */
    @Test
    public void emptyHomeStripsAskOnceMore() throws Exception {
        Map<String, AtomicInteger> asked = new ConcurrentHashMap<>();
        HttpServer server = serve(path -> {
            asked.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
            return "[]";
        });
        try {
            launch();
            idle(3000);
            assertEquals(2, asked.get("/api/0/31").get());
            assertEquals(2, asked.get("/api/0/32").get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void notificationIsShown() {
        new NotificationUtils(context()).showNotificationMessage("Local Directory", "A new ad near you",
                "2024-01-01 10:00:00", new Intent(context(), MainActivity.class));
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    /** A push whose image is a path, not a web address, is still shown (as text). */
    @Test
    public void notificationWithAnImagePathIsShown() {
        new NotificationUtils(context()).showNotificationMessage("Local Directory", "A new ad near you",
                "2024-01-01 10:00:00", new Intent(context(), MainActivity.class), "/img/ad1.png");
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
