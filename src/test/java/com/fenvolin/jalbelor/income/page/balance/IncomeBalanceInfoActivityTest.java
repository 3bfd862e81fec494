/*
 * Opens the withdrawable-balance page by its route name against a seeded IncomeServer and checks
 * the screens for manual and automatic withdraw mode. Intent extras carry the p2 risk flag with
 * its message, and the old balances that are forwarded to the statement page. message() reads
 * whichever alert dialog is newest, so each assertion must follow the click that raised it.
 */
package com.fenvolin.jalbelor.income.page.balance;

import static com.fenvolin.jalbelor.income.IncomeTestSupport.click;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.fenvolin.jalbelor.income.IncomeTestSupport;
import com.fenvolin.jalbelor.server.IncomeServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class IncomeBalanceInfoActivityTest {
    private IncomeServer server;

    @After
    public void stop() {
        server.stop();
    }

    private IncomeBalanceInfoActivity open(JsonObject seed, Intent extras) throws Exception {
        server = IncomeTestSupport.startServer(seed);
        return IncomeTestSupport.open("MICanWithdrawalPage", extras);
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void manualModeWithdrawsAfterTheChecks() throws Exception {
        // p2 set to "1" makes the withdraw button show p2_msg in a dialog instead of going on to
        // the other checks.
        IncomeBalanceInfoActivity page = open(IncomeServer.seed(), new Intent().putExtra("p2", "1").putExtra("p2_msg", "账户存在风险"));
        assertEquals("1288.50", page.text_money.getText().toString());
        assertEquals(View.VISIBLE, page.btn_withdraw.getVisibility());
        assertEquals("当前为手动提现，可随时申请提现", page.text_withdraw_manual_tips.getText().toString());
        assertEquals("切换为自动提现", page.text_withdraw_change.getText().toString());
        click(page.btn_withdraw);
        assertEquals("账户存在风险", message());
        // open() overwrites the server field and the @After hook stops only the last server, so
        // the first one is stopped here before a second is started.
        server.stop();

        JsonObject seed = IncomeServer.seed();
        // An unverified account stops the withdraw with a real-name prompt, and, as asserted, that
        // prompt's negative button opens the manual withdrawal page.
        seed.getAsJsonObject("account").addProperty("verified", false);
        page = open(seed, null);
        click(page.btn_withdraw);
        assertEquals("提现前需完成实名认证", message());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("MIManualWithdrawalPage", shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void switchingModesGoesThroughTipAndConfirmation() throws Exception {
        IncomeBalanceInfoActivity page = open(IncomeServer.seed(), null);
        // The first switch shows a tip about immediate withdrawal. Confirming it switches to
        // automatic mode, opens the success page, brings the balance from 1288.50 to 0.00 and
        // hides the withdraw button.
        click(page.text_withdraw_change);
        assertEquals("切换为自动提现后，当前可提现金额将立即提现到银行卡", message());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        settle();
        assertEquals("MIWithdrawalSuccessPage", shadowOf(page).getNextStartedActivity().getAction());
        assertEquals(View.GONE, page.btn_withdraw.getVisibility());
        assertEquals("切换为手动提现", page.text_withdraw_change.getText().toString());
        assertEquals("0.00", page.text_money.getText().toString());

        // With the preference singleton's flag set to false, the next switch asks for the
        // once-a-day confirmation instead of showing the tip again.
        com.fenvolin.jalbelor.income.preference.IncomePreference.INSTANCE.setChangeTypeTipShown(false);
        click(page.text_withdraw_change);
        assertEquals("提现方式一天只可以切换一次，是否确认切换？", message());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        settle();
        assertEquals(View.VISIBLE, page.btn_withdraw.getVisibility());
        // The fake server's ledger records mode "1" after the switch back, which matches the
        // visible manual withdraw button.
        assertEquals("1", server.ledger().state().getAsJsonObject("account").get("withdraw_mode").getAsString());
    }

    @Test
    public void menuOpensTheStatementWithTheOldBalances() throws Exception {
        IncomeBalanceInfoActivity page = open(IncomeServer.seed(), new Intent().putExtra("old_valid_balance", "10.00").putExtra("direct_income", "66.00"));
        RoboMenu menu = new RoboMenu(page);
        // The test calls onCreateOptionsMenu on a RoboMenu itself and clicks the first item. The
        // statement intent carries the two balances passed in, drops p2 and has an old_to_bank
        // extra even though none was supplied.
        page.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        Intent statement = shadowOf(page).getNextStartedActivity();
        assertEquals("MIAndExpensesDetailPage", statement.getAction());
        assertEquals("10.00", statement.getStringExtra("old_valid_balance"));
        assertEquals("66.00", statement.getStringExtra("direct_income"));
        assertFalse(statement.hasExtra("p2"));
        assertTrue(statement.hasExtra("old_to_bank"));
    }
}
