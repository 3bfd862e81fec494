/*
 * Builds the income graph tab list from the remote config value income_graph_tab, which Gson
 * parses into text/type pairs. It falls back to the built-in DEFAULT_JSON when that value is
 * blank, fails to parse or yields no items.
 */
package com.fenvolin.jalbelor.income.page.detail.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.fenvolin.lib.appconfig.AppConfigAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 收益详情TAB项目
 */
public class IncomeTabItem {
    private static final String DEFAULT_JSON = "[{\"text\":\"7天\",\"type\":\"SEVEN_DAY\"},{\"text\":\"30天\",\"type\":\"THIRTY_DAY\"}]";

    @Expose
    private String text;
    @Expose
    private String type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns null only if DEFAULT_JSON also fails to parse. A config that parses to a non-empty
     * list is used unchanged.
     */
    public static ArrayList<IncomeTabItem> getItems(Context context) {
        ArrayList<IncomeTabItem> tabItems = null;
        String jsonText = AppConfigAgent.getConfigParams(context, "income_graph_tab");
        if (!TextUtils.isEmpty(jsonText)) {
            try {
                tabItems = parseJson(jsonText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Covers a blank config, a parse error (tabItems stays null), and a config of JSON null or
        // [] (Gson returns null or an empty list).
        if (tabItems == null || tabItems.isEmpty()) {
            try {
                tabItems = parseJson(DEFAULT_JSON);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tabItems;
    }

    /**
     * The catch only rethrows, so malformed JSON reaches getItems as Gson's exception.
     */
    private static ArrayList<IncomeTabItem> parseJson(String json) throws Exception {
        try {
            // The anonymous TypeToken subclass keeps the element type that a plain ArrayList.class
            // would lose.
            Type listType = new TypeToken<ArrayList<IncomeTabItem>>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(json, listType);
        } catch (Exception e) {
            throw e;
        }
    }
}
