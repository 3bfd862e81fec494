/*
 * Binds IncomeCheckingFragment's swipe_refresh and recycler fields to views under the given root,
 * using Butter Knife helpers that throw if an id is missing or has another type. unbind nulls both
 * fields and throws if called a second time, so it must run exactly once per binding.
 */
package com.fenvolin.jalbelor.income.page.checking.tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.income.R;

public class IncomeCheckingFragment_ViewBinding implements Unbinder {
  private IncomeCheckingFragment target;

  public IncomeCheckingFragment_ViewBinding(IncomeCheckingFragment target, View source) {
    this.target = target;

    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IncomeCheckingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_refresh = null;
    target.recycler = null;
  }
}
