/*
 * An immutable request whose fields are fixed by the constructor and sent as timestamp and tab.
 * The int tab goes out as its decimal text, so 2 becomes "2" and is always present. A null
 * beforeTime is dropped.
 */
package com.fenvolin.jalbelor.income.page.statement.tab.api;

import com.fenvolin.jalbelor.income.annotation.RequestApi;

/**
 * 收支明细: one page of a tab's entries older than timestamp ("" for the newest). tab: 1 全部, 2 收入, 3 支出,
 * 4 冻结/解冻.
 */
@RequestApi(path = "wd/wallet/getIncomeStatement")
public class StatementListRequest {

    private final String timestamp;
    private final int tab;

    public StatementListRequest(String beforeTime, int tabType) {
        this.timestamp = beforeTime;
        this.tab = tabType;
    }
}
