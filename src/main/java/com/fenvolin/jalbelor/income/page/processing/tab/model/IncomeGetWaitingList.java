/*
 * Holds a mutable list of IncomeWaitWithdrawModel entries behind a plain getter and setter; the
 * list stays null until setList is called.
 */
package com.fenvolin.jalbelor.income.page.processing.tab.model;

import com.fenvolin.jalbelor.income.model.IncomeWaitWithdrawModel;

import java.util.ArrayList;

public class IncomeGetWaitingList {
    private ArrayList<IncomeWaitWithdrawModel> list;

    public ArrayList<IncomeWaitWithdrawModel> getList() {
        return list;
    }

    public void setList(ArrayList<IncomeWaitWithdrawModel> list) {
        this.list = list;
    }
}
