package com.fenvolin.lib.appconfig;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's remote config agent: a value is looked up by its key path, first among the values
 * cached in the shared preferences "app_config" (key "a/b"), then in the app's settings file assets/app_config.json.
 * Objects come back as JSON text, missing keys as null.
 */
public final class AppConfigAgent {
    private AppConfigAgent() {
    }

    public static String getConfigParams(Context context, String key) {
        return getConfigParams(context, new String[]{key});
    }

    public static String getConfigParams(Context context, String[] path) {
        String cached = context.getSharedPreferences("app_config", Context.MODE_PRIVATE).getString(String.join("/", path), null);
        if (cached != null) {
            return cached;
        }
        JsonElement value = settings(context);
        for (String key : path) {
            if (value == null || !value.isJsonObject()) {
                return null;
            }
            value = ((JsonObject) value).get(key);
        }
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static JsonElement settings(Context context) {
        try (InputStream in = context.getAssets().open("app_config.json")) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }
}
