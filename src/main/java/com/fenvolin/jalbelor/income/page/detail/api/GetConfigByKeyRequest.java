/*
 * Request for a scoped configuration lookup, with the keys to fetch sent as one string.
 */
package com.fenvolin.jalbelor.income.page.detail.api;

import com.fenvolin.jalbelor.income.annotation.ApiMethod;

@ApiMethod(scope = "pbserver", method = "cfg.getKeys", version = "1.0")
public class GetConfigByKeyRequest {

    /**
     * Holds a JSON array as text, not a list; the default names a single key.
     */
    private String keys = "[\"income\"]";

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }
}
