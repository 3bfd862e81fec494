package com.fenvolin.lib.design.utils.loader.page;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stand-in for the maker's pager of lists: pulling the refresh view (or {@link #doRefresh()}) asks for a refresh;
 * while the last page said there is more, reaching the end of the list asks for the next page. The page owner
 * reports back with setRefreshing (0 done, -1 failed) and setLoading (1 more, 0 no more, -1 failed).
 */
public class PageLoader {
    public static final int MORE = 1;
    public static final int END = 0;
    public static final int FAILED = -1;

    private final RecyclerView recycler;
    private final SwipeRefreshLayout refreshView;
    private final OnPageLoaderListener listener;
    private int page;
    private int state = END;
    private boolean busy;

    private PageLoader(Builder builder) {
        recycler = builder.recycler;
        refreshView = builder.refreshView;
        listener = builder.listener;
        if (refreshView != null) {
            refreshView.setOnRefreshListener(this::refresh);
        }
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                loadIfAtEnd();
            }
        });
    }

    public static Builder newBuilder(RecyclerView recycler) {
        return new Builder(recycler);
    }

    public void doRefresh() {
        if (refreshView != null) {
            refreshView.setRefreshing(true);
        }
        refresh();
    }

    private void refresh() {
        busy = true;
        page = 0;
        listener.onRefresh();
    }

    public void setRefreshing(int result) {
        busy = false;
        if (refreshView != null) {
            refreshView.setRefreshing(false);
        }
    }

    public void setLoading(int result) {
        busy = false;
        state = result;
        if (result == MORE) {
            recycler.post(this::loadIfAtEnd);
        }
    }

    private void loadIfAtEnd() {
        if (busy || state != MORE || !(recycler.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        RecyclerView.Adapter<?> adapter = recycler.getAdapter();
        int last = ((LinearLayoutManager) recycler.getLayoutManager()).findLastVisibleItemPosition();
        if (adapter != null && last != RecyclerView.NO_POSITION && last >= adapter.getItemCount() - 1) {
            busy = true;
            listener.onLoad(++page);
        }
    }

    public static class Builder {
        private final RecyclerView recycler;
        private SwipeRefreshLayout refreshView;
        private OnPageLoaderListener listener;

        Builder(RecyclerView recycler) {
            this.recycler = recycler;
        }

        public Builder setRefreshView(SwipeRefreshLayout refreshView) {
            this.refreshView = refreshView;
            return this;
        }

        public Builder setOnPageLoaderListener(OnPageLoaderListener listener) {
            this.listener = listener;
            return this;
        }

        public PageLoader build() {
            return new PageLoader(this);
        }
    }
}
