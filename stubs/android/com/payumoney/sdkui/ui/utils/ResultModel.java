package com.payumoney.sdkui.ui.utils;

/** Small stand-in for the PayUmoney SDK's error result (no registry serves that SDK); this stand-in never sends one. */
public class ResultModel {
    public Error getError() {
        return null;
    }

    public static class Error {
        public String getTransactionResponse() {
            return null;
        }
    }
}
