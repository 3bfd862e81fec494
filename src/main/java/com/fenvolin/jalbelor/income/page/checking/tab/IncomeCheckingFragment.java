/*
 * Shows one tab of settlement records in a paged list with pull-to-refresh. onViewCreated builds
 * the adapter and a PageLoader, then starts a refresh. onRefresh and onLoad both go through
 * loadSettlingList, which picks an API by tab index and asks for 20 records, using the last shown
 * row's timestamp as the cursor. The callback replaces or appends rows, reports the outcome to the
 * loader, and shows a blank or error overlay when no rows remain. The adapter, loader and tabIndex
 * are shared by these callbacks and are set only in onViewCreated.
 */
package com.fenvolin.jalbelor.income.page.checking.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.utils.loader.page.OnPageLoaderListener;
import com.fenvolin.lib.design.utils.loader.page.PageLoader;
import com.fenvolin.lib.design.utils.page.PageOverlayLayout;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.request.IncomeRequestSender;
import com.fenvolin.jalbelor.income.base.IncomeBaseFragment;
import com.fenvolin.jalbelor.income.model.IncomeWaitWithdrawModel;
import com.fenvolin.jalbelor.income.page.checking.holder.IncomeCheckingHolder;
import com.fenvolin.jalbelor.income.page.checking.model.IncomeGetSelfSettlingList;
import com.fenvolin.jalbelor.income.page.checking.tab.api.GetFxSettlingList;
import com.fenvolin.jalbelor.income.page.checking.tab.api.GetSelfSettlingList;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.ArrayList;

@ContentView(value = R.layout.income_fragment_checking,overlay = true)
public class IncomeCheckingFragment extends IncomeBaseFragment implements OnPageLoaderListener{

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    /**
     * 0 selects the self settling list, and any other value selects the Fx list; it is also
     * returned as the tab name.
     */
    private int tabIndex;

    private AbsAdapter<IncomeWaitWithdrawModel> adapter;

    private PageLoader pageLoader;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A bundle without "tab" gives 0 and so the self list; a fragment created with no
        // arguments fails here.
        tabIndex = getArguments().getInt("tab");
        recycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        adapter = new AbsAdapter<>(getContext(), IncomeCheckingHolder.class);
        recycler.setAdapter(adapter);
        pageLoader = PageLoader.newBuilder(recycler)
                        .setRefreshView(swipe_refresh)
                        .setOnPageLoaderListener(IncomeCheckingFragment.this)
                        .build();
        // The loader must be built before this first load, because the request callback in
        // loadSettlingList calls pageLoader.
        pageLoader.doRefresh();
        getPageOverlayLayout().getBlankOverlay().setTitle("暂无结算记录");
    }

    @Override
    public void onPageOverlayCreated(PageOverlayLayout pageOverlayLayout, Bundle savedInstanceState) {
        super.onPageOverlayCreated(pageOverlayLayout, savedInstanceState);
        pageOverlayLayout.getBlankOverlay().setIcon(R.drawable.income_ic_no_withdraw);
    }

    @Override
    public void onReload() {
        super.onReload();
        pageLoader.doRefresh();
    }

    @Override
    public void onRefresh() {
        // An empty cursor is what loadSettlingList treats as a refresh, so on success the old rows
        // are replaced.
        loadSettlingList("");
    }

    @Override
    public void onLoad(int page) {
        // The cursor is the last row's timestamp, for example row 19 when 20 rows are shown; with
        // no rows, nothing is requested.
        if(adapter.getDataCount()>0){
            loadSettlingList(adapter.getData(
                    adapter.getDataCount()-1).getTimestamp());
        }
    }

    protected void loadSettlingList(final String timeStamp){
        final boolean isRefresh = TextUtils.isEmpty(timeStamp);
        // The full-page progress view appears only when a refresh starts on an empty list; a pull
        // over rows already shown does not get it.
        final boolean showProgress = isRefresh && adapter.getDataCount() == 0;
        if (showProgress) {
            showLoading(null, true, true);
        }
        Object baseApi = null;
        if(tabIndex ==0){
            // The page size goes as the string "20", together with the cursor.
            baseApi = new GetSelfSettlingList("20",timeStamp);
        }else{
            baseApi = new GetFxSettlingList("20",timeStamp);
        }
        IncomeRequestSender.send(getContext(), baseApi, new Callback.DefaultCommonCallback<IncomeGetSelfSettlingList>() {
            @Override
            public void onSuccess(IncomeGetSelfSettlingList result) {
                ArrayList<IncomeWaitWithdrawModel> dataList = result.getList();
                // Rows are cleared before the new page is added. The loader gets 0 from this path
                // and -1 on failure below.
                if(isRefresh){
                    adapter.getDataSet().clear();
                    pageLoader.setRefreshing(0);
                }
                // A null or empty page passes 0 to setLoading and a filled page passes 1.
                if(dataList == null||dataList.isEmpty()){
                    pageLoader.setLoading(0);
                }else{
                    pageLoader.setLoading(1);
                    adapter.getDataSet().addAll(dataList);
                }
                // The list is told of every change, a cleared one too. When nothing is left after
                // this page, the blank state replaces the list.
                adapter.notifyDataSetChanged();
                if(adapter.getDataCount()==0){
                    showBlank("暂无结算记录");
                }
                // Both the success and failure paths end here, so the progress view shown for this
                // call is hidden either way.
                onCallbackFinished();
            }

            @Override
            public void onFail(IRequestError requestError) {
                super.onFail(requestError);
                // The finally block hides the progress view even if the error handling throws.
                try {
                    if(isRefresh){
                        pageLoader.setRefreshing(-1);
                    }else{
                        pageLoader.setLoading(-1);
                    }
                    // With no rows shown, the error replaces the list as an overlay; otherwise a
                    // toast leaves the current rows visible.
                    if(adapter.getDataSet().isEmpty()){
                        showError(requestError);
                    }else{
                        showToast(requestError);
                    }
                }finally {
                    onCallbackFinished();
                }
            }

            // showProgress is captured per request, so only the call that showed the progress view
            // hides it.
            public void onCallbackFinished() {
                if (showProgress) {
                    hideRefresh();
                }
            }
        });
    }

    @Override
    protected String getTabName() {
        // The tab name is the index as text, for example "0" or "1".
        return String.valueOf(tabIndex);
    }
}
