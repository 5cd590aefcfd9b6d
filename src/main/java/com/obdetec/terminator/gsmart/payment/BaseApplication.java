package com.obdetec.terminator.gsmart.payment;

import android.app.Application;

/** The app's Application as the payment screen sees it (common.GsmartApplication extends it). */
public class BaseApplication extends Application {

    public AppEnvironment getAppEnvironment() {
        return AppEnvironment.PRODUCTION;
    }
}
