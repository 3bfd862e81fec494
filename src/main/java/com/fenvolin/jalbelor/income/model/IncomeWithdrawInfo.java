/*
 * Carries fourteen string values about bank withdrawal conditions, among them a maintenance
 * window, limits, an expected arrival cycle and a status, and passes them between Android
 * components as a Parcelable. Every value stays a string: flags and times are neither parsed nor
 * validated here, so callers interpret them and must handle null. The Parcel order differs from
 * the declaration order. writeToParcel and the Parcel constructor are the only two places that
 * define that layout.
 */
package com.fenvolin.jalbelor.income.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IncomeWithdrawInfo implements Parcelable {

    /**
     * Kept as raw strings; no time format is enforced, and the class never compares the start with
     * the stop.
     */
    private String maintainStartTime;//维护开始时间
    private String maintainStopTime;//维护结束时间

    /**
     * Like bankLimit and realnameLimit, this is stored as text rather than a boolean, so it holds
     * whatever value the source supplied.
     */
    private String canBankWithdraw;
    private String realnameLimit;//是否支持实名认证
    private String is_success;
    private String bankLimit;//是否在银行维护状态
    private String withdrawExplain;
    private String bank_name;
    private String withdrawArrvalCycle;//预期到账时间
    private String bankCode;
    private String withdrawType;
    private String withdrawStatus;//银行卡提现状态
    private String _input_charset;
    private String realnameExplain;//身份认证说明

    public String get_input_charset() {
        return _input_charset;
    }

    public void set_input_charset(String _input_charset) {
        this._input_charset = _input_charset;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * Returned exactly as stored; null when never set or when a null was parceled.
     */
    public String getBankLimit() {
        return bankLimit;
    }

    public void setBankLimit(String bankLimit) {
        this.bankLimit = bankLimit;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCanBankWithdraw() {
        return canBankWithdraw;
    }

    public void setCanBankWithdraw(String canBankWithdraw) {
        this.canBankWithdraw = canBankWithdraw;
    }

    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public String getMaintainStartTime() {
        return maintainStartTime;
    }

    public void setMaintainStartTime(String maintainStartTime) {
        this.maintainStartTime = maintainStartTime;
    }

    public String getMaintainStopTime() {
        return maintainStopTime;
    }

    public void setMaintainStopTime(String maintainStopTime) {
        this.maintainStopTime = maintainStopTime;
    }

    public String getRealnameLimit() {
        return realnameLimit;
    }

    public void setRealnameLimit(String realnameLimit) {
        this.realnameLimit = realnameLimit;
    }

    public String getWithdrawArrvalCycle() {
        return withdrawArrvalCycle;
    }

    public void setWithdrawArrvalCycle(String withdrawArrvalCycle) {
        this.withdrawArrvalCycle = withdrawArrvalCycle;
    }

    public String getWithdrawExplain() {
        return withdrawExplain;
    }

    public void setWithdrawExplain(String withdrawExplain) {
        this.withdrawExplain = withdrawExplain;
    }

    public String getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(String withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

    public String getRealnameExplain() {
        return realnameExplain;
    }

    public void setRealnameExplain(String realnameExplain) {
        this.realnameExplain = realnameExplain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out mostly in alphabetical order, but realnameExplain sits between
        // withdrawExplain and withdrawStatus. The constructor repeats this exact sequence. A new
        // field has to go in at the same position in both methods, or every later value shifts by
        // one.
        dest.writeString(this._input_charset);
        dest.writeString(this.bankCode);
        dest.writeString(this.bankLimit);
        dest.writeString(this.bank_name);
        dest.writeString(this.canBankWithdraw);
        dest.writeString(this.is_success);
        dest.writeString(this.maintainStartTime);
        dest.writeString(this.maintainStopTime);
        dest.writeString(this.realnameLimit);
        dest.writeString(this.withdrawArrvalCycle);
        dest.writeString(this.withdrawExplain);
        dest.writeString(this.realnameExplain);
        dest.writeString(this.withdrawStatus);
        dest.writeString(this.withdrawType);
    }

    /**
     * Leaves all fourteen fields null until the setters fill them.
     */
    public IncomeWithdrawInfo() {
    }

    protected IncomeWithdrawInfo(Parcel in) {
        // Reads back in the sequence that writeToParcel wrote, fourteen strings in total; reading
        // more or fewer would misalign any Parcel data that follows.
        this._input_charset = in.readString();
        this.bankCode = in.readString();
        this.bankLimit = in.readString();
        this.bank_name = in.readString();
        this.canBankWithdraw = in.readString();
        this.is_success = in.readString();
        this.maintainStartTime = in.readString();
        this.maintainStopTime = in.readString();
        this.realnameLimit = in.readString();
        this.withdrawArrvalCycle = in.readString();
        this.withdrawExplain = in.readString();
        this.realnameExplain = in.readString();
        this.withdrawStatus = in.readString();
        this.withdrawType = in.readString();
    }

    /**
     * Parcel.readParcelable looks up this public static CREATOR field to rebuild instances, and
     * that is how IncomeCanWithdrawInfo restores its bank_withdrawal field.
     */
    public static final Parcelable.Creator<IncomeWithdrawInfo> CREATOR = new Parcelable.Creator<IncomeWithdrawInfo>() {
        @Override
        public IncomeWithdrawInfo createFromParcel(Parcel source) {
            return new IncomeWithdrawInfo(source);
        }

        @Override
        public IncomeWithdrawInfo[] newArray(int size) {
            return new IncomeWithdrawInfo[size];
        }
    };
}
