package com.fenvolin.jalbelor.base.util;

import android.util.Log;

/** Stand-in for the base module's business utilities. */
public final class WDBusinessUtils {
    private WDBusinessUtils() {
    }

    /** Records a caught exception. */
    public static void dealWithException(Throwable e) {
        Log.w("WDBusinessUtils", e);
    }
}
