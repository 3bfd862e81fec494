package com.fenvolin.jalbelor.ui.widget;

import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stand-in for the app's refresh and load-more helper: pulling the refresh view asks for a refresh, and reaching
 * the last row asks for the next page as {@link LoadHelper} does.
 */
public class RefreshLoadHelper extends LoadHelper {
    private final SwipeRefreshLayout refreshLayout;
    private OnRefreshLoadListener listener;

    public RefreshLoadHelper(SwipeRefreshLayout refreshLayout, ListView listView) {
        super(listView);
        this.refreshLayout = refreshLayout;
        refreshLayout.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });
    }

    public interface OnRefreshLoadListener extends LoadHelper.OnLoadListener {
        void onRefresh();
    }

    public void setOnRefreshLoadListener(OnRefreshLoadListener listener) {
        this.listener = listener;
        setOnLoadListener(listener);
    }

    public void setEnableRefresh(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }
}
