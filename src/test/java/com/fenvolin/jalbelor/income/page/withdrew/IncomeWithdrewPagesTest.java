/*
 * Covers the withdrawal record list, the older record list and the withdrawal detail page against
 * a seeded IncomeServer. The list pages by timestamp and ends with a history row when a
 * direct_income extra is given. Row taps either start a page, which is captured as the next
 * started intent, or show a dialog or toast instead. The detail page shows a header row followed
 * by income and withdrawal rows, and its taps dispatch on each row's voucher. The server lifecycle
 * matches the other page tests.
 */
package com.fenvolin.jalbelor.income.page.withdrew;

import static com.fenvolin.jalbelor.income.IncomeTestSupport.click;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.events;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.jalbelor.income.IncomeTestSupport;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.page.withdrew.detail.IncomeWithdrewDetailActivity;
import com.fenvolin.jalbelor.income.page.withdrew.list.IncomeWithdrewListActivity;
import com.fenvolin.jalbelor.income.page.withdrew.list.IncomeWithdrewOldListActivity;
import com.fenvolin.jalbelor.server.IncomeServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncomeTestSupport.ShadowSafeUtil.class)
public class IncomeWithdrewPagesTest {
    private IncomeServer server;

    @After
    public void stop() {
        server.stop();
    }

    private <T extends Activity> T open(JsonObject seed, String page, Intent extras) throws Exception {
        server = IncomeTestSupport.startServer(seed);
        return IncomeTestSupport.open(page, extras);
    }

    /**
     * Does not scroll, so it only works for rows that are already laid out; the paging test
     * scrolls first before reading row 29.
     */
    private static TextView text(RecyclerView recycler, int position, int id) {
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Returns null when the tap starts no activity, which is how the tests detect taps that show a
     * dialog or toast.
     */
    private static Intent clickRow(Activity page, RecyclerView recycler, int position) {
        click(recycler.findViewHolderForAdapterPosition(position).itemView);
        settle();
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void listShowsCurrentWithdrawalsAndTapsFollowIsClick() throws Exception {
        IncomeWithdrewListActivity page = open(IncomeServer.seed(), "MIAlreadyWithdrawalPage", null);
        RecyclerView recycler = page.findViewById(R.id.recycler);
        assertEquals("提现记录", page.getTitle().toString());
        // The default seed gives four rows and no history row, because no direct_income extra is
        // passed.
        assertEquals(4, recycler.getAdapter().getItemCount());
        assertEquals("提现至招商银行(尾号8888)", text(recycler, 0, R.id.text_title).getText().toString());
        assertEquals("-500.00", text(recycler, 0, R.id.text_price).getText().toString());

        Intent detail = clickRow(page, recycler, 1);
        assertEquals("MIWithdrawalDetailPage", detail.getAction());
        assertEquals("W1002", detail.getStringExtra("withdrawalID"));
        assertEquals("银行卡已注销", detail.getStringExtra("failReason"));
        // Row 0 has no failure, yet its intent still carries failReason, as an empty string rather
        // than a missing extra.
        assertEquals("", clickRow(page, recycler, 0).getStringExtra("failReason"));
        // Row 2 starts nothing and explains itself in a dialog; row 3 opens the older list page.
        assertNull(clickRow(page, recycler, 2));
        assertEquals("该笔提现由系统自动发起，暂无明细", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("MIOldAlreadyWithdrawalPage", clickRow(page, recycler, 3).getAction());
        assertTrue(events().contains("user flurry_060312 []"));
    }

    @Test
    public void listPagesByTimestampAndAppendsTheHistoryRow() throws Exception {
        JsonObject seed = IncomeServer.seed();
        JsonArray withdrawals = seed.getAsJsonArray("withdrawals");
        // Each copy is a clone of the first withdrawal with a new id and daysAgo from 40 to 64, so
        // the copies sort after the seed rows and push the list past one 20-row page.
        for (int i = 0; i < 25; i++) {
            JsonObject w = withdrawals.get(0).getAsJsonObject().deepCopy();
            w.addProperty("id", "X" + i);
            w.addProperty("daysAgo", 40 + i);
            withdrawals.add(w);
        }
        IncomeWithdrewListActivity page = open(seed, "MIAlreadyWithdrawalPage", new Intent().putExtra("direct_income", "12.50"));
        RecyclerView recycler = page.findViewById(R.id.recycler);
        assertEquals(20, recycler.getAdapter().getItemCount());
        recycler.scrollToPosition(19);
        settle();
        recycler.scrollToPosition(28);
        settle();
        // 4 seed rows + 25 copies + 1 history row = 30; the history row is at position 29 and
        // exists only because of the direct_income extra.
        assertEquals(4 + 25 + 1, recycler.getAdapter().getItemCount());
        recycler.scrollToPosition(29);
        settle();
        assertEquals("历史金额", text(recycler, 29, R.id.text_title).getText().toString());
        // Tapping the history row starts nothing and shows the history-balance dialog instead.
        assertNull(clickRow(page, recycler, 29));
        assertEquals("历史金额为旧版本账户的收入，已全部结算，如有疑问请联系客服",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(events().contains("user flurry_060321 []"));
    }

    @Test
    public void oldListHasItsOwnTitleAndEmptyListShowsBlank() throws Exception {
        IncomeWithdrewOldListActivity old = open(IncomeServer.seed(), "MIOldAlreadyWithdrawalPage", null);
        assertEquals("历史提现记录", old.getTitle().toString());
        RecyclerView recycler = old.findViewById(R.id.recycler);
        // The older list shows a single record, separate from the four on the current list.
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("提现至工商银行(尾号1234)", text(recycler, 0, R.id.text_title).getText().toString());
        server.stop();

        JsonObject seed = IncomeServer.seed();
        // With no withdrawals, the list shows the blank overlay with its empty text.
        seed.add("withdrawals", new JsonArray());
        IncomeWithdrewListActivity empty = open(seed, "MIAlreadyWithdrawalPage", null);
        assertTrue(empty.getPageOverlayLayout().getBlankOverlay().isShowing());
        assertTrue(IncomeTestSupport.texts(empty.getPageOverlayLayout()).contains("暂无记录"));
    }

    @Test
    public void detailShowsHeaderAndRowsAndDispatchesVouchers() throws Exception {
        IncomeWithdrewDetailActivity page = open(IncomeServer.seed(), "MIWithdrawalDetailPage",
                new Intent().putExtra("withdrawalID", "W1001").putExtra("failReason", "银行卡已注销"));
        RecyclerView recycler = page.findViewById(R.id.recycler);
        // Position 0 is the header row built from the page's extras and the record, followed by
        // two entry rows; the income row at 2 and the row at 1 use different text colours.
        assertEquals(3, recycler.getAdapter().getItemCount());
        assertEquals("招商银行(尾号8888)", text(recycler, 0, R.id.text_bank_name).getText().toString());
        assertEquals("收款人：张三", text(recycler, 0, R.id.text_payee).getText().toString());
        assertEquals("失败原因：银行卡已注销", text(recycler, 0, R.id.text_withdrew_fail_reason).getText().toString());
        TextView income = text(recycler, 2, R.id.text_money);
        assertEquals("+128.00", income.getText().toString());
        assertEquals(0xFFE63B2E, income.getCurrentTextColor());
        assertEquals(0xFF222222, text(recycler, 1, R.id.text_money).getCurrentTextColor());

        // Row 2 opens its order. Row 1 opens another withdrawal detail without a failReason extra.
        Intent order = clickRow(page, recycler, 2);
        assertEquals("OrderInfoPage", order.getAction());
        assertEquals("O100001", order.getStringExtra("orderID"));
        Intent withdrawal = clickRow(page, recycler, 1);
        assertEquals("MIWithdrawalDetailPage", withdrawal.getAction());
        assertEquals("W1001", withdrawal.getStringExtra("withdrawalID"));
        assertFalse(withdrawal.hasExtra("failReason"));
        assertTrue(events().contains("user flurry_060304 []"));
    }

    @Test
    public void detailShowsReasonsAndOpensWebVouchers() throws Exception {
        JsonObject seed = IncomeServer.seed();
        // Seed rows 0 and 1 appear at recycler positions 1 and 2, shifted by the header row.
        // Voucher V0003 opens a web page, while V0005 starts nothing and shows the refund toast.
        JsonArray rows = seed.getAsJsonArray("withdrawals").get(0).getAsJsonObject().getAsJsonArray("rows");
        rows.get(0).getAsJsonObject().addProperty("voucher_no", "V0003");
        rows.get(1).getAsJsonObject().addProperty("voucher_no", "V0005");
        IncomeWithdrewDetailActivity page = open(seed, "MIWithdrawalDetailPage", new Intent().putExtra("withdrawalID", "W1001"));
        RecyclerView recycler = page.findViewById(R.id.recycler);
        assertEquals("https://h5.store.example/m/income/reward.html", clickRow(page, recycler, 1).getStringExtra("url"));
        assertNull(clickRow(page, recycler, 2));
        assertEquals("买家申请退款，已退回买家账户", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailReloadsFromTheErrorOverlay() throws Exception {
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        server.stop();
        // Opened without a failReason extra, so the header's reason line is built from a missing
        // value, as the later assertion shows.
        IncomeWithdrewDetailActivity page = IncomeTestSupport.open("MIWithdrawalDetailPage", new Intent().putExtra("withdrawalID", "W1002"));
        assertTrue(page.getPageOverlayLayout().getErrorOverlay().isShowing());
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        click(page.getPageOverlayLayout().getErrorOverlay().getView());
        settle();
        assertTrue(events().contains("user flurry_090700 []"));
        RecyclerView recycler = page.findViewById(R.id.recycler);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("失败原因：null", text(recycler, 0, R.id.text_withdrew_fail_reason).getText().toString());
        // Row 1 opens the detail of a failed withdrawal, passing that withdrawal's reason, and no
        // toast is shown.
        click(recycler.findViewHolderForAdapterPosition(1).itemView);
        settle();
        Intent failed = shadowOf(page).getNextStartedActivity();
        assertEquals("银行卡已注销", failed.getStringExtra("failReason"));
        assertNull(ShadowToast.getLatestToast());
    }
}
