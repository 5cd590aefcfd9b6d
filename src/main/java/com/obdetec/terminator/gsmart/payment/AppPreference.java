package com.obdetec.terminator.gsmart.payment;

import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.user.SessionManager;

/** What the payment screen sends with a payment: the category paid for and the payer's name. */
public class AppPreference {

    /** The payment screen's theme; -1 until the payment screen sets one. */
    public static int selectedTheme = -1;

    public String getProductInfo() {
        return MainActivity.getpaycat();
    }

    public String getFirstName() {
        return SessionManager.getUserDetails().get("fname");
    }

    /** The payment screen shows its own result (PaymentActivity.onActivityResult). */
    public boolean isOverrideResultScreen() {
        return true;
    }
}
