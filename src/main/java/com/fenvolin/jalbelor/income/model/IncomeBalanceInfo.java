/*
 * Carries the balance data between components as a Parcel. writeToParcel stores the three strings,
 * and the protected constructor reads them back through CREATOR.
 */
package com.fenvolin.jalbelor.income.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The balance part of the withdraw info: the valid balance and the smallest amount that may be withdrawn (absent
 * when there is no limit), both decimal strings, and "T" in is_success when the query succeeded.
 */
public class IncomeBalanceInfo implements Parcelable {

    /**
     * Amounts are decimal strings; parse them before comparing.
     */
    private String valid_balance;
    private String is_success;
    private String proxy_min_valid_balance;

    public String getValid_balance() {
        return valid_balance;
    }

    public String getIs_success() {
        return is_success;
    }

    public String getProxy_min_valid_balance() {
        return proxy_min_valid_balance;
    }

    @Override
    public int describeContents() {
        // Zero, since the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings go in a fixed order that the Parcel constructor must read in the same order,
        // or the fields swap.
        dest.writeString(this.valid_balance);
        dest.writeString(this.is_success);
        dest.writeString(this.proxy_min_valid_balance);
    }

    protected IncomeBalanceInfo(Parcel in) {
        this.valid_balance = in.readString();
        this.is_success = in.readString();
        this.proxy_min_valid_balance = in.readString();
    }

    /**
     * Android needs this static CREATOR to rebuild the object, and arrays of it, from a Parcel.
     */
    public static final Parcelable.Creator<IncomeBalanceInfo> CREATOR = new Parcelable.Creator<IncomeBalanceInfo>() {
        @Override
        public IncomeBalanceInfo createFromParcel(Parcel source) {
            return new IncomeBalanceInfo(source);
        }

        @Override
        public IncomeBalanceInfo[] newArray(int size) {
            return new IncomeBalanceInfo[size];
        }
    };
}
