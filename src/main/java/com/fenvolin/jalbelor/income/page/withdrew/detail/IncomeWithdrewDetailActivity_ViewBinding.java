/*
 * Assigns the activity's swipe_refresh and recycler fields from the views with matching ids, and
 * unbind sets them back to null. Views are looked up with findRequiredViewAsType, which fails when
 * the id is missing or the view has a different type. The one-argument constructor searches the
 * activity's window decor view, so its content must already be set.
 */
package com.fenvolin.jalbelor.income.page.withdrew.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.income.R;

public class IncomeWithdrewDetailActivity_ViewBinding implements Unbinder {
    private IncomeWithdrewDetailActivity target;

    public IncomeWithdrewDetailActivity_ViewBinding(IncomeWithdrewDetailActivity target) {
        // Uses the window's decor view as the root, so views are found anywhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public IncomeWithdrewDetailActivity_ViewBinding(IncomeWithdrewDetailActivity target, View source) {
        this.target = target;

        target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    public void unbind() {
        IncomeWithdrewDetailActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe_refresh = null;
        target.recycler = null;
    }
}
