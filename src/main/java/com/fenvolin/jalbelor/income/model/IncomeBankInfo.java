/*
 * Holds five string values for a bank card and passes them between Android components as a
 * Parcelable. The getters and setters store and return values without checks, so any field may be
 * null. writeToParcel and the Parcel constructor must handle the fields in the same order. CREATOR
 * is how the platform rebuilds an instance from a Parcel.
 */
package com.fenvolin.jalbelor.income.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IncomeBankInfo implements Parcelable {

    private String is_success;
    private String partner_id;
    private String proxy_bankcard_info;
    private String bankCardInfo;
    private String _input_charset;

    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public String getBankCardInfo() {
        return bankCardInfo;
    }

    public void setBankCardInfo(String bankCardInfo) {
        this.bankCardInfo = bankCardInfo;
    }

    public String get_input_charset() {
        return _input_charset;
    }

    public void set_input_charset(String _input_charset) {
        this._input_charset = _input_charset;
    }

    public String getProxy_bankcard_info() {
        return proxy_bankcard_info;
    }

    public void setProxy_bankcard_info(String proxy_bankcard_info) {
        this.proxy_bankcard_info = proxy_bankcard_info;
    }

    @Override
    public int describeContents() {
        // Zero means the parceled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so this write order must match the read order in the
        // Parcel constructor; swapping two lines on one side moves values into the wrong fields.
        dest.writeString(this.is_success);
        dest.writeString(this.partner_id);
        dest.writeString(this.proxy_bankcard_info);
        dest.writeString(this.bankCardInfo);
        dest.writeString(this._input_charset);
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public IncomeBankInfo() {
    }

    protected IncomeBankInfo(Parcel in) {
        this.is_success = in.readString();
        this.partner_id = in.readString();
        this.proxy_bankcard_info = in.readString();
        this.bankCardInfo = in.readString();
        this._input_charset = in.readString();
    }

    public static final Parcelable.Creator<IncomeBankInfo> CREATOR = new Parcelable.Creator<IncomeBankInfo>() {
        @Override
        public IncomeBankInfo createFromParcel(Parcel source) {
            return new IncomeBankInfo(source);
        }

        @Override
        public IncomeBankInfo[] newArray(int size) {
            return new IncomeBankInfo[size];
        }
    };
}
