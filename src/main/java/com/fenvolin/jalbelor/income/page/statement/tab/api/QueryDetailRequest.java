/*
 * Request object that holds one voucher number. The constructor sets it and the setter can change
 * it later. The ApiMethod annotation tags the class with an API method name.
 */
package com.fenvolin.jalbelor.income.page.statement.tab.api;

import com.fenvolin.jalbelor.income.annotation.ApiMethod;

@ApiMethod(value = "income.getStatementType")
public class QueryDetailRequest {
    /*
  * key  String voucher_no  凭证号
   */
    private String voucher_no;

    public QueryDetailRequest(String voucher_no) {
        this.voucher_no = voucher_no;
    }

    public String getVoucher_no() {
        return voucher_no;
    }

    public void setVoucher_no(String voucher_no) {
        this.voucher_no = voucher_no;
    }
}
