/*
 * Stores the logged-in user in a private preferences file opened through the application context,
 * so static readers and instance writers see one store. createLoginSession writes the flag and the
 * four fields in a single edit and resets skip. logoutUser empties the file, after which
 * isLoggedIn reads false and getUserDetails maps every key to an empty string.
 */
package com.obdetec.terminator.gsmart.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.obdetec.terminator.gsmart.common.GsmartApplication;

import java.util.HashMap;

/**
 * The logged-in user, kept in the "session" preferences. skip is 1 when the user chose to go on
 * without logging in and 2 when a screen sent them to the log-in screen.
 */
public class SessionManager {

    public static final String PREF_NAME = "session";
    public static final String IS_LOGIN = "IsLoggedIn";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_FNAME = "fname";
    public static final String KEY_LNAME = "lname";
    public static final String KEY_CONTACTNO = "contactno";

    /**
     * Static, so one value is shared by every instance and screen.
     */
    public static int skip = 0;

    private final Context context;

    public SessionManager(Context context) {
        this.context = context;
    }

    /**
     * The application context lets the static methods reach the same file as the instance ones.
     */
    private static SharedPreferences prefs() {
        return GsmartApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(String email, String fname, String lname, String contactno) {
        // apply() writes to disk in the background, but isLoggedIn and getUserDetails see the new
        // values at once.
        prefs().edit()
                .putBoolean(IS_LOGIN, true)
                .putString(KEY_EMAIL, email)
                .putString(KEY_FNAME, fname)
                .putString(KEY_LNAME, lname)
                .putString(KEY_CONTACTNO, contactno)
                .apply();
        skip = 0;
    }

    public static HashMap<String, String> getUserDetails() {
        SharedPreferences pref = prefs();
        HashMap<String, String> user = new HashMap<>();
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, ""));
        user.put(KEY_FNAME, pref.getString(KEY_FNAME, ""));
        user.put(KEY_LNAME, pref.getString(KEY_LNAME, ""));
        user.put(KEY_CONTACTNO, pref.getString(KEY_CONTACTNO, ""));
        return user;
    }

    public void logoutUser() {
        // Removes every key in the file, not just IS_LOGIN.
        prefs().edit().clear().apply();
    }

    public static boolean isLoggedIn() {
        return prefs().getBoolean(IS_LOGIN, false);
    }
}
