/*
 * Binds the fragment's swipe-refresh layout and recycler view by id from the source view, failing
 * through findRequiredViewAsType if either is missing or of another type. unbind nulls both fields
 * and drops the target, and a second call throws IllegalStateException.
 */
package com.fenvolin.jalbelor.income.page.statement.tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.income.R;

public class IncomeStatementListFragment_ViewBinding implements Unbinder {
  private IncomeStatementListFragment target;

  public IncomeStatementListFragment_ViewBinding(IncomeStatementListFragment target,
      View source) {
    this.target = target;

    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IncomeStatementListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_refresh = null;
    target.recycler = null;
  }
}
