/*
 * Drives the waiting-withdrawal and settling pages under Robolectric against an IncomeServer built
 * from a JSON seed, checking paging, row contents, row taps, tab-change events and the blank and
 * error overlays. Each test starts the server before the page is opened by its action name, so the
 * page's first load reaches it. The @After hook stops whatever server the field holds last, so a
 * test that reopens a page must stop the old server itself. Helpers reach a tab's fragment by its
 * index in the fragment manager, then its recycler, then a row that has been scrolled into view
 * and settled.
 */
package com.fenvolin.jalbelor.income.page.processing;

import static com.fenvolin.jalbelor.income.IncomeTestSupport.click;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.events;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.jalbelor.income.IncomeTestSupport;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.base.IncomeBaseFragment;
import com.fenvolin.jalbelor.income.page.checking.IncomeCheckingActivity;
import com.fenvolin.jalbelor.server.IncomeServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoneyOnItsWayTest {
    /**
     * Assigned in every test before any page opens; stop() dereferences it, so a test that never
     * starts a server would fail in teardown.
     */
    private IncomeServer server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The type parameter lets a caller assign straight to the concrete activity class; the cast is
     * unchecked, so naming the wrong class fails with ClassCastException at the assignment.
     */
    private <T extends Activity> T open(JsonObject seed, String page) throws Exception {
        server = IncomeTestSupport.startServer(seed);
        return IncomeTestSupport.open(page, null);
    }

    /**
     * The position is the fragment's index in the fragment manager, which these tests use as the
     * tab order: 0 is the self tab and 1 the distribution tab.
     */
    private static IncomeBaseFragment tab(FragmentActivity page, int position) {
        Fragment f = page.getSupportFragmentManager().getFragments().get(position);
        return (IncomeBaseFragment) f;
    }

    private static RecyclerView list(FragmentActivity page, int position) {
        return tab(page, position).getView().findViewById(R.id.recycler);
    }

    /**
     * Rows that have not been laid out have no view holder, so this line would throw without the
     * scroll and settle. Scrolling near the end also triggers the next page load, which later
     * counts depend on.
     */
    private static View row(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        settle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void processingPagesSelfRowsAndOpensTheirOrders() throws Exception {
        IncomeExchangingActivity page = open(IncomeServer.seed(), "MIWaitingWithdrawalPage");
        assertEquals("待提现", page.getTitle().toString());
        assertEquals("分销", page.viewpager.getAdapter().getPageTitle(1));
        RecyclerView self = list(page, 0);
        // The first request returns a 20-row page; scrolling to row 19 loads the remaining 3 rows,
        // for 23 in all.
        assertEquals(20, self.getAdapter().getItemCount());
        row(self, 19);
        assertEquals(23, self.getAdapter().getItemCount());
        View first = row(self, 0);
        assertEquals("买家S3", text(first, R.id.wait_withdraw_title));
        assertEquals("35.00", text(first, R.id.wait_withdraw_cash));
        assertNotNull(((ImageView) first.findViewById(R.id.wait_withdraw_img)).getDrawable());
        // Tapping a row starts the order page with the row's order id as the orderID extra.
        click(first);
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals("OrderInfoPage", order.getAction());
        assertEquals("S0003", order.getStringExtra("orderID"));
        assertTrue(events().contains("user flurry_060342 []"));
        page.tab_layout.setSelected(1);
        assertTrue(events().contains("user flurry_060324 []"));
    }

    @Test
    public void distributionTabPagesTypeOneThenTypeTwo() throws Exception {
        IncomeExchangingActivity page = open(IncomeServer.seed(), "MIWaitingWithdrawalPage");
        RecyclerView fx = list(page, 1);
        // Scrolling to row 3 and then to the last row loads the type-two rows after the type-one
        // rows: 4 + 3 = 7 rows, and row 4 is the first type-two row.
        row(fx, 3);
        row(fx, fx.getAdapter().getItemCount() - 1);
        assertEquals(4 + 3, fx.getAdapter().getItemCount());
        assertEquals("买家U3", text(row(fx, 4), R.id.wait_withdraw_title));
        // Stopped here because open() replaces the field with a new server; otherwise this one
        // would keep running after teardown.
        server.stop();

        JsonObject seed = IncomeServer.seed();
        // With only fx1 emptied, the tab still fills from the 3 fx2 rows and no blank overlay
        // shows, so an empty first type does not end loading.
        seed.getAsJsonObject("waiting").add("fx1", new JsonArray());
        IncomeExchangingActivity onlyUdc = open(seed, "MIWaitingWithdrawalPage");
        assertEquals(3, list(onlyUdc, 1).getAdapter().getItemCount());
        assertFalse(tab(onlyUdc, 1).getPageOverlayLayout().getBlankOverlay().isShowing());
        server.stop();

        // The seed still holds the empty fx1 from before; with fx2 emptied too, nothing loads and
        // the blank overlay shows its empty-list text.
        seed.getAsJsonObject("waiting").add("fx2", new JsonArray());
        IncomeExchangingActivity empty = open(seed, "MIWaitingWithdrawalPage");
        assertTrue(tab(empty, 1).getPageOverlayLayout().getBlankOverlay().isShowing());
        assertTrue(IncomeTestSupport.texts(tab(empty, 1).getPageOverlayLayout()).contains("暂无交易记录"));
    }

    @Test
    public void checkingListsSettlingRowsAndOldBalanceTip() throws Exception {
        IncomeCheckingActivity page = open(IncomeServer.seed(), "MICheckingWithdrawalPage");
        assertEquals("结算中", page.getTitle().toString());
        RecyclerView self = list(page, 0);
        // The six rows end with a history row at position 5; its normoal_file view is hidden, and
        // tapping it shows a dialog rather than opening an order.
        assertEquals(6, self.getAdapter().getItemCount());
        View old = row(self, 5);
        assertEquals("历史待结算金额", text(old, R.id.title));
        assertEquals(View.GONE, old.findViewById(R.id.normoal_file).getVisibility());
        click(old);
        assertEquals("历史金额为旧版本账户的收入，已全部结算，如有疑问请联系客服",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // In the default seed the settling page's distribution tab has no rows.
        assertTrue(tab(page, 1).getPageOverlayLayout().getBlankOverlay().isShowing());
        assertTrue(IncomeTestSupport.texts(tab(page, 1).getPageOverlayLayout()).contains("暂无结算记录"));
        ((com.fenvolin.lib.design.widget.tab.TabSlidingLayout) page.findViewById(R.id.tab_layout)).setSelected(1);
        assertTrue(events().contains("user flurry_060341 [分销]"));
    }

    @Test
    public void refreshToAnEmptyListDropsTheShownRows() throws Exception {
        IncomeCheckingActivity page = open(IncomeServer.seed(), "MICheckingWithdrawalPage");
        RecyclerView self = list(page, 0);
        assertTrue(self.getChildCount() > 0);
        // This changes the running server's ledger rather than the seed, so only the refresh sees
        // the empty list; the rows already on screen must be removed, not kept.
        server.ledger().state().getAsJsonObject("settling").add("self", new JsonArray());
        ((com.fenvolin.jalbelor.income.page.checking.tab.IncomeCheckingFragment) tab(page, 0)).onRefresh();
        settle();
        assertEquals(0, self.getChildCount());
        assertTrue(tab(page, 0).getPageOverlayLayout().getBlankOverlay().isShowing());
    }

    @Test
    public void failedPageShowsErrorAndRetryReloads() throws Exception {
        // The server is started and then stopped so the field is non-null for teardown and the
        // page's first load fails with the error overlay.
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        server.stop();
        IncomeCheckingActivity page = IncomeTestSupport.open("MICheckingWithdrawalPage", null);
        IncomeBaseFragment self = tab(page, 0);
        assertTrue(self.getPageOverlayLayout().getErrorOverlay().isShowing());
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        // Clicking the error overlay's view reloads the tab from the newly started server.
        click(self.getPageOverlayLayout().getErrorOverlay().getView());
        settle();
        assertFalse(self.getPageOverlayLayout().getErrorOverlay().isShowing());
        assertEquals(6, list(page, 0).getAdapter().getItemCount());
    }
}
