/*
 * Parcelable pair of a proxy-link withdrawal summary and its list of detail items, so both can
 * travel together in a Bundle or Intent. writeToParcel and the Parcel constructor must use the
 * same order: the summary first, then the typed list. Changing one side alone would misread every
 * field after the change.
 */
package com.fenvolin.jalbelor.income.page.withdrew.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class IncomeProxyWithdrawInfo implements Parcelable {

    private IncomeHaveWithdrawInfo proxy_link_withdrawal_detail;
    private ArrayList<IncomeHaveWithdrawInfoItem> list;

    public IncomeHaveWithdrawInfo getProxy_link_withdrawal_detail() {
        return proxy_link_withdrawal_detail;
    }

    public void setProxy_link_withdrawal_detail(IncomeHaveWithdrawInfo proxy_link_withdrawal_detail) {
        this.proxy_link_withdrawal_detail = proxy_link_withdrawal_detail;
    }

    public ArrayList<IncomeHaveWithdrawInfoItem> getList() {
        return list;
    }

    public void setList(ArrayList<IncomeHaveWithdrawInfoItem> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name with the object, so a null summary is allowed and
        // reads back as null.
        dest.writeParcelable(this.proxy_link_withdrawal_detail, flags);
        dest.writeTypedList(this.list);
    }

    public IncomeProxyWithdrawInfo() {
    }

    protected IncomeProxyWithdrawInfo(Parcel in) {
        // The summary's own class loader is passed so its class can be resolved when the parcel is
        // read in another component.
        this.proxy_link_withdrawal_detail = in.readParcelable(IncomeHaveWithdrawInfo.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so getList
        // can still return null after a round trip.
        this.list = in.createTypedArrayList(IncomeHaveWithdrawInfoItem.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray only allocates an
     * array of empty slots.
     */
    public static final Parcelable.Creator<IncomeProxyWithdrawInfo> CREATOR = new Parcelable.Creator<IncomeProxyWithdrawInfo>() {
        @Override
        public IncomeProxyWithdrawInfo createFromParcel(Parcel source) {
            return new IncomeProxyWithdrawInfo(source);
        }

        @Override
        public IncomeProxyWithdrawInfo[] newArray(int size) {
            return new IncomeProxyWithdrawInfo[size];
        }
    };
}
