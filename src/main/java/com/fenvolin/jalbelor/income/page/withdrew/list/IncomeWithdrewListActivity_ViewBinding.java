/*
 * Connects the activity's swipe_refresh and recycler fields to the views with those ids. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root. A missing or wrongly typed view throws during binding. unbind clears both fields
 * once and throws IllegalStateException on a second call.
 */
package com.fenvolin.jalbelor.income.page.withdrew.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.income.R;

public class IncomeWithdrewListActivity_ViewBinding implements Unbinder {
  private IncomeWithdrewListActivity target;

  public IncomeWithdrewListActivity_ViewBinding(IncomeWithdrewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeWithdrewListActivity_ViewBinding(IncomeWithdrewListActivity target, View source) {
    this.target = target;

    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IncomeWithdrewListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_refresh = null;
    target.recycler = null;
  }
}
