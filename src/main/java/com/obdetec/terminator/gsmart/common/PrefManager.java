package com.obdetec.terminator.gsmart.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the app has been opened before, so that the home screen's tour runs only on
 * the first launch.
 */
public class PrefManager {

    private static final String PREF_NAME = "gsmart-welcome";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        pref.edit().putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime).apply();
    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
