/*
 * Shows the outcome of a submitted withdrawal. initViews copies the bank_info, withdraw_count and
 * estimated_time string extras from the launching intent into three text views, and the done
 * button closes the screen.
 */
package com.fenvolin.jalbelor.income.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.fenvolin.jalbelor.base.ui.activity.BaseActivity;
import com.fenvolin.jalbelor.income.R;

/**
 * 提现发送成功界面
 *
 */
public class IncomeWithdrawSuccessActivity extends BaseActivity implements AbsListView.OnScrollListener{


    @Override
    protected boolean isNeedLoadStatusView() {
        // No load status view is needed, since nothing is fetched here and all data comes from the
        // intent.
        return false;
    }

    @Override
    protected boolean isNeedTitleBar() {
        return true;
    }

    @Override
    protected String getCustomerTitle() {
        return getString(R.string.income_wait_withdraw_info_str);
    }

    /**
     * Left empty; nothing on this screen is loaded, so there is nothing to reload.
     */
    @Override
    public void onReload() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.income_withdraw_success_activity);

        initViews();
    }

    /**
     * A missing extra yields null from getStringExtra, which setText shows as empty text.
     */
    public void initViews(){
        ((TextView)findViewById(R.id.withdraw_bank)).setText(getIntent().getStringExtra("bank_info"));
        ((TextView)findViewById(R.id.withdraw_count)).setText(getIntent().getStringExtra("withdraw_count"));
        ((TextView)findViewById(R.id.estimated_time)).setText(getIntent().getStringExtra("estimated_time"));
        findViewById(R.id.done_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
