package com.fenvolin.jalbelor.webview.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fenvolin.jalbelor.base.ui.fragment.BaseCompatFragment;

/** Stand-in for the web module's page fragment: finds the WebView in its layout and loads the "url" argument. */
public class BaseWebViewFragment extends BaseCompatFragment {
    private WebView webView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = find(view);
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (webView != null && url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public WebView getWebView() {
        return webView;
    }
}
