/*
 * Request for the "income.getStatementType" API method; it carries one voucher number, set by the
 * constructor and read or replaced through the accessor pair.
 */
package com.fenvolin.jalbelor.income.page.withdrew.detail.api;

import com.fenvolin.jalbelor.income.annotation.ApiMethod;

@ApiMethod("income.getStatementType")
public class QueryWithdrewDetailRequest {

    private String voucher_no;

    public QueryWithdrewDetailRequest(String voucher_no) {
        this.voucher_no = voucher_no;
    }

    public String getVoucher_no() {
        return voucher_no;
    }

    public void setVoucher_no(String voucher_no) {
        this.voucher_no = voucher_no;
    }
}
