/*
 * Carries the withdraw mode and its switch notice as four strings that cross components in a
 * Parcel. writeToParcel writes them, and CREATOR reads them back.
 */
package com.fenvolin.jalbelor.income.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The withdraw mode: status "1" manual, "0" automatic. proxy_notify_status "1" means switching is blocked, with
 * proxy_notify_msg saying why.
 */
public class IncomeManualWithdrawStatus implements Parcelable {

    private String is_success;
    /**
     * The codes are strings, so "1" is tested by string equality.
     */
    private String status;
    private String proxy_notify_status;
    private String proxy_notify_msg;

    public String getIs_success() {
        return is_success;
    }

    public String getStatus() {
        return status;
    }

    public String getProxy_notify_status() {
        return proxy_notify_status;
    }

    public String getProxy_notify_msg() {
        return proxy_notify_msg;
    }

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor; a new field must be added
        // at the same place in both.
        dest.writeString(this.is_success);
        dest.writeString(this.status);
        dest.writeString(this.proxy_notify_status);
        dest.writeString(this.proxy_notify_msg);
    }

    protected IncomeManualWithdrawStatus(Parcel in) {
        this.is_success = in.readString();
        this.status = in.readString();
        this.proxy_notify_status = in.readString();
        this.proxy_notify_msg = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<IncomeManualWithdrawStatus> CREATOR = new Parcelable.Creator<IncomeManualWithdrawStatus>() {
        @Override
        public IncomeManualWithdrawStatus createFromParcel(Parcel source) {
            return new IncomeManualWithdrawStatus(source);
        }

        @Override
        public IncomeManualWithdrawStatus[] newArray(int size) {
            return new IncomeManualWithdrawStatus[size];
        }
    };
}
