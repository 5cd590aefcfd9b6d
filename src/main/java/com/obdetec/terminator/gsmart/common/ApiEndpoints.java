package com.obdetec.terminator.gsmart.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obdetec.terminator.gsmart.R;

/**
 * Builds the address of every backend call: the base address from the app's settings, then
 * "/api/", the category number and the method number. The settings ship in res/values/settings.xml;
 * a value stored under the same key in the "settings" preferences takes their place, so the app
 * can be pointed at another backend without a new build.
 */
public class ApiEndpoints {

    public static final String SETTINGS = "settings";

    public static String setting(String key, int defaultValue) {
        Context context = GsmartApplication.getAppContext();
        return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
                .getString(key, context.getString(defaultValue));
    }

    public static String getMethod(String cat, String method) {
        return setting("api_url", R.string.api_url) + "/api/" + cat + "/" + method;
    }

    public static boolean isNetworkStatusAvialable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
