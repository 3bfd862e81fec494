/*
 * Carries the result of the withdrawal made when switching mode, as five strings that can travel
 * either as a Parcel or through Java serialization.
 */
package com.fenvolin.jalbelor.income.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The withdrawal made when switching to automatic mode: the amount (above 0 when the valid balance was withdrawn), bank and expected arrival date, or an error.
 */
public class IncomeWithdrawChangeTypeManual implements Parcelable, Serializable {

    /**
     * A decimal string: "0.00" means nothing was withdrawn, while "12.50" means that amount was.
     */
    private String amount;
    private String bank_name;
    private String forecast_fundOut_date;
    /**
     * All fields are strings, which keeps the Serializable form working without extra code.
     */
    private String error_code;
    private String error_message;

    public String getAmount() {
        return amount;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getForecast_fundOut_date() {
        return forecast_fundOut_date;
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
        // The order must match the Parcel constructor exactly; a mismatch silently swaps values
        // such as bank_name and forecast_fundOut_date.
        dest.writeString(this.amount);
        dest.writeString(this.bank_name);
        dest.writeString(this.forecast_fundOut_date);
        dest.writeString(this.error_code);
        dest.writeString(this.error_message);
    }

    protected IncomeWithdrawChangeTypeManual(Parcel in) {
        this.amount = in.readString();
        this.bank_name = in.readString();
        this.forecast_fundOut_date = in.readString();
        this.error_code = in.readString();
        this.error_message = in.readString();
    }

    /**
     * Android reads this static field to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<IncomeWithdrawChangeTypeManual> CREATOR = new Parcelable.Creator<IncomeWithdrawChangeTypeManual>() {
        @Override
        public IncomeWithdrawChangeTypeManual createFromParcel(Parcel source) {
            return new IncomeWithdrawChangeTypeManual(source);
        }

        @Override
        public IncomeWithdrawChangeTypeManual[] newArray(int size) {
            return new IncomeWithdrawChangeTypeManual[size];
        }
    };
}
