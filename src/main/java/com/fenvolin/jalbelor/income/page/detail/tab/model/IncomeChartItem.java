/*
 * Holds one income chart entry as five strings: an amount, a time, and three text descriptions. It
 * can travel between Android components as a Parcelable and can be stored as Serializable. Gson
 * fills the fields on parse, and Parcel writes and reads them back in a fixed order.
 */
package com.fenvolin.jalbelor.income.page.detail.tab.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class IncomeChartItem implements Parcelable, Serializable {
    @Expose
    private String amount;
    @Expose
    private String show_time;
    @Expose
    private String show_time_desc;
    @Expose
    private String direction_desc;
    @Expose
    private String currency_desc;

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping any two would silently
     * put values in the wrong fields.
     */
    protected IncomeChartItem(Parcel in) {
        amount = in.readString();
        show_time = in.readString();
        show_time_desc = in.readString();
        direction_desc = in.readString();
        currency_desc = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild items and typed arrays from a Parcel.
     */
    public static final Creator<IncomeChartItem> CREATOR = new Creator<IncomeChartItem>() {
        @Override
        public IncomeChartItem createFromParcel(Parcel in) {
            return new IncomeChartItem(in);
        }

        @Override
        public IncomeChartItem[] newArray(int size) {
            return new IncomeChartItem[size];
        }
    };

    /**
     * Any field added here must be read at the same position in the Parcel constructor;
     * writeString also accepts null values.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(amount);
        parcel.writeString(show_time);
        parcel.writeString(show_time_desc);
        parcel.writeString(direction_desc);
        parcel.writeString(currency_desc);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency_desc() {
        return currency_desc;
    }

    public void setCurrency_desc(String currency_desc) {
        this.currency_desc = currency_desc;
    }

    public String getDirection_desc() {
        return direction_desc;
    }

    public void setDirection_desc(String direction_desc) {
        this.direction_desc = direction_desc;
    }

    public String getShow_time() {
        return show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }

    public String getShow_time_desc() {
        return show_time_desc;
    }

    public void setShow_time_desc(String show_time_desc) {
        this.show_time_desc = show_time_desc;
    }
}
