/*
 * Turns a request object into a network call. params reads its fields reflectively, then send
 * chooses the route from the class's annotation: @ApiMethod goes to asyncThorRequest, and
 * otherwise @RequestApi's path goes to asyncEncryptRequest. The overloads that take a Context
 * ignore it and delegate.
 */
package com.fenvolin.jalbelor.income.request;

import android.content.Context;

import com.fenvolin.jalbelor.income.annotation.ApiMethod;
import com.fenvolin.jalbelor.income.annotation.RequestApi;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.ApiUrl;
import com.fenvolin.jalbelor.network.Callback;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the module's requests: the request's annotation says where, its fields are the parameters.
 */
public final class IncomeRequestSender {

    private IncomeRequestSender() {
    }

    public static <T> void send(Context context, Object request, Callback.DefaultCommonCallback<T> callback) {
        send(request, callback);
    }

    public static <T> void sendRequest(Context context, Object request, Callback.DefaultCommonCallback<T> callback) {
        send(request, callback);
    }

    public static <T> void send(Object request, Callback.DefaultCommonCallback<T> callback) {
        Map<String, String> params = params(request);
        ApiMethod method = request.getClass().getAnnotation(ApiMethod.class);
        // When a class carries both annotations, @ApiMethod wins and the @RequestApi path is
        // ignored.
        if (method != null) {
            // Name precedence is method(), then name(), then value(). With method empty and name
            // "getX", "getX" is sent.
            String name = !method.method().isEmpty() ? method.method() : !method.name().isEmpty() ? method.name() : method.value();
            ApiExecManager.getInstance().asyncThorRequest(method.scope(), name, method.version(), params, callback);
            return;
        }
        RequestApi api = request.getClass().getAnnotation(RequestApi.class);
        if (api == null) {
            // A class with neither annotation fails here before any network call is made.
            throw new IllegalArgumentException(request.getClass().getName() + " has no @ApiMethod or @RequestApi");
        }
        ApiExecManager.getInstance().asyncEncryptRequest(ApiUrl.createUrl(api.path()), params, callback);
    }

    /** The request's instance fields, its superclasses' included, by name; null values are left out. */
    static Map<String, String> params(Object request) {
        Map<String, String> params = new HashMap<>();
        // Walks from the request's class upward and stops before Object. putIfAbsent keeps the
        // first value seen, so a subclass field hides a superclass field with the same name.
        for (Class<?> c = request.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Skips static constants and synthetic fields, such as an inner class's reference
                // to its outer instance, so they never become parameters.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                try {
                    // Needed because request fields are private.
                    field.setAccessible(true);
                    Object value = field.get(request);
                    if (value != null) {
                        // Values are sent as String.valueOf text, so an int 2 becomes "2". A null
                        // value is omitted rather than sent as an empty parameter.
                        params.putIfAbsent(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }
}
