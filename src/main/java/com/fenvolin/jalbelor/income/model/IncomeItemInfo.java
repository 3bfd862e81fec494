/*
 * Holds the voucher number and, depending on type, one target field for what tapping a statement
 * row opens.
 */
package com.fenvolin.jalbelor.income.model;

/**
 * What a statement voucher leads to. type: "0" nothing more (a toast), "1" the order order_id, "2" a reason,
 * "3" the withdrawal id, "4" the failed withdrawal id with its reason, "5" the web page url.
 */
public class IncomeItemInfo {

    private String voucher_no;
    /**
     * type is a string, so compare it with "1" and not with a number; fields that are not set stay
     * null.
     */
    private String type;
    private String order_id;
    private String reason;
    private String id;
    private String url;

    public String getVoucher_no() {
        return voucher_no;
    }

    public String getType() {
        return type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getReason() {
        return reason;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
