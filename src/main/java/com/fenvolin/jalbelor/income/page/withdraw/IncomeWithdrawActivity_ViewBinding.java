/*
 * Binder for IncomeWithdrawActivity. The constructor looks up the three text views and the
 * withdraw button in the source view, then wires btn_withdraw and btn_allin to onClickWithdraw and
 * onClickAllIn with debouncing listeners. It keeps the target and both clickable views so unbind
 * can clear the target's fields and detach the listeners; unbind may run only once.
 */
package com.fenvolin.jalbelor.income.page.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.income.R;

/**
 * @description: 提现依赖注入
 */
public class IncomeWithdrawActivity_ViewBinding implements Unbinder {
    private IncomeWithdrawActivity target;

    private View btnWithdrawView;
    private View btnAllinView;

    public IncomeWithdrawActivity_ViewBinding(IncomeWithdrawActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public IncomeWithdrawActivity_ViewBinding(final IncomeWithdrawActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.text_bank_name = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'text_bank_name'", TextView.class);
        target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
        target.text_withdraw_info = Utils.findRequiredViewAsType(source, R.id.text_withdraw_info, "field 'text_withdraw_info'", TextView.class);

        // One lookup serves both the btn_withdraw field and its click handler; the view is kept so
        // unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btn_withdraw' and method 'onClickWithdraw'");
        target.btn_withdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btn_withdraw'", TextView.class);
        btnWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickWithdraw(clicked);
            }
        });

        // btn_allin has no field on the activity; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.btn_allin, "method 'onClickAllIn'");
        btnAllinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickAllIn(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        IncomeWithdrawActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_bank_name = null;
        target.edit_money = null;
        target.text_withdraw_info = null;
        target.btn_withdraw = null;

        btnWithdrawView.setOnClickListener(null);
        btnWithdrawView = null;
        btnAllinView.setOnClickListener(null);
        btnAllinView = null;
    }
}
