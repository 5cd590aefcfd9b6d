package com.obdetec.terminator.gsmart.sweetmart;

import android.os.Bundle;

import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.supermarket.PostSupermarketActivity;

/**
 * Second screen of a Sweet-Marts post, after MainForm: the Supermarket form with the Sweet-Marts
 * category (33), its items (the entries of the Sweet-Marts filter, sent as "available") and its
 * name for PaymentActivity, which calls sweetmart() or sweetmartrenewedit(). My Ads opens it with
 * "renew" = "renew" or "deactive".
 */
public class PostSweetMartActivity extends PostSupermarketActivity {

    static PostSweetMartActivity postSweetMart;

    public PostSweetMartActivity() {
        cat = "33";
        label = "Sweet-Marts";
        field = "available";
        choices = R.array.sweetmart;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postSweetMart = this;
    }

    public static PostSweetMartActivity getPostSweetMart() {
        return postSweetMart;
    }

    @Override
    protected void onDestroy() {
        if (postSweetMart == this) {
            postSweetMart = null;
        }
        super.onDestroy();
    }

    /** Posts a new listing (33/3). */
    public void sweetmart() {
        send("3");
    }

    /** Edits and renews the ad My Ads chose (33/5). */
    public void sweetmartrenewedit() {
        send("5");
    }
}
