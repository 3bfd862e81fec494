/*
 * Shows one withdrawal in detail: a header with bank name, payee, time, amount and an optional
 * failure reason, above a paged list of entries. PageLoader drives the list through onRefresh and
 * onLoad, which both call requestList; that method fetches a page by withdrawal id and timestamp
 * cursor and either replaces or appends rows. mIncomeHaveWithdrawInfo is filled only by a
 * successful refresh and is read by the header binding and by requestList to pick between
 * full-page loading, error view or toast. Tapping a row calls queryIncomeItemInfo, which looks up
 * the entry and opens an order page, another withdrawal detail page or a web page, or shows a
 * toast, depending on its type.
 */
package com.fenvolin.jalbelor.income.page.withdrew.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;
import com.fenvolin.lib.design.utils.loader.page.OnPageLoaderListener;
import com.fenvolin.lib.design.utils.loader.page.PageLoader;
import com.fenvolin.jalbelor.base.page.intent.PageIntent;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.request.IncomeRequestSender;
import com.fenvolin.jalbelor.income.helper.web.H5PageLauncher;
import com.fenvolin.jalbelor.income.base.IncomeBaseActivity;
import com.fenvolin.jalbelor.income.model.IncomeItemInfo;
import com.fenvolin.jalbelor.income.page.withdrew.detail.api.QueryWithdrewDetailRequest;
import com.fenvolin.jalbelor.income.page.withdrew.detail.api.WithdrewDetailListRequest;
import com.fenvolin.jalbelor.income.page.withdrew.detail.holder.IncomeWithdrewDetailHolder;
import com.fenvolin.jalbelor.income.page.withdrew.detail.model.IncomeHaveWithdrawInfo;
import com.fenvolin.jalbelor.income.page.withdrew.detail.model.IncomeHaveWithdrawInfoItem;
import com.fenvolin.jalbelor.income.page.withdrew.detail.model.IncomeProxyWithdrawInfo;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.ArrayList;

public class IncomeWithdrewDetailActivity extends IncomeBaseActivity implements OnPageLoaderListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Read from the "withdrawalID" extra and sent with every list request; mFailedReason comes
     * from "failReason", the same two keys queryIncomeItemInfo puts when it opens a withdrawal
     * detail page for types "3" and "4".
     */
    private String mWithdrawId;
    private String mFailedReason;

    private PageLoader mPageLoader;
    private AbsAdapter<IncomeHaveWithdrawInfoItem> mAdapter;
    /**
     * Null until the first successful refresh; while null the header binds empty values and
     * requestList shows the full-page loading and error views.
     */
    private IncomeHaveWithdrawInfo mIncomeHaveWithdrawInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWithdrawId = getIntent().getStringExtra("withdrawalID");
        mFailedReason = getIntent().getStringExtra("failReason");

        recycler.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new AbsAdapter<>(this, IncomeWithdrewDetailHolder.class);
        // A row tap sends a statistics event, then looks the entry up by its voucher number; the
        // listener returns true after starting the lookup.
        mAdapter.setOnItemClickListener(new AbsAdapter.OnItemClickListener<IncomeHaveWithdrawInfoItem>() {
            @Override
            public boolean onItemClick(int position, IncomeHaveWithdrawInfoItem data) {
                SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060304, null, null);
                queryIncomeItemInfo(data.getVoucher_no());
                return true;
            }
        });
        // The header is added through the adapter's attachment, so it sits above the data rows and
        // is rebound on each notifyDataSetChanged, which is how it picks up
        // mIncomeHaveWithdrawInfo after a refresh.
        mAdapter.getAttachment().addHeader(new AttachmentViewHolder(this, recycler, R.layout.income_holder_withdrew_detail_header) {

            TextView text_bank_name;
            TextView text_payee;
            TextView text_withdrew_time;
            TextView text_withdrew_fail_reason;
            TextView text_withdrew_money;

            @Override
            protected void onViewCreated(View view) {
                super.onViewCreated(view);
                text_bank_name = view.findViewById(R.id.text_bank_name);
                text_payee = view.findViewById(R.id.text_payee);
                text_withdrew_time = view.findViewById(R.id.text_withdrew_time);
                text_withdrew_fail_reason = view.findViewById(R.id.text_withdrew_fail_reason);
                text_withdrew_money = view.findViewById(R.id.text_withdrew_money);
            }

            @Override
            public void onBindViewHolder(int position) {
                super.onBindViewHolder(position);
                String bankName;
                String payee;
                String time;
                String money;
                // Before the first refresh all four values are null, and payee and time are still
                // passed as arguments to their format strings.
                if (mIncomeHaveWithdrawInfo != null) {
                    bankName = mIncomeHaveWithdrawInfo.getTitle();
                    payee = mIncomeHaveWithdrawInfo.getReceiver_name();
                    money = mIncomeHaveWithdrawInfo.getPrice();
                    time = mIncomeHaveWithdrawInfo.getTime();
                } else {
                    bankName = null;
                    payee = null;
                    time = null;
                    money = null;
                }
                text_bank_name.setText(bankName);
                text_payee.setText(getContext().getString(R.string.income_payee, payee));
                text_withdrew_money.setText(money);
                text_withdrew_time.setText(getContext().getString(R.string.income_withdrew_time, time));
                // The failure reason row is hidden when the reason is null or empty, but its text
                // is set in both cases.
                text_withdrew_fail_reason.setVisibility(TextUtils.isEmpty(mFailedReason) ? View.GONE : View.VISIBLE);
                text_withdrew_fail_reason.setText(getContext().getString(R.string.income_withdrew_fail_reason, mFailedReason));
            }
        });

        recycler.setAdapter(mAdapter);

        // this is registered as the loader listener, so doRefresh here starts the first page load
        // through onRefresh.
        mPageLoader = PageLoader.newBuilder(recycler).setRefreshView(swipe_refresh).setOnPageLoaderListener(this).build();
        mPageLoader.doRefresh();
    }

    @Override
    public void onReload() {
        super.onReload();
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_090700, null, null);
        mPageLoader.doRefresh();
    }

    @Override
    public void onRefresh() {
        // Start 0 is what requestList treats as a refresh, and "-1" is the cursor sent for the
        // first page.
        requestList(0, "-1");
    }

    @Override
    public void onLoad(int start) {
        // The cursor for the next page is the timestamp of the last row shown; with no rows yet
        // nothing is requested and the loader is left unchanged.
        if (mAdapter.getDataCount() > 0) {
            IncomeHaveWithdrawInfoItem itemInfo = mAdapter.getData(mAdapter.getDataCount() - 1);
            requestList(start, itemInfo.getTimestamp());
        }
    }

    /**
     * start only decides refresh versus load-more and is not sent. Example: onRefresh gives (0,
     * "-1"), so rows are replaced; onLoad(20) with a last row timestamp t gives (20, t), so the
     * new rows are appended.
     */
    void requestList(final int start, String timestamp) {
        final boolean isRefresh = start == 0;
        // The full-page loading view appears only on a refresh before any header data exists;
        // later refreshes rely on the swipe indicator alone.
        final boolean showPageLoading = isRefresh && (mIncomeHaveWithdrawInfo == null);
        if (showPageLoading) {
            showLoading(null, false, true);
        }
        IncomeRequestSender.send(this, new WithdrewDetailListRequest(mWithdrawId, timestamp), new Callback.DefaultCommonCallback<IncomeProxyWithdrawInfo>() {
            @Override
            public void onSuccess(IncomeProxyWithdrawInfo info) {
                super.onSuccess(info);
                ArrayList<IncomeHaveWithdrawInfoItem> list = info.getList();
                if (isRefresh) {
                    // A refresh response must carry the withdrawal detail; without it the callback
                    // throws before the old rows are cleared, so list and header stay as they
                    // were.
                    IncomeHaveWithdrawInfo proxy_link_withdrawal_detail = info.getProxy_link_withdrawal_detail();
                    if (proxy_link_withdrawal_detail != null) {
                        mIncomeHaveWithdrawInfo = proxy_link_withdrawal_detail;
                    } else {
                        throw new IllegalArgumentException("缺少必要参数");
                    }
                    // Clearing before the add below makes a refresh replace the rows rather than
                    // append to them.
                    mAdapter.getDataSet().clear();
                    mPageLoader.setRefreshing(0);
                }
                // A null or empty page reports 0 to the loader and adds nothing, so a refresh with
                // no entries leaves only the header; a non-empty page reports 1 and is appended.
                if (list == null || list.isEmpty()) {
                    mPageLoader.setLoading(0);
                } else {
                    mPageLoader.setLoading(1);
                    mAdapter.getDataSet().addAll(list);
                }
                // A single notify redraws both the header, which reads mIncomeHaveWithdrawInfo,
                // and the rows.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(IRequestError e) {
                super.onFail(e);
                // The failure is reported as -1 to whichever loader state matches the request,
                // refreshing or loading.
                if (isRefresh) {
                    mPageLoader.setRefreshing(-1);
                } else {
                    mPageLoader.setLoading(-1);
                }
                // With no header data or no rows the page is replaced by the error view; otherwise
                // the shown content is kept and the error only appears as a toast.
                if (mIncomeHaveWithdrawInfo == null || mAdapter.getDataSet().isEmpty()) {
                    showError(e);
                } else {
                    showToast(e);
                }
            }

            @Override
            public void onFinished() {
                // Loading is hidden when the request ends, whether or not this request showed the
                // full-page loading view.
                super.onFinished();
                hideLoading();
            }
        });
    }

    /**
     * An empty voucher number only shows the default toast and sends no request. Otherwise the
     * result is routed by its type string: "1" opens the order page, "2" toasts the reason, "3"
     * and "4" open a withdrawal detail page, "5" opens a web page and "0" toasts; any other type
     * does nothing beyond hiding loading.
     */
    public void queryIncomeItemInfo(String voucherNo) {
        if (TextUtils.isEmpty(voucherNo)) {
            showToast(R.string.income_have_withdraw_toast);
            return;
        }
        showLoading();
        IncomeRequestSender.send(this, new QueryWithdrewDetailRequest(voucherNo), new Callback.DefaultCommonCallback<IncomeItemInfo>() {
            @Override
            public void onSuccess(final IncomeItemInfo info) {
                super.onSuccess(info);
                if (info == null) {//info为null
                    showToast(R.string.income_have_withdraw_toast);
                } else if ("1".equals(info.getType())) {//跳转到订单详情页面
                    if (TextUtils.isEmpty(info.getOrder_id())) {
                        showToast(R.string.income_have_withdraw_toast);
                        return;
                    }
                    // Sends the same statistics event as the row tap, here only when an order page
                    // is about to open.
                    SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060304, null, null);
                    PageIntent.page(IncomeWithdrewDetailActivity.this, "OrderInfoPage")
                            .putExtra("orderID", info.getOrder_id())
                            .open();
                } else if ("2".equals(info.getType())) {//Toast 提示原因
                    if (TextUtils.isEmpty(info.getReason())) {
                        showToast(R.string.income_have_withdraw_toast);
                    } else {
                        showToast(info.getReason());
                    }
                } else if ("3".equals(info.getType()) || "4".equals(info.getType())) {
                    if (TextUtils.isEmpty(info.getId())) {
                        showToast(R.string.income_have_withdraw_toast);
                        return;
                    }
                    //打开提现详情页
                    PageIntent intent = PageIntent.page(IncomeWithdrewDetailActivity.this, "MIWithdrawalDetailPage");
                    intent.putExtra("withdrawalID", info.getId());
                    // Only type "4" passes failReason, under the key this activity reads to show
                    // its failure reason row.
                    if ("4".equals(info.getType())) {
                        intent.putExtra("failReason", info.getReason());
                    }
                    intent.open();
                } else if ("5".equals(info.getType())) {//打开链接页面
                    // The web page is opened with a null title and the entry's URL.
                    H5PageLauncher.create(getContext(), null, info.getUrl()).build().open();
                } else if ("0".equals(info.getType())) {
                    showToast(R.string.income_have_withdraw_toast);
                }
            }

            @Override
            public void onFail(IRequestError e) {
                super.onFail(e);
                // A failed lookup only toasts the error; the list and header are not touched.
                showToast(e);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }
}
