package com.fenvolin.jalbelor.base.page.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the base module's page router: a page name is an intent action that the manifest registers on the
 * activity serving that page, resolved inside this app through the package manager.
 */
public class PageIntent {
    private final Context context;
    private final Fragment fragment;
    private final Intent intent;

    private PageIntent(Context context, Fragment fragment, String page) {
        this.context = context;
        this.fragment = fragment;
        this.intent = new Intent(page).setPackage(context.getPackageName());
    }

    public static PageIntent page(Context context, String page) {
        return new PageIntent(context, null, page);
    }

    public static PageIntent page(Fragment fragment, String page) {
        return new PageIntent(fragment.requireContext(), fragment, page);
    }

    public PageIntent putExtra(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public PageIntent putExtra(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public PageIntent putExtra(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public PageIntent putExtras(android.os.Bundle extras) {
        if (extras != null) {
            intent.putExtras(extras);
        }
        return this;
    }

    public void open() {
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            Log.e("PageIntent", "no page " + intent.getAction());
            return;
        }
        if (fragment != null) {
            fragment.startActivity(intent);
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
