/*
 * Opens the other-assets page by route name against a seeded IncomeServer and checks the asset
 * rows it builds and what their buttons start. An empty otherAssets list shows the error overlay
 * instead of rows, and clicking that overlay reloads the data from the ledger.
 */
package com.fenvolin.jalbelor.income.page.otherAssets;

import static com.fenvolin.jalbelor.income.IncomeTestSupport.click;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.events;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvolin.jalbelor.income.IncomeTestSupport;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.server.IncomeServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IncomeOtherAssetsActivityTest {
    private IncomeServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsOneRowPerAssetAndOpensItsUrl() throws Exception {
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        // A title extra replaces the page's default title, and the second test shows that default
        // when no intent is given.
        IncomeOtherAssetsActivity page = IncomeTestSupport.open("MIOtherAssetsPage", new Intent().putExtra("title", "我的其他资产"));
        assertEquals("我的其他资产", page.getTitle().toString());
        LinearLayout rows = page.findViewById(R.id.container_view);
        assertEquals(2, rows.getChildCount());
        // The second row's description view is GONE, while the first row lists name, amount and
        // button text in that order.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.desc_text_view).getVisibility());
        assertEquals(java.util.Arrays.asList("保证金", "¥500.00", "查看"), IncomeTestSupport.texts(rows.getChildAt(0)));

        click(rows.getChildAt(0).findViewById(R.id.btn_text_view));
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals("WebPage", web.getAction());
        assertEquals("https://h5.store.example/m/deposit/index.html", web.getStringExtra("url"));
        // The first button opens its url in a WebPage and logs a click event tagged deposit. The
        // second button goes to MIAndExpensesDetailPage with from=assets.
        assertTrue(events().contains("click flurry_100635 [deposit]"));
        click(rows.getChildAt(1).findViewById(R.id.btn_text_view));
        Intent bridge = shadowOf(page).getNextStartedActivity();
        assertEquals("MIAndExpensesDetailPage", bridge.getAction());
        assertEquals("assets", bridge.getStringExtra("from"));
    }

    @Test
    public void defaultTitleAndEmptyListShowsErrorThatRetries() throws Exception {
        JsonObject seed = IncomeServer.seed();
        seed.add("otherAssets", new JsonArray());
        server = IncomeTestSupport.startServer(seed);
        IncomeOtherAssetsActivity page = IncomeTestSupport.open("MIOtherAssetsPage", null);
        assertEquals("其他资产", page.getTitle().toString());
        assertTrue(page.getPageOverlayLayout().getErrorOverlay().isShowing());
        assertTrue(IncomeTestSupport.texts(page.getPageOverlayLayout()).contains("网络似乎存在问题，请检查后重试."));
        // Putting the seed's list back into the live ledger lets the retry succeed without
        // restarting the server, which gives two rows.
        server.ledger().state().add("otherAssets", IncomeServer.seed().get("otherAssets"));
        click(page.getPageOverlayLayout().getErrorOverlay().getView());
        settle();
        assertFalse(page.getPageOverlayLayout().getErrorOverlay().isShowing());
        assertEquals(2, ((LinearLayout) page.findViewById(R.id.container_view)).getChildCount());
    }
}
