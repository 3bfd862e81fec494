package com.fenvolin.jalbelor.hybrid.util;

import android.net.Uri;

import com.fenvolin.jalbelor.hybrid.bridge.BridgePageHandler;

/** Stand-in for the hybrid module's bridge urls: fenvolin://page/&lt;PageName&gt;?extras opens an app page. */
public final class WDBridgeUtil {
    private WDBridgeUtil() {
    }

    public static boolean isBridgeUrl(String url) {
        return url != null && url.startsWith("fenvolin://page/");
    }

    public static void handleBridgeUrl(String url, BridgePageHandler handler) {
        if (isBridgeUrl(url)) {
            handler.handle(Uri.parse(url));
        }
    }
}
