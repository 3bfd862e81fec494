/*
 * Holds one page of old history items, read through getList.
 */
package com.fenvolin.jalbelor.income.model;

import java.util.ArrayList;

/**
 * One page of the withdrawal history as the old list reads it.
 */
public class IncomeGetHistoryList {

    /**
     * It has no initializer, so it is null until filled from outside.
     */
    private ArrayList<IncomeHaveWithdrawItem> list;

    public ArrayList<IncomeHaveWithdrawItem> getList() {
        return list;
    }
}
