package com.fenvolin.lib.router;

import android.content.Context;

import com.fenvolin.jalbelor.base.page.intent.PageIntent;

/** Stand-in for the maker's router: opens a page by its name through the same page registry as PageIntent. */
public final class KDRouter {
    private final String page;

    private KDRouter(String page) {
        this.page = page;
    }

    public static KDRouter activity(String page) {
        return new KDRouter(page);
    }

    public void action(Context context) {
        PageIntent.page(context, page).open();
    }
}
