/*
 * Carries the withdrawal amount, held as a string, for the request tagged with the
 * zf.queryWithdrawCertAuthStatus API method name; the constructor sets it and the getter and
 * setter read and replace it.
 */
package com.fenvolin.jalbelor.income.page.withdraw.api;

import com.fenvolin.jalbelor.income.annotation.ApiMethod;

/**
 * 查询提现认证状态
 */
@ApiMethod(name = "zf.queryWithdrawCertAuthStatus")
public class QueryWithdrawCertAuthStatusRequest {

    private String withdrawAmount;

    public QueryWithdrawCertAuthStatusRequest(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }
}
