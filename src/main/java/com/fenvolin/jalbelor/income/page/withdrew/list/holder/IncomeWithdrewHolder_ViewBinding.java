/*
 * Looks up the row's title, time and price text views in the given item view and assigns them to
 * the holder. unbind nulls all three and may run only once per binder.
 */
package com.fenvolin.jalbelor.income.page.withdrew.list.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.income.R;

public class IncomeWithdrewHolder_ViewBinding implements Unbinder {
  private IncomeWithdrewHolder target;

  @UiThread
  public IncomeWithdrewHolder_ViewBinding(IncomeWithdrewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not a TextView. A
    // layout change that drops an id fails at bind time.
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeWithdrewHolder target = this.target;
    // A repeated unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.text_time = null;
    target.text_price = null;
  }
}
