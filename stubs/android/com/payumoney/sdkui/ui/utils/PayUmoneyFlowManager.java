package com.payumoney.sdkui.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;

/**
 * Small stand-in for the PayUmoney SDK's payment flow (no registry serves that SDK). It is a
 * billing stand-in: its screen, without a view, answers at once that the payment FAILED, so
 * nothing is ever paid.
 */
public class PayUmoneyFlowManager extends Activity {
    public static final int REQUEST_CODE_PAYMENT = 10000;
    public static final String INTENT_EXTRA_TRANSACTION_RESPONSE = "transaction_response";

    public static boolean isUserLoggedIn(Context context) {
        return false;
    }

    public static void logoutUser(Context context) {
    }

    public static void startPayUMoneyFlow(PayUmoneySdkInitializer.PaymentParam param, Activity activity, int style, boolean overrideResultScreen) {
        activity.startActivityForResult(new Intent(activity, PayUmoneyFlowManager.class)
                .putExtra("amount", param.getParams().get("amount"))
                .putExtra("txnid", param.getParams().get("txnid")), REQUEST_CODE_PAYMENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransactionResponse answer = new TransactionResponse(TransactionResponse.TransactionStatus.FAILED, "{\"status\":\"failure\"}", "unpaid");
        setResult(RESULT_OK, new Intent().putExtra(INTENT_EXTRA_TRANSACTION_RESPONSE, answer));
        finish();
    }
}
