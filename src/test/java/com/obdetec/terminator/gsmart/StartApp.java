package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.MainActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (not a test: its name keeps it out of the normal test run):
 * {@code mvn -B test -Dtest=StartApp}. It starts the backend stand-in on a free loopback port, points
 * the app at it, launches the manifest's launcher activity under Robolectric, answers the first
 * start's city question with the first state and city, and prints what the home screen shows.
 */
public class StartApp extends AppTestBase {

    private final StringBuilder out = new StringBuilder();
    private Dialog answered;

    @Test
    public void start() throws Exception {
        AppData.setpoststate(null);
        AppData.setpostcity(null);
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        line("backend stand-in: " + backend.baseUrl());
        line("launcher activity: " + launcher.getComponent().getClassName());
        activity = (MainActivity) Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(android.app.Activity.class), launcher).setup().get();
        idle();
        answer("state");
        answer("city");
        waitFor(() -> top() != null && top().getView() != null);
        View home = top().getView();
        waitFor(() -> recycler(home.findViewById(R.id.recyclerviewcatG)).getAdapter() != null
                && recycler(home.findViewById(R.id.frag_most_popular)).getChildCount() > 0
                && recycler(home.findViewById(R.id.frag_latest_list)).getChildCount() > 0
                && ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.pagerd)).getAdapter() != null);
        line("home screen: " + top().getClass().getName());

        // "More" turns the three-row category grid into the full list
        home.findViewById(R.id.catmore).performClick();
        idle();
        line("categories:");
        for (String title : texts(home.findViewById(R.id.recyclerviewcat))) {
            line("  " + title);
        }
        strip("most popular:", recycler(home.findViewById(R.id.frag_most_popular)));
        strip("latest:", recycler(home.findViewById(R.id.frag_latest_list)));
        System.out.println("\n========== the app's home screen ==========\n" + out + "===========================================\n");
    }

    /** Picks the first entry of the city question's dialog. */
    private void answer(String what) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != answered);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        answered = dialog;
        ListAdapter items = dialog.getListView().getAdapter();
        assertNotNull(items);
        line("asked for a " + what + ", chose: " + items.getItem(0));
        dialog.getListView().performItemClick(null, 0, 0);
        idle();
    }

    /** Every row of a strip, scrolling it along to see them all. */
    private void strip(String title, RecyclerView list) {
        line(title);
        Set<String> rows = new LinkedHashSet<>();
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(String.join(" | ", texts(list.getChildAt(i))));
            }
            if (rows.size() >= list.getAdapter().getItemCount() || !list.canScrollHorizontally(1)) {
                break;
            }
            list.scrollBy(list.getWidth(), 0);
            idle(100);
        }
        for (String row : rows) {
            line("  " + row);
        }
    }

    private void line(String text) {
        out.append(text).append('\n');
    }
}
