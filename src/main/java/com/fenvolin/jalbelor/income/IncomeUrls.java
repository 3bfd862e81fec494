/*
 * Groups the income module's fixed page addresses behind one shared ExplainUrls instance; the
 * private constructor blocks instances.
 */
package com.fenvolin.jalbelor.income;

/**
 * Web pages of the income module.
 */
public final class IncomeUrls {

    public static final ExplainUrls explainUrls = new ExplainUrls();

    private IncomeUrls() {
    }

    public static class ExplainUrls {
        /** 提现说明 */
        public String getExplainUrl() {
            return "https://h5.store.example/m/income/withdraw-explain.html";
        }
    }
}
