/*
 * Covers the manual withdrawal page and its success page, running against an IncomeServer whose
 * ledger changes when withdrawals are made. Tests read the page's fields and call onClickWithdraw
 * directly, then check both the toast or dialog shown and the ledger's valid balance, to tell
 * requests that reached the server from ones stopped on the client. Amount checks, the bind-card
 * answer, the certificate notice, the help menu and reloading after a failed load each get their
 * own test. The server lifecycle matches the other page tests.
 */
package com.fenvolin.jalbelor.income.page.withdraw;

import static com.fenvolin.jalbelor.income.IncomeTestSupport.click;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.events;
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
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncomeTestSupport.ShadowSafeUtil.class)
public class IncomeWithdrawActivityTest {
    private IncomeServer server;

    @After
    public void stop() {
        server.stop();
    }

    private IncomeWithdrawActivity open(JsonObject seed) throws Exception {
        server = IncomeTestSupport.startServer(seed);
        return IncomeTestSupport.open("MIManualWithdrawalPage", null);
    }

    /**
     * Reads the valid balance from the running server's ledger, not the seed, so it shows what
     * withdrawals have really deducted.
     */
    private String valid() {
        return account(server.ledger().state()).get("valid_balance").getAsString();
    }

    private static JsonObject account(JsonObject seed) {
        return seed.getAsJsonObject("account");
    }

    @Test
    public void showsCardBalanceAndExplanationAndAllInFillsTheBalance() throws Exception {
        IncomeWithdrawActivity page = open(IncomeServer.seed());
        assertFalse(page.isFinishing());
        assertEquals("招商银行(尾号8888)", page.text_bank_name.getText().toString());
        // The hint is built from the account's valid balance, the same 1288.50 that the all-in
        // button fills in.
        assertEquals("可提现金额￥1288.50", page.edit_money.getHint().toString());
        assertEquals("工作日16:00前申请，预计下一个工作日到账", page.text_withdraw_info.getText().toString());
        click(page.findViewById(com.fenvolin.jalbelor.income.R.id.btn_allin));
        assertEquals("1288.50", page.edit_money.getText().toString());
        assertTrue(page.btn_withdraw.isEnabled());
        assertTrue(events().contains("user flurry_060328 []"));
    }

    @Test
    public void amountFieldKeepsTwoDecimalsWithoutLeadingZeros() throws Exception {
        IncomeWithdrawActivity page = open(IncomeServer.seed());
        // The field strips leading zeros and keeps at most two decimals, so 0012.345 becomes
        // 12.34; a bare .5 ends up as 5.
        IncomeTestSupport.type(page.edit_money, "0012.345");
        assertEquals("12.34", page.edit_money.getText().toString());
        IncomeTestSupport.type(page.edit_money, ".5");
        assertEquals("5", page.edit_money.getText().toString());
        IncomeTestSupport.type(page.edit_money, "0");
        // An amount of zero leaves the withdraw button disabled.
        assertFalse(page.btn_withdraw.isEnabled());
        IncomeTestSupport.type(page.edit_money, "12345678901234567890.5");
        // Inserting a 9 at the start of this long value leaves the text unchanged.
        page.edit_money.setSelection(0);
        page.edit_money.getText().insert(0, "9");
        assertEquals("12345678901234567890.5", page.edit_money.getText().toString());
    }

    @Test
    public void withdrawChecksTheAmountFirst() throws Exception {
        IncomeWithdrawActivity page = open(IncomeServer.seed());
        // The cases run in the order the checks are made: empty, zero, above the 1288.50 balance,
        // then below the 1.00 minimum.
        String[][] cases = {{"", "请输入提现金额"}, {"0", "请输入大于0元的提现金额"}, {"2000", "输入金额大于可提现金额"},
                {"0.5", "单笔提现金额不能低于1.00元"}};
        for (String[] c : cases) {
            page.edit_money.setText(c[0]);
            // Called directly, so the checks run even when the button is disabled for empty or
            // zero input.
            page.onClickWithdraw(page.btn_withdraw);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // An unchanged balance proves that none of the rejected amounts reached the server.
        assertEquals("1288.50", valid());
    }

    @Test
    public void withdrawalIsRecordedAndTheAnswerHandledAsWritten() throws Exception {
        IncomeWithdrawActivity page = open(IncomeServer.seed());
        page.edit_money.setText("100");
        page.onClickWithdraw(page.btn_withdraw);
        settle();
        // 1288.50 − 100 = 1188.50, and one withdrawal record is added to the ledger.
        assertEquals("1188.50", valid());
        assertEquals(IncomeServer.seed().getAsJsonArray("withdrawals").size() + 1, server.ledger().state().getAsJsonArray("withdrawals").size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("我知道了", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertTrue(events().contains("user flurry_060329 []"));

        page.edit_money.setText("1188.50");
        // This changes the running ledger after the page has loaded, so the server rejects the
        // next request with the bind-card message and the balance stays 1188.50.
        account(server.ledger().state()).addProperty("bank_card_bound", false);
        page.onClickWithdraw(page.btn_withdraw);
        settle();
        assertEquals("请先绑定提现银行卡", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("1188.50", valid());
    }

    @Test
    public void certificateNoticeLetsTheUserGoOnOrVerify() throws Exception {
        JsonObject seed = IncomeServer.seed();
        // The account requires a certificate and is not certified; 600 is above the 500.00
        // threshold, so the withdrawal stops at a notice dialog.
        account(seed).addProperty("call_withdraw_cert", true);
        account(seed).addProperty("certified", false);
        account(seed).addProperty("cert_threshold", "500.00");
        IncomeWithdrawActivity page = open(seed);
        page.edit_money.setText("600");
        page.onClickWithdraw(page.btn_withdraw);
        settle();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("单笔提现超过5000元需上传身份证件", shadowOf(notice).getMessage().toString());
        // The positive button opens the identity page. The negative button then goes ahead with
        // the withdrawal: 1288.50 − 600 = 688.50.
        click(notice.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("SMIdentifyAuthPage", shadowOf(page).getNextStartedActivity().getAction());
        click(notice.getButton(AlertDialog.BUTTON_NEGATIVE));
        settle();
        assertEquals("688.50", valid());
    }

    @Test
    public void helpOpensTheExplanationAndFailedLoadRetries() throws Exception {
        // The server is started and then stopped so the first load fails and the error overlay
        // shows; clicking the overlay reloads from a new server.
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        server.stop();
        IncomeWithdrawActivity page = IncomeTestSupport.open("MIManualWithdrawalPage", null);
        assertTrue(page.getPageOverlayLayout().getErrorOverlay().isShowing());
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        click(page.getPageOverlayLayout().getErrorOverlay().getView());
        settle();
        assertFalse(page.getPageOverlayLayout().getErrorOverlay().isShowing());
        assertEquals("招商银行(尾号8888)", page.text_bank_name.getText().toString());

        // The options menu is built on a RoboMenu; its first item opens the web page with a title
        // and a url extra.
        RoboMenu menu = new RoboMenu(page);
        page.onCreateOptionsMenu(menu);
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(0)).click();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals("WebPage", web.getAction());
        assertEquals("提现说明", web.getStringExtra("title"));
        assertEquals("https://h5.store.example/m/income/withdraw-explain.html", web.getStringExtra("url"));
    }

    @Test
    public void successPageShowsTheWithdrawalAndCloses() throws Exception {
        // The success page reads only its intent extras, but a server is still started so teardown
        // has one to stop.
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        IncomeWithdrawSuccessActivity page = IncomeTestSupport.open("MIWithdrawalSuccessPage", new Intent()
                .putExtra("bank_info", "招商银行(尾号8888)").putExtra("withdraw_count", "100.00").putExtra("estimated_time", "2026-12-17"));
        assertEquals("100.00", page.text_money.getText().toString());
        assertEquals("2026-12-17", page.text_time.getText().toString());
        assertEquals("招商银行(尾号8888)", page.text_bank_name.getText().toString());
        click(page.findViewById(com.fenvolin.jalbelor.income.R.id.btn_finish));
        assertTrue(page.isFinishing());
    }
}
