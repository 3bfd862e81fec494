package com.fenvolin.jalbelor.hybrid.bridge;

import android.content.Context;
import android.net.Uri;

import com.fenvolin.jalbelor.base.page.intent.PageIntent;

/** Stand-in for the hybrid module's page handler: opens the page a bridge url names, its query as extras. */
public class BridgePageHandler {
    private final Context context;

    public BridgePageHandler(Context context) {
        this.context = context;
    }

    public void handle(Uri uri) {
        PageIntent intent = PageIntent.page(context, uri.getLastPathSegment());
        for (String key : uri.getQueryParameterNames()) {
            intent.putExtra(key, uri.getQueryParameter(key));
        }
        intent.open();
    }
}
