/*
 * Wraps one history page. getList returns the stored list itself, not a copy, and null until the
 * field is filled.
 */
package com.fenvolin.jalbelor.income.page.withdrew.list.model;

import java.util.ArrayList;

/**
 * One page of the withdrawal history; an empty or absent list is the end.
 */
public class IncomeGetHistoryList {

    private ArrayList<IncomeHaveWithdrewItem> list;

    public ArrayList<IncomeHaveWithdrewItem> getList() {
        return list;
    }
}
