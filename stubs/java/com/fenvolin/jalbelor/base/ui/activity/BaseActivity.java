package com.fenvolin.jalbelor.base.ui.activity;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fenvolin.jalbelor.network.api.IRequestError;
import com.fenvolin.lib.design.utils.page.PageOverlayLayout;
import com.fenvolin.lib.log.Logger;

/**
 * Stand-in for the base module's older activity: the content set with setContentView sits under a title bar
 * (getCustomerTitle, with text buttons on the right) and inside a load status view, both reached through
 * {@link #getDecorViewDelegate()}.
 */
public class BaseActivity extends FragmentActivity implements IBaseActivity {
    protected Logger logger = Logger.getLogger(getClass());
    private DecorViewDelegate decorViewDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        decorViewDelegate = new DecorViewDelegate();
    }

    protected boolean isNeedLoadStatusView() {
        return true;
    }

    protected boolean isNeedTitleBar() {
        return true;
    }

    protected String getCustomerTitle() {
        return null;
    }

    /** Called when the user taps the error view. */
    public void onReload() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(decorViewDelegate.wrap(view));
    }

    public DecorViewDelegate getDecorViewDelegate() {
        return decorViewDelegate;
    }

    /** The title bar and the load status view around the content. */
    public class DecorViewDelegate {
        private LinearLayout rightViews;
        private PageOverlayLayout statusView;

        View wrap(View content) {
            LinearLayout root = new LinearLayout(BaseActivity.this);
            root.setOrientation(LinearLayout.VERTICAL);
            rightViews = new LinearLayout(BaseActivity.this);
            if (isNeedTitleBar()) {
                LinearLayout bar = new LinearLayout(BaseActivity.this);
                bar.setGravity(Gravity.CENTER_VERTICAL);
                bar.setBackgroundColor(Color.WHITE);
                int pad = (int) (14 * getResources().getDisplayMetrics().density);
                bar.setPadding(pad, pad, pad, pad);
                TextView title = new TextView(BaseActivity.this);
                title.setTextSize(18);
                title.setTextColor(Color.rgb(0x22, 0x22, 0x22));
                title.setText(getCustomerTitle());
                bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                bar.addView(rightViews);
                root.addView(bar);
            }
            statusView = new PageOverlayLayout(BaseActivity.this, content);
            statusView.setOnReloadListener(BaseActivity.this::onReload);
            root.addView(statusView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            return root;
        }

        public TextView addRightTextView(String text, View.OnClickListener listener) {
            TextView view = new TextView(BaseActivity.this);
            view.setText(text);
            view.setTextColor(Color.rgb(0xE6, 0x3B, 0x2E));
            view.setPadding(16, 0, 0, 0);
            view.setOnClickListener(listener);
            rightViews.addView(view);
            return view;
        }

        public void showLoadingDialog() {
            showLoadingDialog(true, false);
        }

        /** Shows loading over the content, or in place of it when fullPage. */
        public void showLoadingDialog(boolean cancelable, boolean fullPage) {
            if (statusView != null) {
                statusView.showLoading(fullPage);
            }
        }

        public void dismissLoadingDialog() {
            if (statusView != null) {
                statusView.getLoadingOverlay().hide();
            }
        }

        public boolean isLoading() {
            return statusView != null && statusView.getLoadingOverlay().isShowing();
        }

        /** A toast when content is showing, else the error view whose tap reloads. */
        public void showRequestError(boolean reloadable, boolean hasContent, IRequestError error) {
            String message = error == null ? null : error.getErrorMsg();
            if (hasContent || statusView == null) {
                Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
            } else {
                statusView.showError(message);
            }
        }

        public void showNoData(String text, int iconRes) {
            if (statusView != null) {
                statusView.getBlankOverlay().setTitle(text).setIcon(iconRes);
                statusView.showBlank();
            }
        }
    }
}
