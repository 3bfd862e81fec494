/*
 * A request object whose two string fields are fixed at construction and have no getters; the page
 * size goes as text, e.g. "20".
 */
package com.fenvolin.jalbelor.income.page.checking.tab.api;

import com.fenvolin.jalbelor.income.annotation.ApiMethod;

/**
 * 结算中(分销): one page of pageSize rows older than timestamp ("" for the newest).
 */
@ApiMethod("income.getFxSettlingList")
public class GetFxSettlingList {

    private final String pageSize;
    private final String timestamp;

    public GetFxSettlingList(String pageSize, String timestamp) {
        this.pageSize = pageSize;
        this.timestamp = timestamp;
    }
}
