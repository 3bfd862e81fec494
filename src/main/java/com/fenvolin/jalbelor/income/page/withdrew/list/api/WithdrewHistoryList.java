/*
 * An immutable request that sends timestamp and type as its two parameters. Either one is left out
 * of the call when null.
 */
package com.fenvolin.jalbelor.income.page.withdrew.list.api;

import com.fenvolin.jalbelor.income.annotation.RequestApi;

/**
 * 提现记录: one page of withdrawals older than timestamp ("-1" for the newest); type "1" current, "0" old.
 */
@RequestApi(path = "wd/wallet/getHistoryList")
public class WithdrewHistoryList {

    private final String timestamp;
    private final String type;

    public WithdrewHistoryList(String timestamp, String type) {
        this.timestamp = timestamp;
        this.type = type;
    }
}
