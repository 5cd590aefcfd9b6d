package com.obdetec.terminator.gsmart.payment;

/**
 * The payment gateway's settings. The app's merchant account is not known, so no key, id, salt or
 * return URL is set here: the payment hash comes from the server (0/21).
 */
public enum AppEnvironment {
    PRODUCTION;

    public String surl() {
        return "";
    }

    public String furl() {
        return "";
    }

    public boolean debug() {
        return false;
    }

    public String merchant_Key() {
        return "";
    }

    public String merchant_ID() {
        return "";
    }

    public String salt() {
        return "";
    }
}
