/*
 * Parcelable holder for two nested result objects of a withdrawal-mode change, one per field.
 * writeToParcel and the protected Parcel constructor handle the two fields in one fixed order.
 * CREATOR rebuilds instances through that constructor, so the object can travel inside Intents or
 * Bundles.
 */
package com.fenvolin.jalbelor.income.page.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvolin.jalbelor.income.model.IncomeWithdrawChangeTypeManual;
import com.fenvolin.jalbelor.income.model.IncomeWithdrawChangeTypeResult;

public class IncomeWithdrawChangeTypeToAutoResult implements Parcelable {

    private IncomeWithdrawChangeTypeManual manual_withdrawal;
    private IncomeWithdrawChangeTypeResult inactivate_manual_withdraw;

    public IncomeWithdrawChangeTypeManual getManual_withdrawal() {
        return manual_withdrawal;
    }

    public void setManual_withdrawal(IncomeWithdrawChangeTypeManual manual_withdrawal) {
        this.manual_withdrawal = manual_withdrawal;
    }

    public IncomeWithdrawChangeTypeResult getInactivate_manual_withdraw() {
        return inactivate_manual_withdraw;
    }

    public void setInactivate_manual_withdraw(IncomeWithdrawChangeTypeResult inactivate_manual_withdraw) {
        this.inactivate_manual_withdraw = inactivate_manual_withdraw;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor, or each field
        // would be read from the other's data. A null field is written as a null marker and read
        // back as null.
        dest.writeParcelable(manual_withdrawal, flags);
        dest.writeParcelable(inactivate_manual_withdraw, flags);
    }

    public IncomeWithdrawChangeTypeToAutoResult() {
    }

    protected IncomeWithdrawChangeTypeToAutoResult(Parcel in) {
        // Each nested object is read with its own class's loader so that the framework can find
        // that class's CREATOR.
        this.manual_withdrawal = in.readParcelable(IncomeWithdrawChangeTypeManual.class.getClassLoader());
        this.inactivate_manual_withdraw = in.readParcelable(IncomeWithdrawChangeTypeResult.class.getClassLoader());
    }

    /**
     * The framework uses this to rebuild single instances and to size arrays when unparcelling.
     */
    public static final Creator<IncomeWithdrawChangeTypeToAutoResult> CREATOR = new Creator<IncomeWithdrawChangeTypeToAutoResult>() {
        @Override
        public IncomeWithdrawChangeTypeToAutoResult createFromParcel(Parcel source) {
            return new IncomeWithdrawChangeTypeToAutoResult(source);
        }

        @Override
        public IncomeWithdrawChangeTypeToAutoResult[] newArray(int size) {
            return new IncomeWithdrawChangeTypeToAutoResult[size];
        }
    };
}
