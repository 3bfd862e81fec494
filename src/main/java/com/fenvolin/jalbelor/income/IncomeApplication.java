/*
 * Prepares the process once at start. It initialises the framework, registers the image,
 * verification and boostbus services under the names other code looks them up by, then sets the
 * API base address.
 */
package com.fenvolin.jalbelor.income;

import android.app.Application;

import com.fenvolin.jalbelor.boostbus.BoostbusService;
import com.fenvolin.jalbelor.image.ImageService;
import com.fenvolin.jalbelor.network.ApiUrl;
import com.fenvolin.jalbelor.verification.VerificationService;
import com.qualator.framework.Framework;

/**
 * Sets the app up: the framework's context, the services the module asks for by name and the API address from
 * the setting "api_base_url" of the shared preferences "income_settings".
 */
public class IncomeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Framework.init(this);
        Framework.register("image_service", new ImageService());
        Framework.register("VerificaitonService", new VerificationService());
        Framework.register("boostbus_service", new BoostbusService());
        // Without a saved api_base_url, the address falls back to a local default.
        ApiUrl.setBaseUrl(getSharedPreferences("income_settings", MODE_PRIVATE).getString("api_base_url", "http://localhost:8080/"));
    }
}
