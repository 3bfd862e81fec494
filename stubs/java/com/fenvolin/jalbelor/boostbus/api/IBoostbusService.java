package com.fenvolin.jalbelor.boostbus.api;

import android.content.Context;
import android.os.Bundle;

import com.qualator.framework.service.ILocalService;

/** Stand-in for the page bus service, registered as "boostbus_service". */
public interface IBoostbusService extends ILocalService {
    void openPage(Context context, String page);

    void openPage(Context context, String page, Bundle extras);
}
