/*
 * A web-view fragment that sends NATIVE_PAGE_BACK to the loaded H5 page through the JS bridge
 * whenever it comes back into view. It sends on every onResume, and on becoming visible once
 * onCreate has run. Both paths can fire for one return, so the page may receive the event twice.
 */
package com.fenvolin.jalbelor.income.page.detail;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.fenvolin.jalbelor.webview.ui.fragment.BaseWebViewFragment;
import com.qualator.lib.wdjsbridge.core.JSBridge;
import com.qualator.lib.wdjsbridge.interfaces.ILoader;

public class IncomeH5Fragment extends BaseWebViewFragment {


    /**
     * setUserVisibleHint can be called before the fragment is created; this flag holds the
     * notification back until onCreate has run.
     */
    private boolean created = false;

    @Override
    public void onResume() {
        super.onResume();
        notifyNativePageBack();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("setUserVisibleHint", "" + isVisibleToUser);
        if (isVisibleToUser && created) {
            notifyNativePageBack();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        created = true;
    }


    /**
     * The bridge's url is loaded only when the web view exists, and any exception from the bridge
     * is printed and swallowed.
     */
    public void notifyNativePageBack() {
        try {
            JSBridge.create(getActivity()).callH5("h5", "NATIVE_PAGE_BACK", null, new ILoader() {
                @Override
                public void loadUrl(String url) {
                    if(getWebView() != null){
                        getWebView().loadUrl(url);
                    }
                }

            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
