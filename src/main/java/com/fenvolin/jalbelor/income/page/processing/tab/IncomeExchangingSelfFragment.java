/*
 * Shows one server-paged list of pending records, using timestamps as cursors. A refresh sends
 * "-1", and each later page sends the timestamp of the adapter's last item. PageLoader calls
 * onRefresh and onLoad, and the request callback replaces or extends the adapter data and reports
 * the outcome back to PageLoader. An empty adapter shows the blank overlay, and a failure shows an
 * error overlay or a toast depending on whether items are listed.
 */
package com.fenvolin.jalbelor.income.page.processing.tab;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.utils.loader.page.OnPageLoaderListener;
import com.fenvolin.lib.design.utils.loader.page.PageLoader;
import com.fenvolin.lib.design.utils.page.PageOverlayLayout;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.request.IncomeRequestSender;
import com.fenvolin.jalbelor.income.base.IncomeBaseFragment;
import com.fenvolin.jalbelor.income.model.IncomeWaitWithdrawModel;
import com.fenvolin.jalbelor.income.page.checking.holder.IncomeCheckingHolder;
import com.fenvolin.jalbelor.income.page.processing.tab.api.ExchangingListRequest;
import com.fenvolin.jalbelor.income.page.processing.tab.model.IncomeGetWaitingList;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.ArrayList;

public class IncomeExchangingSelfFragment extends IncomeBaseFragment  implements OnPageLoaderListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private AbsAdapter<IncomeWaitWithdrawModel> adapter;
    private PageLoader pageLoader;

    @Override
    protected String getTabName() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new AbsAdapter(getContext(), IncomeCheckingHolder.class);
        recycler.setAdapter(adapter);
        pageLoader = PageLoader.newBuilder(recycler)
                .setRefreshView(swipe_refresh)
                .setOnPageLoaderListener(this)
                .build();
        // The first page is requested as soon as the views exist.
        pageLoader.doRefresh();
        getPageOverlayLayout().getBlankOverlay().setTitle("暂无交易记录");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()){
            // Only a tab left showing its error overlay refreshes on becoming visible.
            boolean autoRefresh = getPageOverlayLayout().getErrorOverlay().isShowing();
            if (autoRefresh) {
                pageLoader.doRefresh();
            }
        }
    }

    @Override
    public void onPageOverlayCreated(PageOverlayLayout layout, Bundle bundle) {
        super.onPageOverlayCreated(layout, bundle);
        layout.getBlankOverlay().setIcon(R.drawable.income_ic_no_withdraw);
    }

    @Override
    public void onReload() {
        super.onReload();
        pageLoader.doRefresh();
    }

    @Override
    public void onRefresh() {
        // Index 0 marks a refresh, which replaces the data on success, and "-1" is the starting
        // timestamp.
        requestList(0, "-1");
    }

    @Override
    public void onLoad(int page) {
        // With no items there is no cursor, so nothing is requested. The page number from
        // PageLoader is not sent, because every load passes index 1, which requestList uses only
        // to tell it is not a refresh. Example: with 15 items shown, the request carries item 15's
        // timestamp.
        if (adapter.getDataCount() > 0) {
            requestList(1, adapter.getData(adapter.getDataCount()-1).getTimestamp());
        }
    }

    protected void requestList(final int index, String timestamp) {

        final boolean isRefresh = index == 0;
        // The full-page loading indicator appears only for a refresh of an empty list.
        // onCallbackFinished hides it only when this same request showed it.
        final boolean isLoading = isRefresh && adapter.getDataCount() == 0;
        if (isLoading) {
            showLoading(null, true, true);
        }
        ExchangingListRequest request = new ExchangingListRequest();
        request.setTimestamp(timestamp);
        IncomeRequestSender.send(getContext(), request, new Callback.DefaultCommonCallback<IncomeGetWaitingList>() {
            @Override
            public void onSuccess(IncomeGetWaitingList response) {
                final ArrayList<IncomeWaitWithdrawModel> list = response.getList();
                // Old items are dropped only once a response succeeds, so a failed refresh leaves
                // them visible.
                if (isRefresh) {
                    adapter.getDataSet().clear();
                    pageLoader.setRefreshing(0);
                }
                if (list != null && !list.isEmpty()) {
                    pageLoader.setLoading(1);
                    adapter.getDataSet().addAll(list);
                } else {
                    pageLoader.setLoading(0);
                }
                // Any success that leaves the adapter empty shows the blank overlay, including an
                // empty first page of a refresh.
                if (adapter.getDataCount() == 0){
                    showBlank("暂无交易记录");
                }
                adapter.notifyDataSetChanged();
                onCallbackFinished();
            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                // The finally block makes onCallbackFinished run even if updating the loader or
                // showing the error throws.
                try {
                    if (isRefresh) {
                        pageLoader.setRefreshing(-1);
                    } else {
                        pageLoader.setLoading(-1);
                    }
                    // The error overlay appears only when nothing is listed, and
                    // setUserVisibleHint later uses it to retry. Otherwise a toast is shown and
                    // the items stay.
                    if (adapter.getDataSet().isEmpty()) {
                        showError(error);
                    } else {
                        showToast(error);
                    }
                } finally {
                    onCallbackFinished();
                }
            }

            public void onCallbackFinished() {
                if (isLoading) {
                    hideRefresh();
                }
            }
        });
    }

}
