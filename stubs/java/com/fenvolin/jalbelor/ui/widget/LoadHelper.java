package com.fenvolin.jalbelor.ui.widget;

import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Stand-in for the app's load-more helper of a ListView: the page loads its first page itself; while the last page
 * said there is more (setLoading 1), reaching the last row asks for the next page; 0 means no more, -1 a failed page.
 */
public class LoadHelper {
    private final ListView listView;
    private OnLoadListener listener;
    private AbsListView.OnScrollListener scrollListener;
    private int state;
    private boolean loading;

    public LoadHelper(ListView listView) {
        this.listView = listView;
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, first, visible, total);
                }
                if (total > 0 && first + visible >= total) {
                    loadMore();
                }
            }
        });
    }

    public interface OnLoadListener {
        void onLoad();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    public void setOnListViewScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setLoading(int result) {
        loading = false;
        state = result;
    }

    void loadMore() {
        if (!loading && state == 1 && listener != null) {
            loading = true;
            listener.onLoad();
        }
    }
}
