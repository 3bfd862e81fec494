package com.fenvolin.jalbelor.boostbus;

import android.content.Context;
import android.os.Bundle;

import com.fenvolin.jalbelor.base.page.intent.PageIntent;
import com.fenvolin.jalbelor.boostbus.api.IBoostbusService;

/** Stand-in for the page bus: opens a page by its name through the same registry as PageIntent. */
public class BoostbusService implements IBoostbusService {
    @Override
    public void openPage(Context context, String page) {
        openPage(context, page, null);
    }

    @Override
    public void openPage(Context context, String page, Bundle extras) {
        PageIntent.page(context, page).putExtras(extras).open();
    }
}
