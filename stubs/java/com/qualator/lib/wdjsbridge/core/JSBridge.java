package com.qualator.lib.wdjsbridge.core;

import android.app.Activity;

import com.google.gson.Gson;
import com.qualator.lib.wdjsbridge.interfaces.ILoader;

/** Stand-in for the JS bridge: a native event reaches the page as a javascript: url through the loader. */
public class JSBridge {
    private JSBridge() {
    }

    public static JSBridge create(Activity activity) {
        return new JSBridge();
    }

    public void callH5(String module, String action, Object params, ILoader loader, Object callback) {
        Gson gson = new Gson();
        loader.loadUrl("javascript:window.WDJSBridge&&WDJSBridge.callH5(" + gson.toJson(module) + ","
                + gson.toJson(action) + "," + gson.toJson(params) + ")");
    }
}
