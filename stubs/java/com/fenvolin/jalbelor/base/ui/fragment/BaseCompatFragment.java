package com.fenvolin.jalbelor.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenvolin.jalbelor.network.api.IRequestError;
import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.lib.design.utils.page.PageOverlayLayout;
import com.fenvolin.lib.log.Logger;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Stand-in for the base module's fragment: inflates the layout its {@code _Secretary} names, wraps it in a
 * {@link PageOverlayLayout} when asked, binds the views with ButterKnife and offers the loading and error helpers.
 */
public class BaseCompatFragment extends Fragment {
    protected Logger logger = Logger.getLogger(getClass());
    private PageOverlayLayout pageOverlayLayout;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContentView contentView = BaseSecretary.contentViewOf(getClass());
        if (contentView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View realView = inflater.inflate(contentView.value(), container, false);
        View root = realView;
        if (contentView.overlay()) {
            pageOverlayLayout = onCreatePageOverlay(inflater, container, savedInstanceState, realView);
            pageOverlayLayout.setOnReloadListener(this::onReload);
            onPageOverlayCreated(pageOverlayLayout, savedInstanceState);
            root = pageOverlayLayout;
        }
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    public PageOverlayLayout onCreatePageOverlay(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View realView) {
        return new PageOverlayLayout(inflater.getContext(), realView);
    }

    public void onPageOverlayCreated(PageOverlayLayout layout, Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public PageOverlayLayout getPageOverlayLayout() {
        return pageOverlayLayout;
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
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(IRequestError error) {
        showToast(error == null ? null : error.getErrorMsg());
    }
}
