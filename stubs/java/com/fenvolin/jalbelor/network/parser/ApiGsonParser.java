package com.fenvolin.jalbelor.network.parser;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Stand-in for the network library's Gson result parser. */
public class ApiGsonParser {
    private static final Gson gson = new Gson();

    public static Object parse(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
