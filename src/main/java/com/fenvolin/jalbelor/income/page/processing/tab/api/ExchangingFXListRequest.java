/*
 * A request whose non-null fields become the parameters for the annotated path. It can only be
 * filled through the setters, and a field that is never set is left out of the call.
 */
package com.fenvolin.jalbelor.income.page.processing.tab.api;

import com.fenvolin.jalbelor.income.annotation.RequestApi;

/**
 * 待提现(分销): one page of type "1" (分销) or "2" (UDC) rows older than timestamp ("-1" for the newest).
 */
@RequestApi(path = "wd/wallet/getFxUnfinishiList")
public class ExchangingFXListRequest {

    private String timestamp;
    private String type;

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }
}
