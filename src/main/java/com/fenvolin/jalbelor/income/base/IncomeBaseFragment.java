/*
 * Gives the module's fragments shared helpers that reach through to the page overlay or the host
 * activity.
 */
package com.fenvolin.jalbelor.income.base;

import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.base.ui.fragment.BaseCompatFragment;
import com.fenvolin.jalbelor.base.util.WDMulDialogManager;

/**
 * The module's fragments: the base fragment plus the blank state of the page overlay, the tab name and page
 * alias, and the host activity's dialog queue.
 */
public abstract class IncomeBaseFragment extends BaseCompatFragment {

    protected abstract String getTabName();

    public String getCurPageAlias() {
        // By default the alias is the subclass's simple name, so a class X reports "X".
        return getClass().getSimpleName();
    }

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

    /** Ends the loading that the list's own refresh shows. */
    public void hideRefresh() {
        hideLoading();
    }

    public void finish() {
        // A detached fragment has no activity, so nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public WDMulDialogManager getMulDialogManager() {
        // requireActivity throws when the fragment is not attached, and the host must be a
        // BaseCompatActivity for the cast to work.
        return ((BaseCompatActivity) requireActivity()).getMulDialogManager();
    }
}
