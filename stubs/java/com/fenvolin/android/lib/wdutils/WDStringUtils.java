package com.fenvolin.android.lib.wdutils;

import android.graphics.Paint;

/** Stand-in for the maker's string utilities. */
public final class WDStringUtils {
    private WDStringUtils() {
    }

    /** The width in pixels of text at the given size and horizontal scale. */
    public static float getStringWidth(String text, float textSize, float scaleX) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setTextScaleX(scaleX);
        return paint.measureText(text == null ? "" : text);
    }
}
