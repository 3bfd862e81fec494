package com.fenvolin.android.lib.wdutils;

import android.content.Context;

/** Stand-in for the maker's device utilities. */
public final class WDDeviceUtils {
    private WDDeviceUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
