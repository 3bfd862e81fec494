package com.fenvolin.jalbelor.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.fenvolin.jalbelor.base.model.AlertDialogItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the base module's dialog queue: one dialog shows at a time, the queued one with the highest
 * priority first; the next is picked when the shown one is dismissed. The host's server-driven common popups are
 * not rebuilt: a check for a page only writes to the log which popup view ids it would ask for.
 */
public class WDMulDialogManager {
    private final Activity activity;
    private final List<AlertDialogItem> queue = new ArrayList<>();
    private AlertDialogItem showing;

    public WDMulDialogManager(Activity activity) {
        this.activity = activity;
    }

    public void insertOneDialog(Dialog dialog, int priority, AlertDialogItem.QualatorDialogInterface callback) {
        queue.add(new AlertDialogItem(dialog, priority, callback));
    }

    public void pickOneDialogToshow() {
        if (showing != null && showing.dialog.isShowing() || queue.isEmpty() || activity.isFinishing()) {
            return;
        }
        AlertDialogItem next = queue.get(0);
        for (AlertDialogItem item : queue) {
            if (item.priority > next.priority) {
                next = item;
            }
        }
        queue.remove(next);
        showing = next;
        if (next.callback != null) {
            next.callback.dialogShowPre();
        }
        next.dialog.setOnDismissListener(d -> {
            showing = null;
            pickOneDialogToshow();
        });
        next.dialog.show();
        if (next.callback != null) {
            next.callback.dialogShowAfter();
        }
    }

    public WDCommonPopupViewManager getWDCommonPopupViewManager() {
        return new WDCommonPopupViewManager(activity);
    }

    public void checkShowCommonPopupView(String page) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> e : WDCommonPopupViewManager.COMMON_POPUP_VIEW.entrySet()) {
            if (e.getValue().equals(page)) {
                ids.add(e.getKey());
            }
        }
        Log.i("WDMulDialogManager", "checkShowCommonPopupView " + page + " " + ids);
    }
}
