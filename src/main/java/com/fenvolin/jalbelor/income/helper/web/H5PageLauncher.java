/*
 * Wraps a page intent aimed at the "WebPage" page, built from a context or a fragment, with url
 * and title already attached.
 */
package com.fenvolin.jalbelor.income.helper.web;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fenvolin.jalbelor.base.page.intent.PageIntent;

/**
 * Opens a web page in the app's web container ("WebPage") with its url and title.
 */
public class H5PageLauncher {

    private final PageIntent intent;

    private H5PageLauncher(PageIntent intent, String title, String url) {
        // The extras are set once here, and build adds nothing.
        this.intent = intent.putExtra("url", url).putExtra("title", title);
    }

    public static H5PageLauncher create(Context context, String title, String url) {
        return new H5PageLauncher(PageIntent.page(context, "WebPage"), title, url);
    }

    public static H5PageLauncher create(Fragment fragment, String title, String url) {
        return new H5PageLauncher(PageIntent.page(fragment, "WebPage"), title, url);
    }

    public PageIntent build() {
        // Each call returns the same intent object, not a fresh one.
        return intent;
    }
}
