/*
 * Binds an HttpServer to a system-chosen loopback port and sends each path, minus its leading
 * slash, to a route the Ledger registered. The JSON body reaches the route as an object, or an
 * empty one when absent or not an object, under the ledger's lock so routes never overlap. An
 * ApiError puts its code and message in status; other runtime failures give HTTP 500 with the
 * exception text.
 */
package com.fenvolin.jalbelor.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Stand-in for the income server: a JDK HttpServer on a free loopback port that answers every endpoint the module
 * calls, method names and the old code's paths alike, from one {@link Ledger} loaded from seed data. Each answer is
 * {"status":{"code","message","description"},"result":...}. Paths under img/ serve a solid image whose colour is
 * the name's hex value (img/3366cc.png).
 */
public class IncomeServer {
    private final HttpServer http;
    private final Ledger ledger;
    private final Map<String, Function<JsonObject, Object>> routes = new HashMap<>();

    public IncomeServer(JsonObject seed) throws IOException {
        ledger = new Ledger(seed);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        ledger.routes(routes);
    }

    /** The seed data that ships with the server. */
    public static JsonObject seed() {
        try (InputStream in = IncomeServer.class.getResourceAsStream("/income-seed.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public IncomeServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public Ledger ledger() {
        return ledger;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("img/")) {
                String name = path.substring(4).replaceFirst("\\..*$", "");
                BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics g = image.getGraphics();
                g.setColor(new Color(Integer.parseInt(name, 16)));
                g.fillRect(0, 0, 300, 300);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                reply(exchange, 200, "image/png", png.toByteArray());
                return;
            }
            Function<JsonObject, Object> route = routes.get(path);
            if (route == null) {
                reply(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement params = body.isEmpty() ? null : JsonParser.parseString(body);
            JsonObject answer = new JsonObject();
            JsonObject status = new JsonObject();
            try {
                Object result;
                synchronized (ledger) {
                    result = route.apply(params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject());
                }
                status.addProperty("code", 0);
                answer.add("result", new Gson().toJsonTree(result));
            } catch (Ledger.ApiError e) {
                status.addProperty("code", e.code);
                status.addProperty("message", e.getMessage());
                status.addProperty("description", e.getMessage());
            }
            answer.add("status", status);
            reply(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
