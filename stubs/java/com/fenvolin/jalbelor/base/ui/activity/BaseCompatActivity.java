package com.fenvolin.jalbelor.base.ui.activity;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fenvolin.jalbelor.base.util.WDMulDialogManager;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.lib.design.utils.page.PageOverlayLayout;
import com.fenvolin.lib.log.Logger;

import butterknife.ButterKnife;

/**
 * Stand-in for the base module's activity: sets the content view, title and app bar from the class's
 * {@code _Secretary}, wraps the content in a {@link PageOverlayLayout} when asked, binds the views with ButterKnife
 * and offers the loading, error and toast helpers.
 */
public class BaseCompatActivity extends FragmentActivity implements IBaseActivity {
    protected Logger logger = Logger.getLogger(getClass());
    private PageOverlayLayout pageOverlayLayout;
    private WDMulDialogManager mulDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentView contentView = BaseSecretary.contentViewOf(getClass());
        boolean appbar = isNeedAppbar();
        if (contentView != null) {
            if (contentView.title() != 0) {
                setTitle(contentView.title());
            }
            View content = getLayoutInflater().inflate(contentView.value(), null);
            if (contentView.overlay() && isNeedOverlay()) {
                pageOverlayLayout = onCreatePageOverlay(getLayoutInflater(), null, savedInstanceState, content);
                pageOverlayLayout.setOnReloadListener(this::onReload);
                setContentView(pageOverlayLayout);
                onPageOverlayCreated(pageOverlayLayout, savedInstanceState);
            } else {
                setContentView(content);
            }
            ButterKnife.bind(this);
        }
        String customerTitle = getCustomerTitle();
        if (customerTitle != null) {
            setTitle(customerTitle);
        }
        ActionBar actionBar = getActionBar();
        if (actionBar != null && !appbar) {
            actionBar.hide();
        }
    }

    protected String getCustomerTitle() {
        return null;
    }

    /** The Secretary's {@code appbar()} unless the page says otherwise. */
    protected boolean isNeedAppbar() {
        ContentView contentView = BaseSecretary.contentViewOf(getClass());
        return contentView != null && contentView.appbar();
    }

    protected boolean isNeedOverlay() {
        return true;
    }

    public PageOverlayLayout onCreatePageOverlay(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState, View contentView) {
        return new PageOverlayLayout(this, contentView);
    }

    public void onPageOverlayCreated(PageOverlayLayout layout, Bundle savedInstanceState) {
    }

    public PageOverlayLayout getPageOverlayLayout() {
        return pageOverlayLayout;
    }

    /** The name common popups are registered under for this page. */
    public String getCurPageAlias() {
        return getClass().getSimpleName();
    }

    @Override
    public Context getContext() {
        return this;
    }

    public WDMulDialogManager getMulDialogManager() {
        if (mulDialogManager == null) {
            mulDialogManager = new WDMulDialogManager(this);
        }
        return mulDialogManager;
    }

    /** Called when the user taps the error overlay. */
    public void onReload() {
        if (pageOverlayLayout != null) {
            pageOverlayLayout.getErrorOverlay().hide();
        }
    }

    public void showLoading() {
        showLoading(null, false, true);
    }

    public void showLoading(String message, boolean cancelable, boolean fullPage) {
        if (pageOverlayLayout != null) {
            pageOverlayLayout.showLoading(fullPage);
        }
    }

    public void hideLoading() {
        if (pageOverlayLayout != null) {
            pageOverlayLayout.getLoadingOverlay().hide();
        }
    }

    public void showError(IRequestError error) {
        showError(error == null ? null : error.getErrorMsg());
    }

    public void showError(String message) {
        if (pageOverlayLayout != null) {
            pageOverlayLayout.showError(message);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(IRequestError error) {
        showToast(error == null ? null : error.getErrorMsg());
    }
}
