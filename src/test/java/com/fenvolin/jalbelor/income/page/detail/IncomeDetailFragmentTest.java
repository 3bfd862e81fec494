/*
 * Hosts IncomeDetailFragment inside a bare BaseCompatActivity, with ShadowSafeUtil installed. The
 * tests check the income overview, the taps that open other pages, the notice line and the
 * withdraw-mode switch. add() starts the seeded server, commits the fragment synchronously and
 * settles, and it keeps the host and its controller in fields so tap() and lifecycle calls can
 * reach them. tap() clicks, settles and pops the next started intent from the host's shadow, so
 * each call uses up one intent, and a tap that starts nothing returns null.
 */
package com.fenvolin.jalbelor.income.page.detail;

import static com.fenvolin.jalbelor.income.IncomeTestSupport.click;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.settle;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.income.IncomeTestSupport;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.server.IncomeServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncomeTestSupport.ShadowSafeUtil.class)
public class IncomeDetailFragmentTest {
    private IncomeServer server;
    private BaseCompatActivity host;
    private org.robolectric.android.controller.ActivityController<BaseCompatActivity> controller;

    @After
    public void stop() {
        server.stop();
    }

    private IncomeDetailFragment add(JsonObject seed) throws Exception {
        server = IncomeTestSupport.startServer(seed);
        controller = Robolectric.buildActivity(BaseCompatActivity.class).setup();
        host = controller.get();
        IncomeDetailFragment fragment = new IncomeDetailFragment();
        // commitNow() builds the fragment's views before settle() runs, so the loading responses
        // have views to fill.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }

    private Intent tap(View view) {
        click(view);
        settle();
        return shadowOf(host).getNextStartedActivity();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void showsTheOverviewAndVerification() throws Exception {
        IncomeDetailFragment page = add(IncomeServer.seed());
        assertEquals("1288.50", page.text_my_balance.getText().toString());
        assertEquals("不可用金额(元): 100.00", page.text_freeze_amount.getText().toString());
        assertTrue(texts(page.cell_processing).contains("2565.00"));
        assertTrue(texts(page.cell_checking).contains("205.00"));
        assertTrue(texts(page.cell_withdrew).contains("580.00"));
        assertTrue(texts(page.cell_bind_bankcard).contains("已绑定"));
        assertEquals("收入贷", page.text_title.getText().toString());
        assertEquals(View.VISIBLE, page.cell_other_assets.getVisibility());
        assertEquals(View.GONE, page.income_toother_item.getVisibility());
        // Three banner rows are built. The third row's second cell is INVISIBLE rather than GONE,
        // so it keeps its space.
        assertEquals(2 + 1, page.layout_banner.getChildCount());
        assertEquals(View.INVISIBLE, ((ViewGroup) page.layout_banner.getChildAt(2)).findViewById(R.id.layout_item_02).getVisibility());
        assertEquals(View.VISIBLE, page.btn_withdraw.getVisibility());
        assertTrue(page.btn_withdraw.isEnabled());
        // In manual mode the withdraw button is shown and enabled while the tips line stays
        // invisible.
        assertEquals(View.INVISIBLE, page.text_withdraw_tips.getVisibility());
    }

    @Test
    public void tapsOpenTheirPages() throws Exception {
        IncomeDetailFragment page = add(IncomeServer.seed());
        // Each tap pops its own intent, so every check below pairs one view with the one page it
        // started.
        assertEquals("MIManualWithdrawalPage", tap(page.btn_withdraw).getAction());
        assertEquals("MIWaitingWithdrawalPage", tap(page.cell_processing).getAction());
        assertEquals("MICheckingWithdrawalPage", tap(page.cell_checking).getAction());
        Intent withdrew = tap(page.cell_withdrew);
        assertEquals("MIAlreadyWithdrawalPage", withdrew.getAction());
        assertEquals("66.00", withdrew.getStringExtra("direct_income"));
        Intent frozen = tap(page.text_freeze_amount);
        assertEquals("MIAndExpensesDetailPage", frozen.getAction());
        // The frozen amount opens the statement page on tab 3. The other-assets cell passes its
        // title, and the bank card url is built from the fake server's base url.
        assertEquals(3, frozen.getIntExtra("tab", 0));
        assertEquals("其他资产", tap(page.cell_other_assets).getStringExtra("title"));
        assertEquals(server.url() + "h5/bank/mine", tap(page.cell_bind_bankcard).getStringExtra("url"));
        Intent banner = tap(((ViewGroup) page.layout_banner.getChildAt(0)).findViewById(R.id.layout_item_02));
        assertEquals("MIAndExpensesDetailPage", banner.getAction());
        assertEquals("https://h5.store.example/m/loan/index.html", tap(page.layout_gaolidai).getStringExtra("url"));
        // The question icon raises a dialog rather than an activity, and the income cell toggles
        // its child container from GONE to VISIBLE.
        tap(page.getView().findViewById(R.id.text_balance_ask));
        assertEquals("可提现金额为已结算、可申请提现的收入", shadowOf(dialog()).getMessage().toString());
        assertEquals(View.GONE, page.layout_income_child_container.getVisibility());
        click(page.cell_income);
        assertEquals(View.VISIBLE, page.layout_income_child_container.getVisibility());
    }

    @Test
    public void noticeShowsUntilTappedActionCountTimes() throws Exception {
        // The notice config is written to the app_config preferences before the fragment exists,
        // because the fragment reads it while loading. With action_count 2, the first tap opens
        // the notice url and leaves the notice visible, and after a pause and resume the second
        // tap hides it.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).edit().putString("income_settings/home_tips",
                "{\"id\":\"n1\",\"title\":\"提现规则调整\",\"url\":\"https://h5.store.example/m/notice.html\",\"action_count\":2}").commit();
        IncomeDetailFragment page = add(IncomeServer.seed());
        assertEquals("提现规则调整", page.text_notice.getText().toString());
        assertEquals("https://h5.store.example/m/notice.html", tap(page.text_notice).getStringExtra("url"));
        assertEquals(View.VISIBLE, page.text_notice.getVisibility());
        controller.pause().resume();
        settle();
        tap(page.text_notice);
        assertEquals(View.GONE, page.text_notice.getVisibility());
    }

    @Test
    public void automaticModeTipSwitchesToManualAfterConfirmation() throws Exception {
        JsonObject seed = IncomeServer.seed();
        seed.getAsJsonObject("account").addProperty("withdraw_mode", "0");
        seed.getAsJsonObject("account").addProperty("verified", false);
        IncomeDetailFragment page = add(seed);
        assertEquals(View.GONE, page.btn_withdraw.getVisibility());
        assertTrue(page.text_withdraw_tips.getText().toString().endsWith("手动提现"));
        // The switch link is a ClickableSpan inside the tip text, so the test finds the span and
        // calls its onClick directly instead of clicking the view.
        android.text.Spanned tip = (android.text.Spanned) page.text_withdraw_tips.getText();
        tip.getSpans(0, tip.length(), android.text.style.ClickableSpan.class)[0].onClick(page.text_withdraw_tips);
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        settle();
        // Confirming the switch to manual with an unverified account yields a real-name prompt
        // instead of a switch, and that prompt's positive button opens the identity page.
        assertEquals("请先完成实名认证再提现", shadowOf(dialog()).getMessage().toString());
        assertEquals("SMIdentifyAuthPage", tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE)).getAction());

        // Changing the ledger in place lets the retry see a verified account without restarting
        // the server. The same tip text and span are reused, and this time the ledger ends in mode
        // "1" with the withdraw button visible.
        server.ledger().state().getAsJsonObject("account").addProperty("verified", true);
        tip.getSpans(0, tip.length(), android.text.style.ClickableSpan.class)[0].onClick(page.text_withdraw_tips);
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        settle();
        assertEquals("1", server.ledger().state().getAsJsonObject("account").get("withdraw_mode").getAsString());
        assertEquals(View.VISIBLE, page.btn_withdraw.getVisibility());
    }

    @Test
    public void switchingToAutomaticWithdrawsTheBalance() throws Exception {
        IncomeDetailFragment page = add(IncomeServer.seed());
        // Calling changeWithdrawTypeToAuto() directly skips the dialogs. The success intent
        // carries the full 1288.50 as withdraw_count, and the fragment stays attached afterwards.
        page.changeWithdrawTypeToAuto();
        settle();
        Intent success = shadowOf(host).getNextStartedActivity();
        assertEquals("MIWithdrawalSuccessPage", success.getAction());
        assertEquals("1288.50", success.getStringExtra("withdraw_count"));
        assertEquals("0.00", page.text_my_balance.getText().toString());
        assertEquals(View.GONE, page.btn_withdraw.getVisibility());
        assertFalse(page.isDetached());
    }
}
