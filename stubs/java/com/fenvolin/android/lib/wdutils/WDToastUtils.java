package com.fenvolin.android.lib.wdutils;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the maker's toast utility. */
public final class WDToastUtils {
    private WDToastUtils() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }
}
