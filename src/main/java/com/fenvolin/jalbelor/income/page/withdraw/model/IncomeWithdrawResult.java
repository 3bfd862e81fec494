/*
 * Read-only holder of a withdrawal answer. Every field has only a getter, is_success included, and
 * it is a string, so callers test success by comparing text rather than a boolean.
 */
package com.fenvolin.jalbelor.income.page.withdraw.model;

/**
 * Answer to a manual withdrawal: the amount and the expected arrival date, or an error code and message.
 */
public class IncomeWithdrawResult {

    private String is_success;
    private String amount;
    private String forecast_fundOut_date;
    private String error_code;
    private String error_message;

    public String getIs_success() {
        return is_success;
    }

    public String getAmount() {
        return amount;
    }

    public String getForecast_fundOut_date() {
        return forecast_fundOut_date;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }
}
