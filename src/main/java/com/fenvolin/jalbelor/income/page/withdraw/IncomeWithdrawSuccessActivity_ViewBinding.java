/*
 * Binder for IncomeWithdrawSuccessActivity. It looks up the three text views and wires btn_finish
 * to onClickFinish through a debouncing listener. unbind, allowed once, clears the activity's
 * fields and detaches that listener.
 */
package com.fenvolin.jalbelor.income.page.withdraw;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.income.R;

/**
 * @description: 提现成功页面依赖注入
 */
public class IncomeWithdrawSuccessActivity_ViewBinding implements Unbinder {
    private IncomeWithdrawSuccessActivity target;

    private View btnFinishView;

    public IncomeWithdrawSuccessActivity_ViewBinding(IncomeWithdrawSuccessActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public IncomeWithdrawSuccessActivity_ViewBinding(final IncomeWithdrawSuccessActivity target, View source) {
        this.target = target;

        target.text_bank_name = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'text_bank_name'", TextView.class);
        target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
        target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);

        // btn_finish has no field on the activity; the view is kept only so unbind can remove its
        // listener.
        View view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClickFinish'");
        btnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickFinish(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        IncomeWithdrawSuccessActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_bank_name = null;
        target.text_money = null;
        target.text_time = null;

        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
    }
}
