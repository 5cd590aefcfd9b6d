/*
 * Holds process-wide payment UI settings in a single lazily created shared instance. The settings
 * are five flags, all false by default and each toggled separately, plus optional user name and
 * address details that are set together. Callers get the instance through getInstance, and every
 * reader and writer then shares the same state.
 */
package com.payumoney.sdkui.ui.utils;

import com.payumoney.core.entity.CitrusUser;

public class PPConfig {

    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static PPConfig ppConfigInstance;
    private boolean disableWallet = false;
    private boolean disableSavedCards = false;
    private boolean disableNetBanking = false;
    private boolean disableThirdPartyWallets = false;
    private boolean disableEmi = false;

    private String firstName;
    private String lastName;
    private CitrusUser.Address address;

    private PPConfig() {
    }

    public static PPConfig getInstance() {
        // The outer check skips locking once the instance exists. The inner check under the class
        // lock stops two racing threads from each creating an instance.
        if (ppConfigInstance == null) {
            synchronized (PPConfig.class) {
                if (ppConfigInstance == null) {
                    ppConfigInstance = new PPConfig();
                }
            }
        }
        return ppConfigInstance;
    }

    public boolean isDisableThirdPartyWallets() {
        return disableThirdPartyWallets;
    }

    public void disableThirdPartyWallets(boolean disableThirdPartyWallets) {
        this.disableThirdPartyWallets = disableThirdPartyWallets;
    }

    public boolean isDisableWallet() {
        return disableWallet;
    }

    public void disableWallet(boolean hideWallet) {
        this.disableWallet = hideWallet;
    }

    public boolean isDisableSavedCards() {
        return disableSavedCards;
    }

    public void disableSavedCards(boolean hideSavedCards) {
        this.disableSavedCards = hideSavedCards;
    }

    public boolean isDisableNetBanking() {
        return disableNetBanking;
    }

    public void disableNetBanking(boolean hideNetBanking) {
        this.disableNetBanking = hideNetBanking;
    }

    public boolean isDisableEmi() {
        return disableEmi;
    }

    public void disableEmi(boolean disableEmi) {
        this.disableEmi = disableEmi;
    }

    /**
     * Replaces all three details together, so passing null for one leaves it null rather than
     * keeping its earlier value.
     */
    public void setUserDetails(String firstName, String lastName, CitrusUser.Address address) {
        resetUserDetails();
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
    }

    /**
     * Returns the user details to their unset null state.
     */
    private void resetUserDetails() {
        firstName = null;
        lastName = null;
        address = null;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public CitrusUser.Address getAddress() {
        return address;
    }
}
