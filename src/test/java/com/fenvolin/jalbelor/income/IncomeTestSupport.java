/*
 * Test helpers shared by the tests and the start runner. startServer brings up the server
 * replacement and points the app at it. open and startNext route a page by name and start the
 * activity that answers it. settle, click and later drive the main looper until requests and image
 * loads are done. texts and events read back what the user saw and what was logged.
 */
package com.fenvolin.jalbelor.income;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvolin.jalbelor.base.page.intent.PageIntent;
import com.fenvolin.jalbelor.image.ImageService;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.ApiUrl;
import com.fenvolin.jalbelor.server.IncomeServer;
import com.geili.fenvolin.util.SafeUtil;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shared by the tests and the start runner: the server replacement, page opening, settling and screen text. */
public final class IncomeTestSupport {
    private IncomeTestSupport() {
    }

    /** The tests' way behind the tamper check. */
    @Implements(SafeUtil.class)
    public static class ShadowSafeUtil {
        @Implementation
        public static boolean checkSignature(android.content.Context context) {
            return true;
        }
    }

    /** Starts the server replacement on a free loopback port and points the app's API setting at it. */
    public static IncomeServer startServer(JsonObject seed) throws Exception {
        IncomeServer server = new IncomeServer(seed).start();
        // The base URL is both written to the settings file and set on ApiUrl, so code that reads
        // either one reaches the local server. commit writes synchronously, before any page
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("income_settings", 0).edit()
                .putString("api_base_url", server.url()).commit();
        ApiUrl.setBaseUrl(server.url());
        return server;
    }

    /** Runs the main looper until no request or image load is in flight and their callbacks have run. */
    public static void settle() {
        // At most 1000 rounds, sleeping 5 ms whenever work is still pending. The wait is bounded
        // at about 5 seconds plus the work itself before the test fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ApiExecManager.isIdle() && ImageService.isIdle()) {
                // Idles once more and checks again, because a callback run by the first idle may
                // have started a new request or image load.
                shadowOf(Looper.getMainLooper()).idle();
                if (ApiExecManager.isIdle() && ImageService.isIdle()) {
                    return;
                }
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("requests still in flight");
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    public static void click(View view) {
        view.performClick();
        // performClick only posts some effects, and idling runs them so the caller sees the result
        // at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into a field one character at a time at the cursor, as a keyboard does. */
    public static void type(android.widget.EditText field, String text) {
        // Clears the field first, so the field ends up holding exactly the typed text.
        field.setText("");
        for (char c : text.toCharArray()) {
            // Inserting at the selection end lets input filters and text watchers see each
            // keystroke, as they would with a keyboard. Math.max turns a -1 selection, meaning no
            // cursor, into the start of the text.
            field.getText().insert(Math.max(field.getSelectionEnd(), 0), String.valueOf(c));
        }
    }

    /**
     * Moves the main looper's clock forward by millis so delayed posts run, then waits for any
     * requests and image loads they start.
     */
    public static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Opens a page by its name as the host app does, then starts the activity that serves it. */
    public static <T extends Activity> T open(String page, Intent extras) {
        // Null extras are passed through as a null bundle, so the page gets no extras.
        PageIntent.page(RuntimeEnvironment.getApplication(), page).putExtras(extras == null ? null : extras.getExtras()).open();
        return startNext();
    }

    /** Starts the activity the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Null when nothing was started, for example when no activity answers the page name.
        if (intent == null) {
            return null;
        }
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        try {
            Class<T> cls = (Class<T>) Class.forName(info.activityInfo.name);
            // setup creates, starts and resumes the activity and makes it visible. settle then
            // lets its first requests and images finish before the activity is returned.
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a user sees in a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Returning on a view that is not VISIBLE also skips its whole subtree, so texts under a
        // hidden parent never appear.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. EditText and Button count as TextView, so their text is
        // included too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The statistics events logged so far, e.g. "click flurry_101215 [普通收入]". */
    public static List<String> events() {
        List<String> events = new ArrayList<>();
        // Statistics events are the messages logged under the SendStatisticsLog tag, in logging
        // order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SendStatisticsLog")) {
            events.add(item.msg);
        }
        return events;
    }
}
