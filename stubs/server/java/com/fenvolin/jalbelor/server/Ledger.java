package com.fenvolin.jalbelor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

/**
 * The income server's state, loaded from seed data, and the answer of each endpoint computed from it.
 */
public class Ledger {
    final JsonObject state;

    Ledger(JsonObject seed) {
        state = seed.deepCopy();
    }

    /** A failed call: the status code and message the client gets. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    void routes(Map<String, Function<JsonObject, Object>> routes) {
        routes.put("overseasIncome.judgeDisplayOverseasIncome", p -> homeTabs());
        routes.put("payAbility.popupInfo", p -> state.get("popup"));
    }

    private JsonObject homeTabs() {
        JsonObject result = new JsonObject();
        result.add("incomeTabs", state.has("homeTabs") ? state.get("homeTabs") : new JsonArray());
        return result;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
