package com.obdetec.terminator.gsmart.common;

import com.obdetec.terminator.gsmart.payment.BaseApplication;
import android.content.Context;

/**
 * The app's Application: it keeps the application context for the screens and helpers that
 * need one outside an activity (GsmartApplication.getAppContext()).
 */
public class GsmartApplication extends BaseApplication {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }
}
