/*
 * Shows a paged list of income entries for one tab, grouped by day, loading pages through a
 * PageLoader and a StatementListRequest. onViewCreated builds the grouped adapter, copies any
 * entries kept from an earlier view into it, and refreshes only when nothing was kept. loadPage
 * sends the timestamp of the last loaded entry as a cursor, and its callback either rebuilds the
 * groups or appends to them, keyed by each entry's time. On the tab with type 1, an empty page can
 * add an extra fixed group. Tapping an entry branches on its click type; the default branch calls
 * openVoucherDetail, which queries the voucher and routes by the returned type to an order page, a
 * withdrawal page, a web page or a dialog.
 */
package com.fenvolin.jalbelor.income.page.statement.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.geili.fenvolin.util.SafeUtil;
import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.fenvolin.lib.design.adapter.recycler.AbsAdapterGroup;
import com.fenvolin.lib.design.adapter.recycler.dataset.IDataSetGroup;
import com.fenvolin.lib.design.adapter.recycler.superslim.LayoutManager;
import com.fenvolin.lib.design.utils.loader.page.OnPageLoaderListener;
import com.fenvolin.lib.design.utils.loader.page.PageLoader;
import com.fenvolin.lib.design.utils.page.PageOverlayLayout;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.jalbelor.base.page.intent.PageIntent;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.helper.web.H5PageLauncher;
import com.fenvolin.jalbelor.income.request.IncomeRequestSender;
import com.fenvolin.jalbelor.income.base.IncomeBaseFragment;
import com.fenvolin.jalbelor.income.model.IncomeItemInfo;
import com.fenvolin.jalbelor.income.page.statement.holder.StatementGroupHolder;
import com.fenvolin.jalbelor.income.page.statement.holder.StatementItemHolder;
import com.fenvolin.jalbelor.income.page.statement.tab.api.QueryDetailRequest;
import com.fenvolin.jalbelor.income.page.statement.tab.api.StatementListRequest;
import com.fenvolin.jalbelor.income.page.statement.tab.model.IncomeDetailItem;
import com.fenvolin.jalbelor.income.page.statement.tab.model.IncomeQueryDetail;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.qualator.framework.Framework;

import java.util.ArrayList;
import java.util.List;

public class IncomeStatementListFragment extends IncomeBaseFragment implements OnPageLoaderListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private PageLoader pageLoader;

    /**
     * Stays on the fragment across view recreation; from onViewCreated on it points at the
     * adapter's data set, so the next onViewCreated can copy its groups into a fresh adapter.
     */
    IDataSetGroup<String, IncomeDetailItem> groupedItems;

    /**
     * Flat list of loaded entries in arrival order; its last element's timestamp is the paging
     * cursor in loadPage.
     */
    private final ArrayList<IncomeDetailItem> details = new ArrayList<>();

    private AbsAdapterGroup<String, IncomeDetailItem> adapterGroup;

    /**
     * Read from the "tabType" argument; it is sent with every list request, returned as the tab
     * name, and the value 1 enables addDirectIncomeGroup.
     */
    private int tabType;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.setLayoutManager(new LayoutManager(getContext()));
        adapterGroup = new AbsAdapterGroup<>(getContext(), StatementGroupHolder.class, StatementItemHolder.class);
        IDataSetGroup<String, IncomeDetailItem> dataSet = adapterGroup.getDataSet();
        // Carries the old groups into the new adapter so a recreated view keeps its list; for
        // example, kept groups "a" and "b" are each re-added with their own children.
        if (groupedItems != null && !groupedItems.isEmpty()) {
            for (String group : groupedItems.getGroups()) {
                dataSet.addGroup(group, groupedItems.getChilds(groupedItems.indexOf(group)));
            }
        }
        groupedItems = dataSet;
        // Needs the arguments Bundle to be set; a missing "tabType" key reads as 0.
        tabType = getArguments().getInt("tabType");
        adapterGroup.setOnChildItemClickListener(new AbsAdapterGroup.OnChildItemClickListener<String, IncomeDetailItem>() {
            @Override
            public boolean onChildItemClick(int groupPosition, int childPosition, String groupItem, int positionInGroup, IncomeDetailItem childItem) {
                SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060100, null, null);
                // An empty click type opens the voucher detail, "0" shows a dialog, and "2" opens
                // the old withdrawal page; any other value only sends the first log entry.
                String clickType = childItem.getClickType();
                if (TextUtils.isEmpty(clickType)) {
                    openVoucherDetail(childItem.getVoucher_no());
                } else if ("0".equals(clickType)) {
                    if (!TextUtils.isEmpty(childItem.getFlurry_id())) {
                        // The stored id must be a decimal integer string, or parseInt throws;
                        // addDirectIncomeGroup stores a resource id in this form.
                        SendStatisticsLog.sendUserLog(LogModule.INCOME, Integer.parseInt(childItem.getFlurry_id()), null,
                                null);
                    }
                    // Without a reason from the entry, the generic message resource is shown.
                    if (TextUtils.isEmpty(childItem.getUnClickReason())) {
                        new TextAlertDialog.Builder(IncomeStatementListFragment.this.getContext())
                                .setMessage(getString(R.string.income_have_withdraw_toast))
                                .setPositiveButton(R.string.income_com_confirm, null).show();
                    } else {
                        new TextAlertDialog.Builder(IncomeStatementListFragment.this.getContext())
                                .setMessage(childItem.getUnClickReason())
                                .setPositiveButton(R.string.income_com_confirm, null).show();
                    }
                } else if ("2".equals(clickType)) {
                    SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060318, null, null);

                    PageIntent.page(IncomeStatementListFragment.this.getContext(), "MIOldAlreadyWithdrawalPage").open();
                }

                return true;
            }
        });
        recycler.setAdapter(adapterGroup);
        // The loader calls back into onRefresh and onLoad on this fragment, so it is built only
        // after the adapter is attached.
        pageLoader = PageLoader.newBuilder(recycler).setRefreshView(swipe_refresh).setOnPageLoaderListener(this).build();

        // Skips the first network load when groups were carried over from the earlier view.
        if (groupedItems == null || groupedItems.isEmpty()) {
            pageLoader.doRefresh();
        }
    }

    @Override
    protected String getTabName() {
        return String.valueOf(tabType);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab becomes visible while its error overlay is showing, the list is reloaded;
        // the null checks cover overlays that are not created yet.
        if (isVisibleToUser && isAdded()) {
            if (getPageOverlayLayout() == null) {
                return;
            }
            if (getPageOverlayLayout().getErrorOverlay() == null) {
                return;
            }
            if (getPageOverlayLayout().getErrorOverlay().isShowing()) {
                pageLoader.doRefresh();
            }
        }
    }


    @Override
    public void onPageOverlayCreated(PageOverlayLayout mainLayout, Bundle savedInstanceState) {
        super.onPageOverlayCreated(mainLayout, savedInstanceState);
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_090700, null, null);
        // This blank overlay is what showBlank in loadPage displays when no groups remain.
        mainLayout.getBlankOverlay().setTitle(R.string.income_no_withdraw_str).setIcon(R.drawable.income_ic_no_withdraw);
    }

    @Override
    public void onReload() {
        super.onReload();
        pageLoader.doRefresh();
    }


    @Override
    public void onRefresh() {
        WDPreferenceUtils.saveBoolean(Framework.appContext(), "KEY_INCOME_DETAIL_LIST_REFRESH", false);
        loadPage(0);
    }

    @Override
    public void onLoad(int page) {
        loadPage(page);
    }

    public void loadPage(final int current) {
        // Page 0 means refresh; any other page number is not sent itself, only the last entry's
        // timestamp, and an empty list leaves the cursor as an empty string.
        boolean isRefresh = current == 0;
        String beforeTime = "";
        if (!isRefresh) {
            if (!details.isEmpty()) {
                beforeTime = details.get(details.size() - 1).getTimestamp();
            }
        }
        // The full loading overlay appears only on a refresh of an empty list; the flag is
        // captured so onFinished hides only what was shown here.
        boolean showLoading = isRefresh && adapterGroup.getDataSet().isEmpty();
        if (showLoading) {
            showLoading(null, false, true);
        }
        IncomeRequestSender.send(getContext(), new StatementListRequest(beforeTime, tabType), new Callback.DefaultCommonCallback<IncomeQueryDetail>() {
            @Override
            public void onSuccess(IncomeQueryDetail data) {
                super.onSuccess(data);
                if (!SafeUtil.checkSignature(getContext())) {
                    finish();
                }
                final ArrayList<IncomeDetailItem> items = data.getData();
                // A refresh clears the adapter groups and the flat list before new items are
                // added, so old and new pages never mix.
                if (isRefresh) {
                    adapterGroup.getDataSet().clear();
                    details.clear();
                    if (items != null) {
                        details.addAll(items);
                    }
                    pageLoader.setRefreshing(0);
                }
                IDataSetGroup<String, IncomeDetailItem> groupedItems = adapterGroup.getDataSet();
                // Each item goes into the group named by its time, which is created on first
                // sight; an item already in that group by indexOf is skipped. For example, items
                // timed "t1", "t1" and "t2" give two groups.
                if (items != null && !items.isEmpty()) {
                    details.addAll(items);
                    pageLoader.setLoading(1);
                    for (IncomeDetailItem item : items) {
                        String dayTime = item.getTime();
                        int groupPosition = groupedItems.indexOf(dayTime);
                        if (groupPosition < 0) {
                            groupedItems.addGroup(dayTime, new ArrayList<IncomeDetailItem>());
                            groupPosition = groupedItems.indexOf(dayTime);
                        }
                        if (groupedItems.getChilds(groupPosition).indexOf(item) < 0) {
                            groupedItems.addChild(dayTime, item);
                        }
                    }
                } else {
                    // An empty page ends paging on the loader and may add the fixed direct-income
                    // group.
                    pageLoader.setLoading(0);

                    addDirectIncomeGroup(groupedItems);
                }
                // No groups left after this response switches to the blank overlay.
                if (groupedItems.isEmpty()) {
                    showBlank(R.string.income_no_withdraw_str);
                }
                adapterGroup.notifyDataSetChanged();
            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                // The failure is reported to the loader in the mode that started the request; an
                // empty list gets the error overlay, while a list with content keeps it and shows
                // a toast.
                if (isRefresh) {
                    pageLoader.setRefreshing(-1);
                } else {
                    pageLoader.setLoading(-1);
                }
                if (adapterGroup.getDataSet().isEmpty()) {
                    showError(error);
                } else {
                    showToast(error);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (showLoading) {
                    hideLoading();
                }
            }
        });
    }

    /**
     * Only for tab type 1: it parses the "direct_income" argument, and an empty or unparsable
     * value stays 0.0 and adds nothing. A positive amount adds an entry with click type "0", so
     * tapping it shows the no-history tip and logs the stored id. The entry goes into the group
     * keyed "2014", which is reused if it already exists.
     */
    private void addDirectIncomeGroup(IDataSetGroup<String, IncomeDetailItem> dataSet) {
        if (tabType == 1) {
            String direct_income_str = getArguments().getString("direct_income");
            double direct_income = 0.0;
            try {
                if (!TextUtils.isEmpty(direct_income_str)) {
                    direct_income = Double.parseDouble(direct_income_str);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (direct_income > 0) {
                IncomeDetailItem incomeDetailItem = new IncomeDetailItem();
                incomeDetailItem.setTitle("");
                incomeDetailItem.setPrice(direct_income_str);
                incomeDetailItem.setTime("2014");
                incomeDetailItem.setUnClickReason(getString(R.string.income_no_history_tip));
                incomeDetailItem.setClickType("0");
                incomeDetailItem.setFlurry_id(String.valueOf(R.string.flurry_060319));
                if (dataSet.indexOf("2014") == -1) {
                    List<IncomeDetailItem> childs = new ArrayList<IncomeDetailItem>();
                    childs.add(incomeDetailItem);
                    dataSet.addGroup("2014", childs);
                } else {
                    dataSet.addChild("2014", incomeDetailItem);
                }
            }
        }
    }

    /**
     * Loading is shown only after the empty-voucher check, so the hideLoading in onFinished always
     * matches this showLoading.
     */
    void openVoucherDetail(final String voucherNo) {
        if (TextUtils.isEmpty(voucherNo)) {
            return;
        }
        showLoading();
        IncomeRequestSender.send(getContext(), new QueryDetailRequest(voucherNo), new Callback.DefaultCommonCallback<IncomeItemInfo>() {
            @Override
            public void onSuccess(IncomeItemInfo data) {
                super.onSuccess(data);
                // A reply without a voucher number or type shows the generic dialog instead of
                // routing.
                if (data == null || TextUtils.isEmpty(data.getVoucher_no()) || TextUtils.isEmpty(data.getType())) {
                    new TextAlertDialog.Builder(IncomeStatementListFragment.this.getContext()).setMessage(getString(R.string.income_have_withdraw_toast))
                            .setPositiveButton(R.string.income_com_confirm, null).show();
                    return;
                }
                // A reply for a different voucher than the one requested is ignored.
                if (TextUtils.isEmpty(voucherNo) || !voucherNo.equals(data.getVoucher_no())) {
                    return;
                }
                // Routes by reply type: "1" opens the order, "2" shows the reason, "3" and "4"
                // open the withdrawal detail, "5" opens the returned URL, and "0" shows the
                // generic dialog. Other types do nothing.
                if ("1".equals(data.getType())) {
                    // 打开订单详情页面
                    if (TextUtils.isEmpty(data.getOrder_id())) {
                        new TextAlertDialog.Builder(IncomeStatementListFragment.this.getContext()).setMessage(getString(R.string.income_have_withdraw_toast))
                                .setPositiveButton(R.string.income_com_confirm, null).show();
                    } else {
                        PageIntent.page(IncomeStatementListFragment.this.getContext(), "OrderInfoPage").putExtra("orderID", data.getOrder_id()).open();
                    }
                } else if ("2".equals(data.getType())) {
                    // 显示失败理由的对话框
                    new TextAlertDialog.Builder(IncomeStatementListFragment.this.getContext())
                            .setMessage(TextUtils.isEmpty(data.getReason()) ? getContext().getString(R.string.income_have_withdraw_toast) : data.getReason())
                            .setPositiveButton(R.string.income_com_confirm, null).show();
                } else if ("3".equals(data.getType()) || "4".equals(data.getType())) {
                    // 打开提现详情页面
                    if (TextUtils.isEmpty(data.getId())) {
                        new TextAlertDialog.Builder(IncomeStatementListFragment.this.getContext()).setMessage(getString(R.string.income_have_withdraw_toast))
                                .setPositiveButton(R.string.income_com_confirm, null).show();
                    } else {
                        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060322, null, null);
                        // A fail reason is passed only for type "4"; type "3" sends null.
                        PageIntent.page(IncomeStatementListFragment.this.getContext(), "MIWithdrawalDetailPage")
                                .putExtra("withdrawalID", data.getId())
                                .putExtra("failReason", "4".equals(data.getType()) ? data.getReason() : null)
                                .open();
                    }
                } else if ("5".equals(data.getType())) {
                    // 打开返回的网页地址
                    H5PageLauncher.create(IncomeStatementListFragment.this.getContext(), null, data.getUrl())
                            .build().open();
                } else if ("0".equals(data.getType())) {
                    // 显示提示对话框
                    new TextAlertDialog.Builder(IncomeStatementListFragment.this.getContext()).setMessage(getString(R.string.income_have_withdraw_toast))
                            .setPositiveButton(R.string.income_com_confirm, null).show();
                }
            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                String desc = getString(R.string.income_have_withdraw_toast);
                // Only this API error code shows the server's own description; every other failure
                // shows the generic message.
                if (error.getApiErrorCode() == 2615) {
                    desc = error.getDescription();
                }
                new TextAlertDialog.Builder(IncomeStatementListFragment.this.getContext())
                        .setMessage(desc)
                        .setPositiveButton(R.string.income_com_confirm, null).show();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }
}
