/*
 * Reuses the whole withdrawal-history page for older records. Loading and click handling are
 * unchanged; only the title differs, set after the parent's setup, and the request type is "0"
 * instead of "1".
 */
package com.fenvolin.jalbelor.income.page.withdrew.list;

import android.os.Bundle;

import com.fenvolin.jalbelor.income.R;

/**
 * 提现记录
 */
public class IncomeWithdrewOldListActivity extends IncomeWithdrewListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.income_old_to_bank);
    }

    @Override
    protected String getRequestType() {
        return "0";
    }
}
