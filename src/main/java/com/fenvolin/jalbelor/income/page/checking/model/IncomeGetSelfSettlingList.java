/*
 * Wraps the IncomeWaitWithdrawModel records that a settling-list request returns; the fragment
 * reads them through getList and treats null as empty.
 */
package com.fenvolin.jalbelor.income.page.checking.model;

import com.fenvolin.jalbelor.income.model.IncomeWaitWithdrawModel;

import java.util.ArrayList;

public class IncomeGetSelfSettlingList{
    private ArrayList<IncomeWaitWithdrawModel> list;

    public ArrayList<IncomeWaitWithdrawModel> getList() {
        return list;
    }

    public void setList(ArrayList<IncomeWaitWithdrawModel> list) {
        this.list = list;
    }
}
