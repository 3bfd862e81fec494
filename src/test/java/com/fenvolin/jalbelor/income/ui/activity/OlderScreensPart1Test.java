package com.fenvolin.jalbelor.income.ui.activity;

import static com.fenvolin.jalbelor.income.IncomeTestSupport.click;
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvolin.jalbelor.income.IncomeTestSupport;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.server.IncomeServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncomeTestSupport.ShadowSafeUtil.class)
public class OlderScreensPart1Test {
    private IncomeServer server;

    @After
    public void stop() {
        server.stop();
    }

    private <T extends Activity> T start(Class<T> cls, JsonObject seed, Intent intent) throws Exception {
        server = IncomeTestSupport.startServer(seed);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    private static Intent tap(Activity activity, View view) {
        click(view);
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private JsonObject account() {
        return server.ledger().state().getAsJsonObject("account");
    }

    @Test
    public void overviewShowsBalancesAndOpensItsRows() throws Exception {
        JsonObject seed = IncomeServer.seed();
        seed.getAsJsonObject("oldAccount").addProperty("is_punished", "1");
        seed.getAsJsonObject("oldAccount").addProperty("pushishing_desc", "处罚中");
        IncomeOverviewActivity page = start(IncomeOverviewActivity.class, seed, new Intent());
        assertTrue(page.getActionBar().isShowing());
        assertEquals("我的收入", page.getTitle().toString());
        assertEquals("1288.50", ((TextView) page.findViewById(R.id.withdraw)).getText().toString());
        assertEquals("2565.00", ((TextView) page.findViewById(R.id.wating_withdraw)).getText().toString());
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
        assertEquals("https://h5.store.example/m/income/notice.html", tap(page, page.findViewById(R.id.layout_notice)).getStringExtra("url"));
        assertEquals(View.GONE, page.findViewById(R.id.layout_notice).getVisibility());
        RoboMenu menu = new RoboMenu(page);
        page.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        assertEquals("提现说明", shadowOf(page).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void overviewPassesTheOldUnfinishedBalanceWithoutAnOldValidOne() throws Exception {
        JsonObject seed = IncomeServer.seed();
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
        IncomeCanWithdrawActivity page = start(IncomeCanWithdrawActivity.class, IncomeServer.seed(),
                new Intent().putExtra("p2", "1").putExtra("p2_msg", "账户存在风险").putExtra("old_valid_balance", "12.00"));
        assertEquals("1288.50", ((TextView) page.findViewById(R.id.can_withdraw)).getText().toString());
        click(page.findViewById(R.id.withdraw_btn));
        assertEquals("账户存在风险", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("切换为自动提现", ((TextView) page.findViewById(R.id.withdraw_type_change)).getText().toString());
        java.util.ArrayList<View> detail = new java.util.ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(detail, "提现详情", View.FIND_VIEWS_WITH_TEXT);
        Intent statement = tap(page, detail.get(0));
        assertEquals("MIAndExpensesDetailPage", statement.getAction());
        assertEquals("12.00", statement.getStringExtra("old_valid_balance"));
        page = Robolectric.buildActivity(IncomeCanWithdrawActivity.class, new Intent()).setup().get();
        settle();
        click(page.findViewById(R.id.withdraw_type_change));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        settle();
        assertEquals("0", account().get("withdraw_mode").getAsString());
        assertEquals("MIWithdrawalSuccessPage", shadowOf(page).getNextStartedActivity().getAction());
        TextView tip = Robolectric.buildActivity(IncomeCanWithdrawActivity.class, new Intent()).setup().get().findViewById(R.id.withdraw_tip);
        settle();
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("当前为自动提现，每日7点自动提现到银行卡", tip.getText().toString());
        account().remove("valid_balance");
        page = Robolectric.buildActivity(IncomeCanWithdrawActivity.class, new Intent()).setup().get();
        settle();
        assertFalse(page.findViewById(R.id.withdraw_btn).isEnabled());
    }

    @Test
    public void withdrawChecksTheAmountAndOpensTheSuccessPage() throws Exception {
        IncomeWithdrawActivity page = start(IncomeWithdrawActivity.class, IncomeServer.seed(), new Intent());
        EditText amount = page.findViewById(R.id.withdraw_edit);
        amount.setText("5000");
        click(page.findViewById(R.id.withdraw_btn));
        assertEquals("输入金额大于可提现金额", ShadowToast.getTextOfLatestToast());
        click(page.findViewById(R.id.withdraw_all));
        assertEquals("1288.50", amount.getText().toString());
        Intent success = tap(page, page.findViewById(R.id.withdraw_btn));
        assertEquals("MIWithdrawalSuccessPage", success.getAction());
        assertEquals("1288.50", success.getStringExtra("withdraw_count"));
        assertEquals("0.00", account().get("valid_balance").getAsString());
        server.stop();

        IncomeWithdrawSuccessActivity done = start(IncomeWithdrawSuccessActivity.class, IncomeServer.seed(), success);
        assertEquals("1288.50", ((TextView) done.findViewById(R.id.withdraw_count)).getText().toString());
        click(done.findViewById(R.id.done_btn));
        assertTrue(done.isFinishing());
    }
}
