/*
 * Bundles an IncomeBankInfo, an IncomeBalanceInfo, an IncomeManualWithdrawStatus and an
 * IncomeWithdrawInfo with one boolean flag, so the whole set can pass between components as a
 * single Parcelable. Each nested object is written with writeParcelable and read back with the
 * class loader of its own type. The boolean goes over as one byte. The field order in
 * writeToParcel and in the Parcel constructor must stay the same.
 */
package com.fenvolin.jalbelor.income.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IncomeCanWithdrawInfo implements Parcelable {

    /**
     * String codes offered as named constants; no field of this class stores them.
     */
    public static final String WITHDRAW_AUTO = "0";
    public static final String WITHDRAW_SELF = "1";

    private IncomeBankInfo query_bank_card;
    private IncomeBalanceInfo balance_info;
    private IncomeManualWithdrawStatus query_manual_withdraw_status;
    private IncomeWithdrawInfo bank_withdrawal;
    //是否需要调用提现断言
    private boolean call_withdraw_cert;

    public IncomeBalanceInfo getBalance_info() {
        return balance_info;
    }

    public void setBalance_info(IncomeBalanceInfo balance_info) {
        this.balance_info = balance_info;
    }

    public IncomeManualWithdrawStatus getQuery_manual_withdraw_status() {
        return query_manual_withdraw_status;
    }

    public void setQuery_manual_withdraw_status(IncomeManualWithdrawStatus query_manual_withdraw_status) {
        this.query_manual_withdraw_status = query_manual_withdraw_status;
    }

    public IncomeBankInfo getQuery_bank_card() {
        return query_bank_card;
    }

    public void setQuery_bank_card(IncomeBankInfo query_bank_card) {
        this.query_bank_card = query_bank_card;
    }

    public IncomeWithdrawInfo getBank_withdrawal() {
        return bank_withdrawal;
    }

    public void setBank_withdrawal(IncomeWithdrawInfo bank_withdrawal) {
        this.bank_withdrawal = bank_withdrawal;
    }

    public boolean isCall_withdraw_cert() {
        return call_withdraw_cert;
    }

    /**
     * Unlike the other setters it returns this, so calls can be chained after construction.
     */
    public IncomeCanWithdrawInfo setCall_withdraw_cert(boolean call_withdraw_cert) {
        this.call_withdraw_cert = call_withdraw_cert;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public IncomeCanWithdrawInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeParcelable call also records the nested object's class name, and a null field
        // is written as a null marker, so any of the four may be null after reading.
        dest.writeParcelable(this.query_bank_card, flags);
        dest.writeParcelable(this.balance_info, flags);
        dest.writeParcelable(this.query_manual_withdraw_status, flags);
        dest.writeParcelable(this.bank_withdrawal, flags);
        // Booleans are written as 1 or 0, and the reader maps any nonzero byte to true.
        dest.writeByte(this.call_withdraw_cert ? (byte) 1 : (byte) 0);
    }

    protected IncomeCanWithdrawInfo(Parcel in) {
        // Passing each type's own class loader lets readParcelable resolve the class name stored
        // by writeParcelable; the read order mirrors writeToParcel.
        this.query_bank_card = in.readParcelable(IncomeBankInfo.class.getClassLoader());
        this.balance_info = in.readParcelable(IncomeBalanceInfo.class.getClassLoader());
        this.query_manual_withdraw_status = in.readParcelable(IncomeManualWithdrawStatus.class.getClassLoader());
        this.bank_withdrawal = in.readParcelable(IncomeWithdrawInfo.class.getClassLoader());
        this.call_withdraw_cert = in.readByte() != 0;
    }

    public static final Parcelable.Creator<IncomeCanWithdrawInfo> CREATOR = new Parcelable.Creator<IncomeCanWithdrawInfo>() {
        @Override
        public IncomeCanWithdrawInfo createFromParcel(Parcel source) {
            return new IncomeCanWithdrawInfo(source);
        }

        @Override
        public IncomeCanWithdrawInfo[] newArray(int size) {
            return new IncomeCanWithdrawInfo[size];
        }
    };
}
