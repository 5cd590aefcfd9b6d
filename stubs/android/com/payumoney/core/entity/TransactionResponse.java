/*
 * Holds a status and two strings, and writes all three to a parcel as strings, the status by its
 * enum name. createFromParcel reads them back in the same order.
 */
package com.payumoney.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** Small stand-in for the PayUmoney SDK's transaction answer (no registry serves that SDK). */
public class TransactionResponse implements Parcelable {
    public enum TransactionStatus { SUCCESSFUL, FAILED }

    private final TransactionStatus status;
    private final String payuResponse, details;

    public TransactionResponse(TransactionStatus status, String payuResponse, String details) {
        this.status = status;
        this.payuResponse = payuResponse;
        this.details = details;
    }

    public TransactionStatus getTransactionStatus() { return status; }
    public String getPayuResponse() { return payuResponse; }
    public String getTransactionDetails() { return details; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status.name());
        dest.writeString(payuResponse);
        dest.writeString(details);
    }

    public static final Creator<TransactionResponse> CREATOR = new Creator<TransactionResponse>() {
        @Override
        public TransactionResponse createFromParcel(Parcel in) {
            return new TransactionResponse(TransactionStatus.valueOf(in.readString()), in.readString(), in.readString());
        }

        @Override
        public TransactionResponse[] newArray(int size) { return new TransactionResponse[size]; }
    };
}
