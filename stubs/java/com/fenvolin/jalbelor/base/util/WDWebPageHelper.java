package com.fenvolin.jalbelor.base.util;

import android.content.Context;
import android.os.Bundle;

import com.fenvolin.jalbelor.base.page.intent.PageIntent;

/** Stand-in for the host's web container: opens the page "WebPage" (a stand-in that shows its url) with the extras. */
public final class WDWebPageHelper {
    private WDWebPageHelper() {
    }

    public static void openWebPage(Context context, Bundle extras) {
        PageIntent.page(context, "WebPage").putExtras(extras).open();
    }
}
