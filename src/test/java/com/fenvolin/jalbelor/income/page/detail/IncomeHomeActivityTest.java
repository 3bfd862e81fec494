/*
 * Starts IncomeHomeActivity against a seeded IncomeServer and checks how the tab pager is built.
 * The tabs come from the server's homeTabs list, or from built-in tabs when that list is empty or
 * the request fails, and the tab extra picks the starting page. page() asks the pager's adapter
 * for the fragment at an index, so tests can check each tab's fragment type and arguments. Other
 * tests cover the options menu and the back handling that detaches the Flutter view.
 */
package com.fenvolin.jalbelor.income.page.detail;

import static com.fenvolin.jalbelor.income.IncomeTestSupport.events;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.fenvolin.jalbelor.flutter.FlutterContainerFragment;
import com.fenvolin.jalbelor.income.IncomeTestSupport;
import com.fenvolin.jalbelor.server.IncomeServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class IncomeHomeActivityTest {
    private IncomeServer server;

    @After
    public void stop() {
        server.stop();
    }

    private ActivityController<IncomeHomeActivity> start(JsonObject seed, String tab) throws Exception {
        server = IncomeTestSupport.startServer(seed);
        Intent intent = new Intent();
        if (tab != null) {
            intent.putExtra("tab", tab);
        }
        return Robolectric.buildActivity(IncomeHomeActivity.class, intent).setup();
    }

    private static Fragment page(IncomeHomeActivity home, int index) {
        // getItem() on the adapter gives the fragment for that position. The cast relies on the
        // pager using TabPagerAdapter.
        return ((IncomeHomeActivity.TabPagerAdapter) home.viewpager.getAdapter()).getItem(index);
    }

    @Test
    public void showsServerTabsAfterLoading() throws Exception {
        JsonObject seed = IncomeServer.seed();
        JsonObject web = new JsonObject();
        web.addProperty("tabName", "海外收入");
        web.addProperty("webPage", true);
        web.addProperty("webLinkUrl", "https://h5.store.example/overseas");
        seed.getAsJsonArray("homeTabs").add(web);
        IncomeHomeActivity home;
        server = IncomeTestSupport.startServer(seed);
        // The title and the loading overlay are checked inside the block, while the test holds the
        // ledger's monitor and before settle() applies the tab response.
        synchronized (server.ledger()) {
            home = Robolectric.buildActivity(IncomeHomeActivity.class, new Intent().putExtra("tab", "2")).setup().get();
            assertEquals("收入资产", home.getTitle().toString());
            assertTrue(home.getPageOverlayLayout().getLoadingOverlay().isShowing());
        }
        settle();
        assertFalse(home.getPageOverlayLayout().getLoadingOverlay().isShowing());
        // The seed's two tabs plus the appended web tab give three pages. The "2" extra selects
        // index 2, and that selection logs a click event with the tab's name.
        assertEquals(3, home.viewpager.getAdapter().getCount());
        assertEquals("海外收入", home.viewpager.getAdapter().getPageTitle(2));
        assertEquals(View.VISIBLE, home.tabSlidingLayout.getVisibility());
        assertEquals(2, home.viewpager.getCurrentItem());
        assertTrue(events().contains("click flurry_101215 [海外收入]"));
        // Index 0 is a FlutterContainerFragment and the web tab is an IncomeH5Fragment, whose
        // WebView last loaded the bridge call for NATIVE_PAGE_BACK.
        assertTrue(page(home, 0) instanceof FlutterContainerFragment);
        IncomeH5Fragment h5 = (IncomeH5Fragment) page(home, 2);
        WebView webView = h5.getWebView();
        assertEquals("javascript:window.WDJSBridge&&WDJSBridge.callH5(\"h5\",\"NATIVE_PAGE_BACK\",null)", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void emptyListFallsBackToBuiltInTabsAndFirstTab() throws Exception {
        JsonObject seed = IncomeServer.seed();
        // An empty homeTabs list falls back to two built-in tabs, and the out-of-range "5" extra
        // lands on index 0. The second tab's url carries the wfr=native_tab query.
        seed.add("homeTabs", new JsonArray());
        IncomeHomeActivity home = start(seed, "5").get();
        settle();
        assertEquals(2, home.viewpager.getAdapter().getCount());
        assertEquals("普通收入", home.viewpager.getAdapter().getPageTitle(0));
        assertEquals("佣金收入", home.viewpager.getAdapter().getPageTitle(1));
        assertEquals(0, home.viewpager.getCurrentItem());
        assertEquals("https://h5.store.example/m/fxseller/fx-income.html?wfr=native_tab", page(home, 1).getArguments().getString("url"));
    }

    @Test
    public void failedRequestUsesBuiltInTabsAndHiddenStripWithoutSwitch() throws Exception {
        // The config sets tabSwitch to "false" and supplies the commission url, and stopping the
        // server at once makes the tab request fail. So the built-in tabs are used, the strip is
        // hidden, the "1" extra is ignored, and tab 1 takes its url from this config.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).edit()
                .putString("income_settings/home_tab", "{\"tabSwitch\":\"false\",\"tabRLinkUrl\":\"https://h5.store.example/commission\"}").commit();
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        server.stop();
        IncomeHomeActivity home = Robolectric.buildActivity(IncomeHomeActivity.class, new Intent().putExtra("tab", "1")).setup().get();
        settle();
        assertEquals(2, home.viewpager.getAdapter().getCount());
        assertEquals(View.GONE, home.tabSlidingLayout.getVisibility());
        assertEquals(0, home.viewpager.getCurrentItem());
        assertEquals("https://h5.store.example/commission", page(home, 1).getArguments().getString("url"));
    }

    @Test
    public void menuOpensBusinessAnalysisAndBackDetachesFlutter() throws Exception {
        ActivityController<IncomeHomeActivity> controller = start(IncomeServer.seed(), null);
        IncomeHomeActivity home = controller.get();
        settle();
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        RoboMenuItem item = (RoboMenuItem) menu.getItem(0);
        assertEquals("经营分析", item.getTitle());
        item.click();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("SRHomePage", started.getAction());
        // The first page's view holds one child while the Flutter view is attached. Back removes
        // that child, but the container stays in its parent.
        android.view.ViewGroup flutter = (android.view.ViewGroup) page(home, 0).getView();
        assertEquals(1, flutter.getChildCount());
        home.onBackPressed();
        assertEquals(0, flutter.getChildCount());
        assertTrue(flutter.getParent() != null);
    }

    @Test
    public void backEndsCleanlyWhenFlutterTabIsNotAddedFirst() throws Exception {
        // Here the type "0" tab sits at index 2, not first. Back followed by the full lifecycle
        // still ends with the activity finishing and no error.
        JsonObject seed = IncomeServer.seed();
        JsonArray tabs = new JsonArray();
        tabs.add(tab("原生", false, "2", ""));
        tabs.add(tab("网页一", true, "1", "https://h5.store.example/one"));
        tabs.add(tab("普通收入", false, "0", ""));
        tabs.add(tab("网页二", true, "1", "https://h5.store.example/two"));
        seed.add("homeTabs", tabs);
        ActivityController<IncomeHomeActivity> controller = start(seed, "2");
        settle();
        assertTrue(page(controller.get(), 2) instanceof FlutterContainerFragment);
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        assertTrue(controller.get().isFinishing());
    }

    /**
     * Builds one homeTabs entry. The tests above use type "0" for the tab that becomes a
     * FlutterContainerFragment.
     */
    private static JsonObject tab(String name, boolean webPage, String type, String url) {
        JsonObject tab = new JsonObject();
        tab.addProperty("tabName", name);
        tab.addProperty("webPage", webPage);
        tab.addProperty("type", type);
        tab.addProperty("webLinkUrl", url);
        return tab;
    }
}
