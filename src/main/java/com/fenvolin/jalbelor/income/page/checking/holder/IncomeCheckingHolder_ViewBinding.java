/*
 * Wires an IncomeCheckingHolder's view fields to the views inside one row view, and clears them
 * again. The constructor looks up each id under source with Butter Knife's required-view helpers,
 * which throw if a view is missing or has another type. unbind nulls every field and may run only
 * once per binding.
 */
package com.fenvolin.jalbelor.income.page.checking.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.income.R;

public class IncomeCheckingHolder_ViewBinding implements Unbinder {
  private IncomeCheckingHolder target;

  public IncomeCheckingHolder_ViewBinding(IncomeCheckingHolder target, View source) {
    this.target = target;

    // normalView and oldBalanceView are kept as plain View with no cast, so any view type at these
    // ids is accepted.
    target.normalView = Utils.findRequiredView(source, R.id.normoal_file, "field 'normalView'");
    target.oldBalanceView = Utils.findRequiredView(source, R.id.old_balance_file, "field 'oldBalanceView'");
    target.wait_withdraw_img = Utils.findRequiredViewAsType(source, R.id.wait_withdraw_img, "field 'wait_withdraw_img'", ImageView.class);
    target.wait_withdraw_date = Utils.findRequiredViewAsType(source, R.id.wait_withdraw_date, "field 'wait_withdraw_date'", TextView.class);
    target.wait_withdraw_title = Utils.findRequiredViewAsType(source, R.id.wait_withdraw_title, "field 'wait_withdraw_title'", TextView.class);
    target.wait_withdraw_cash = Utils.findRequiredViewAsType(source, R.id.wait_withdraw_cash, "field 'wait_withdraw_cash'", TextView.class);
    target.wait_withdraw_status = Utils.findRequiredViewAsType(source, R.id.wait_withdraw_status, "field 'wait_withdraw_status'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceView'", TextView.class);
    target.otherTipTV = Utils.findRequiredViewAsType(source, R.id.other_tip, "field 'otherTipTV'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeCheckingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target before the fields are cleared, so a second unbind hits the
    // check above and throws instead of nulling the fields again.
    this.target = null;

    target.normalView = null;
    target.oldBalanceView = null;
    target.wait_withdraw_img = null;
    target.wait_withdraw_date = null;
    target.wait_withdraw_title = null;
    target.wait_withdraw_cash = null;
    target.wait_withdraw_status = null;
    target.titleView = null;
    target.priceView = null;
    target.otherTipTV = null;
  }
}
