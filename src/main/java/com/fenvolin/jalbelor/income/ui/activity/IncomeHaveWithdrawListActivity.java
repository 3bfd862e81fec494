/*
 * Lists past withdrawals 20 per page from getHistoryList, sending a history type that subclasses
 * choose through getHistoryType ("1" here). The timestamp field is the paging cursor: "-1" shows
 * the loading dialog, an answer to a "-1" request clears the list, and each non-empty page
 * advances the cursor. When a page comes back empty, up to two extra rows built from the
 * old_to_bank and direct_income extras are appended, and the no-data view appears if the list is
 * still empty. Taps are throttled, then routed by the row's isClick value: "0" shows a dialog, "1"
 * opens a withdrawal detail page and "2" opens the old-withdrawals page. onResume reloads from the
 * first page once when a preference flag is set.
 */
package com.fenvolin.jalbelor.income.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.geili.fenvolin.util.SafeUtil;
import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.jalbelor.base.ui.activity.BaseActivity;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.base.util.WDBusinessUtils;
import com.fenvolin.jalbelor.boostbus.api.IBoostbusService;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.adapter.IncomeHaveWithdrawListAdapter;
import com.fenvolin.jalbelor.income.model.IncomeGetHistoryList;
import com.fenvolin.jalbelor.income.model.IncomeHaveWithdrawItem;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.ApiUrl;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.fenvolin.jalbelor.ui.widget.LoadHelper;
import com.qualator.framework.Framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IncomeHaveWithdrawListActivity extends BaseActivity implements AbsListView.OnScrollListener, LoadHelper.OnLoadListener {

    ListView listView;
    IncomeHaveWithdrawListAdapter adapter;
    /**
     * Amount for the extra old-withdrawals row; when empty, that row is not added.
     */
    String oldToBank;
    /**
     * Amount for the extra direct-income row; when empty, that row is not added.
     */
    String directIncome;

    /**
     * Paging cursor; "-1" means the first page.
     */
    public String timestamp = "-1";

    private LoadHelper loadHelper;
    /**
     * Time of the previous tap in epoch milliseconds; it starts at 0, so the first tap always
     * passes the throttle.
     */
    private long lastClickTime = 0;

    protected boolean isNeedLoadStatusView() {
        return true;
    }

    protected boolean isNeedTitleBar() {
        return true;
    }

    protected String getCustomerTitle() {
        return getString(R.string.income_to_bank);
    }


    /**
     * Restarts from the first page so the answer clears the list before adding rows.
     */
    public void onReload() {
        SendStatisticsLog.sendUserLog(R.string.flurry_090700, null, null);
        timestamp = "-1";
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.income_have_withdraw_list_activity);

        oldToBank = getIntent().getStringExtra("old_to_bank");
        directIncome = getIntent().getStringExtra("direct_income");

        listView = this.findViewById(R.id.withdrawCashList);
        WDBusinessUtils.disableScrollMode(listView);

        ArrayList<IncomeHaveWithdrawItem> list = new ArrayList<>();
        adapter = new IncomeHaveWithdrawListAdapter(this, list);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every tap updates lastClickTime, even an ignored one. For example, with taps at
                // 1000, 1300 and 1700 ms, the second has a gap of 300 and the third a gap of 400,
                // so both are below 500 and ignored.
                long currentTime = System.currentTimeMillis();
                long itemTimeDiff = currentTime - lastClickTime;
                lastClickTime = currentTime;

                // 防止快速重复点击，并忽略无效条目
                if (itemTimeDiff < 500 || id == -1) {
                    return;
                }
                // Converts the list position to an adapter index by removing any header rows.
                int pos = position - listView.getHeaderViewsCount();
                IncomeHaveWithdrawItem item = adapter.getItemAt(pos);
                // Rows without an isClick value do nothing when tapped.
                if (TextUtils.isEmpty(item.getIsClick())) {
                    return;
                }

                //弹框提示
                if ("0".equals(item.getIsClick())) {
                    if (!TextUtils.isEmpty(item.getFlurry_id())) {
                        // The flurry id must be an integer string, because Integer.parseInt throws
                        // NumberFormatException otherwise; the direct-income row stores its
                        // statistics resource id this way.
                        SendStatisticsLog.sendUserLog(Integer.parseInt(item.getFlurry_id()), null, null);
                    }
                    // A row-specific reason is shown when one exists, otherwise the generic
                    // message.
                    if (TextUtils.isEmpty(item.getUnclick_reason())) {
                        TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeHaveWithdrawListActivity.this);
                        builder.setMessage(getString(R.string.income_have_withdraw_toast));
                        builder.setPositiveButton(getString(R.string.income_com_confirm),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        TextAlertDialog alert = (TextAlertDialog) builder.create();
                        alert.show();
                    } else {
                        TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeHaveWithdrawListActivity.this);
                        builder.setMessage(item.getUnclick_reason());
                        builder.setPositiveButton(getString(R.string.income_com_confirm),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        TextAlertDialog alert = (TextAlertDialog) builder.create();
                        alert.show();
                    }
                    return;
                }

                if ("1".equals(item.getIsClick())) {  //已提现
                    SendStatisticsLog.sendUserLog(R.string.flurry_060303, null, null);
                    //跳到已提现详情
                    Bundle b = new Bundle();
                    // Status "2" adds failReason; withdrawalID and failReason are the same keys
                    // IncomeHaveWithdrawInfoActivity reads from its intent.
                    if ("2".equals(item.getStatus())) {  //提现失败
                        b.putString("failReason", item.getFail_reason());
                    }
                    b.putString("withdrawalID", item.getId());
                    IBoostbusService api = Framework.service("boostbus_service");
                    api.openPage(IncomeHaveWithdrawListActivity.this, "MIWithdrawalDetailPage", b);
                } else if ("2".equals(item.getIsClick())) { //以前已提现
                    SendStatisticsLog.sendUserLog(R.string.flurry_060312, null, null);
                    //以前已提现详情
                    IBoostbusService api = Framework.service("boostbus_service");
                    // The old-withdrawals page is opened without a bundle.
                    api.openPage(IncomeHaveWithdrawListActivity.this, "MIOldAlreadyWithdrawalPage");
                }
                // Runs for every tap that gets past the "0" branch, including rows whose isClick
                // value matches neither "1" nor "2".
                SendStatisticsLog.sendUserLog(R.string.flurry_060303, null, null);
            }
        });
        setupViews();
        initLoadHelper();
        loadData();
    }

    /**
     * Wires the helper to this screen; its onLoad callback calls loadData with the current cursor.
     */
    public void initLoadHelper() {
        loadHelper = new LoadHelper(listView);
        loadHelper.setOnLoadListener(this);
        loadHelper.setOnListViewScrollListener(this);
    }

    @Override
    protected void onResume() {
        // Uses the application context and a key of its own; the flag is cleared before reloading,
        // so one set causes one reload.
        if (WDPreferenceUtils.loadBoolean(Framework.appContext(), "KEY_INCOME_HAVE_WITHDRAW_LIST_REFRESH", false)) {
            WDPreferenceUtils.saveBoolean(Framework.appContext(), "KEY_INCOME_HAVE_WITHDRAW_LIST_REFRESH", false);
            resetAndLoad();
        }
        super.onResume();
    }

    /**
     * Resetting the cursor makes the next answer clear the list and the dialog show.
     */
    private void resetAndLoad() {
        timestamp = "-1";
        loadData();
    }

    /**
     * Only the first page shows the blocking dialog.
     */
    private void loadData() {
        if (timestamp.equals("-1")) {   //清空请求时弹框
            getDecorViewDelegate().showLoadingDialog(true, true);
        }
        loadHistory(timestamp);
    }

    /**
     * Hook for subclasses to choose which history is listed; its value is sent as the "type"
     * parameter.
     */
    protected String getHistoryType() {
        return "1";
    }

    public void loadHistory(String timestamp) {
        //已提现列表接口请求
        requestHistory(timestamp, getHistoryType());
    }

    /**
     * 已提现/以前已提现列表请求
     *
     * @param type 1已提现，0以前已提现
     */
    private void requestHistory(String timestamp, String type) {

        if (!SafeUtil.checkSignature(this)) {  // 签名验证不通过，则直接结束activity
            finish();
        }

        Map<String, String> req = new HashMap<>();
        req.put("timestamp", timestamp);
        req.put("pageSize", Integer.toString(20));
        req.put("type", type);

        // The callback reads the timestamp parameter as it was when the request was sent, but
        // updates the field.
        ApiExecManager.getInstance().asyncEncryptRequest(ApiUrl.createUrl("wd/wallet/getHistoryList"), req,
                new Callback.DefaultCommonCallback<IncomeGetHistoryList>() {
                    @Override
                    public void onSuccess(IncomeGetHistoryList result) {
                        super.onSuccess(result);

                        if (!SafeUtil.checkSignature(IncomeHaveWithdrawListActivity.this)) {  //重新校验签名
                            finish();
                        }

                        // Reads the parameter, so only the answer to a first-page request clears
                        // the list; a next page that arrives after a reload is not taken for it.
                        if (timestamp.equals("-1")) {  //清空前的请求
                            adapter.clearItems();
                        }
                        ArrayList<IncomeHaveWithdrawItem> historyLists = result.getList();
                        // An empty page ends paging and triggers the extra rows; this also happens
                        // when a later page comes back empty.
                        if (historyLists == null || historyLists.isEmpty()) {
                            loadHelper.setLoading(0);
                            if (!TextUtils.isEmpty(oldToBank)) {
                                IncomeHaveWithdrawItem oldToBankItem = new IncomeHaveWithdrawItem();
                                oldToBankItem.setTitle(getString(R.string.income_hisitory_tobank_str));
                                oldToBankItem.setTime("2014");
                                // isClick "2" makes a tap on this row open the old-withdrawals
                                // page.
                                oldToBankItem.setIsClick("2");
                                // Joining with "" turns the extra into the price string.
                                oldToBankItem.setPrice("" + oldToBank);
                                oldToBankItem.setOther_tip(getString(R.string.income_no_tobank_str));
                                adapter.addItem(oldToBankItem);
                            }

                            if (!TextUtils.isEmpty(directIncome)) {
                                IncomeHaveWithdrawItem directIncomeItem = new IncomeHaveWithdrawItem();
                                directIncomeItem.setTitle(getString(R.string.income_hisitory_direct_str));
                                directIncomeItem.setTime("2014");
                                // isClick "0" plus an unclick reason makes a tap show that reason
                                // in a dialog.
                                directIncomeItem.setIsClick("0");
                                directIncomeItem.setUnclick_reason(getString(R.string.income_no_history_tip));
                                directIncomeItem.setPrice("" + directIncome);
                                directIncomeItem.setOther_tip(getString(R.string.income_no_tobank_str));
                                // Stored as a string so the click handler can parse it back into
                                // the resource id it logs.
                                directIncomeItem.setFlurry_id(String.valueOf(R.string.flurry_060321));
                                adapter.addItem(directIncomeItem);
                            }
                        } else {
                            adapter.addItems(historyLists);
                            loadHelper.setLoading(1);
                            // Qualified with the class because the parameter of the same name
                            // shadows the field; for example, the parameter can stay "-1" while
                            // the field moves to the last row's timestamp.
                            IncomeHaveWithdrawListActivity.this.timestamp = historyLists.get(historyLists.size() - 1).getTimestamp();
                        }
                        // The check runs after any extra rows are added, so the no-data view
                        // appears only when both extras were empty and the server sent no rows.
                        if (adapter.getCount() == 0) {
                            getDecorViewDelegate().showNoData(getString(R.string.income_no_withdraw_str),
                                    R.drawable.income_ic_no_withdraw);
                        }

                    }

                    @Override
                    public void onFail(IRequestError error) {
                        super.onFail(error);
                        // A failure reports -1 to the helper and shows the page error view.
                        loadHelper.setLoading(-1);
                        getDecorViewDelegate().showRequestError(true, false, error);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Also runs after load-more requests, for which no dialog was shown.
                        getDecorViewDelegate().dismissLoadingDialog();
                    }
                });
    }


    /**
     * Empty hook called from onCreate after the adapter and click listener are set.
     */
    protected void setupViews() {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Requests the next page from the current cursor.
     */
    public void onLoad() {
        loadData();
    }
}
