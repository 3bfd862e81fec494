package com.fenvolin.jalbelor.base.model;

import android.app.Dialog;

/** Stand-in for the base module's queued dialog: a dialog, its priority and its show hooks. */
public class AlertDialogItem {
    public final Dialog dialog;
    public final int priority;
    public final QualatorDialogInterface callback;

    public AlertDialogItem(Dialog dialog, int priority, QualatorDialogInterface callback) {
        this.dialog = dialog;
        this.priority = priority;
        this.callback = callback;
    }

    public interface QualatorDialogInterface {
        void dialogShowPre();

        void dialogShowAfter();
    }
}
