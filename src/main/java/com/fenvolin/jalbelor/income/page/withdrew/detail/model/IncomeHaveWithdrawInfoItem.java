/*
 * Carries one withdrawal row as a Parcelable. writeToParcel writes five strings in a fixed order,
 * and the Parcel constructor reads them back in exactly that order. All fields are read-only
 * through getters, and instances come from a parcel through CREATOR.
 */
package com.fenvolin.jalbelor.income.page.withdrew.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a withdrawal: its voucher, title, time and amount; timestamp is the paging cursor.
 */
public class IncomeHaveWithdrawInfoItem implements Parcelable {

    private String voucher_no;
    private String timestamp;
    private String title;
    private String time;
    private String price;

    public String getVoucher_no() {
        return voucher_no;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is voucher_no, timestamp, title, time, price. It must stay in step with the
        // constructor's reads, or a parcelled row comes back with shifted fields, for example its
        // title showing as its time.
        dest.writeString(this.voucher_no);
        dest.writeString(this.timestamp);
        dest.writeString(this.title);
        dest.writeString(this.time);
        dest.writeString(this.price);
    }

    /**
     * Reads in the same order as writeToParcel. A null string written there reads back as null
     * here.
     */
    protected IncomeHaveWithdrawInfoItem(Parcel in) {
        this.voucher_no = in.readString();
        this.timestamp = in.readString();
        this.title = in.readString();
        this.time = in.readString();
        this.price = in.readString();
    }

    /**
     * Must be named CREATOR for the Parcelable framework to find it. createFromParcel delegates to
     * the protected constructor.
     */
    public static final Parcelable.Creator<IncomeHaveWithdrawInfoItem> CREATOR = new Parcelable.Creator<IncomeHaveWithdrawInfoItem>() {
        @Override
        public IncomeHaveWithdrawInfoItem createFromParcel(Parcel source) {
            return new IncomeHaveWithdrawInfoItem(source);
        }

        @Override
        public IncomeHaveWithdrawInfoItem[] newArray(int size) {
            return new IncomeHaveWithdrawInfoItem[size];
        }
    };
}
