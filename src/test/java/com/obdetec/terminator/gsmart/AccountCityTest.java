/*
 * Drives the account, log-in and city flows end to end. Log-in tests build LoginActivity directly,
 * type texts into fields by view id, and press a button. They then check SessionManager's statics
 * and which activity opened next. City tests launch MainActivity with no stored state or city, and
 * answer the state and city dialogs by clicking their first rows. AppTestBase starts a fresh
 * seeded backend and resets the static state before each test.
 */
package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.like.LikeButton;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.CategoryListFragment;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.user.LoginActivity;
import com.obdetec.terminator.gsmart.user.SessionManager;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Account, log-in and city. */
public class AccountCityTest extends AppTestBase {

    /** Fills the log-in screen and presses one of its buttons; returns the screen. */
    private LoginActivity submit(int button, String... idsAndTexts) {
        // setup() runs create, start and resume, so the views exist before they are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Pairs alternate a view id, as a decimal string, and its text; an odd length throws
        // ArrayIndexOutOfBoundsException on the last id.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) login.findViewById(Integer.parseInt(idsAndTexts[i]))).setText(idsAndTexts[i + 1]);
        }
        login.findViewById(button).performClick();
        return login;
    }

    /**
     * Lets ids share the String varargs with texts; submit parses them back.
     */
    private static String id(int id) {
        return String.valueOf(id);
    }

    private void backInMain(LoginActivity login) {
        // Runs the main looper until the screen finishes, then checks that the activity it started
        // last is MainActivity.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerLogOutAndLogIn() {
        // nobody is logged in: the home's add button and the drawer's "Add an ad" send the user to the log-in screen
        launch();
        // Logged out, the fab opens LoginActivity and finishes the main screen, so a fresh launch
        // is needed before the drawer check.
        top().getView().findViewById(R.id.fab).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        launch();
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_add));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        backInMain(submit(R.id.btn_register, id(R.id.login_fname), "Asha", id(R.id.login_lname), "Patel",
                id(R.id.login_email), "asha@example.com", id(R.id.login_contactno), "9812345678",
                id(R.id.login_password), "pass1234"));
        assertTrue(SessionManager.isLoggedIn());

        launch();
        // One drawer item toggles: it reads nav_logout while logged in; selecting it logs out and
        // sets the title back to nav_login.
        MenuItem entry = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_login);
        assertEquals(activity.getString(R.string.nav_logout), entry.getTitle().toString());
        activity.onNavigationItemSelected(entry);
        assertFalse(SessionManager.isLoggedIn());
        assertEquals(activity.getString(R.string.nav_login), entry.getTitle().toString());

        // Logging in with the registered email and password brings back the first name stored at
        // registration.
        backInMain(submit(R.id.btn_login, id(R.id.login_email), "asha@example.com", id(R.id.login_password), "pass1234"));
        assertTrue(SessionManager.isLoggedIn());
        assertEquals("Asha", SessionManager.getUserDetails().get("fname"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersText() throws Exception {
        LoginActivity login = submit(R.id.btn_login, id(R.id.login_email), EMAIL, id(R.id.login_password), "wrong");
        waitFor(() -> lastToast() != null);
        // The expected toast is the backend's own answer to the same request at /api/0/3, so the
        // wording is not fixed here.
        assertEquals(call("0", "3", "email", EMAIL, "password", "wrong"), lastToast());
        assertFalse(SessionManager.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void likeWhileLoggedOutIsRefused() {
        launch();
        View strip = top().getView().findViewById(R.id.frag_most_popular);
        // Rows arrive from a background request, so the list is awaited before its first row is
        // used.
        waitFor(() -> recycler(strip).getChildCount() > 0);
        LikeButton heart = recycler(strip).getChildAt(0).findViewById(R.id.love_icon);
        heart.performClick();
        assertEquals(context().getString(R.string.nologin), lastToast());
        assertFalse(heart.isLiked());
    }

    @Test
    public void firstStartAsksForTheCityAndFillsTheAreas() {
        // With state and city cleared, the launch acts as a first start: no fragment shows until a
        // city is picked.
        AppData.setpoststate(null);
        AppData.setpostcity(null);
        launch();
        assertNull(top());
        pickStateAndCity();
        waitFor(() -> AppData.getgetareatitle().size() > 0);

        // The filter list wraps the three seed areas in a header and a "Show All" entry, both with
        // empty ids; the add form's list has only a "---Select---" header.
        assertEquals(Arrays.asList(" AREA    ⇵", "Navrangpura", "Satellite", "Maninagar", "Show All"), AppData.getgetareatitle());
        assertEquals(Arrays.asList("", "1", "2", "3", ""), AppData.getgetareaid());
        assertEquals(Arrays.asList("---Select---", "Navrangpura", "Satellite", "Maninagar"), AppData.getgetareatitleadd());
        assertEquals("1", AppData.getpoststate());
        assertEquals("1", AppData.getpostcity());
        // The chosen city id is also saved in the "SC" preferences.
        assertEquals("1", context().getSharedPreferences("SC", Context.MODE_PRIVATE).getString("cityid", null));
        assertTrue(top() instanceof CategoryListFragment);
    }

    @Test
    public void oneBackAfterChoosingACityLeadsHome() {
        launch();
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_city));
        pickStateAndCity();
        show(3); // Tiffin Services, as the home grid opens it; its timer ticks while show idles
        // A single back press from the category screen must reach the category grid.
        activity.onBackPressed();
        idle();
        assertTrue(top() instanceof CategoryListFragment);
    }

    /** Picks the first state, then the first of its cities, in the dialogs that chooseCity shows. */
    private void pickStateAndCity() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Kept in a final local, so the next wait can tell the city dialog apart from it.
        final Dialog states = ShadowDialog.getLatestDialog();
        pick(states);
        waitFor(() -> ShadowDialog.getLatestDialog() != states);
        pick(ShadowDialog.getLatestDialog());
    }

    private void pick(Dialog dialog) {
        ((AlertDialog) dialog).getListView().performItemClick(null, 0, 0);
        idle();
    }
}
