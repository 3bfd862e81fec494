/*
 * Shows a user's pending withdrawal records in two tabs: a self tab fed by the waiting list
 * endpoint, and a distribution tab fed by two types of the unfinished distribution list. The
 * fields requestType and lastTimestamp are shared state. loadData reads them to pick the request.
 * Each success handler checks that they still match what it asked for, appends the page, moves
 * lastTimestamp to the last row's timestamp and calls loadData again, so pages chain until one
 * comes back empty. The first layout, tab clicks and pull-to-refresh all reach onRefresh, which
 * resets the cursor to "-1" before loading.
 */
package com.fenvolin.jalbelor.income.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.jalbelor.base.ui.activity.BaseActivity;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.boostbus.api.IBoostbusService;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.adapter.IncomeWaitWithdrawAdapter;
import com.fenvolin.jalbelor.income.page.processing.tab.model.IncomeGetFxUnFinishList;
import com.fenvolin.jalbelor.income.page.processing.tab.model.IncomeGetWaitingList;
import com.fenvolin.jalbelor.income.model.IncomeWaitWithdrawModel;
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
 * Implements the refresh/load listener so the RefreshLoadHelper built in initViews calls back
 * onRefresh and onLoad.
 */
public class IncomeWaitWithdrawListActivity extends BaseActivity implements RefreshLoadHelper.OnRefreshLoadListener{
    private View selfLayout;
    private TextView selfText;
    private View selfLine;
    private View disLayout;
    private TextView disText;
    private View disLine;
    private ListView listView;
    private RefreshLoadHelper refreshHelper;
    private IncomeWaitWithdrawAdapter adapter;
    /**
     * Amount from the "old_unfinished_balance" intent extra; when non-empty, it becomes an extra
     * last row of the self list once the waiting list runs out of pages.
     */
    private String oldUnfinishedBalance;
    // 10: waiting list, 1000: distribution list type 1, 100000: distribution list type 2
    private int requestType = 10;
    /**
     * Passed as the second argument of showLoadingDialog for first-page requests; it is true until
     * any success handler runs, and onReload sets it back to true.
     */
    private boolean loadingFirstPage = true;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Paging cursor sent as the "timestamp" parameter. "-1" (or empty) marks a first-page request,
     * which shows the loading dialog and, for the waiting list and type 1, clears the adapter on
     * success.
     */
    private String lastTimestamp = "-1";
    /**
     * 1 for the self tab, 2 for the distribution tab; it drives tab highlighting and the label the
     * click statistics carry, while requestType decides what is loaded.
     */
    private int currentTab = 1;

    @Override
    protected boolean isNeedLoadStatusView() {
        return true;
    }

    @Override
    protected boolean isNeedTitleBar() {
        return true;
    }

    @Override
    protected String getCustomerTitle() {
        return getString(R.string.income_wait_withdraw_title);
    }

    protected void setupData() {
    }

    private void showNoDataView(){
        // Shows the empty-state text and image in the decor view; the callers also hide the
        // refresh layout.
        getDecorViewDelegate().showNoData(getString(R.string.income_no_withdraw_str), R.drawable.income_ic_no_withdraw);
    }

    /**
     * Restarts loading with the first-page flag set; the cursor and request type are left as they
     * are, so it asks again for the page last requested.
     */
    public void onReload(){
        loadingFirstPage = true;
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.income_wait_withdraw_activity);
        // Read before initViews, because initViews starts the first load, whose empty-page branch
        // uses this value.
        oldUnfinishedBalance = getIntent().getStringExtra("old_unfinished_balance");
        setupData();
        initViews();
    }

    public void initViews(){
        selfLayout = findViewById(R.id.wait_withdraw_self_layout);
        selfText = findViewById(R.id.wait_withdraw_self);
        selfLine = findViewById(R.id.line_self);

        disLayout = findViewById(R.id.wait_withdraw_dis_layout);
        disText = findViewById(R.id.wait_withdraw_dis);
        disLine = findViewById(R.id.line_dis);

        selfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while a load is in progress, so requestType does not change under a
                // running chain; updateTabState then refreshes the chosen list.
                if (!getDecorViewDelegate().isLoading()) {
                    requestType = 10;
                    currentTab = 1;
                    updateTabState();
                }
            }
        });

        disLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getDecorViewDelegate().isLoading()) {
                    // The distribution tab always starts at type 1; type 2 is reached only through
                    // the hand-off in the type 1 handler.
                    requestType = 1000;
                    currentTab = 2;
                    updateTabState();
                }
            }
        });

        refreshLayout = findViewById(R.id.refresh_layout);
        listView = findViewById(R.id.wait_withdraw_list);
        refreshHelper = new RefreshLoadHelper(refreshLayout, listView);
        refreshHelper.setOnRefreshLoadListener(this);
        // Pull-to-refresh stays off until a success handler finds rows and enables it.
        refreshHelper.setEnableRefresh(false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Converts the list position to an adapter index; the bound check skips taps on
                // footer rows past the data.
                int newPosition = position - listView.getHeaderViewsCount();
                if (newPosition < adapter.getCount()) {
                    IncomeWaitWithdrawModel model = (IncomeWaitWithdrawModel) adapter.getItem(newPosition);
                    if (model != null) {
                        // Rows flagged old with a tip, such as the balance row added by
                        // loadWaitingList, have no order and only show an explanatory dialog.
                        if (model.isbOld() && !TextUtils.isEmpty(model.getOther_tip())) {

                            if (currentTab == 1) {
                                // The log label records which tab the tapped row came from.
                                SendStatisticsLog.sendUserLog(R.string.flurry_060311, null, null, getString(R.string.flurry_060310_self));
                            } else if (currentTab == 2) {
                                SendStatisticsLog.sendUserLog(R.string.flurry_060311, null, null, getString(R.string.flurry_060310_dis));
                            }

                            TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeWaitWithdrawListActivity.this);
                            builder.setMessage(getString(R.string.income_no_history_tip));
                            builder.setPositiveButton(getString(R.string.income_com_confirm),
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                            builder.create().show();
                        } else if (!TextUtils.isEmpty(model.getOrder_id())) {

                            // Real rows open the order page through the boostbus service, passing
                            // the order id under "orderID"; a row with neither a tip nor an order
                            // id does nothing.
                            if (currentTab == 1) {
                                SendStatisticsLog.sendUserLog(R.string.flurry_060310, null, null, getString(R.string.flurry_060310_self));
                            } else if (currentTab == 2) {
                                SendStatisticsLog.sendUserLog(R.string.flurry_060310, null, null, getString(R.string.flurry_060310_dis));
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("orderID", model.getOrder_id());
                            ((IBoostbusService) Framework.service("boostbus_service")).openPage(IncomeWaitWithdrawListActivity.this, "OrderInfoPage", bundle);
                        }
                    }
                }
            }
        });
        adapter = new IncomeWaitWithdrawAdapter(this);
        listView.setAdapter(adapter);

        // Called last, after the adapter and refresh helper exist, because it highlights tab 1 and
        // starts the first load through onRefresh.
        updateTabState();

    }

    private void updateTabState(){
        // Both tabs are first reset to the unselected look; then only the tab matching currentTab
        // is coloured, underlined, logged and refreshed.
        int currentColor = getResources().getColor(R.color.wd_font_color_red);
        int noColor = getResources().getColor(R.color.wd_font_color_black);
        selfText.setTextColor(noColor);
        disText.setTextColor(noColor);
        selfLine.setVisibility(View.GONE);
        disLine.setVisibility(View.GONE);

        if (currentTab == 1){

            SendStatisticsLog.sendUserLog(R.string.flurry_060323, null, null);

            selfText.setTextColor(currentColor);
            selfLine.setVisibility(View.VISIBLE);
            onRefresh();
        }
        if (currentTab == 2){

            SendStatisticsLog.sendUserLog(R.string.flurry_060324, null, null);

            disText.setTextColor(currentColor);
            disLine.setVisibility(View.VISIBLE);
            onRefresh();
        }
    }

    public void loadData() {

        loadByRequestType(requestType);
    }

    public void loadByRequestType(int requestType) {

        // Only a first-page request shows the loading dialog; follow-on pages of the chain load
        // without it.
        if(TextUtils.isEmpty(lastTimestamp) || "-1".equals(lastTimestamp)){
            getDecorViewDelegate().showLoadingDialog(true, loadingFirstPage);
        }

        // The success handlers compare against the requestType field, not this parameter, so a
        // call with any other value gets its response dropped.
        if (requestType == 10) {
            loadWaitingList(lastTimestamp, null);
        } else if (requestType == 1000) {//获取分销提现的流水
            loadFxUnfinishedType1(lastTimestamp, "1");
        } else if (requestType == 100000) {//获取分销提现的流水
            loadFxUnfinishedType2(lastTimestamp, "2");
        }
    }

    /**
     * Loads the second type of the distribution list, reached after type 1 returns an empty page.
     * It never clears the adapter, so its rows follow the type 1 rows. It is also the handler that
     * shows the no-data view and closes the loading dialog for the distribution tab.
     */
    public void loadFxUnfinishedType2(String timestamp, String type){
        Map<String, String> param = new HashMap<String, String>();

        // Page size is fixed at 20, but the chain stops only on an empty page, so a short page
        // still triggers one more request.
        param.put("pageSize", Integer.toString(20));
        param.put("timestamp", timestamp);
        if (!TextUtils.isEmpty(type))
            param.put("type", type);

        String url = ApiUrl.createUrl("wd/wallet/getFxUnfinishiList");

        ApiExecManager.getInstance().asyncEncryptRequest(url, param, new Callback.DefaultCommonCallback<IncomeGetFxUnFinishList>() {
            @Override
            public void onSuccess(IncomeGetFxUnFinishList bean) {
                super.onSuccess(bean);
                ArrayList<IncomeWaitWithdrawModel> list = bean.getList();
                loadingFirstPage = false;
                // A response is dropped unless the field still names this list and the cursor is
                // still the one it was asked with. This keeps a page that arrives after a tab
                // switch, after the type 1 to type 2 hand-off, or after a refresh or a second
                // request for the same page, out of the list.
                if (requestType == 100000 && timestamp.equals(lastTimestamp)) {
                    refreshHelper.setRefreshing(false);
                    if (list != null &&  !list.isEmpty()) {
                        refreshHelper.setLoading(1);
                        adapter.appendData(list);
                        // After the append, the last adapter row is the last row of this page, so
                        // its timestamp becomes the cursor and loadData fetches the next page at
                        // once.
                        IncomeWaitWithdrawModel model = (IncomeWaitWithdrawModel) adapter.getDataList().get(adapter.getCount() - 1);
                        lastTimestamp = model.getTimestamp();
                        loadData();
                    } else {
                        refreshHelper.setLoading(0);
                    }

                    // Because type 2 runs only after type 1 came back empty, a zero count here
                    // means the distribution tab has no rows of either type.
                    if(adapter.getCount() == 0){
                        showNoDataView();
                        refreshHelper.setEnableRefresh(false);

                        refreshLayout.setVisibility(View.GONE);
                    }else{
                        refreshHelper.setEnableRefresh(true);
                        getDecorViewDelegate().showLoadingDialog(true, false);

                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    getDecorViewDelegate().dismissLoadingDialog();
                }

            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                handleRequestError(error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                getDecorViewDelegate().dismissLoadingDialog();
            }
        });
    }

    /**
     * Loads the first type of the distribution list. It clears the adapter on the first page and
     * chains pages like the others; on an empty page it hands over to type 2. Its onFinished
     * leaves the loading dialog open, so the type 2 request closes it.
     */
    public void loadFxUnfinishedType1(String timestamp, String type){
        Map<String, String> param = new HashMap<String, String>();

        param.put("pageSize", Integer.toString(20));
        param.put("timestamp", timestamp);
        if (!TextUtils.isEmpty(type))
            param.put("type", type);

        String url = ApiUrl.createUrl("wd/wallet/getFxUnfinishiList");

        ApiExecManager.getInstance().asyncEncryptRequest(url, param, new Callback.DefaultCommonCallback<IncomeGetFxUnFinishList>() {
            @Override
            public void onSuccess(IncomeGetFxUnFinishList bean) {
                super.onSuccess(bean);
                ArrayList<IncomeWaitWithdrawModel> list = bean.getList();
                loadingFirstPage = false;
                // A page asked for with another cursor belongs to an earlier chain and is dropped.
                if (requestType == 1000 && timestamp.equals(lastTimestamp)) {
                    //刷新
                    if (TextUtils.isEmpty(lastTimestamp) || "-1".equals(lastTimestamp)) {
                        // Clearing happens only on a first-page response that passed the check
                        // above, so the old rows stay on screen until new data arrives.
                        adapter.removeAllData();
                    }
                    if (list != null &&  !list.isEmpty()) {
                        refreshHelper.setLoading(1);
                        adapter.appendData(list);
                        IncomeWaitWithdrawModel model = (IncomeWaitWithdrawModel) adapter.getDataList().get(adapter.getCount() - 1);
                        lastTimestamp = model.getTimestamp();
                        //继续加载当前列表，如无则ajax上一个列表
                        if (adapter.getCount() != 0) {
                            // Shows the list as soon as type 1 rows exist; whether the no-data
                            // view appears is decided only by type 2.
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                        loadData();
                    } else {
                        //ajax上一个
                        requestType = 100000;
                        // Example: type 1 returns 20 rows, then a page at the last row's timestamp
                        // comes back empty. requestType has just become 100000 and the cursor
                        // restarts at "-1", so loadData asks for type 2 from its beginning.
                        lastTimestamp = "-1";
                        loadData();
                    }
                }

            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                handleRequestError(error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }


    /**
     * Loads the self tab's waiting list. When it runs out of pages, the old unfinished balance, if
     * present, is added as one extra row at the end. With an otherwise empty list, that row alone
     * keeps the no-data view hidden.
     */
    public void loadWaitingList(String timestamp, String type){
        Map<String, String> param = new HashMap<String, String>();
        param.put("pageSize", Integer.toString(20));
        param.put("timestamp", timestamp);
        if(!TextUtils.isEmpty(type))
            param.put("type", type);

        String url = ApiUrl.createUrl("wd/wallet/getWaitingList");

        ApiExecManager.getInstance().asyncEncryptRequest(url, param, new Callback.DefaultCommonCallback<IncomeGetWaitingList>() {
            @Override
            public void onSuccess(IncomeGetWaitingList bean) {
                super.onSuccess(bean);
                loadingFirstPage = false;
                ArrayList<IncomeWaitWithdrawModel> list = bean.getList();
                if (requestType == 10 && timestamp.equals(lastTimestamp)) {
                    //刷新
                    if (TextUtils.isEmpty(lastTimestamp) || "-1".equals(lastTimestamp)) {
                        // As with type 1, the previous tab's or previous refresh's rows are
                        // replaced only when this first page arrives.
                        adapter.removeAllData();
                    }
                    refreshHelper.setEnableRefresh(true);
                    refreshHelper.setRefreshing(false);
                    if (list != null && !list.isEmpty()) {
                        refreshHelper.setLoading(1);
                        adapter.appendData(list);
                        IncomeWaitWithdrawModel model = (IncomeWaitWithdrawModel) adapter.getDataList().get(adapter.getCount() - 1);
                        lastTimestamp = model.getTimestamp();
                        loadData();
                    } else {
                        if (!TextUtils.isEmpty(oldUnfinishedBalance)) {
                            IncomeWaitWithdrawModel model = new IncomeWaitWithdrawModel();
                            model.setTitle(getString(R.string.income_hisitory_unfinished_str));
                            model.setPrice(oldUnfinishedBalance);
                            model.setOther_tip(getString(R.string.income_no_unfinished_str));
                            model.setbOld(true);
                            adapter.addItem(model);
                        }
                        refreshHelper.setLoading(0);
                    }
                    if (adapter.getCount() == 0) {

                        showNoDataView();
                        refreshHelper.setEnableRefresh(false);

                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        refreshHelper.setEnableRefresh(true);
                        getDecorViewDelegate().showLoadingDialog(true, false);

                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                handleRequestError(error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                getDecorViewDelegate().dismissLoadingDialog();
            }
        });
    }

    /**
     * Shared by all three requests: stops the refresh and load-more indicators and shows the error
     * view. The cursor is not reset, so a retry asks for the same page.
     */
    protected void handleRequestError(IRequestError error) {
        refreshHelper.setRefreshing(false);
        refreshHelper.setLoading(-1);

        getDecorViewDelegate().showRequestError(true, false, error);
    }

    @Override
    public void onRefresh() {
        // Ignored while loading. Moving type 2 back to type 1 makes a distribution refresh start
        // again from type 1, whose first page clears the list.
        if (!getDecorViewDelegate().isLoading()) {
            lastTimestamp = "-1";
            if (requestType == 100000) {
                requestType = 1000;
            }
            loadData();
        }
    }

    @Override
    public void onLoad() {
        // Load-more asks for the page at the current cursor with the current request type; nothing
        // is reset.
        loadData();
    }
}
