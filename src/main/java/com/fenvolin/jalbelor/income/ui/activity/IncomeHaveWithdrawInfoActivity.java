/*
 * Shows the details of one withdrawal: a header with the amount, time, receiver, bank title and an
 * optional failure reason, then a list of the entries it covers, fetched 20 at a time from
 * getWithdrawDetailList. The timestamp field is the paging cursor that every loader shares. The
 * value "-1" means the first page: the request shows a blocking dialog, and a successful answer
 * fills the header and clears the list. Each page that has rows moves the cursor to its last row's
 * timestamp. Refresh, reload and a preference flag checked in onResume reset the cursor, while
 * load-more keeps it. Tapping an entry fetches its voucher through queryDetail, and
 * handleVoucherDetail uses the voucher's type to open an order page or a withdrawal detail page,
 * or to show a dialog.
 */
package com.fenvolin.jalbelor.income.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.jalbelor.base.ui.activity.BaseActivity;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.base.util.WDBusinessUtils;
import com.fenvolin.jalbelor.boostbus.api.IBoostbusService;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.adapter.IncomeHaveWithdrawInfoAdapter;
import com.fenvolin.jalbelor.income.page.withdrew.detail.model.IncomeHaveWithdrawInfo;
import com.fenvolin.jalbelor.income.page.withdrew.detail.model.IncomeHaveWithdrawInfoItem;
import com.fenvolin.jalbelor.income.model.IncomeItemInfo;
import com.fenvolin.jalbelor.income.page.withdrew.detail.model.IncomeProxyWithdrawInfo;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.ApiUrl;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.fenvolin.jalbelor.ui.widget.RefreshLoadHelper;
import com.qualator.framework.Framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * 已提取详情
 */
public class IncomeHaveWithdrawInfoActivity extends BaseActivity implements AbsListView.OnScrollListener, RefreshLoadHelper.OnRefreshLoadListener {

    protected ListView orderListView;
    private View headerView;
    TextView timeView;
    TextView nameView;
    TextView bankView;
    TextView toBankView;
    TextView failedReasonView;
    TextView failedReasonLabel;
    IncomeHaveWithdrawInfoAdapter infoAdapter;
    private LayoutInflater inflater;
    /**
     * Read from the "withdrawalID" intent extra; when it is empty, loadWithdrawDetail returns at
     * once and nothing is requested.
     */
    public String withdrawalId;

    /**
     * Paging cursor sent as the "timestamp" parameter; "-1" asks for the first page and also tells
     * the success handler to rebuild the header and list.
     */
    public String timestamp = "-1";
    /**
     * Voucher number of the most recently tapped row; handleVoucherDetail drops any answer whose
     * voucher number differs from it, so only the latest tap can open a page.
     */
    private String voucherNo;
    /**
     * Comes from the intent, not from the server response; fillHeader shows the failure label and
     * text only when it is non-empty.
     */
    private String failReason;

    private RefreshLoadHelper refreshLoadHelper;
    private SwipeRefreshLayout refreshLayout;

    protected boolean isNeedLoadStatusView() {
        return true;
    }

    protected boolean isNeedTitleBar() {
        return true;
    }

    protected String getCustomerTitle() {
        return getString(R.string.income_to_bank_detail);
    }

    /**
     * Resets the cursor so the retry behaves like a fresh first-page load, with the dialog and the
     * list clearing.
     */
    public void onReload() {
        SendStatisticsLog.sendUserLog(R.string.flurry_090700, null, null);
        timestamp = "-1";
        loadWithdrawDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.income_have_withdraw_info_activity);
        setupViews();

        inflater = getLayoutInflater();
        // These extra names match the keys the list screen and handleVoucherDetail put into the
        // bundles they pass when opening a withdrawal detail page.
        withdrawalId = getIntent().getStringExtra("withdrawalID");
        failReason = getIntent().getStringExtra("failReason");

        refreshLayout = findViewById(R.id.refresh_layout);

        orderListView = this.findViewById(R.id.withdrawCashOrderList);
        headerView = createHeaderView();
        // The header occupies list position 0, so the click handler below subtracts
        // getHeaderViewsCount before indexing the adapter.
        orderListView.addHeaderView(headerView);

        ArrayList<IncomeHaveWithdrawInfoItem> list = new ArrayList<>();
        infoAdapter = new IncomeHaveWithdrawInfoAdapter(this, list);
        orderListView.setAdapter(infoAdapter);
        WDBusinessUtils.disableScrollMode(orderListView);
        orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts the list position to an adapter index; with one header, position 1
                // becomes item 0, and a tap on the header gives -1, which the next check ignores.
                int pos = position - orderListView.getHeaderViewsCount();
                if (pos < 0 || pos >= parent.getAdapter().getCount())  //避免越界
                    return;
                SendStatisticsLog.sendUserLog(R.string.flurry_060304, null, null);
                IncomeHaveWithdrawInfoItem item = infoAdapter.getItemAt(pos);
                // Stored before the request so that the response can be matched against the tap
                // that caused it.
                voucherNo = item.getVoucher_no();
                loadSelectedVoucher();

            }
        });

        // The helper calls onRefresh, which starts again from the first page, and onLoad, which
        // requests with the current cursor.
        refreshLoadHelper = new RefreshLoadHelper(refreshLayout, orderListView);
        refreshLoadHelper.setOnRefreshLoadListener(this);
        refreshLoadHelper.setOnListViewScrollListener(this);


        //请求详情数据
        loadWithdrawDetail();
    }

    private View createHeaderView() {
        LinearLayout header = (LinearLayout) inflater.inflate(R.layout.income_have_withdraw_info_header_view, null);
        timeView = header.findViewById(R.id.income_time);
        nameView = header.findViewById(R.id.income_name);
        bankView = header.findViewById(R.id.income_bank);
        failedReasonLabel = header.findViewById(R.id.failed_reason_str);
        failedReasonView = header.findViewById(R.id.failed_reason);
        toBankView = header.findViewById(R.id.to_bank);

        // Kept invisible, rather than gone, until the first page with detail data arrives;
        // fillHeader makes it visible.
        header.setVisibility(View.INVISIBLE);
        return header;
    }


    /**
     * 填充header view数据
     */
    private void fillHeader(IncomeHaveWithdrawInfo detail) {
        headerView.setVisibility(View.VISIBLE);
        // The amount goes into the to_bank view and the bank title into income_bank, so each value
        // ends up in a different view than the getter name alone suggests.
        toBankView.setText(detail.getPrice());
        timeView.setText(detail.getTime());
        nameView.setText(detail.getReceiver_name());
        bankView.setText(detail.getTitle());
        if (TextUtils.isEmpty(failReason)) {
            failedReasonLabel.setVisibility(View.GONE);
            failedReasonView.setVisibility(View.GONE);
        } else {
            failedReasonLabel.setVisibility(View.VISIBLE);
            failedReasonView.setVisibility(View.VISIBLE);
            failedReasonView.setText(failReason);
        }
    }


    /**
     * 提取详情请求
     */
    public void loadWithdrawDetail() {
        if (TextUtils.isEmpty(withdrawalId))
            return;
        // Only first-page loads block with a dialog; load-more requests rely on the helper's own
        // indicator.
        if (timestamp.equals("-1")) {   //清空请求时弹框
            getDecorViewDelegate().showLoadingDialog(true, true);
        }
        Map<String, String> req = new HashMap<>();
        req.put("timestamp", timestamp);
        // Fixed page size of 20 rows per request.
        req.put("pageSize", Integer.toString(20));
        req.put("id", withdrawalId);
        ApiExecManager.getInstance().asyncEncryptRequest(ApiUrl.createUrl("wd/wallet/getWithdrawDetailList"), req,
                new Callback.DefaultCommonCallback<IncomeProxyWithdrawInfo>() {
                    @Override
                    public void onSuccess(IncomeProxyWithdrawInfo result) {
                        super.onSuccess(result);
                        // Stops the pull-to-refresh spinner before any of the early returns below
                        // can skip it.
                        refreshLoadHelper.setRefreshing(false);
                        IncomeHaveWithdrawInfo detail = result.getProxy_link_withdrawal_detail();
                        ArrayList<IncomeHaveWithdrawInfoItem> infoItems = result.getList();
                        // The field is read here, not captured, so this checks the cursor as it is
                        // when the answer arrives.
                        if (timestamp.equals("-1")) {  //清空前的请求
                            // When a first page comes back with no detail, the method returns
                            // before the header is filled, the list is cleared or the loading
                            // state is changed.
                            if (detail == null)
                                return;
                            fillHeader(detail);
                            // Clearing happens only for the first page, so a refresh replaces the
                            // old rows while load-more appends to them.
                            infoAdapter.clearItems();
                        }
                        if (infoItems == null || infoItems.isEmpty()) {
                            // The helper receives 0 for an empty page, 1 after rows are added, and
                            // -1 from onRequestError.
                            refreshLoadHelper.setLoading(0);
                            return;
                        }
                        infoAdapter.addItems(infoItems);
                        // Advances the cursor; for example, if this page's last row has timestamp
                        // T, the next onLoad sends timestamp=T.
                        timestamp = infoItems.get(infoItems.size() - 1).getTimestamp();

                        refreshLoadHelper.setLoading(1);

                    }

                    @Override
                    public void onFail(IRequestError error) {
                        super.onFail(error);
                        onRequestError(error);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Dismisses the dialog opened for first-page requests; the same call also
                        // runs after load-more requests, for which no dialog was shown.
                        getDecorViewDelegate().dismissLoadingDialog();
                    }
                });
    }


    /**
     * Does nothing when the tapped row had no voucher number.
     */
    public void loadSelectedVoucher() {
        if (TextUtils.isEmpty(voucherNo))
            return;
        loadVoucherDetail(voucherNo);
    }


    public void loadVoucherDetail(String voucherNo) {
        // Unlike the list load, each voucher lookup always shows the loading dialog.
        getDecorViewDelegate().showLoadingDialog();
        Map<String, String> req = new HashMap<>();
        req.put("voucher_no", voucherNo);

        ApiExecManager.getInstance().asyncEncryptRequest(ApiUrl.createUrl("wd/wallet/queryDetail"), req,
                new Callback.DefaultCommonCallback<IncomeItemInfo>() {
                    @Override
                    public void onSuccess(IncomeItemInfo result) {
                        super.onSuccess(result);
                        handleVoucherDetail(result);
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        super.onFail(error);
                        onRequestError(error);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        getDecorViewDelegate().dismissLoadingDialog();
                    }
                });
    }


    /**
     * Routes a voucher by its type. A null result or a missing target id shows the default dialog.
     * Type "1" opens OrderInfoPage with orderID. Type "2" shows the voucher's reason. Types "3"
     * and "4" open MIWithdrawalDetailPage. Any other type does nothing.
     */
    private void handleVoucherDetail(IncomeItemInfo item) {
        if (item == null) {
            //弹框提示
            TextAlertDialog.Builder builder = new TextAlertDialog.Builder(this);
            builder.setMessage(getString(R.string.income_have_withdraw_toast));
            builder.setPositiveButton(getString(R.string.income_com_confirm),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            TextAlertDialog alert = (TextAlertDialog) builder.create();
            alert.show();
            return;
        }
        // Drops answers for an earlier tap: if the user tapped row A and then row B, A's answer no
        // longer matches voucherNo and is ignored.
        if (TextUtils.isEmpty(voucherNo) || !voucherNo.equals(item.getVoucher_no())) {

            return;
        }
        //订单
        if ("1".equals(item.getType())) {
            // An order voucher without an order id cannot be opened, so the default message is
            // shown instead.
            if (TextUtils.isEmpty(item.getOrder_id())) {
                //弹框提示
                TextAlertDialog.Builder builder = new TextAlertDialog.Builder(this);
                builder.setMessage(getString(R.string.income_have_withdraw_toast));
                builder.setPositiveButton(getString(R.string.income_com_confirm),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                TextAlertDialog alert = (TextAlertDialog) builder.create();
                alert.show();
                return;
            }

            //跳到订单详情
            SendStatisticsLog.sendUserLog(R.string.flurry_060304, null, null);
            Bundle b = new Bundle();
            b.putString("orderID", item.getOrder_id());
            IBoostbusService api = Framework.service("boostbus_service");
            api.openPage(IncomeHaveWithdrawInfoActivity.this, "OrderInfoPage", b);

        } else if ("2".equals(item.getType())) {

            //弹框提示
            TextAlertDialog.Builder builder = new TextAlertDialog.Builder(this);
            // The server's reason is shown when present, otherwise the generic string.
            if (TextUtils.isEmpty(item.getReason())) {
                builder.setMessage(getString(R.string.income_have_withdraw_toast));
            } else {
                builder.setMessage(item.getReason());
            }
            builder.setPositiveButton(getString(R.string.income_com_confirm),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            TextAlertDialog alert = (TextAlertDialog) builder.create();
            alert.show();
        } else if ("3".equals(item.getType()) || "4".equals(item.getType())) {
            // Both types need the withdrawal id to open the detail page; without it the default
            // dialog is shown.
            if (TextUtils.isEmpty(item.getId())) {
                //弹框提示
                TextAlertDialog.Builder builder = new TextAlertDialog.Builder(this);
                builder.setMessage(getString(R.string.income_have_withdraw_toast));
                builder.setPositiveButton(getString(R.string.income_com_confirm),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                TextAlertDialog alert = (TextAlertDialog) builder.create();
                alert.show();
                return;
            }
            //跳到提现详情
            Bundle b = new Bundle();
            b.putString("withdrawalID", item.getId());
            // Only type "4" carries a failure reason forward, so the page that opens shows the
            // failure label only for that type.
            if ("4".equals(item.getType())) {
                b.putString("failReason", item.getReason());
            }
            IBoostbusService api = Framework.service("boostbus_service");
            api.openPage(IncomeHaveWithdrawInfoActivity.this, "MIWithdrawalDetailPage", b);
        }
    }


    @Override
    protected void onResume() {
        // The flag is cleared before loading, so one set triggers exactly one reload from the
        // first page.
        if (WDPreferenceUtils.loadBoolean(this, "KEY_INCOME_HAVE_WITHDRAW_INFO_REFRESH", false)) {
            WDPreferenceUtils.saveBoolean(this, "KEY_INCOME_HAVE_WITHDRAW_INFO_REFRESH", false);
            timestamp = "-1";
            loadWithdrawDetail();
        }

        super.onResume();
    }


    /**
     * Shared by both requests, so a failed voucher lookup also stops the refresh spinner, marks
     * the list load as failed and shows the page error view.
     */
    protected void onRequestError(IRequestError error) {
        refreshLoadHelper.setRefreshing(false);
        refreshLoadHelper.setLoading(-1);
        getDecorViewDelegate().showRequestError(true, false, error);
    }

    /**
     * Empty hook called from onCreate after the layout is set but before the list and header are
     * wired.
     */
    protected void setupViews() {

    }

    /**
     * Resets the cursor, so the answer clears the list and rebuilds the header.
     */
    public void onRefresh() {
        timestamp = "-1";
        loadWithdrawDetail();
    }

    /**
     * Keeps the cursor, so the next page is appended after the current rows.
     */
    public void onLoad() {
        loadWithdrawDetail();
    }

    /**
     * Registered with the helper as a scroll listener; there is nothing extra to do here.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
