/*
 * Wires StatementItemHolder's six bound view fields to views found in the row view and clears them
 * again on unbind. The constructor must run on the row view before any data is bound, and unbind
 * may be called only once.
 */
package com.fenvolin.jalbelor.income.page.statement.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.lib.design.widget.Divider;
import com.fenvolin.jalbelor.income.R;

public class StatementItemHolder_ViewBinding implements Unbinder {
  private StatementItemHolder target;

  public StatementItemHolder_ViewBinding(StatementItemHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so the layout and the fields must agree.
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_after_amount = Utils.findRequiredViewAsType(source, R.id.text_after_amount, "field 'text_after_amount'", TextView.class);
    target.divider_bottom = Utils.findRequiredViewAsType(source, R.id.divider_bottom, "field 'divider_bottom'", Divider.class);
    target.text_other_tips = Utils.findRequiredViewAsType(source, R.id.text_other_tips, "field 'text_other_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    StatementItemHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first one drops the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.text_price = null;
    target.text_time = null;
    target.text_after_amount = null;
    target.divider_bottom = null;
    target.text_other_tips = null;
  }
}
