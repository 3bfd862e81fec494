package com.fenvolin.jalbelor.base.ui.activity;

import android.content.Context;

/** Stand-in for the base module's marker of the app's own activities. */
public interface IBaseActivity {
    Context getContext();
}
