/*
 * Carries the amount for the request tagged with the zf.manualWithdrawal API method name, stored
 * as a string in withdrawal_amount, which the constructor sets and the accessors expose.
 */
package com.fenvolin.jalbelor.income.page.withdraw.api;

import com.fenvolin.jalbelor.income.annotation.ApiMethod;

/**
 * 手动提现请求
 */
@ApiMethod(name = "zf.manualWithdrawal")
public class WithdrawRequest {

    private String withdrawal_amount;

    public WithdrawRequest(String withdrawal_amount) {
        this.withdrawal_amount = withdrawal_amount;
    }

    public String getWithdrawal_amount() {
        return withdrawal_amount;
    }

    public void setWithdrawal_amount(String withdrawal_amount) {
        this.withdrawal_amount = withdrawal_amount;
    }
}
