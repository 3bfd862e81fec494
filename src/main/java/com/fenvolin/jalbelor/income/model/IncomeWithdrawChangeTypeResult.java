/*
 * Carries the outcome of a mode switch as three strings, passed either as a Parcel or as a
 * serialized object.
 */
package com.fenvolin.jalbelor.income.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Result of switching the withdraw mode: is_success "T", or error_code ("F2613" not verified, "NO_WITHDRAW_CARD") and error_message.
 */
public class IncomeWithdrawChangeTypeResult implements Parcelable, Serializable {

    private String is_success;
    /**
     * Error codes are strings and are matched by string equality, e.g. against "F2613".
     */
    private String error_code;
    private String error_message;

    public String getIs_success() {
        return is_success;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; swapping two writes would swap the fields
        // read back.
        dest.writeString(this.is_success);
        dest.writeString(this.error_code);
        dest.writeString(this.error_message);
    }

    protected IncomeWithdrawChangeTypeResult(Parcel in) {
        this.is_success = in.readString();
        this.error_code = in.readString();
        this.error_message = in.readString();
    }

    /**
     * Android reads this static field to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<IncomeWithdrawChangeTypeResult> CREATOR = new Parcelable.Creator<IncomeWithdrawChangeTypeResult>() {
        @Override
        public IncomeWithdrawChangeTypeResult createFromParcel(Parcel source) {
            return new IncomeWithdrawChangeTypeResult(source);
        }

        @Override
        public IncomeWithdrawChangeTypeResult[] newArray(int size) {
            return new IncomeWithdrawChangeTypeResult[size];
        }
    };
}
