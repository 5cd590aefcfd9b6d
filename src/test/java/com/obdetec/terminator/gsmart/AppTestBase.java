package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.user.SessionManager;

import gsmartbackend.Backend;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric against the backend stand-in, started afresh from its seed for
 * every test on a free loopback port. The app reaches it through the "settings" preferences.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String EMAIL = "test@example.com";

    protected Backend backend;
    protected MainActivity activity;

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
    }

    @After
    public void stopBackend() {
        if (MainActivity.timer != null) {
            MainActivity.timer.cancel();
            MainActivity.timer = null;
        }
        backend.stop();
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
    protected String call(String cat, String m, String... keysAndValues) throws Exception {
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
    }

    /** The first RecyclerView under a view (the lists of the screens). */
    protected static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = recycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a row of a list the way a finger does, so the list's own touch listener handles it. */
    protected void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        idle();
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
}
