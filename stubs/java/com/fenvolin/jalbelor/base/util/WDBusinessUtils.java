package com.fenvolin.jalbelor.base.util;

import android.util.Log;
import android.view.View;

/** Stand-in for the base module's business utilities. */
public final class WDBusinessUtils {
    private WDBusinessUtils() {
    }

    /** Stops a list from overscrolling, so it sits still inside a scrolling page. */
    public static void disableScrollMode(View view) {
        if (view != null) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    /** Records a caught exception. */
    public static void dealWithException(Throwable e) {
        Log.w("WDBusinessUtils", e);
    }
}
