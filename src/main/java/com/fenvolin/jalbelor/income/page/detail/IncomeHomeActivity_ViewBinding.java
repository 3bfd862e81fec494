/*
 * Binds the income home activity's tab strip and view pager fields to its layout and clears them
 * again on unbind; no click handlers are attached.
 */
package com.fenvolin.jalbelor.income.page.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.lib.design.widget.tab.TabSlidingLayout;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.page.detail.widget.DisallowSwipeViewPager;

public class IncomeHomeActivity_ViewBinding implements Unbinder {
  private IncomeHomeActivity target;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs, or the required lookups throw.
   */
  @UiThread
  public IncomeHomeActivity_ViewBinding(IncomeHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeHomeActivity_ViewBinding(IncomeHomeActivity target, View source) {
    this.target = target;

    target.tabSlidingLayout = Utils.findRequiredViewAsType(source, R.id.tab_sliding_layout, "field 'tabSlidingLayout'", TabSlidingLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", DisallowSwipeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields are, so a second unbind throws.
    IncomeHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSlidingLayout = null;
    target.viewpager = null;
  }
}
