package com.fenvolin.android.lib.wdutils;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the maker's preference utility: values in the app's default shared preferences file. */
public final class WDPreferenceUtils {
    private WDPreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("wd_preferences", Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean loadBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String loadString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }
}
