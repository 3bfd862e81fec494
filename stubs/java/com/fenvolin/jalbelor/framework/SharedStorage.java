package com.fenvolin.jalbelor.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualator.framework.Framework;

/** Stand-in for the app's per-module storage: each module's values in shared preferences of its own. */
public final class SharedStorage {
    public enum ModuleName {
        ACCOUNT
    }

    private final SharedPreferences preferences;

    private SharedStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SharedStorage getSharedStorage(ModuleName module) {
        return new SharedStorage(Framework.appContext().getSharedPreferences("shared_storage_" + module.name().toLowerCase(), Context.MODE_PRIVATE));
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
