/*
 * Runs the older income screens under Robolectric against an in-process IncomeServer built from a
 * JSON seed, then checks their views, the intents they start, their dialogs and toasts, and the
 * server ledger's JSON state. A start helper launches the server and stores it in the server field
 * before taking the activity through setup(), and stop() shuts that server down after each test.
 * Every click, list tap or lifecycle step is followed by settle() before anything is read. Tests
 * that open a second screen on a fresh server stop the first one by hand, because the field keeps
 * only the latest.
 */
package com.fenvolin.jalbelor.income.ui.activity;

import static com.fenvolin.jalbelor.income.IncomeTestSupport.click;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.events;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.settle;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.fenvolin.jalbelor.income.IncomeTestSupport;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.server.IncomeServer;
import com.fenvolin.jalbelor.ui.widget.PinnedHeaderListView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Every test runs with IncomeTestSupport.ShadowSafeUtil installed as a Robolectric shadow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncomeTestSupport.ShadowSafeUtil.class)
public class OlderScreensTest {
    private IncomeServer server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The server comes up before buildActivity(...).setup(), so it already answers when setup()
     * takes the activity through create, start and resume; tests adjust the seed JSON before
     * passing it in.
     */
    private <T extends Activity> T start(Class<T> cls, JsonObject seed, Intent intent) throws Exception {
        server = IncomeTestSupport.startServer(seed);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Clicks, settles and pops the next intent the activity started, so each tap reads only its
     * own intent; it returns null if the tap started nothing.
     */
    private static Intent tap(Activity activity, View view) {
        click(view);
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns the live "account" object inside the ledger state, so tests see writes the screens
     * made through the server and can change it in place before the next screen loads.
     */
    private JsonObject account() {
        return server.ledger().state().getAsJsonObject("account");
    }

    /**
     * Same as the seeded start, but with the server's default seed.
     */
    private <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Item click through the list's shadow; the position counts header views too, so on a list
     * with headers the first data row is not position 0.
     */
    private static Intent tapRow(Activity activity, ListView list, int position) {
        shadowOf(list).performItemClick(position);
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Asks the adapter for a fresh view of the row, with no convert view, and reads the TextView
     * with the given id, so it checks what the adapter renders at that position whether or not the
     * row is on screen.
     */
    private static String row(ListView list, int position, int id) {
        return ((android.widget.TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Reads the most recent AlertDialog shown anywhere in the test, so it must follow the action
     * that shows the dialog being checked.
     */
    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void overviewShowsBalancesAndOpensItsRows() throws Exception {
        JsonObject seed = IncomeServer.seed();
        // The two oldAccount fields added here are what the penalty row's visibility check below
        // relies on.
        seed.getAsJsonObject("oldAccount").addProperty("is_punished", "1");
        seed.getAsJsonObject("oldAccount").addProperty("pushishing_desc", "处罚中");
        IncomeOverviewActivity page = start(IncomeOverviewActivity.class, seed, new Intent());
        assertTrue(page.getActionBar().isShowing());
        assertEquals("我的收入", page.getTitle().toString());
        assertEquals("1288.50", ((TextView) page.findViewById(R.id.withdraw)).getText().toString());
        assertEquals("2565.00", ((TextView) page.findViewById(R.id.wating_withdraw)).getText().toString());
        // The withdrawable row passes the seed's old valid balance and its p2 flag on in the
        // intent.
        Intent canWithdraw = tap(page, page.findViewById(R.id.withdraw_file));
        assertEquals("MICanWithdrawalPage", canWithdraw.getAction());
        assertEquals("12.00", canWithdraw.getStringExtra("old_valid_balance"));
        assertEquals("0", canWithdraw.getStringExtra("p2"));
        Intent withdrawn = tap(page, page.findViewById(R.id.to_bank_file));
        assertEquals("MIAlreadyWithdrawalPage", withdrawn.getAction());
        assertEquals("300.00", withdrawn.getStringExtra("old_to_bank"));
        assertEquals("MIAndExpensesDetailPage", tap(page, page.findViewById(R.id.to_income_list)).getAction());
        assertEquals("MIWaitingWithdrawalPage", tap(page, page.findViewById(R.id.wating_withdraw_file)).getAction());
        assertEquals(View.VISIBLE, page.findViewById(R.id.penalty_layout).getVisibility());
        assertEquals("违规处罚", tap(page, page.findViewById(R.id.penalty_layout)).getStringExtra("title"));
        assertEquals("春节期间提现到账时间调整", ((TextView) page.findViewById(R.id.text_notice)).getText().toString());
        // Tapping the notice opens its link and then hides the notice bar, which is why the GONE
        // check comes after the tap.
        assertEquals("https://h5.store.example/m/income/notice.html", tap(page, page.findViewById(R.id.layout_notice)).getStringExtra("url"));
        assertEquals(View.GONE, page.findViewById(R.id.layout_notice).getVisibility());
        // The options menu is filled into a RoboMenu by calling onCreateOptionsMenu directly, and
        // its first item is clicked by hand.
        RoboMenu menu = new RoboMenu(page);
        page.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        assertEquals("提现说明", shadowOf(page).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void overviewPassesTheOldUnfinishedBalanceWithoutAnOldValidOne() throws Exception {
        JsonObject seed = IncomeServer.seed();
        // With an empty old valid balance the statement intent must leave that extra out, while
        // the waiting and statement pages still get the old unfinished balance.
        seed.getAsJsonObject("oldAccount").addProperty("old_valid_balance", "");
        IncomeOverviewActivity page = start(IncomeOverviewActivity.class, seed, new Intent());
        assertEquals("8.00", tap(page, page.findViewById(R.id.wating_withdraw_file)).getStringExtra("old_unfinished_balance"));
        Intent statement = tap(page, page.findViewById(R.id.to_income_list));
        assertEquals("8.00", statement.getStringExtra("old_unfinished_balance"));
        assertFalse(statement.hasExtra("old_valid_balance"));
    }

    @Test
    public void overviewGuidesAutomaticModeToManual() throws Exception {
        JsonObject seed = IncomeServer.seed();
        // With withdraw_mode "0" the overview shows the guide dialog on start; pressing its popup
        // button must set the ledger to "1" and show the toast.
        seed.getAsJsonObject("account").addProperty("withdraw_mode", "0");
        start(IncomeOverviewActivity.class, seed, new Intent());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(texts(guide.getWindow().getDecorView()).contains("试试手动提现"));
        click(guide.findViewById(com.fenvolin.jalbelor.library.base.R.id.popup_view_button));
        settle();
        assertEquals("1", account().get("withdraw_mode").getAsString());
        assertEquals("已切换为手动提现", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void canWithdrawChecksP2AndSwitchesToAutomatic() throws Exception {
        // The p2 flag "1" with its message makes the withdraw button show that message in an
        // alert.
        IncomeCanWithdrawActivity page = start(IncomeCanWithdrawActivity.class, IncomeServer.seed(),
                new Intent().putExtra("p2", "1").putExtra("p2_msg", "账户存在风险").putExtra("old_valid_balance", "12.00"));
        assertEquals("1288.50", ((TextView) page.findViewById(R.id.can_withdraw)).getText().toString());
        click(page.findViewById(R.id.withdraw_btn));
        assertEquals("账户存在风险", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("切换为自动提现", ((TextView) page.findViewById(R.id.withdraw_type_change)).getText().toString());
        // The detail link is found by its text; findViewsWithText matches text that contains the
        // string, ignoring case, and the first match is tapped.
        java.util.ArrayList<View> detail = new java.util.ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(detail, "提现详情", View.FIND_VIEWS_WITH_TEXT);
        Intent statement = tap(page, detail.get(0));
        assertEquals("MIAndExpensesDetailPage", statement.getAction());
        assertEquals("12.00", statement.getStringExtra("old_valid_balance"));
        // Later instances are built without start(), so they share the same server and see every
        // ledger change made so far in this test.
        page = Robolectric.buildActivity(IncomeCanWithdrawActivity.class, new Intent()).setup().get();
        settle();
        click(page.findViewById(R.id.withdraw_type_change));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the switch must write withdraw_mode "0" to the ledger and open the success
        // page.
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        settle();
        assertEquals("0", account().get("withdraw_mode").getAsString());
        assertEquals("MIWithdrawalSuccessPage", shadowOf(page).getNextStartedActivity().getAction());
        // A new instance with the account now in mode "0" shows the automatic-mode tip; the view
        // taken before settle() still holds the text set after it.
        TextView tip = Robolectric.buildActivity(IncomeCanWithdrawActivity.class, new Intent()).setup().get().findViewById(R.id.withdraw_tip);
        settle();
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("当前为自动提现，每日7点自动提现到银行卡", tip.getText().toString());
        // With valid_balance removed from the ledger account, a freshly built page must disable
        // the withdraw button.
        account().remove("valid_balance");
        page = Robolectric.buildActivity(IncomeCanWithdrawActivity.class, new Intent()).setup().get();
        settle();
        assertFalse(page.findViewById(R.id.withdraw_btn).isEnabled());
    }

    @Test
    public void withdrawChecksTheAmountAndOpensTheSuccessPage() throws Exception {
        IncomeWithdrawActivity page = start(IncomeWithdrawActivity.class, IncomeServer.seed(), new Intent());
        EditText amount = page.findViewById(R.id.withdraw_edit);
        // 5000 exceeds the seeded balance of 1288.50, so the tap must only show the toast.
        amount.setText("5000");
        click(page.findViewById(R.id.withdraw_btn));
        assertEquals("输入金额大于可提现金额", ShadowToast.getTextOfLatestToast());
        // Withdraw-all fills in the whole balance, and withdrawing all of it leaves the ledger
        // valid_balance at 0.00.
        click(page.findViewById(R.id.withdraw_all));
        assertEquals("1288.50", amount.getText().toString());
        Intent success = tap(page, page.findViewById(R.id.withdraw_btn));
        assertEquals("MIWithdrawalSuccessPage", success.getAction());
        assertEquals("1288.50", success.getStringExtra("withdraw_count"));
        assertEquals("0.00", account().get("valid_balance").getAsString());
        // Stopped by hand because the next start() replaces the field and @After stops only the
        // newer server.
        server.stop();

        // The success intent from the withdraw page is reused as the launching intent, so this
        // page gets the same withdraw_count extra the withdraw page sent.
        IncomeWithdrawSuccessActivity done = start(IncomeWithdrawSuccessActivity.class, IncomeServer.seed(), success);
        assertEquals("1288.50", ((TextView) done.findViewById(R.id.withdraw_count)).getText().toString());
        click(done.findViewById(R.id.done_btn));
        assertTrue(done.isFinishing());
    }

    @Test
    public void statementListPagesPinsTheDayAndEndsWithHistoryRows() throws Exception {
        IncomeDetailListActivity page = start(IncomeDetailListActivity.class,
                new Intent().putExtra("old_valid_balance", "12.00").putExtra("old_to_bank", "300.00"));
        PinnedHeaderListView list = page.findViewById(R.id.incomeList);
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("订单收入-连衣裙", row(list, 0, R.id.title));
        assertEquals(java.time.LocalDate.now().toString(), texts(list.getPinnedHeaderView()).get(0));
        // Selecting row 19 and then the last row makes the list grow to 28 statement rows followed
        // by two history rows at positions 28 and 29.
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
        // Tapping detail_in_layout must add the event checked below to the list read by events()
        // and change the rows shown, so row 1 then holds a different order.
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
        // These texts appear somewhere in the list's views; the count below subtracts the header
        // views so only the withdrawal's order rows are counted.
        assertTrue(texts(list).contains("招商银行(尾号8888)"));
        assertTrue(texts(list).contains("张三"));
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
        Intent order = tapRow(page, list, 2);
        assertEquals("OrderInfoPage", order.getAction());
        assertEquals("O100001", order.getStringExtra("orderID"));
    }

    @Test
    public void withdrawalDetailRefreshAndFlaggedResumeStartFromTheFirstPage() throws Exception {
        // The server is started here instead of through start() because the test keeps the
        // ActivityController to pause and resume the same activity later.
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        ActivityController<IncomeHaveWithdrawInfoActivity> controller = Robolectric.buildActivity(
                IncomeHaveWithdrawInfoActivity.class, new Intent().putExtra("withdrawalID", "W1001")).setup();
        settle();
        ListView list = controller.get().findViewById(R.id.withdrawCashOrderList);
        // Editing the first withdrawal in the ledger state in place changes what the next fetch
        // returns.
        JsonObject withdrawal = server.ledger().state().getAsJsonArray("withdrawals").get(0).getAsJsonObject();
        withdrawal.addProperty("receiver_name", "李四");
        controller.get().onRefresh();
        settle();
        assertTrue(texts(list).contains("李四"));
        withdrawal.addProperty("receiver_name", "王五");
        // With this preference flag saved, pause and resume must refetch; two data rows afterwards
        // show the reload began at the first page instead of adding a second copy.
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
        // Row 2 shows an alert with this message rather than opening a detail page.
        assertEquals("该笔提现由系统自动发起，暂无明细", dialogMessage());
        // Stopped by hand for the same reason as in the withdraw test.
        server.stop();

        IncomeHaveWithdrawOldListActivity old = start(IncomeHaveWithdrawOldListActivity.class,
                new Intent().putExtra("old_to_bank", "300.00").putExtra("direct_income", "66.00"));
        ListView oldList = old.findViewById(R.id.withdrawCashList);
        // Three rows: row 1 is the history row with its tip text, row 0 hides other_tip, and
        // tapping row 2 shows the history alert.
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
        // The first tab holds 23 rows plus the history-waiting row at 23, and tapping that row
        // shows an alert rather than starting a page.
        assertEquals(23 + 1, list.getAdapter().getCount());
        assertEquals("买家S3", row(list, 0, R.id.wait_withdraw_title));
        assertEquals("S0003", tapRow(page, list, 0).getStringExtra("orderID"));
        assertEquals("历史待提现", row(list, 23, R.id.title));
        tapRow(page, list, 23);
        assertEquals("历史金额为旧版本账户的收入，已全部结算，如有疑问请联系客服", dialogMessage());
        // Switching to the other tab replaces the rows; 7 are expected, with row 4 naming a buyer
        // from that tab.
        click(page.findViewById(R.id.wait_withdraw_dis_layout));
        settle();
        assertEquals(4 + 3, list.getAdapter().getCount());
        assertEquals("买家U3", row(list, 4, R.id.wait_withdraw_title));
    }

    @Test
    public void waitingListKeepsOneChainWhenLoadMoreOrRefreshComeWhileItPages() throws Exception {
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        IncomeWaitWithdrawListActivity page;
        // Building the page inside this block keeps the first-page reply from being handled during
        // setup(), so the loop below receives it instead.
        synchronized (server.ledger()) { // the server answers once the page is up
            page = Robolectric.buildActivity(IncomeWaitWithdrawListActivity.class,
                    new Intent().putExtra("old_unfinished_balance", "8.00")).setup().get();
        }
        ListView list = page.findViewById(R.id.wait_withdraw_list);
        // Runs main-looper tasks one at a time and sleeps 5 ms whenever the looper is idle so the
        // server thread can post its reply; it stops as soon as the first rows appear, before any
        // further queued work runs.
        while (list.getAdapter().getCount() == 0) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // Load-more and refresh are fired back to back while the first page's follow-up work may
        // still be queued; after settling exactly 23 rows plus the history row must remain, so
        // neither call may start a second chain of pages or duplicate rows.
        page.onLoad();
        page.onRefresh();
        settle();
        assertEquals(23 + 1, list.getAdapter().getCount());
        assertEquals("买家S3", row(list, 0, R.id.wait_withdraw_title));
        assertEquals("历史待提现", row(list, 23, R.id.title));
    }
}
