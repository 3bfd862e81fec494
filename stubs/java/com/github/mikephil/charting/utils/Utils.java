package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/** Stand-in for MPAndroidChart (not served by the registry): unit conversion. */
public final class Utils {
    private Utils() {
    }

    /**
     * Uses the system density here, unlike the library, which returns dp unchanged until
     * Utils.init runs.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
