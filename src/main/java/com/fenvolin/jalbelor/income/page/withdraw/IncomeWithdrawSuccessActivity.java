/*
 * Confirmation screen shown after a successful withdrawal. onCreate copies the bank_info,
 * withdraw_count and estimated_time string extras put by IncomeWithdrawActivity into three text
 * views, and the finish button closes the screen.
 */
package com.fenvolin.jalbelor.income.page.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.base.IncomeBaseActivity;

public class IncomeWithdrawSuccessActivity extends IncomeBaseActivity {

    @BindView(R.id.text_bank_name)
    TextView text_bank_name; // 银行名称
    @BindView(R.id.text_money)
    TextView text_money; //提现金额
    @BindView(R.id.text_time)
    TextView text_time; //预计到账时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //提现成功
        Intent intent=getIntent();
        // The extras are read once in onCreate, so these texts do not change while the screen is
        // open.
        text_bank_name.setText(intent.getStringExtra("bank_info"));
        text_money.setText(intent.getStringExtra("withdraw_count"));
        text_time.setText(intent.getStringExtra("estimated_time"));
    }

    @OnClick(R.id.btn_finish)
    void onClickFinish(View view){
        finish();
    }

}
