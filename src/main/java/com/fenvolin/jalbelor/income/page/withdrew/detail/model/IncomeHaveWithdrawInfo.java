/*
 * Carries a withdrawal header as a Parcelable. writeToParcel writes four strings in one fixed
 * order, and the Parcel constructor reads them back in that same order. The class has no public
 * constructor, so outside code gets instances through CREATOR.
 */
package com.fenvolin.jalbelor.income.page.withdrew.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The header of a withdrawal: bank (title), payee, amount and time.
 */
public class IncomeHaveWithdrawInfo implements Parcelable {

    private String title;
    private String receiver_name;
    private String price;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order title, receiver_name, price, time must match the reads below. A new field has
        // to go in the same place in both, or values land in the wrong fields.
        dest.writeString(this.title);
        dest.writeString(this.receiver_name);
        dest.writeString(this.price);
        dest.writeString(this.time);
    }

    /**
     * Protected, and used by CREATOR to rebuild an instance. Each readString takes the next string
     * in write order.
     */
    protected IncomeHaveWithdrawInfo(Parcel in) {
        this.title = in.readString();
        this.receiver_name = in.readString();
        this.price = in.readString();
        this.time = in.readString();
    }

    /**
     * The Parcelable machinery looks up a static field named CREATOR. newArray only allocates an
     * empty array of the given size.
     */
    public static final Parcelable.Creator<IncomeHaveWithdrawInfo> CREATOR = new Parcelable.Creator<IncomeHaveWithdrawInfo>() {
        @Override
        public IncomeHaveWithdrawInfo createFromParcel(Parcel source) {
            return new IncomeHaveWithdrawInfo(source);
        }

        @Override
        public IncomeHaveWithdrawInfo[] newArray(int size) {
            return new IncomeHaveWithdrawInfo[size];
        }
    };
}
