package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.user.SessionManager;

import gsmartbackend.Backend;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Supplier;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app under Robolectric against the backend stand-in, started afresh from its seed for
 * every test on a free loopback port. The app reaches it through the "settings" preferences.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String EMAIL = "test@example.com";

    protected Backend backend;
    protected MainActivity activity;
    /**
     * Set (in an initializer) by a class whose screens keep spinners in step from their listeners:
     * Robolectric's stand-in selection calls a listener even for the same position (a device does
     * not), so its spinners then select as the framework does.
     */
    protected boolean realSpinnerSelection;

    @Before
    public void startBackend() throws Exception {
        Path data = Files.createTempFile("gsmart-test", ".json");
        Files.delete(data);
        backend = Backend.start(0, data);
        context().getSharedPreferences(ApiEndpoints.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString("api_url", backend.baseUrl()).commit();
        // The app keeps its state in statics, which outlive one test in Robolectric's sandbox.
        MainActivity.stitle = 0;
        MainActivity.postview = 0;
        MainActivity.back = 0;
        MainActivity.like = true;
        MainActivity.single = true;
        MainActivity.d_proid = "0";
        for (String f : new String[]{"Area", "speciality", "facilities", "gender", "limit", "Vegnonveg",
                "Homeorroom", "Homeroom", "Homerentsale", "Yes"}) {
            MainActivity.class.getMethod("set" + f, String.class).invoke(null, "");
        }
        SessionManager.skip = 0;
        AppData.setpoststate("1");
        AppData.setpostcity("1");
        if (realSpinnerSelection) {
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
        }
    }

    @After
    public void stopBackend() {
        if (MainActivity.timer != null) {
            MainActivity.timer.cancel();
            MainActivity.timer = null;
        }
        backend.stop();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity and lets its first calls finish. */
    protected MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Shows the screen that MainActivity's stitle names, as the home screen's category tap does. */
    protected Fragment show(int stitle) {
        MainActivity.stitle = stitle;
        activity.selectItemFragment(0);
        idle();
        return top();
    }

    /** The fragment on top of the main container. */
    protected Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    /** Logs the seed user in (the session that LoginActivity would store). */
    protected void login() {
        new SessionManager(context()).createLoginSession(EMAIL, "Test", "User", "9876543210");
    }

    /** Runs the main looper for about a second, letting answers from background threads arrive. */
    protected void idle() {
        idle(1000);
    }

    protected void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(10);
        }
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(10);
        }
        idle(300);
    }

    /** A direct form POST to the stand-in (sha added), as the app would send it; returns the body. */
    protected String call(String cat, String m, String... keysAndValues) {
        try {
            StringBuilder body = new StringBuilder("sha=" + AppData.getsha());
            for (int i = 0; i < keysAndValues.length; i += 2) {
                body.append('&').append(URLEncoder.encode(keysAndValues[i], "UTF-8"))
                        .append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "/api/" + cat + "/" + m).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                return bytes.toString("UTF-8");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts a local server that answers each path with answer(path), and points the app at it; the caller stops it. */
    protected static HttpServer serve(Function<String, String> answer) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer.apply(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        context().getSharedPreferences(ApiEndpoints.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString("api_url", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        return server;
    }

    /**
     * send's request reaches a socket on this machine, which checks its path and answers "success"
     * only after the screen on top was left.
     */
    protected void answeredAfterLeaving(String path, Runnable send) throws IOException {
        try (ServerSocket slow = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            context().getSharedPreferences(ApiEndpoints.SETTINGS, Context.MODE_PRIVATE).edit()
                    .putString("api_url", "http://127.0.0.1:" + slow.getLocalPort()).commit();
            send.run();
            shadowOf(Looper.getMainLooper()).idle();
            try (Socket request = slow.accept()) {
                assertTrue(new BufferedReader(new InputStreamReader(request.getInputStream())).readLine().contains(path));
                activity.getSupportFragmentManager().popBackStackImmediate();
                idle();
                request.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 7\r\n\r\nsuccess".getBytes());
            }
            idle();
        }
    }

    /** The first RecyclerView under a view (the lists of the screens). */
    protected static RecyclerView recycler(View root) {
        return firstView(root, RecyclerView.class);
    }

    /** The first view of a type under a view, depth first. */
    protected static <T extends View> T firstView(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = firstView(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a row of a list the way a finger does, so the list's own touch listener handles it. */
    protected void tap(RecyclerView list, int position) {
        touch(list, position);
        idle();
    }

    /** The finger's down and up on a row, with nothing run after them. */
    protected void touch(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
    }

    /** Every text shown under a view, depth first. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Whether every value stands inside some text shown under a view. */
    protected static boolean shows(View root, String... values) {
        List<String> shown = texts(root);
        for (String value : values) {
            if (shown.stream().noneMatch(t -> t.contains(value))) {
                return false;
            }
        }
        return true;
    }

    /** The texts of every row of a list, each row bound as the list binds it. */
    @SuppressWarnings("unchecked")
    protected static List<String> boundTexts(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.addAll(texts(holder.itemView));
        }
        return out;
    }

    /** The seed's contact number of an ad id ("9825" and the id in six digits). */
    protected static String contact(String id) {
        return String.format("9825%06d", Integer.parseInt(id));
    }

    /** The activity that the app started last, checked to be of the given type and set up. */
    protected <T extends android.app.Activity> T next(Class<T> type) {
        android.content.Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return started;
    }

    /** The list fragment that a category's filter screen shows in fragment_container (null until shown). */
    protected Fragment listFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Waits until the first list under a view (asked afresh each time, null until shown) has an adapter with n rows; returns that list. */
    protected RecyclerView rows(Supplier<View> root, int n) {
        waitFor(() -> recycler(root.get()) != null && recycler(root.get()).getAdapter() != null
                && recycler(root.get()).getAdapter().getItemCount() == n);
        return recycler(root.get());
    }

    /** Waits until the list fragment's list holds n rows; returns that list. */
    protected RecyclerView listRows(int n) {
        return rows(() -> listFragment() == null ? null : listFragment().getView(), n);
    }

    /** Starts the app on a category's screen: its two active seed ads are listed (not the expired one), names among them. */
    protected RecyclerView openCategory(int stitle, String... names) {
        MainActivity.stitle = stitle;
        launch();
        RecyclerView rows = listRows(2);
        assertTrue(boundTexts(rows).toString(), boundTexts(rows).containsAll(List.of(names)));
        return rows;
    }

    /** Picks the entry at a position of a spinner of the screen on top. */
    protected void pick(int spinner, int position) {
        ((Spinner) top().getView().findViewById(spinner)).setSelection(position);
    }

    /** Waits for the list to narrow to one row and checks that it is the kept ad's. */
    protected void keeps(String kept) {
        List<String> texts = boundTexts(listRows(1));
        assertTrue(texts.toString(), texts.contains(kept));
    }

    /** Opens a category (names listed), picks an entry of a filter spinner: only the kept ad stays. */
    protected void narrow(int stitle, int spinner, int position, String kept, String... names) {
        openCategory(stitle, names);
        pick(spinner, position);
        keeps(kept);
    }

    /** Taps a list's first row and waits for the screen it opens (a new fragment on top) to show the texts. */
    protected Fragment opens(RecyclerView list, String... shown) {
        Fragment before = top();
        tap(list, 0);
        waitFor(() -> top() != before && top().getView() != null && shows(top().getView(), shown));
        return top();
    }

    /** Whether the seed user's like of an ad stands at the stand-in (0/28). */
    protected boolean liked(String cat, String id) {
        return call("0", "28", "cat_id", cat, "ad_id", id, "email", EMAIL).contains("\"1\"");
    }

    /** Rates an ad four stars with a review through a detail's rate button; the stand-in counts it (0/16). */
    protected void rate(View detail, int rateNow, String cat, String id) {
        detail.findViewById(rateNow).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View box = dialog.getWindow().getDecorView();
        firstView(box, RatingBar.class).setRating(4);
        firstView(box, EditText.class).setText("Good service");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> call("0", "16", "catid", cat, "id", id).contains("\"total\":\"1\""));
    }

    /**
     * Logged in, opens a category's first row (the newest seed ad, id <cat>02): its detail shows the
     * contact and the values; its like and (unless rateNow is 0) a rating reach the stand-in.
     */
    protected View detailLikeAndRate(int stitle, String cat, int like, int rateNow, String... values) {
        login();
        String id = cat + "02";
        View detail = opens(openCategory(stitle), contact(id)).getView();
        assertTrue(texts(detail).toString(), shows(detail, values));
        detail.findViewById(like).performClick();
        waitFor(() -> liked(cat, id));
        if (rateNow != 0) {
            rate(detail, rateNow, cat, id);
        }
        return detail;
    }

    /** A row's like button is refused logged out, and reaches the stand-in logged in (first row: ad <cat>02). */
    protected void rowLike(int stitle, int like, String cat) {
        View heart = openCategory(stitle).getLayoutManager().findViewByPosition(0).findViewById(like);
        heart.performClick();
        idle();
        assertEquals("You are not Logged-in", lastToast());
        assertFalse(liked(cat, cat + "02"));
        login();
        heart.performClick();
        waitFor(() -> liked(cat, cat + "02"));
    }

    /**
     * From the shop detail on top: its products button (0: the products show inside the detail) lists
     * the two seed products; the first opens its detail, which shows the values.
     */
    protected void productOpens(int button, String... values) {
        Fragment shop = top();
        if (button != 0) {
            shop.getView().findViewById(button).performClick();
        }
        waitFor(() -> button == 0 || top() != shop);
        View product = opens(rows(() -> top().getView(), 2), "Premium item").getView();
        assertTrue(texts(product).toString(), shows(product, values));
    }

    /** Types a query into the toolbar's search view. */
    protected void search(String query) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery(query, false);
    }

    /**
     * In a category's list the search keeps the one ad whose title has the query; cleared, both are
     * back and the map button opens LocationActivity with both.
     */
    protected void searchAndMap(int stitle, String query, String found, String other) {
        openCategory(stitle, found, other);
        search(query);
        keeps(found);
        search("");
        listRows(2);
        listFragment().getView().findViewById(R.id.fab).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getStringExtra("add"), map.getStringExtra("add").contains(found) && map.getStringExtra("add").contains(other));
    }

    /** An empty answer leaves the list empty and shows its no-data view. */
    protected void assertNoData() {
        listRows(0);
        assertEquals(View.VISIBLE, listFragment().getView().findViewById(R.id.nodata).getVisibility());
    }

    /**
     * MainActivity.getCatName2 (method 7) opens each ad <cat>01 of the {cat, title} pairs: its detail (not
     * the list fragment that holds the "ad_id") shows the ad's contact and title.
     */
    protected void opensAds(String... catsAndTitles) {
        launch();
        for (int i = 0; i < catsAndTitles.length; i += 2) {
            String id = catsAndTitles[i] + "01";
            String title = catsAndTitles[i + 1];
            activity.getCatName2(catsAndTitles[i], id);
            waitFor(() -> top().getView() != null && (top().getArguments() == null || top().getArguments().getString("ad_id") == null)
                    && shows(top().getView(), contact(id), title));
        }
    }

    /** The text of the latest toast, plain or with the app's custom_toast view. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            return String.join(" ", texts(toast.getView()));
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The stand-in's field map of a category: the keys that its answers hold. */
    @SuppressWarnings("unchecked")
    protected JSONObject fields(String cat) {
        return ((Map<String, JSONObject>) ReflectionHelpers.getField(backend, "fields")).get(cat);
    }

    /** Leaves a key out of every row that the stand-in answers for a category. */
    protected void dropKey(String cat, String key) throws Exception {
        JSONArray keys = fields(cat).getJSONArray("response_keys");
        for (int i = keys.length() - 1; i >= 0; i--) {
            if (keys.getString(i).equals(key)) {
                keys.remove(i);
            }
        }
    }
}
