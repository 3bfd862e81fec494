package com.fenvolin.jalbelor.income.ui.activity;

import static com.fenvolin.jalbelor.income.IncomeTestSupport.click;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.events;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.settle;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.fenvolin.jalbelor.income.IncomeTestSupport;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.ui.widget.PinnedHeaderListView;
import com.fenvolin.jalbelor.server.IncomeServer;
import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncomeTestSupport.ShadowSafeUtil.class)
public class OlderScreensPart2Test {
    private IncomeServer server;

    @After
    public void stop() {
        server.stop();
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    private static Intent tapRow(Activity activity, ListView list, int position) {
        shadowOf(list).performItemClick(position);
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String row(ListView list, int position, int id) {
        return ((android.widget.TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void statementListPagesPinsTheDayAndEndsWithHistoryRows() throws Exception {
        IncomeDetailListActivity page = start(IncomeDetailListActivity.class,
                new Intent().putExtra("old_valid_balance", "12.00").putExtra("old_to_bank", "300.00"));
        PinnedHeaderListView list = page.findViewById(R.id.incomeList);
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("订单收入-连衣裙", row(list, 0, R.id.title));
        assertEquals(java.time.LocalDate.now().toString(), texts(list.getPinnedHeaderView()).get(0));
        list.setSelection(19);
        settle();
        list.setSelection(list.getAdapter().getCount() - 1);
        settle();
        assertEquals(28 + 2, list.getAdapter().getCount());
        assertEquals("历史可提现", row(list, 28, R.id.title));
        assertEquals("MIOldAlreadyWithdrawalPage", tapRow(page, list, 29).getAction());
        Intent order = tapRow(page, list, 0);
        assertEquals("OrderInfoPage", order.getAction());
        assertEquals("O100001", order.getStringExtra("orderID"));
        click(page.findViewById(R.id.detail_in_layout));
        settle();
        assertTrue(events().contains("user 060314 []"));
        assertEquals("订单收入-运动鞋", row(list, 1, R.id.title));
    }

    @Test
    public void withdrawalDetailShowsHeaderAndLooksVouchersUp() throws Exception {
        IncomeHaveWithdrawInfoActivity page = start(IncomeHaveWithdrawInfoActivity.class,
                new Intent().putExtra("withdrawalID", "W1001"));
        ListView list = page.findViewById(R.id.withdrawCashOrderList);
        assertTrue(texts(list).contains("招商银行(尾号8888)"));
        assertTrue(texts(list).contains("张三"));
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
        Intent order = tapRow(page, list, 2);
        assertEquals("OrderInfoPage", order.getAction());
        assertEquals("O100001", order.getStringExtra("orderID"));
    }

    @Test
    public void withdrawalDetailRefreshAndFlaggedResumeStartFromTheFirstPage() throws Exception {
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        ActivityController<IncomeHaveWithdrawInfoActivity> controller = Robolectric.buildActivity(
                IncomeHaveWithdrawInfoActivity.class, new Intent().putExtra("withdrawalID", "W1001")).setup();
        settle();
        ListView list = controller.get().findViewById(R.id.withdrawCashOrderList);
        JsonObject withdrawal = server.ledger().state().getAsJsonArray("withdrawals").get(0).getAsJsonObject();
        withdrawal.addProperty("receiver_name", "李四");
        controller.get().onRefresh();
        settle();
        assertTrue(texts(list).contains("李四"));
        withdrawal.addProperty("receiver_name", "王五");
        WDPreferenceUtils.saveBoolean(controller.get(), "KEY_INCOME_HAVE_WITHDRAW_INFO_REFRESH", true);
        controller.pause().resume();
        settle();
        assertTrue(texts(list).contains("王五"));
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
    }

    @Test
    public void withdrawalListsFollowIsClickAndEndWithHistoryRows() throws Exception {
        IncomeHaveWithdrawListActivity page = start(IncomeHaveWithdrawListActivity.class, new Intent());
        ListView list = page.findViewById(R.id.withdrawCashList);
        assertEquals(4, list.getAdapter().getCount());
        Intent detail = tapRow(page, list, 1);
        assertEquals("MIWithdrawalDetailPage", detail.getAction());
        assertEquals("W1002", detail.getStringExtra("withdrawalID"));
        Thread.sleep(510); // the list ignores a second tap within 500 ms of wall time
        tapRow(page, list, 2);
        assertEquals("该笔提现由系统自动发起，暂无明细", dialogMessage());
        server.stop();

        IncomeHaveWithdrawOldListActivity old = start(IncomeHaveWithdrawOldListActivity.class,
                new Intent().putExtra("old_to_bank", "300.00").putExtra("direct_income", "66.00"));
        ListView oldList = old.findViewById(R.id.withdrawCashList);
        assertEquals(1 + 2, oldList.getAdapter().getCount());
        assertEquals("历史提现", row(oldList, 1, R.id.text_title));
        assertEquals("旧版本账户记录", row(oldList, 1, R.id.other_tip));
        assertEquals(View.GONE, oldList.getAdapter().getView(0, null, oldList).findViewById(R.id.other_tip).getVisibility());
        assertEquals("MIOldAlreadyWithdrawalPage", tapRow(old, oldList, 1).getAction());
        Thread.sleep(510);
        tapRow(old, oldList, 2);
        assertEquals("历史金额为旧版本账户的收入，已全部结算，如有疑问请联系客服", dialogMessage());
    }

    @Test
    public void waitingListShowsBothTabsAndTheOldBalanceRow() throws Exception {
        IncomeWaitWithdrawListActivity page = start(IncomeWaitWithdrawListActivity.class,
                new Intent().putExtra("old_unfinished_balance", "8.00"));
        ListView list = page.findViewById(R.id.wait_withdraw_list);
        assertEquals(23 + 1, list.getAdapter().getCount());
        assertEquals("买家S3", row(list, 0, R.id.wait_withdraw_title));
        assertEquals("S0003", tapRow(page, list, 0).getStringExtra("orderID"));
        assertEquals("历史待提现", row(list, 23, R.id.title));
        tapRow(page, list, 23);
        assertEquals("历史金额为旧版本账户的收入，已全部结算，如有疑问请联系客服", dialogMessage());
        click(page.findViewById(R.id.wait_withdraw_dis_layout));
        settle();
        assertEquals(4 + 3, list.getAdapter().getCount());
        assertEquals("买家U3", row(list, 4, R.id.wait_withdraw_title));
    }

    @Test
    public void waitingListKeepsOneChainWhenLoadMoreOrRefreshComeWhileItPages() throws Exception {
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        IncomeWaitWithdrawListActivity page;
        synchronized (server.ledger()) { // the server answers once the page is up
            page = Robolectric.buildActivity(IncomeWaitWithdrawListActivity.class,
                    new Intent().putExtra("old_unfinished_balance", "8.00")).setup().get();
        }
        ListView list = page.findViewById(R.id.wait_withdraw_list);
        while (list.getAdapter().getCount() == 0) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        page.onLoad();
        page.onRefresh();
        settle();
        assertEquals(23 + 1, list.getAdapter().getCount());
        assertEquals("买家S3", row(list, 0, R.id.wait_withdraw_title));
        assertEquals("历史待提现", row(list, 23, R.id.title));
    }
}
