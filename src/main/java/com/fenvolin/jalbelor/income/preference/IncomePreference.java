/*
 * Singleton over two stores. Per-notice read counts live in the private "income_preference" file,
 * and two booleans go through WDPreferenceUtils under the keys the older screens use. Every call
 * fetches its store from the app context again, so nothing is cached in this object.
 */
package com.fenvolin.jalbelor.income.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.qualator.framework.Framework;

/**
 * The module's stored flags: how often each notice was read, and, under the keys the older screens use, whether
 * the user switched to manual withdrawal and whether the withdraw-mode tip was shown.
 */
public final class IncomePreference {

    public static final IncomePreference INSTANCE = new IncomePreference();

    /**
     * A prefix only, to which the notice id is appended. Id "n7" gives
     * income_notice_read_count_n7, and a null id gives income_notice_read_count_null.
     */
    private static final String KEY_READ_COUNT = "income_notice_read_count_";
    private static final String KEY_MANUAL_WITHDRAW_MODE = "sp_key_has_show_income_withdraw_self_guide";
    private static final String KEY_CHANGE_TYPE_TIP_SHOWN = "sp_key_is_display_change_withdraw_type";

    private IncomePreference() {
    }

    private SharedPreferences preferences() {
        return Framework.appContext().getSharedPreferences("income_preference", Context.MODE_PRIVATE);
    }

    public int getReadCount(String id) {
        // A notice that was never counted reads as 0.
        return preferences().getInt(KEY_READ_COUNT + id, 0);
    }

    public void setReadCount(String id, int count) {
        // apply writes to disk in the background, but later reads in this process see the new
        // count at once.
        preferences().edit().putInt(KEY_READ_COUNT + id, count).apply();
    }

    /**
     * Write-only here: this class has no getter for the manual mode flag.
     */
    public void setManualWithdrawMode(boolean manual) {
        WDPreferenceUtils.saveBoolean(Framework.appContext(), KEY_MANUAL_WITHDRAW_MODE, manual);
    }

    /**
     * The caller's defaultValue is returned when the tip flag was never saved.
     */
    public boolean getChangeTypeTipShown(boolean defaultValue) {
        return WDPreferenceUtils.loadBoolean(Framework.appContext(), KEY_CHANGE_TYPE_TIP_SHOWN, defaultValue);
    }

    public void setChangeTypeTipShown(boolean shown) {
        WDPreferenceUtils.saveBoolean(Framework.appContext(), KEY_CHANGE_TYPE_TIP_SHOWN, shown);
    }
}
