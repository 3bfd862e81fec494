/*
 * A request object with two final string fields and no getters; both values are set once here, and
 * the page size is sent as text such as "20".
 */
package com.fenvolin.jalbelor.income.page.checking.tab.api;

import com.fenvolin.jalbelor.income.annotation.ApiMethod;

/**
 * 结算中(自营): one page of pageSize rows older than timestamp ("" for the newest).
 */
@ApiMethod("income.getSelfSettlingList")
public class GetSelfSettlingList {

    private final String pageSize;
    private final String timestamp;

    public GetSelfSettlingList(String pageSize, String timestamp) {
        this.pageSize = pageSize;
        this.timestamp = timestamp;
    }
}
