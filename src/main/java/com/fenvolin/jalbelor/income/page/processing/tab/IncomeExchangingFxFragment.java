/*
 * Lists unfinished records in two server-paged phases that share one RecyclerView. A refresh first
 * requests type "1", whose items go into fxList. When a type "1" page comes back empty, the code
 * switches to type "2", whose items go into udcList. isLoadingUdc records which phase the latest
 * request belongs to. onLoad uses that flag, with the last timestamp of the matching list, as the
 * cursor for the next page. Pages are appended to the adapter in arrival order, so it shows every
 * fxList item before any udcList item. PageLoader calls onRefresh and onLoad and is given the
 * loading and refreshing results back.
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
import com.fenvolin.jalbelor.income.page.processing.tab.api.ExchangingFXListRequest;
import com.fenvolin.jalbelor.income.page.processing.tab.model.IncomeGetFxUnFinishList;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.ArrayList;
import java.util.List;

public class IncomeExchangingFxFragment extends IncomeBaseFragment implements OnPageLoaderListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private AbsAdapter<IncomeWaitWithdrawModel> adapter;
    private PageLoader pageLoader;

    /**
     * Only the last element of each list is read, as the timestamp cursor for the next page of
     * that type. Both lists are cleared together with the adapter on a successful refresh.
     */
    private List<IncomeWaitWithdrawModel> fxList = new ArrayList<>();
    private List<IncomeWaitWithdrawModel> udcList = new ArrayList<>();
    /**
     * Becomes true when a type "2" request is sent. After that, onLoad keeps choosing type "2", so
     * the flag stays true until the next refresh.
     */
    private boolean isLoadingUdc;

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
        isLoadingUdc = false;
        // Page index 0 marks a refresh, and "-1" is the starting timestamp. Passing true restarts
        // at type "1" even if the previous pages had moved on to type "2".
        requestList(0, "-1", true);
    }

    @Override
    public void onLoad(int page) {
        String timestamp;
        // Example: a refresh loads 20 type "1" items, so the flag is false and fxList is
        // non-empty, and page 1 asks for type "1" after the timestamp of fxList's 20th item. Once
        // a type "1" page returns empty, onSuccess reissues the request as type "2". From then on
        // this method takes udcList's last timestamp, or "-1" while udcList is still empty.
        boolean loadFx = !isLoadingUdc;
        boolean requestFx = false;
        if (loadFx && !fxList.isEmpty()) {//分销列表
            logger.i(String.format("准备加载[分销]列表 第 %d 页", page));
            timestamp = fxList.get(fxList.size() - 1).getTimestamp();
            requestFx = true;
        } else {//udc列表
            logger.i(String.format("准备加载[UDC]列表 第 %d 页", page));
            timestamp = udcList.isEmpty() ? "-1" : udcList.get(udcList.size() - 1).getTimestamp();
        }
        requestList(page, timestamp, requestFx);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()){
            // The tab refreshes on becoming visible only while its error overlay is showing. A tab
            // with data or a blank result is left as it is.
            boolean autoRefresh = getPageOverlayLayout().getErrorOverlay().isShowing();
            if (autoRefresh) {
                pageLoader.doRefresh();
            }
        }
    }

    protected void requestList(final int index, String timestamp, final boolean isLoadFX) {

        logger.i(String.format("requestList(index = %d, timestamp = %s, isLoadFX = %b)", index, timestamp, isLoadFX));
        // Set before sending, so the callback and the next onLoad both see which type this request
        // was for.
        isLoadingUdc = !isLoadFX;

        final boolean isRefresh = index == 0;
        // The full-page loading indicator appears only for a refresh of an empty adapter.
        // onCallbackFinished hides it using this same captured value.
        final boolean isLoading = isRefresh && adapter.getDataCount() == 0;
        if (isLoading) {
            showLoading(null, true, true);
        }

        ExchangingFXListRequest request = new ExchangingFXListRequest();
        request.setTimestamp(timestamp);
        request.setType(isLoadFX ? "1" : "2");
        IncomeRequestSender.send(getContext(), request, new Callback.DefaultCommonCallback<IncomeGetFxUnFinishList>() {
            @Override
            public void onSuccess(IncomeGetFxUnFinishList response) {
                final ArrayList<IncomeWaitWithdrawModel> list = response.getList();

                // An empty type "1" page does not end paging. The request is reissued with the
                // same index, type "2" and "-1", and this callback returns before touching the
                // lists or PageLoader, leaving that to the chained request.
                if (isLoadFX && (list == null || list.isEmpty())){
                    logger.i("分销列表加载完成,跳转至UDC加载");
                    requestList(index, "-1", false);
                    return;
                }

                // Old items are dropped only on success, so a failed refresh keeps them on screen.
                if (isRefresh) {
                    logger.i("清除所有列表数据");
                    fxList.clear();
                    udcList.clear();
                    adapter.getDataSet().clear();
                }

                if (list != null && !list.isEmpty()) {
                    if (isLoadFX){
                        logger.i("加载到分销列表");
                        fxList.addAll(list);
                    } else {
                        logger.i("加载到UDC列表");
                        udcList.addAll(list);
                    }
                    pageLoader.setLoading(1);
                    adapter.getDataSet().addAll(list);
                } else {
                    logger.i("空数据,列表分页结束");
                    pageLoader.setLoading(0);
                }

                // Only the type "2" phase can reach here with an empty adapter, because an empty
                // type "1" page was already chained away above.
                if (adapter.getDataCount() == 0 && isLoadingUdc){
                    showBlank("暂无交易记录");
                }

                adapter.notifyDataSetChanged();
                if (isRefresh) {
                    pageLoader.setRefreshing(0);
                }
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
                    // With nothing listed, the error overlay appears, and setUserVisibleHint
                    // checks it to retry. With items already on screen, only a toast is shown and
                    // the list is kept.
                    if (adapter.getDataSet().isEmpty()) {
                        showError(error);
                    } else {
                        showToast(error);
                    }
                } finally {
                    onCallbackFinished();
                }
            }

            // This is not an override. Both outcomes call it to undo the showLoading made by this
            // same request.
            public void onCallbackFinished() {
                if (isLoading) {
                    hideRefresh();
                }
            }
        });
    }


}
