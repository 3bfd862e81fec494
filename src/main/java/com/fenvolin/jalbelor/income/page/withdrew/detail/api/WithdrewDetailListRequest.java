/*
 * An immutable request that sends id and timestamp as its two parameters. Either one is dropped
 * from the call, not sent empty, when it is null.
 */
package com.fenvolin.jalbelor.income.page.withdrew.detail.api;

import com.fenvolin.jalbelor.income.annotation.RequestApi;

/**
 * 提现详情: the withdrawal's header and one page of its rows older than timestamp ("-1" for the newest).
 */
@RequestApi(path = "wd/wallet/getWithdrawDetailList")
public class WithdrewDetailListRequest {

    private final String id;
    private final String timestamp;

    public WithdrewDetailListRequest(String id, String timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }
}
