/*
 * Shows the paged withdrawal history in a RecyclerView with pull-to-refresh. PageLoader drives the
 * paging: onRefresh asks for the first page with timestamp "-1", and onLoad asks for the next page
 * using the timestamp of the last row on screen. requestList sends the query with getRequestType
 * and feeds the reply into the adapter and into the loader's refresh and load states. When a reply
 * has no rows, a local history-amount row can be appended from the "direct_income" intent extra.
 * Tapping a row branches on its is_click value, either showing a dialog or opening a detail page.
 */
package com.fenvolin.jalbelor.income.page.withdrew.list;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.geili.fenvolin.util.SafeUtil;
import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.utils.loader.page.OnPageLoaderListener;
import com.fenvolin.lib.design.utils.loader.page.PageLoader;
import com.fenvolin.lib.design.utils.page.PageOverlayLayout;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.jalbelor.base.page.intent.PageIntent;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.request.IncomeRequestSender;
import com.fenvolin.jalbelor.income.base.IncomeBaseActivity;
import com.fenvolin.jalbelor.income.page.withdrew.list.api.WithdrewHistoryList;
import com.fenvolin.jalbelor.income.page.withdrew.list.holder.IncomeWithdrewHolder;
import com.fenvolin.jalbelor.income.page.withdrew.list.model.IncomeGetHistoryList;
import com.fenvolin.jalbelor.income.page.withdrew.list.model.IncomeHaveWithdrewItem;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class IncomeWithdrewListActivity extends IncomeBaseActivity implements OnPageLoaderListener {

    /**
     * Timestamp sent for the first page; later pages send the last row's own timestamp instead.
     */
    private static final String DEFAULT_TIME_STAMP = "-1";

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private AbsAdapter<IncomeHaveWithdrewItem> mAdapter;

    private PageLoader mPageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recycler.setLayoutManager(new LinearLayoutManager(this));

        // The adapter builds IncomeWithdrewHolder rows and owns the data set that requestList
        // clears and fills.
        mAdapter = new AbsAdapter<>(this, IncomeWithdrewHolder.class);
        mAdapter.setOnItemClickListener(new AbsAdapter.OnItemClickListener<IncomeHaveWithdrewItem>() {
            @Override
            public boolean onItemClick(int position, IncomeHaveWithdrewItem data) {
                return handleItemClick(position, data);
            }

            // is_click chooses the action. "0" shows a dialog with unclick_reason or a default
            // message, "1" opens the detail page for the row id, and "2" opens the old-withdrawal
            // page. An empty or any other value does nothing, yet the click is still reported as
            // handled.
            public boolean handleItemClick(int position, IncomeHaveWithdrewItem data) {
                if(!TextUtils.isEmpty(data.getIs_click())){
                    if("0".equals(data.getIs_click())) {
                        // 不能点击
                        if(!TextUtils.isEmpty(data.getFlurry_id())){
                            // flurry_id must parse as an int, and a non-numeric value throws
                            // NumberFormatException here. For the local history row it holds the
                            // text of a resource id, which parses back to that same id.
                            SendStatisticsLog.sendUserLog(LogModule.INCOME, Integer.parseInt(data.getFlurry_id()), null,
                                    null);
                        }

                        if (TextUtils.isEmpty(data.getUnclick_reason())) {
                            new TextAlertDialog.Builder(IncomeWithdrewListActivity.this)
                                    .setMessage(getString(R.string.income_have_withdraw_toast))
                                    .setPositiveButton(R.string.income_com_confirm, null)
                                    .show();
                        }
                        else {
                            new TextAlertDialog.Builder(IncomeWithdrewListActivity.this)
                                    .setMessage(data.getUnclick_reason())
                                    .setPositiveButton(R.string.income_com_confirm, null)
                                    .show();
                        }
                    }
                    else if("1".equals(data.getIs_click())) {
                        // 新提现
                        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060303, null, null);
                        // failReason is filled only when status is "2"; for any other status an
                        // empty string is sent.
                        PageIntent.page(IncomeWithdrewListActivity.this, "MIWithdrawalDetailPage")
                                .putExtra("withdrawalID", data.getId())
                                .putExtra("failReason", "2".equals(data.getStatus()) ? data.getFail_reason(): "")
                                .open();
                    }
                    else if("2".equals(data.getIs_click())) {
                        // 老接口提现
                        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060312, null, null);
                        PageIntent.page(IncomeWithdrewListActivity.this, "MIOldAlreadyWithdrawalPage").open();
                    }
                }


                return true;
            }
        });
        recycler.setAdapter(mAdapter);

        // The loader links the swipe view and the recycler to this activity's onRefresh and
        // onLoad, and doRefresh runs as soon as the loader is built.
        mPageLoader = PageLoader.newBuilder(recycler)
                .setRefreshView(swipe_refresh)
                .setOnPageLoaderListener(this)
                .build();
        mPageLoader.doRefresh();
    }

    @Override
    public void onPageOverlayCreated(PageOverlayLayout overlay, Bundle savedInstanceState) {
        super.onPageOverlayCreated(overlay, savedInstanceState);

        // showBlank in requestList uses this blank overlay, so an empty history shows this icon.
        overlay.getBlankOverlay()
                .setIcon(R.drawable.income_ic_no_withdraw);
    }

    @Override
    public void onReload() {
        super.onReload();

        // This is the overlay's retry path: it logs the event and starts again from the first
        // page.
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_090700, null, null);
        mPageLoader.doRefresh();
    }

    @Override
    public void onRefresh() {
        requestList(0, DEFAULT_TIME_STAMP);
    }

    @Override
    public void onLoad(int page) {
        // With no rows there is no timestamp to continue from, so no request is sent.
        if (mAdapter.getDataCount() > 0) {
            IncomeHaveWithdrewItem data = mAdapter.getData(mAdapter.getDataCount() - 1);
            requestList(page, data.getTimestamp());
        }
    }

    void requestList(int page, String timestamp) {
        // Page 0 means a refresh. The full-page loading view covers the screen only when the list
        // is empty; a refresh over existing rows leaves them visible.
        boolean isRefresh = page == 0;
        boolean showPageLoading = isRefresh && mAdapter.getDataSet().isEmpty();
        if (showPageLoading) {
            showLoading(null, false, true);
        }

        IncomeRequestSender.send(this, new WithdrewHistoryList(timestamp, getRequestType()),
                new Callback.DefaultCommonCallback<IncomeGetHistoryList>() {

                    @Override
                    public void onSuccess(IncomeGetHistoryList result) {
                        super.onSuccess(result);

                        if (!SafeUtil.checkSignature(IncomeWithdrewListActivity.this)) {
                            finish();
                        }

                        // On refresh the old rows are cleared only here, after a reply arrives, so
                        // a failed refresh keeps them on screen.
                        ArrayList<IncomeHaveWithdrewItem> items = result.getList();
                        if (isRefresh) {
                            // refresh
                            mAdapter.getDataSet().clear();
                            mPageLoader.setRefreshing(0);
                        }

                        // An empty page passes 0 to setLoading, and this is where the local
                        // history row may be added. A non-empty page passes 1 and appends its rows
                        // after the existing ones.
                        if (items == null || items.isEmpty()) {
                            // no data
                            mPageLoader.setLoading(0);
                            insertLastData();
                        } else {
                            // has data
                            mPageLoader.setLoading(1);
                            mAdapter.getDataSet().addAll(items);
                        }

                        // The blank view appears only if nothing was added, not even the history
                        // row. For example, an empty first page with direct_income "12.5" shows
                        // one row instead of the blank view.
                        if (mAdapter.getDataCount() == 0) {
                            showBlank(R.string.income_no_withdraw_str);
                        }

                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        super.onFail(error);
                        // request error
                        if (isRefresh) {
                            // The failure is reported to the state the request started from:
                            // refreshing for page 0, loading otherwise.
                            mPageLoader.setRefreshing(-1);
                        } else {
                            mPageLoader.setLoading(-1);
                        }

                        // With no rows, the whole page shows the error; with rows, they stay and
                        // only a toast appears.
                        if (mAdapter.getDataSet().isEmpty()) {
                            showError(error);
                        } else {
                            showToast(error);
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Removes the loading view that requestList may have shown for a refresh
                        // of an empty list.
                        hideLoading();
                    }
                });
    }

    /**
     * Appends a non-clickable history-amount row when the "direct_income" extra parses to a
     * positive number. "0", "abc" or a missing extra add nothing, while "30.00" adds a row whose
     * price is that same text. Tapping the row shows the income_no_history_tip message.
     */
    private void insertLastData() {
        // add history money if need
        String directIncome = getIntent().getStringExtra("direct_income");
        List<IncomeHaveWithdrewItem> dataSet = mAdapter.getDataSet();

        double d_income = 0;
        try {
            // An unparsable value is printed and leaves d_income at 0, so no row is added.
            d_income = !TextUtils.isEmpty(directIncome) ? Double.parseDouble(directIncome) : 0;
        }
        catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if(d_income > 0) {
            IncomeHaveWithdrewItem historyItem = new IncomeHaveWithdrewItem();
            historyItem.setTitle("历史金额");
            historyItem.setTime("2014");
            historyItem.setIs_click("0");
            historyItem.setUnclick_reason(getString(R.string.income_no_history_tip));
            historyItem.setPrice(directIncome);
            // Stored as the text of the resource id so the click handler can turn it back into the
            // same int with Integer.parseInt.
            historyItem.setFlurry_id(String.valueOf(R.string.flurry_060321));
            dataSet.add(historyItem);
        }
    }

    /**
     * Record type sent with every history request; subclasses override it to list another kind of
     * record.
     */
    protected String getRequestType() {
        return "1";
    }

}
