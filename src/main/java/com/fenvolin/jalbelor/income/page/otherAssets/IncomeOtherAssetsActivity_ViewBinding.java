/*
 * Binds the activity's container view, looking it up in the window's decor view by default, and
 * clears the field on unbind. findRequiredViewAsType fails if the view is missing or has another
 * type.
 */
package com.fenvolin.jalbelor.income.page.otherAssets;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.income.R;

public class IncomeOtherAssetsActivity_ViewBinding implements Unbinder {

    private IncomeOtherAssetsActivity target;

    public IncomeOtherAssetsActivity_ViewBinding(IncomeOtherAssetsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IncomeOtherAssetsActivity_ViewBinding(IncomeOtherAssetsActivity target, View source) {
        this.target = target;

        target.mContainerView = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'mContainerView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IncomeOtherAssetsActivity target = this.target;
        // A second unbind throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainerView = null;
    }
}
