/*
 * Binds IncomeCheckingActivity's tab_layout and viewpager fields to their views by id, and clears
 * them again on unbind.
 */
package com.fenvolin.jalbelor.income.page.checking;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.lib.design.widget.tab.TabSlidingLayout;
import com.fenvolin.jalbelor.income.R;

public class IncomeCheckingActivity_ViewBinding implements Unbinder {
  private IncomeCheckingActivity target;

  @UiThread
  public IncomeCheckingActivity_ViewBinding(IncomeCheckingActivity target) {
    // The one-argument form searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeCheckingActivity_ViewBinding(IncomeCheckingActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws with the field named in the message.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabSlidingLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeCheckingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a second unbind throws instead of clearing twice.
    this.target = null;

    target.tab_layout = null;
    target.viewpager = null;
  }
}
