/*
 * Adapts the newer withdrawal item for the old list, adding a tip field and camel-case accessors.
 */
package com.fenvolin.jalbelor.income.model;

import com.fenvolin.jalbelor.income.page.withdrew.list.model.IncomeHaveWithdrewItem;

/**
 * One withdrawal as the old list reads it: the same item, its is_click read as isClick, and a tip for the rows
 * the old list builds itself.
 */
public class IncomeHaveWithdrawItem extends IncomeHaveWithdrewItem {

    private String other_tip;

    public String getIsClick() {
        // Delegates to the parent, so isClick and is_click are the same value.
        return getIs_click();
    }

    public void setIsClick(String isClick) {
        setIs_click(isClick);
    }

    public String getOther_tip() {
        return other_tip;
    }

    public void setOther_tip(String other_tip) {
        this.other_tip = other_tip;
    }
}
