/*
 * Binds the statement activity's view pager and tab strip fields from its view tree, and nulls
 * both on unbind. Each binder serves one activity and can be unbound once.
 */
package com.fenvolin.jalbelor.income.page.statement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.lib.design.widget.tab.TabSlidingLayout;
import com.fenvolin.jalbelor.income.R;

public class IncomeStatementActivity_ViewBinding implements Unbinder {
  private IncomeStatementActivity target;

  @UiThread
  public IncomeStatementActivity_ViewBinding(IncomeStatementActivity target) {
    // The decor view is the search root, so setContentView must have run before this binder is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeStatementActivity_ViewBinding(IncomeStatementActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabSlidingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeStatementActivity target = this.target;
    // target is the flag for a finished unbind, so a repeated call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tab_layout = null;
  }
}
