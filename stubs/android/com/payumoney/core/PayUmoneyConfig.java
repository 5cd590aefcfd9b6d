package com.payumoney.core;

/** Small stand-in for the PayUmoney SDK's screen settings (no registry serves that SDK): accepted, not shown. */
public class PayUmoneyConfig {
    private static final PayUmoneyConfig INSTANCE = new PayUmoneyConfig();

    public static PayUmoneyConfig getInstance() {
        return INSTANCE;
    }

    public void setDoneButtonText(String text) {
    }

    public void setPayUmoneyActivityTitle(String title) {
    }
}
