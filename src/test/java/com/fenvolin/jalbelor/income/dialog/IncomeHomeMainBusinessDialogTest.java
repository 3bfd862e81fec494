/*
 * Drives the income home activity under Robolectric and checks the business popup it shows on
 * load. Each test seeds the fake IncomeServer with a chosen popup object, or with none, builds the
 * activity through home(), and reads the newest dialog from ShadowDialog. It then clicks the
 * dialog's views and checks the started intent and the recorded events. Cleanup stops the server
 * and dismisses the current dialog through the companion object, so a dialog kept there by one
 * test is not still showing in the next.
 */
package com.fenvolin.jalbelor.income.dialog;

import static com.fenvolin.jalbelor.income.IncomeTestSupport.events;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.later;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.fenvolin.jalbelor.income.IncomeTestSupport;
import com.fenvolin.jalbelor.income.page.detail.IncomeHomeActivity;
import com.fenvolin.jalbelor.library.base.R;
import com.fenvolin.jalbelor.server.IncomeServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IncomeHomeMainBusinessDialogTest {
    private IncomeServer server;

    @After
    public void stop() {
        server.stop();
        IncomeHomeMainBusinessDialog.Companion.dismissCurrent();
    }

    /**
     * A null popup removes the key from the seed, so the page gets no popup at all. The server has
     * to be running before setup(), because the activity requests its data while it is created,
     * and settle() then lets those responses reach the views.
     */
    private ActivityController<IncomeHomeActivity> home(JsonObject popup) throws Exception {
        JsonObject seed = IncomeServer.seed();
        if (popup == null) {
            seed.remove("popup");
        } else {
            seed.add("popup", popup);
        }
        server = IncomeTestSupport.startServer(seed);
        ActivityController<IncomeHomeActivity> controller = Robolectric.buildActivity(IncomeHomeActivity.class, new Intent()).setup();
        settle();
        return controller;
    }

    @Test
    public void textPopupShowsItsSectionsAndItsButtonOpensTheWebPage() throws Exception {
        IncomeHomeActivity activity = home(IncomeServer.seed().getAsJsonObject("popup")).get();
        later(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("收入提现免手续费", IncomeTestSupport.texts(dialog.findViewById(R.id.popup_view_title_layout)).get(0));
        // Id 7001 comes from the seed's popup, and the exposure event is logged once the dialog is
        // shown.
        assertTrue(events().contains("exposure flurry_101843 [业务定制弹框-7001]"));
        // One click closes the dialog and logs the click event, then starts a WebPage intent that
        // carries the popup's url as an extra.
        dialog.findViewById(R.id.popup_view_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(events().contains("click flurry_101844 [业务定制弹框-7001]"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("WebPage", web.getAction());
        assertEquals("https://h5.store.example/m/income/activity.html", web.getStringExtra("url"));
    }

    @Test
    public void bigImagePopupOpensBridgePageAndCloseDismisses() throws Exception {
        JsonObject popup = new JsonObject();
        popup.addProperty("id", "7002");
        popup.addProperty("img", "img/3366cc.png");
        // popupType "2" selects the big-image layout, where the image itself is the click target.
        // The path and query of jumpUrl become the intent action and the "from" extra.
        popup.addProperty("popupType", "2");
        popup.addProperty("jumpUrl", "fenvolin://page/SRHomePage?from=income");
        ActivityController<IncomeHomeActivity> controller = home(popup);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = dialog.findViewById(R.id.popup_view_img);
        assertEquals(300, image.getDrawable().getIntrinsicWidth());
        image.performClick();
        Intent page = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("SRHomePage", page.getAction());
        assertEquals("income", page.getStringExtra("from"));

        // Clearing the shadow list makes getLatestDialog() return only the dialog shown by the
        // recreated activity, not the one from before recreate().
        ShadowDialog.reset();
        controller.get().recreate();
        settle();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.close_layout).performClick();
        assertFalse(second.isShowing());
    }

    @Test
    public void heldPopupIsReplacedAfterTwoSecondsAndDismissedOnLeaving() throws Exception {
        ActivityController<IncomeHomeActivity> controller = home(IncomeServer.seed().getAsJsonObject("popup"));
        Dialog first = ShadowDialog.getLatestDialog();
        // Showing a second popup while the first is up hides the first at once. As the next
        // assertions trace, no new dialog is registered until 2000 ms later.
        new IncomeHomeMainBusinessDialog().show(controller.get(), controller.get().getMulDialogManager(), new IncomeHomeMainBusinessDialog.PopupCallback() {
            @Override
            public void onShown() {
            }

            @Override
            public void onFailed() {
            }
        });
        settle();
        assertFalse(first.isShowing());
        assertEquals(first, ShadowDialog.getLatestDialog());
        later(2000);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        // Leaving the page through pause, stop and destroy dismisses the replacement dialog.
        controller.pause().stop().destroy();
        assertFalse(second.isShowing());
    }

    @Test
    public void withoutPopupTheHomeAsksForTheCommonPopup() throws Exception {
        // With no popup in the response, the home falls back to the common popup check for
        // MIHomePage, seen as the first log line under tag WDMulDialogManager.
        home(null);
        assertEquals("checkShowCommonPopupView MIHomePage [WD_POPUP_VIEWID_10006]",
                ShadowLog.getLogsForTag("WDMulDialogManager").get(0).msg);
    }
}
