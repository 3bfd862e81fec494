/*
 * Response model that wraps a list of IncomeDetailItem rows in data. The list stays null until
 * setData is called.
 */
package com.fenvolin.jalbelor.income.page.statement.tab.model;

import java.util.ArrayList;

public class IncomeQueryDetail {
    private ArrayList<IncomeDetailItem> data;

    public ArrayList<IncomeDetailItem> getData() {
        return data;
    }

    public void setData(ArrayList<IncomeDetailItem> data) {
        this.data = data;
    }
}
