package com.fenvolin.lib.design.widget.dialog;

import android.app.Activity;
import android.app.Dialog;

/** Stand-in for the maker's base dialog: a Dialog owned by an activity, in the given style (0 for the default). */
public class BaseDialog extends Dialog {
    public BaseDialog(Activity activity, int styleId) {
        super(activity, styleId);
    }
}
