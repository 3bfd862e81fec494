/*
 * Reuses the withdrawal list screen with its own title and history type "0", listing earlier
 * withdrawals.
 */
package com.fenvolin.jalbelor.income.ui.activity;

import com.fenvolin.jalbelor.income.R;

/**
 * 以前已提现列表
 */
public class IncomeHaveWithdrawOldListActivity extends IncomeHaveWithdrawListActivity {

    @Override
    protected String getCustomerTitle() {
        return getString(R.string.income_old_to_bank);
    }

    @Override
    protected String getHistoryType() {
        return "0";
    }

}
