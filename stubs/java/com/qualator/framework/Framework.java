/*
 * Static registry of the application context and named services; service throws when a name is
 * unregistered.
 */
package com.qualator.framework;

import android.content.Context;

import com.qualator.framework.service.ILocalService;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host framework: holds the application context and the services the app registers by name.
 */
public final class Framework {
    private static Context appContext;
    private static final Map<String, ILocalService> services = new HashMap<>();

    private Framework() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context appContext() {
        return appContext;
    }

    public static void register(String name, ILocalService service) {
        services.put(name, service);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ILocalService> T service(String name) {
        ILocalService service = services.get(name);
        if (service == null) {
            throw new IllegalStateException("no service " + name);
        }
        return (T) service;
    }
}
