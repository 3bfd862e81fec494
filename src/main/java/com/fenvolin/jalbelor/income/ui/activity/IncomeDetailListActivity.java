/*
 * Shows a paged list of income statement entries grouped by date, with four filter tabs,
 * pull-to-refresh and load-more, and opens a page or a dialog when an entry is tapped. requestList
 * sends the paging cursor lastTimestamp ("-1" for the first page) and selectedTab to the
 * getIncomeStatement endpoint. onIncomeLoaded drops answers for a tab that is no longer selected
 * and clears the adapter on a first page. It then appends the rows and moves the cursor to the
 * last row's timestamp. IncomeDetailAdapter groups consecutive rows that share a time string into
 * sections, which drive both the inline date labels and the pinned header. The requesting flag
 * blocks tab switches while a list request is outstanding, and a tap either queries voucher
 * details or acts on the row's own click type.
 */
package com.fenvolin.jalbelor.income.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.geili.fenvolin.util.SafeUtil;
import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.lib.log.Logger;
import com.fenvolin.lib.log.LoggerFactory;
import com.fenvolin.jalbelor.base.ui.activity.BaseActivity;
import com.fenvolin.jalbelor.base.ui.adapter.FenvoLinAdapter;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.base.util.WDBusinessUtils;
import com.fenvolin.jalbelor.boostbus.api.IBoostbusService;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.page.statement.tab.model.IncomeDetailItem;
import com.fenvolin.jalbelor.income.model.IncomeItemInfo;
import com.fenvolin.jalbelor.income.page.statement.tab.model.IncomeQueryDetail;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.ApiUrl;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.fenvolin.jalbelor.ui.widget.PinnedHeaderListView;
import com.fenvolin.jalbelor.ui.widget.RefreshLoadHelper;
import com.qualator.framework.Framework;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeDetailListActivity extends BaseActivity implements RefreshLoadHelper.OnRefreshLoadListener{

    /**
     * Passed to showLoadingDialog for first-page requests; it stays true until the first list
     * response arrives and onReload sets it true again.
     */
    private boolean firstLoad = true;
    protected boolean isNeedLoadStatusView(){
        return true;
    };

    /**
     * Logs a statistics event, then requests again with firstLoad set; the cursor is not reset, so
     * this fetches the first page only while lastTimestamp is still "-1".
     */
    public void onReload(){
        SendStatisticsLog.sendUserLog(R.string.flurry_090700, null, null);
        firstLoad = true;
        requestList();
    }

    /**
     * Holds a row's child views; getView stores one holder per inflated row as its tag, so
     * recycled rows skip findViewById.
     */
    public static  class IncomeDetailViewHolder{
        TextView date;
        TextView title;
        TextView time;
        TextView price;
        TextView afterAmount;
        TextView otherTip;
    }

    /**
     * Holds the rows plus three section tables built by appendData: dates lists each section's
     * time string in order, sectionCounts maps a time string to its row count, and sectionOffsets
     * holds the row index where each section starts. The pinned-header methods search these
     * tables, while getView reads only each row's date label.
     */
    public static class IncomeDetailAdapter extends FenvoLinAdapter<IncomeDetailItem> implements AbsListView.OnScrollListener,PinnedHeaderListView.PinnedHeaderAdapter{

        private Context context;
        ArrayList<IncomeDetailItem> items = new ArrayList<>();
        private LayoutInflater inflater;
        /**
         * A single holder reference that every getView call reassigns; it is valid only for the
         * row currently being bound.
         */
        IncomeDetailViewHolder holder ;
        /**
         * Time string of the section most recently started; a new row with a different time starts
         * a new section.
         */
        private String lastDate;

        private List<String>     dates          = new ArrayList<>();
        /**
         * Start indices in ascending order, which lets getSectionIndex binary-search them.
         */
        private List<Integer>    sectionOffsets = new ArrayList<>();
        private Map<String, Integer> sectionCounts  = new HashMap<String, Integer>();

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        /**
         * Keeps the list passed in as its backing store, so the activity's empty list becomes the
         * adapter's rows.
         */
        public IncomeDetailAdapter(Context context, ArrayList<IncomeDetailItem> items) {
            super(context);
            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * No bounds check: callers must pass an index in 0..getCount()-1, which the item click
         * handler gets by subtracting the header rows.
         */
        public IncomeDetailItem getItemAt(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void removeAllData() {

        }

        /**
         * Appends rows not already present (checked with contains) and groups them by time string.
         * A row whose time equals lastDate adds one to that section's count. Otherwise the row
         * gets its date label and opens a new section. Example: times A, A, B on an empty adapter
         * give dates [A, B] and counts A=2, B=1.
         */
        public void appendData(List<IncomeDetailItem> newItems) {
            boolean change = false;
            if (null != newItems && !newItems.isEmpty()) {
                for (int i = 0; i < newItems.size(); i++) {
                    IncomeDetailItem item = newItems.get(i);
                    if (!items.contains(item)) {
                        if (!TextUtils.isEmpty(lastDate) && lastDate.equals(item.getTime())){
                            sectionCounts.put(lastDate, sectionCounts.get(lastDate) + 1);
                        }else {
                            item.setDate(item.getTime());
                            lastDate = item.getTime();
                            dates.add(lastDate);
                            sectionCounts.put(lastDate, 1);
                        }
                        items.add(item);
                        change = true;
                    }
                }
                // Offsets are rebuilt from scratch as running sums of the section counts: counts
                // A=2, B=1 give offsets [0, 2].
                sectionOffsets.clear();
                for (int i = 0, start = 0; i < dates.size(); start += sectionCounts.get(dates.get(i)), i++) {
                    sectionOffsets.add(start);
                }
            }
            // No redraw when the incoming list is null or empty, or when every row in it was
            // already present.
            if (change) {
                notifyDataSetChanged();
            }
        }

        /**
         * Adds one row with no duplicate check, setting the date label and lastDate when its time
         * differs from the previous row; the section tables are maintained only by appendData.
         */
        public void addItem(IncomeDetailItem item){
            if (null != item){
                if (TextUtils.isEmpty(lastDate) || !lastDate.equals(item.getTime())){
                    item.setDate(item.getTime());
                    lastDate = item.getTime();
                }
                items.add(item);
                notifyDataSetChanged();
            }
        }

        /**
         * Resets rows, dates, offsets and lastDate so the next appended row starts a fresh
         * section; sectionCounts keeps its old keys, and appendData overwrites a key with 1
         * whenever that date starts a section again.
         */
        public void clearData(){
            items.clear();
            dates.clear();
            sectionOffsets.clear();
            notifyDataSetChanged();
            lastDate = null;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if(convertView == null){
                holder = new IncomeDetailViewHolder();
                convertView = inflater.inflate(R.layout.income_detail_item, null);
                holder.date = convertView.findViewById(R.id.date);
                holder.title = convertView.findViewById(R.id.title);
                holder.time = convertView.findViewById(R.id.time);
                holder.price = convertView.findViewById(R.id.price);
                holder.afterAmount = convertView.findViewById(R.id.after_amount);
                holder.otherTip = convertView.findViewById(R.id.other_tip);
                convertView.setTag(holder);
            }else{
                holder = (IncomeDetailViewHolder) convertView.getTag();
            }
            // The date label is non-empty only on the first row of a section, so only those rows
            // show the inline date.
            IncomeDetailItem item = items.get(position);
            if (TextUtils.isEmpty(item.getDate())){
                holder.date.setVisibility(View.GONE);
            }else {
                holder.date.setVisibility(View.VISIBLE);
                holder.date.setText(item.getDate());
            }
            holder.title.setText(item.getTitle());
            holder.time.setText(item.getTime());
            holder.price.setText(item.getPrice());
            // Prices containing a "+" are shown in red and all others in black; getPrice must be
            // non-null here.
            if (item.getPrice().contains("+")){
                holder.price.setTextColor(context.getResources().getColor(R.color.wd_font_color_red));
            }else {
                holder.price.setTextColor(context.getResources().getColor(R.color.wd_font_color_black));
            }
            holder.afterAmount.setText(item.getAfter_amount());
            if (TextUtils.isEmpty(item.getOther_tip())){
                holder.otherTip.setVisibility(View.GONE);
            }else {
                holder.otherTip.setVisibility(View.VISIBLE);
                holder.otherTip.setText(item.getOther_tip());
            }
            return convertView;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        /**
         * Registered as the list's scroll listener in initViews through RefreshLoadHelper; passes
         * the top visible position on so the pinned header can update its title and state.
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (view instanceof PinnedHeaderListView) {
                ((PinnedHeaderListView)view).configureHeaderView(firstVisibleItem);
            }
        }

        /* ---------------------PinnedHeaderAdapter method------------------------ */
        @Override
        public int getPinnedHeaderState(int position) {
            if (position < 0) {
                // There is no pinned header when the position is less than 0
                return 0;
            }
            // Returns 2 on the last row before the next section starts, and 1 otherwise. Example
            // with offsets [0, 2]: position 1 lies in section 0, the next offset is 2 and 1 == 2 -
            // 1, so the result is 2. Position 2 lies in the last section, getSectionOffset returns
            // -1 and the result is 1, so the final section never returns 2.
            int sectionIndex = getSectionIndex(position);
            int nextSectionPosition = getSectionOffset(sectionIndex + 1);
            if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
                // last item of a section: header is pushed up
                return 2;
            }
            // header visible
            return 1;
        }

        @Override
        public void configurePinnedHeader(View header, int position, int alpha) {
            // Titles the header with the date of the section that contains the position; a
            // position outside the rows gives index -1 and leaves the header text unchanged.
            int sectionIndex = getSectionIndex(position);
            if (sectionIndex >= 0) {
                String title = (null == dates || dates.isEmpty()) ? "" : dates.get(sectionIndex);
                ((TextView) header.findViewById(R.id.income_pinned_heade_title)).setText(title);
            }
        }

        /**
         * Returns -1 for an index past the last section, which getPinnedHeaderState uses to
         * recognise the final section.
         */
        public int getSectionOffset(int sectionIndex) {
            return (sectionIndex >= 0 && sectionIndex < sectionOffsets.size()) ? sectionOffsets.get(sectionIndex) : -1;
        }

        /**
         * Maps a row position to the index of its section; positions outside 0..getCount()-1 give
         * -1.
         */
        public int getSectionIndex(int offset) {
            int result = -1;
            if (offset >= 0 && offset < getCount()) {
                // An exact hit is already a section index. A miss returns -(insertion point) - 1,
                // and -result - 2 turns that into insertion point - 1, the section whose start
                // lies before the offset. Example with offsets [0, 2, 5]: offset 3 gives -3, then
                // 3 - 2 = 1, which is section 1.
                result = Collections.binarySearch(sectionOffsets, offset);
                if (result < 0) {
                    result = -result - 2;
                }
            }
            return result;
        }
    }

    PinnedHeaderListView listView;
    IncomeDetailAdapter adapter;

    /**
     * Each tab has a container that takes the click, a label that is recoloured on selection and
     * an underline shown only for the selected tab.
     */
    private View detailAllLayout;
    private TextView detailAll;
    private View lineAll;

    private View detailInLayout;
    private TextView detailIn;
    private View lineIn;

    private View detailOutLayout;
    private TextView detailOut;
    private View lineOut;

    private View detailFrozenLayout;
    private TextView detailFrozen;
    private View lineFrozen;

    /**
     * Voucher number of the last tapped row; onVoucherDetailLoaded compares each response against
     * it, so only the answer for the latest tap is acted on.
     */
    private String voucherNo;

    private SwipeRefreshLayout refreshLayout;

    /**
     * Legacy amounts taken from the intent; each non-empty value becomes a synthetic row when the
     * all tab returns an empty page.
     */
    private String oldValidBalance;
    private String oldUnfinishedBalance;
    String oldToBank;
    String directIncome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.income_detail_list_activity);
        // Extras may be absent; the TextUtils.isEmpty checks in onIncomeLoaded treat null the same
        // as an empty string.
        oldValidBalance = getIntent().getStringExtra("old_valid_balance");
        oldUnfinishedBalance = getIntent().getStringExtra("old_unfinished_balance");
        oldToBank = getIntent().getStringExtra("old_to_bank");
        directIncome = getIntent().getStringExtra("direct_income");
        refreshLayout = findViewById(R.id.refresh_layout);

        listView = findViewById(R.id.incomeList);
        disableScrollMode(listView);
        ArrayList<IncomeDetailItem> items = new ArrayList<>();
        adapter = new IncomeDetailAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's own rows report their position as the id, so -1 marks a click on a
                // header or footer row, and that click is ignored.
                if (id != -1) {
                    SendStatisticsLog.sendUserLog(R.string.flurry_060100, null, null);
                    // ListView positions count header views first, so they are subtracted to get
                    // the adapter index.
                    int pos = position - listView.getHeaderViewsCount();
                    IncomeDetailItem item = adapter.getItemAt(pos);
                    // No click type means a regular entry: its voucher number is stored and its
                    // details fetched. Type "0" shows a dialog, "2" opens a page, and any other
                    // value does nothing.
                    if (TextUtils.isEmpty(item.getClickType())){
                        voucherNo = item.getVoucher_no();
                        requestVoucherDetail();
                    }else if ("0".equals(item.getClickType())){
                        if (!TextUtils.isEmpty(item.getFlurry_id())){
                            // The value is the string form of a string resource id, which
                            // onIncomeLoaded stores with String.valueOf and this line turns back
                            // into an int; a non-numeric value would throw NumberFormatException.
                            SendStatisticsLog.sendUserLog(Integer.parseInt(item.getFlurry_id()), null, null);
                        }
                        if (TextUtils.isEmpty(item.getUnClickReason())){
                            TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeDetailListActivity.this);
                            builder.setMessage(getString(R.string.income_have_withdraw_toast));
                            builder.setPositiveButton(getString(R.string.income_com_confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.create().show();
                        }else {
                            TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeDetailListActivity.this);
                            builder.setMessage(item.getUnClickReason());
                            builder.setPositiveButton(getString(R.string.income_com_confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.create().show();
                        }
                    }else if ("2".equals(item.getClickType())){
                        SendStatisticsLog.sendUserLog(R.string.flurry_060318, null, null);
                        // Gets the service registered as boostbus_service from Framework and asks
                        // it to open the named page.
                        IBoostbusService boostbusService = Framework.service("boostbus_service");
                        boostbusService.openPage(IncomeDetailListActivity.this, "MIOldAlreadyWithdrawalPage");
                    }
                }
            }
        });

        // 设置悬停的日期头部
        View header = LayoutInflater.from(this).inflate(R.layout.income_pinned_header_view, listView, false);
        listView.setPinnedHeaderView(header);

        // Hook for subclasses, called after the list and pinned header are set up but before
        // initViews sends the first request.
        setupExtras();

        initViews();
    }

    public void initViews() {
        // The adapter doubles as the scroll listener so the pinned header follows scrolling.
        refreshLoadHelper = new RefreshLoadHelper(refreshLayout, listView);
        refreshLoadHelper.setOnRefreshLoadListener(this);
        refreshLoadHelper.setOnListViewScrollListener(adapter);

        detailAllLayout = findViewById(R.id.detail_all_layout);
        detailAll = findViewById(R.id.detail_all);
        lineAll = findViewById(R.id.line_all);
        detailInLayout = findViewById(R.id.detail_in_layout);
        detailIn = findViewById(R.id.detail_in);
        lineIn = findViewById(R.id.line_in);
        detailOutLayout = findViewById(R.id.detail_out_layout);
        detailOut = findViewById(R.id.detail_out);
        lineOut = findViewById(R.id.line_out);
        detailFrozenLayout = findViewById(R.id.detail_frozen_layout);
        detailFrozen = findViewById(R.id.detail_frozen);
        lineFrozen = findViewById(R.id.line_frozen);

        detailAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab clicks are ignored while a list request is in flight. Otherwise the tab
                // number is stored, the list scrolls to the top and updateTabState reloads from
                // the first page.
                if (!requesting) {
                    selectedTab = 1;
                    listView.setSelection(0);
                    updateTabState();
                }
            }
        });
        detailInLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!requesting) {
                    selectedTab = 2;
                    listView.setSelection(0);
                    updateTabState();
                }
            }
        });
        detailOutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!requesting) {
                    selectedTab = 3;
                    listView.setSelection(0);
                    updateTabState();
                }
            }
        });
        detailFrozenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!requesting) {
                    selectedTab = 4;
                    listView.setSelection(0);
                    updateTabState();
                }
            }
        });
        // Highlights the starting tab (selectedTab starts at 1) and, through refreshList, sends
        // the first list request.
        updateTabState();
    }

    /**
     * Resets all four labels and underlines, then highlights the tab matching selectedTab, logs
     * its statistics event and reloads through refreshList; a value outside 1..4 leaves every tab
     * plain and sends no request.
     */
    private void updateTabState(){
        int selectTxtColor = getResources().getColor(R.color.wd_font_color_red);
        int normalTxtColor = getResources().getColor(R.color.wd_font_color_black);
        detailAll.setTextColor(normalTxtColor);
        detailIn.setTextColor(normalTxtColor);
        detailOut.setTextColor(normalTxtColor);
        detailFrozen.setTextColor(normalTxtColor);
        lineAll.setVisibility(View.GONE);
        lineIn.setVisibility(View.GONE);
        lineOut.setVisibility(View.GONE);
        lineFrozen.setVisibility(View.GONE);
        if (selectedTab == 1){
            SendStatisticsLog.sendUserLog(getString(R.string.flurry_060313), null, null);
            detailAll.setTextColor(selectTxtColor);
            lineAll.setVisibility(View.VISIBLE);
            refreshList();
        }
        if (selectedTab == 2){
            SendStatisticsLog.sendUserLog(getString(R.string.flurry_060314), null, null);
            detailIn.setTextColor(selectTxtColor);
            lineIn.setVisibility(View.VISIBLE);
            refreshList();
        }
        if (selectedTab == 3){
            SendStatisticsLog.sendUserLog(getString(R.string.flurry_060315), null, null);
            detailOut.setTextColor(selectTxtColor);
            lineOut.setVisibility(View.VISIBLE);
            refreshList();
        }
        if (selectedTab == 4){
            SendStatisticsLog.sendUserLog(getString(R.string.flurry_060316), null, null);
            detailFrozen.setTextColor(selectTxtColor);
            lineFrozen.setVisibility(View.VISIBLE);
            refreshList();
        }
    }

    @Override
    protected void onResume() {
        // A stored flag asks for a reload when the screen comes back to the foreground; it is
        // cleared first so the reload happens only once.
        boolean isNeedRefresh = WDPreferenceUtils.loadBoolean(Framework.appContext(),"KEY_INCOME_DETAIL_LIST_REFRESH",false);
        if(isNeedRefresh){
            WDPreferenceUtils.saveBoolean(Framework.appContext(),"KEY_INCOME_DETAIL_LIST_REFRESH",false);
            refreshList();
        }
        super.onResume();
    }

    /**
     * Handles one page of results for the given tab. Responses for a tab that is no longer
     * selected add no rows, but the refresh indicator is still stopped at the end.
     */
    protected void onIncomeLoaded(int tab,ArrayList<IncomeDetailItem> items){
        try {
            firstLoad = false;
            if (!SafeUtil.checkSignature(this)) {
                finish();
            }
            //校验tab用于判断请求的tab
            if(tab == selectedTab){
                requesting = false;
                // "-1" is the first-page cursor, so the adapter is emptied before this page's rows
                // are added.
                if (lastTimestamp.equals("-1")){
                    adapter.clearData();
                }
                // On the all tab, an empty page adds a row for each non-empty legacy amount; that
                // page may be the first one or the one after the last real rows. All these rows
                // share the time "2014", so addItem labels only the first of them with a date,
                // unless the previous row already had that time.
                if (selectedTab == 1 && (items == null || items.isEmpty())){
                    if (!TextUtils.isEmpty(oldValidBalance)) {
                        IncomeDetailItem oldValidIncomeItem = new IncomeDetailItem();
                        oldValidIncomeItem.setTitle(getString(R.string.income_hisitory_valid_str));
                        oldValidIncomeItem.setPrice(oldValidBalance);
                        oldValidIncomeItem.setTime("2014");
                        oldValidIncomeItem.setOther_tip(getString(R.string.income_no_valid_balance_str));
                        oldValidIncomeItem.setUnClickReason(getString(R.string.income_no_history_tip));
                        // Click type "0" makes a tap log the stored statistics id, if there is
                        // one, and show the unclick reason in a dialog.
                        oldValidIncomeItem.setClickType("0");
                        oldValidIncomeItem.setFlurry_id(String.valueOf(R.string.flurry_060317));
                        adapter.addItem(oldValidIncomeItem);
                    }
                    if (!TextUtils.isEmpty(oldUnfinishedBalance)) {
                        IncomeDetailItem oldUnfinishedIncomeItem = new IncomeDetailItem();
                        oldUnfinishedIncomeItem.setTitle(getString(R.string.income_hisitory_unfinished_str));
                        oldUnfinishedIncomeItem.setPrice(oldUnfinishedBalance);
                        oldUnfinishedIncomeItem.setTime("2014");
                        oldUnfinishedIncomeItem.setOther_tip(getString(R.string.income_no_unfinished_str));
                        oldUnfinishedIncomeItem.setUnClickReason(getString(R.string.income_no_history_tip));
                        oldUnfinishedIncomeItem.setClickType("0");
                        adapter.addItem(oldUnfinishedIncomeItem);
                    }
                    if (!TextUtils.isEmpty(oldToBank)) {
                        IncomeDetailItem oldToBankItem = new IncomeDetailItem();
                        oldToBankItem.setTitle(getString(R.string.income_hisitory_tobank_str));
                        oldToBankItem.setPrice(oldToBank);
                        oldToBankItem.setTime("2014");
                        oldToBankItem.setOther_tip(getString(R.string.income_no_tobank_str));
                        oldToBankItem.setUnClickReason(getString(R.string.income_no_history_tip));
                        // Click type "2" makes a tap open the legacy withdrawal page instead of
                        // showing a dialog.
                        oldToBankItem.setClickType("2");
                        adapter.addItem(oldToBankItem);
                    }
                    if (!TextUtils.isEmpty(directIncome)) {
                        IncomeDetailItem directIncomeItem = new IncomeDetailItem();
                        directIncomeItem.setTitle(getString(R.string.income_hisitory_direct_str));
                        directIncomeItem.setPrice(directIncome);
                        directIncomeItem.setTime("2014");
                        directIncomeItem.setOther_tip(getString(R.string.income_no_tobank_str));
                        directIncomeItem.setUnClickReason(getString(R.string.income_no_history_tip));
                        directIncomeItem.setClickType("0");
                        directIncomeItem.setFlurry_id(String.valueOf(R.string.flurry_060319));
                        adapter.addItem(directIncomeItem);
                    }
                }
                // The no-data view appears only when the adapter is empty and nothing arrived: an
                // empty first page on tabs 2 to 4, or on tab 1 when there are no legacy amounts.
                if (adapter.getCount() == 0 && (items == null || items.isEmpty())) {
                    refreshLoadHelper.setEnableRefresh(false);
                    showNoWithdrawView();
                    listView.setVisibility(View.GONE);
                } else {
                    refreshLoadHelper.setEnableRefresh(true);
                    getDecorViewDelegate().showLoadingDialog(true,false);
                    listView.setVisibility(View.VISIBLE);
                    refreshLoadHelper.setRefreshing(false);
                    // An empty page sets the helper's loading state to 0 (nothing more to load); a
                    // non-empty page sets it to 1 so more pages can load.
                    if (items == null || items.isEmpty()) {
                        // no more data
                        refreshLoadHelper.setLoading(0);
                    } else {
                        // more data can be loaded
                        refreshLoadHelper.setLoading(1);
                        adapter.appendData(items);
                        // The last row's timestamp becomes the cursor for the next onLoad request.
                        lastTimestamp = items.get(items.size() - 1).getTimestamp();
                    }
                }
            }
            // Runs for every response, including responses for a tab that is no longer selected.
            refreshLoadHelper.setRefreshing(false);
        }catch (Exception e){
            e.printStackTrace();
            WDBusinessUtils.dealWithException(e);
        }
    }

    protected void setupExtras(){};

    /**
     * Paging cursor sent as the timestamp parameter; "-1" asks for the first page, and refreshList
     * resets it to that value.
     */
    public String lastTimestamp = "-1";
    /**
     * Selected tab, 1 to 4, sent as the tab parameter and compared against the tab of each
     * response.
     */
    private int selectedTab = 1;

    @Override
    public void onRefresh() {
        refreshList();
    }

    /**
     * Clears the pending-refresh flag, resets the cursor to the first page and requests that page.
     */
    private void refreshList(){
        WDPreferenceUtils.saveBoolean(Framework.appContext(),"KEY_INCOME_DETAIL_LIST_REFRESH",false);
        lastTimestamp = "-1";
        requestList();
    }

    /**
     * Load-more: requests the next page using the cursor left by the last non-empty page.
     */
    @Override
    public void onLoad() {
        requestList();
    }

    /**
     * Set by requestList and cleared by a response for the selected tab or by a failure; tab
     * clicks are ignored while it is set.
     */
    private boolean requesting = false;

    /**
     * Only first-page requests show the loading dialog, with firstLoad passed as its second
     * argument.
     */
    public void requestList(){
        requesting = true;
        if (lastTimestamp.equals("-1")) {
            getDecorViewDelegate().showLoadingDialog(true,firstLoad);
        }
        requestIncomeStatement(lastTimestamp,String.valueOf(selectedTab));
    }

    /**
     * Posts the cursor, a page size of 20 and the tab to the income statement endpoint. The tab
     * travels as a string and is parsed back in onSuccess, so onIncomeLoaded can tell which tab
     * the page belongs to.
     */
    public void requestIncomeStatement(String timestamp,String tab) {
        Map<String, String> params = new HashMap<>();
        params.put("timestamp", timestamp);
        params.put("pageSize",Integer.toString(20));
        params.put("tab",tab);
        ApiExecManager.getInstance().asyncEncryptRequest(ApiUrl.createUrl("wd/wallet/getIncomeStatement"), params, new Callback.DefaultCommonCallback<IncomeQueryDetail>() {
            @Override
            public void onSuccess(IncomeQueryDetail entity) {
                super.onSuccess(entity);
                onIncomeLoaded(Integer.parseInt(tab), entity.getData());
            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                // A failure stops the refresh indicator and clears requesting so tab clicks work
                // again; the error display is told whether the adapter currently holds rows.
                refreshLoadHelper.setRefreshing(false);
                requesting = false;
                getDecorViewDelegate().showRequestError(true, !adapter.isEmpty(), error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the loading dialog after both success and failure.
                getDecorViewDelegate().dismissLoadingDialog();
            }
        });
    }

    private void showNoWithdrawView(){
        getDecorViewDelegate().showNoData(getString(R.string.income_no_withdraw_str), R.drawable.income_ic_no_withdraw);
    }

    @Override
    protected String getCustomerTitle() {
        return getString(R.string.income_my_income_list);
    }

    protected boolean isNeedTitleBar() {
        return true;
    }

    private RefreshLoadHelper refreshLoadHelper;

    /**
     * Fetches details for the tapped row's voucher number; does nothing when that number is empty.
     */
    public void requestVoucherDetail() {
        if (!TextUtils.isEmpty(voucherNo)){
            getDecorViewDelegate().showLoadingDialog(true,false);
            Map<String, String> params = new HashMap<>();
            params.put("voucher_no", voucherNo);
            ApiExecManager.getInstance().asyncEncryptRequest(ApiUrl.createUrl("wd/wallet/queryDetail"), params, new Callback.DefaultCommonCallback<IncomeItemInfo>() {
                @Override
                public void onSuccess(IncomeItemInfo entity) {
                    super.onSuccess(entity);
                    onVoucherDetailLoaded(entity);
                }

                @Override
                public void onFail(IRequestError error) {
                    super.onFail(error);
                    // Counts the adapter rows minus the list's header and footer views; when the
                    // result is positive, the load-more state is set to -1 and the error is shown
                    // with content present.
                    if (adapter.getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount() > 0) {
                        // loading error
                        refreshLoadHelper.setLoading(-1);
                        getDecorViewDelegate().showRequestError(true, true, error);
                    } else {
                        getDecorViewDelegate().showRequestError(true, false, error);
                    }
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    getDecorViewDelegate().dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Acts only on a response whose voucher number and type are set and whose number matches the
     * latest tap. A non-matching number is ignored without a message, while a null or incomplete
     * response shows the default dialog. Type 1 opens the order page, type 2 shows the reason,
     * types 3 and 4 open the withdrawal detail page, and any other type does nothing.
     */
    private void onVoucherDetailLoaded(IncomeItemInfo info){
        if (null != info && !TextUtils.isEmpty(info.getVoucher_no()) && !TextUtils.isEmpty(info.getType())) {
            if (!TextUtils.isEmpty(voucherNo) && voucherNo.equals(info.getVoucher_no())){
                if ("1".equals(info.getType())){
                    // Without an order id there is no page to open, so the default message is
                    // shown instead.
                    if (TextUtils.isEmpty(info.getOrder_id())){
                        TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeDetailListActivity.this);
                        builder.setMessage(getString(R.string.income_have_withdraw_toast));
                        builder.setPositiveButton(getString(R.string.income_com_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.create().show();
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderID",info.getOrder_id());
                        IBoostbusService boostbusService = Framework.service("boostbus_service");
                        boostbusService.openPage(IncomeDetailListActivity.this, "OrderInfoPage",bundle);

                    }
                }else if ("2".equals(info.getType())){
                    TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeDetailListActivity.this);
                    if (TextUtils.isEmpty(info.getReason())){
                        builder.setMessage(getString(R.string.income_have_withdraw_toast));
                    }else {
                        builder.setMessage(info.getReason());
                    }
                    builder.setPositiveButton(getString(R.string.income_com_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.create().show();
                }else if ("3".equals(info.getType()) || "4".equals(info.getType())) {
                    if (TextUtils.isEmpty(info.getId())){
                        TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeDetailListActivity.this);
                        builder.setMessage(getString(R.string.income_have_withdraw_toast));
                        builder.setPositiveButton(getString(R.string.income_com_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.create().show();
                    }else {
                        SendStatisticsLog.sendUserLog(R.string.flurry_060322, null, null);
                        Bundle bundle = new Bundle();
                        bundle.putString("withdrawalID",info.getId());
                        if ("4".equals(info.getType())){
                            bundle.putString("failReason",info.getReason());
                        }
                        IBoostbusService boostbusService = Framework.service("boostbus_service");
                        boostbusService.openPage(IncomeDetailListActivity.this, "MIWithdrawalDetailPage",bundle);
                    }
                }
            }
        }else {
            TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeDetailListActivity.this);
            builder.setMessage(getString(R.string.income_have_withdraw_toast));
            builder.setPositiveButton(getString(R.string.income_com_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Sets the list's over-scroll mode to never by reflection. setOverScrollMode is looked up on
     * AbsListView, and OVER_SCROLL_NEVER is read from the view's own class. Each caught reflection
     * error is printed and logged, so the call returns quietly and the list keeps its current
     * mode.
     */
    public static void disableScrollMode(View listView) {
        Logger log = LoggerFactory.getDefaultLogger();
        Class<?> viewClass = listView.getClass();
        Method setOverScrollMode;
        try {
            setOverScrollMode = AbsListView.class.getMethod("setOverScrollMode", int.class);

            Field fieldOverScrollNEVER = viewClass.getField("OVER_SCROLL_NEVER");
            // The field is static, so the listView argument to get is ignored; the boxed value is
            // unboxed and passed as the int parameter.
            setOverScrollMode.invoke(listView, ((Integer) fieldOverScrollNEVER.get(listView)).intValue());
        } catch (SecurityException e1) {
            e1.printStackTrace();
            log.e(e1);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
            log.e(e1);
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
            log.e(e1);
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
            log.e(e1);
        } catch (NoSuchFieldException e1) {
            e1.printStackTrace();
            log.e(e1);
        } catch (InvocationTargetException e2) {
            e2.printStackTrace();
            log.e(e2);
        }
    }
}
