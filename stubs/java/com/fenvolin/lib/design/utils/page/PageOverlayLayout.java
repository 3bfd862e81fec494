package com.fenvolin.lib.design.utils.page;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the maker's page overlay: a frame around a page's content with loading, error and blank overlays
 * on top of it. A tap on the error overlay asks the page to reload.
 */
public class PageOverlayLayout extends FrameLayout {
    private Overlay loadingOverlay;
    private Overlay errorOverlay;
    private Overlay blankOverlay;
    private Runnable reloadListener;

    public PageOverlayLayout(Context context, View content) {
        super(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingOverlay = new Overlay(context, new ProgressBar(context), "加载中…");
        blankOverlay = new Overlay(context, new ImageView(context), "暂无数据");
        setErrorOverlay(new Overlay(context, null, "加载失败，点击重试"));
        addOverlay(loadingOverlay);
        addOverlay(blankOverlay);
    }

    private void addOverlay(Overlay overlay) {
        overlay.view.setVisibility(GONE);
        addView(overlay.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnReloadListener(Runnable listener) {
        reloadListener = listener;
    }

    public Overlay getLoadingOverlay() {
        return loadingOverlay;
    }

    public Overlay getErrorOverlay() {
        return errorOverlay;
    }

    public Overlay getBlankOverlay() {
        return blankOverlay;
    }

    public void setErrorOverlay(Overlay overlay) {
        if (errorOverlay != null) {
            removeView(errorOverlay.view);
        }
        errorOverlay = overlay;
        addOverlay(overlay);
        overlay.view.setOnClickListener(v -> {
            if (reloadListener != null) {
                reloadListener.run();
            }
        });
    }

    public void showLoading(boolean fullPage) {
        hideAll();
        loadingOverlay.view.setBackgroundColor(fullPage ? Color.WHITE : Color.TRANSPARENT);
        loadingOverlay.show();
    }

    public void showError(String message) {
        hideAll();
        if (message != null && errorOverlay.titleView != null) {
            errorOverlay.setTitle(message);
        }
        errorOverlay.show();
    }

    public void showBlank() {
        hideAll();
        blankOverlay.show();
    }

    public void hideAll() {
        loadingOverlay.hide();
        errorOverlay.hide();
        blankOverlay.hide();
    }

    /** One overlay: a view of its own layout, or an icon over a line of text. */
    public static class Overlay {
        final View view;
        TextView titleView;
        ImageView iconView;

        public Overlay(Context context, int layoutRes) {
            view = LayoutInflater.from(context).inflate(layoutRes, null);
            view.setClickable(true);
        }

        Overlay(Context context, View top, String title) {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(Color.WHITE);
            box.setClickable(true);
            if (top != null) {
                box.addView(top, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                if (top instanceof ImageView) {
                    iconView = (ImageView) top;
                }
            }
            titleView = new TextView(context);
            titleView.setTextColor(Color.DKGRAY);
            titleView.setGravity(Gravity.CENTER);
            titleView.setText(title);
            box.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            view = box;
        }

        public Overlay setTitle(String title) {
            if (titleView != null) {
                titleView.setText(title);
            }
            return this;
        }

        public Overlay setTitle(int resId) {
            return setTitle(view.getContext().getString(resId));
        }

        public Overlay setIcon(int resId) {
            if (iconView != null) {
                iconView.setImageResource(resId);
            }
            return this;
        }

        public View getView() {
            return view;
        }

        public void show() {
            view.setVisibility(View.VISIBLE);
        }

        public void hide() {
            view.setVisibility(View.GONE);
        }

        public boolean isShowing() {
            return view.getVisibility() == View.VISIBLE;
        }
    }
}
