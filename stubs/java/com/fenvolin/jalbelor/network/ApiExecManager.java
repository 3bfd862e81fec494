package com.fenvolin.jalbelor.network;

import android.os.Handler;
import android.os.Looper;

import com.fenvolin.jalbelor.network.api.IRequestError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the network library: posts the parameters as JSON to the API address (ApiUrl), reads
 * {"status":{"code","message","description"},"result":...}, parses the result into the callback's type with Gson
 * (a callback of org.json.JSONObject gets the whole answer) and calls the callback on the main thread.
 */
public class ApiExecManager {
    private static final ApiExecManager INSTANCE = new ApiExecManager();
    private static final AtomicInteger pending = new AtomicInteger();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static ApiExecManager getInstance() {
        return INSTANCE;
    }

    /** True when no request is in flight; a finished one has posted its callback to the main thread. */
    public static boolean isIdle() {
        return pending.get() == 0;
    }

    /** A method-style call: the method names the endpoint, scope and version go along in the query. */
    public <T> void asyncThorRequest(String scope, String method, String version, Map<String, ?> params,
                                     Callback.CommonCallback<T> callback) {
        String url = ApiUrl.createUrl(method) + "?scope=" + encode(scope) + "&version=" + encode(version);
        execute(url, params, callback);
    }

    /** A path-style call to a url made by ApiUrl.createUrl. */
    public <T> void asyncEncryptRequest(String url, Map<String, ?> params, Callback.CommonCallback<T> callback) {
        execute(url, params, callback);
    }

    private static String encode(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    private <T> void execute(String url, Map<String, ?> params, Callback.CommonCallback<T> callback) {
        pending.incrementAndGet();
        String body = gson.toJson(params);
        executor.execute(() -> {
            Runnable deliver;
            try {
                JsonObject response = JsonParser.parseString(post(url, body)).getAsJsonObject();
                JsonObject status = response.getAsJsonObject("status");
                int code = status == null ? 0 : status.get("code").getAsInt();
                if (code != 0) {
                    RequestError error = new RequestError(true, code, string(status, "message"), string(status, "description"));
                    deliver = () -> callback.onFail(error);
                } else {
                    T result = resultType(callback.getClass()) == org.json.JSONObject.class
                            ? (T) new org.json.JSONObject(response.toString()) : parse(response.get("result"), callback);
                    deliver = () -> callback.onSuccess(result);
                }
            } catch (Exception e) {
                RequestError error = new RequestError(false, -1, "网络似乎存在问题，请检查后重试.", String.valueOf(e));
                deliver = () -> callback.onFail(error);
            }
            Runnable call = deliver;
            main.post(() -> {
                call.run();
                callback.onFinished();
            });
            pending.decrementAndGet();
        });
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String post(String address, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new IllegalStateException("HTTP " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(JsonElement result, Callback.CommonCallback<T> callback) {
        if (result == null || result.isJsonNull()) {
            return null;
        }
        Type type = resultType(callback.getClass());
        if (type == null || type == Object.class) {
            return (T) result.toString();
        }
        if (type == String.class) {
            return (T) (result.isJsonPrimitive() ? result.getAsString() : result.toString());
        }
        return gson.fromJson(result, type);
    }

    /** The T the callback subclass gives CommonCallback, when it is a concrete type. */
    private static Type resultType(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
                return null;
            }
        }
        return null;
    }

    static class RequestError implements IRequestError {
        private final boolean api;
        private final int code;
        private final String msg;
        private final String description;

        RequestError(boolean api, int code, String msg, String description) {
            this.api = api;
            this.code = code;
            this.msg = msg;
            this.description = description == null ? msg : description;
        }

        @Override
        public boolean isApiError() {
            return api;
        }

        @Override
        public int getApiErrorCode() {
            return code;
        }

        @Override
        public String getErrorMsg() {
            return msg;
        }

        @Override
        public String getDescription() {
            return description;
        }

        @Override
        public String toString() {
            return msg;
        }
    }
}
