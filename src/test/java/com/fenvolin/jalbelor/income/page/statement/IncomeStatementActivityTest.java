/*
 * Exercises the income and expense statement page, whose four tabs are list fragments, each
 * identified by a tabType argument. Entries come under day headers, load page by page, and end
 * with a history row whose amount comes from the direct_income extra. Taps branch by entry: some
 * open an order, others look up a voucher or show a fixed dialog. Server lifecycle follows the
 * same pattern as the other page tests: start before open, stop in @After, and ShadowSafeUtil is
 * shadowed for the whole class.
 */
package com.fenvolin.jalbelor.income.page.statement;

import static com.fenvolin.jalbelor.income.IncomeTestSupport.click;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.events;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.jalbelor.income.IncomeTestSupport;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.page.statement.tab.IncomeStatementListFragment;
import com.fenvolin.jalbelor.server.IncomeServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncomeTestSupport.ShadowSafeUtil.class)
public class IncomeStatementActivityTest {
    private IncomeServer server;

    @After
    public void stop() {
        server.stop();
    }

    private IncomeStatementActivity open(JsonObject seed, Intent extras) throws Exception {
        server = IncomeTestSupport.startServer(seed);
        return IncomeTestSupport.open("MIAndExpensesDetailPage", extras);
    }

    /**
     * Finds the tab by its tabType argument rather than by fragment index; in these tests tabType
     * is the tab index plus one, so index 3 is type 4. If no fragment has the type, an
     * AssertionError is thrown.
     */
    private static RecyclerView list(IncomeStatementActivity page, int tabType) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("tabType") == tabType) {
                return f.getView().findViewById(R.id.recycler);
            }
        }
        throw new AssertionError("no tab " + tabType);
    }

    private static View row(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        settle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTheRequestedTabAndLogsTabSelection() throws Exception {
        // The tab extra picks the starting page, so the view pager opens on index 3, the frozen
        // tab.
        IncomeStatementActivity page = open(IncomeServer.seed(), new Intent().putExtra("tab", 3));
        assertEquals("收支明细", page.getTitle().toString());
        assertEquals(4, page.viewpager.getAdapter().getCount());
        assertEquals("冻结/解冻", page.viewpager.getAdapter().getPageTitle(3));
        assertEquals(3, page.viewpager.getCurrentItem());
        // Row 0 of a tab is a day header, so the first entry is at row 1.
        RecyclerView frozen = list(page, 4);
        assertEquals("冻结", text(row(frozen, 1), R.id.text_title));
        assertEquals("交易纠纷处理中，金额暂时冻结", text(row(frozen, 1), R.id.text_other_tips));
        page.tab_layout.setSelected(1);
        assertTrue(events().contains("user flurry_060314 []"));
    }

    @Test
    public void entriesAreGroupedByDayPagedAndEndWithTheHistoryRow() throws Exception {
        IncomeStatementActivity page = open(IncomeServer.seed(), new Intent().putExtra("direct_income", "66.00"));
        RecyclerView all = list(page, 1);
        // The header shows today's date, so the seed's first entries must fall on the current day
        // for this to pass.
        View header = row(all, 0);
        assertEquals(java.time.LocalDate.now().toString(), text(header, R.id.text_title));
        View first = row(all, 1);
        assertEquals("订单收入-连衣裙", text(first, R.id.text_title));
        assertEquals(0xFFC60A1E, ((TextView) first.findViewById(R.id.text_price)).getCurrentTextColor());
        assertEquals("1288.50", text(first, R.id.text_after_amount));
        // The bottom divider is shown on row 1 and hidden on row 2, consistent with each day group
        // being a header plus two entries in which the last entry drops its divider.
        assertEquals(View.VISIBLE, first.findViewById(R.id.divider_bottom).getVisibility());
        assertEquals(View.GONE, row(all, 2).findViewById(R.id.divider_bottom).getVisibility());
        // Each pass scrolls to the current end and settles, which loads another page; five passes
        // are enough to reach the end of the seed.
        for (int i = 0; i < 5; i++) {
            all.scrollToPosition(all.getAdapter().getItemCount() - 1);
            settle();
        }
        // 14 day groups of 3 rows (a header and two entries) give 42 rows; one more header row at
        // 42 and the history row at 43 make 44.
        assertEquals(14 * 3 + 2, all.getAdapter().getItemCount());
        View history = row(all, 43);
        // The history row's price is the direct_income extra passed in when the page was opened.
        assertEquals("66.00", text(history, R.id.text_price));
        assertEquals("2014", text(row(all, 42), R.id.text_title));
        click(history);
        assertEquals("历史金额为旧版本账户的收入，已全部结算，如有疑问请联系客服",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(events().contains("user flurry_060319 []"));
    }

    @Test
    public void rowTapsFollowTheClickTypeAndTheVoucher() throws Exception {
        JsonObject seed = IncomeServer.seed();
        // The seed gives entry 1 voucher V9999, and after the page loads, the ledger's copy is
        // changed to V0002; the dialog naming V9999 shows that the tap uses the voucher from the
        // loaded row.
        JsonObject lost = seed.getAsJsonArray("statement").get(1).getAsJsonObject();
        lost.addProperty("voucher_no", "V9999");
        IncomeStatementActivity page = open(seed, null);
        server.ledger().state().getAsJsonArray("statement").get(1).getAsJsonObject().addProperty("voucher_no", "V0002");
        RecyclerView all = list(page, 1);
        // Row 1 opens its order, row 2 looks up a voucher, row 7 shows the not-viewable dialog and
        // row 4 shows the refund dialog, each decided by the entry's own data.
        click(row(all, 1));
        settle();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals("OrderInfoPage", order.getAction());
        assertEquals("O100001", order.getStringExtra("orderID"));
        click(row(all, 2));
        settle();
        assertEquals("凭证V9999不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(row(all, 7));
        settle();
        assertEquals("该笔收入暂不支持查看", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(row(all, 4));
        settle();
        assertEquals("买家申请退款，已退回买家账户", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(events().contains("user flurry_060100 []"));
    }

    @Test
    public void emptyTabShowsBlankAndErrorRetriesWhenShownAgain() throws Exception {
        JsonObject seed = IncomeServer.seed();
        // With no statement entries, every tab is empty; fragment index 2 is the expense tab,
        // tabType 3.
        seed.add("statement", new JsonArray());
        IncomeStatementActivity page = open(seed, null);
        IncomeStatementListFragment expense = (IncomeStatementListFragment) page.getSupportFragmentManager().getFragments().get(2);
        assertTrue(expense.getPageOverlayLayout().getBlankOverlay().isShowing());
        // Refreshing after the server has stopped turns the blank overlay into the error overlay.
        server.stop();
        expense.onRefresh();
        settle();
        assertTrue(expense.getPageOverlayLayout().getErrorOverlay().isShowing());
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        // Selecting the tab again retries the failed load without a click on the overlay, and the
        // new server's seed fills the list.
        page.tab_layout.setSelected(2);
        settle();
        assertFalse(expense.getPageOverlayLayout().getErrorOverlay().isShowing());
        assertEquals("退款", text(row(list(page, 3), 1), R.id.text_title));
        // Neither the failed load nor the retry may leave a dialog behind.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
