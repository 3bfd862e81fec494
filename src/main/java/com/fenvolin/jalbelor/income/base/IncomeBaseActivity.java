/*
 * Adds to the base activity a way to show the page overlay's blank state, with a title given as
 * text or a string resource.
 */
package com.fenvolin.jalbelor.income.base;

import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;

/**
 * The module's activities: the base activity plus the blank state of the page overlay.
 */
public class IncomeBaseActivity extends BaseCompatActivity {

    public void showBlank(int resId) {
        showBlank(getString(resId));
    }

    public void showBlank(String title) {
        // Without an overlay, the call does nothing.
        if (getPageOverlayLayout() != null) {
            getPageOverlayLayout().getBlankOverlay().setTitle(title);
            getPageOverlayLayout().showBlank();
        }
    }
}
