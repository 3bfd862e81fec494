/*
 * Sets the fragment's swipe_refresh and recycler fields from the views with matching ids in the
 * source view, and fails if either is missing or of the wrong type. unbind nulls both fields and
 * the target, and a second unbind throws IllegalStateException, so each binding can be released
 * only once.
 */
package com.fenvolin.jalbelor.income.page.processing.tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.income.R;

public class IncomeExchangingFxFragment_ViewBinding implements Unbinder {
  private IncomeExchangingFxFragment target;

  public IncomeExchangingFxFragment_ViewBinding(IncomeExchangingFxFragment target, View source) {
    this.target = target;

    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IncomeExchangingFxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_refresh = null;
    target.recycler = null;
  }
}
