package com.fenvolin.jalbelor.network;

/** Stand-in for the network library's address book: the API address is a setting the app points it at. */
public final class ApiUrl {
    private static String baseUrl = "";

    private ApiUrl() {
    }

    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    public static String createUrl(String path) {
        return baseUrl + path;
    }
}
