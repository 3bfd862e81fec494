/*
 * A request with the single parameter timestamp. Until setTimestamp is called it stays null, so it
 * is not sent at all.
 */
package com.fenvolin.jalbelor.income.page.processing.tab.api;

import com.fenvolin.jalbelor.income.annotation.RequestApi;

/**
 * 待提现(自营): one page of rows older than timestamp ("-1" for the newest).
 */
@RequestApi(path = "wd/wallet/getWaitingList")
public class ExchangingListRequest {

    private String timestamp;

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
