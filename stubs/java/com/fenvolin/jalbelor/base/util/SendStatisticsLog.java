package com.fenvolin.jalbelor.base.util;

import android.content.res.Resources;
import android.util.Log;

import com.qualator.framework.Framework;

import java.util.Arrays;

/**
 * Stand-in for the app's statistics reporter: no analytics service runs here, so each event is written to the
 * log under the tag "SendStatisticsLog" as "&lt;kind&gt; &lt;event&gt; [args]", the event named by its string resource.
 */
public final class SendStatisticsLog {
    public static final String TAG = "SendStatisticsLog";

    private SendStatisticsLog() {
    }

    public static void sendUserLog(LogModule module, int eventId, String page, String extra, String... args) {
        send("user", name(eventId), args);
    }

    public static void sendUserLog(int eventId, String page, String extra, String... args) {
        send("user", name(eventId), args);
    }

    public static void sendUserLog(String event, String page, String extra, String... args) {
        send("user", event, args);
    }

    public static void sendClickLog(LogModule module, int eventId, String page, String extra, String... args) {
        send("click", name(eventId), args);
    }

    public static void sendExposureLog(LogModule module, int eventId, String page, String extra, String... args) {
        send("exposure", name(eventId), args);
    }

    private static String name(int eventId) {
        try {
            return Framework.appContext().getResources().getResourceEntryName(eventId);
        } catch (Resources.NotFoundException | NullPointerException e) {
            return String.valueOf(eventId);
        }
    }

    private static void send(String kind, String event, String[] args) {
        Log.i(TAG, kind + " " + event + " " + Arrays.toString(args == null ? new String[0] : args));
    }
}
