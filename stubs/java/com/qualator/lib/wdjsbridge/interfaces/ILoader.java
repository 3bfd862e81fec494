package com.qualator.lib.wdjsbridge.interfaces;

/** Stand-in for the JS bridge's page loader. */
public interface ILoader {
    void loadUrl(String url);
}
