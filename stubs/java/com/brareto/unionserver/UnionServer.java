/*
 * Stand-in for the union SDK's server (login, activation, order, role record), for tests and the
 * example only: a small HTTP server on 127.0.0.1. Point the SDK at it with the system property
 * union.server = getUrl(), set before the SDK's first class loads.
 *
 * Replies are {code, msg, data}, code 1 for success. Every signed envelope is checked: the sign is
 * the MD5 (lower-case hex) of its other keys sorted, each as key=JSON text of its value, joined
 * with '&', followed by the app key that this server was given.
 */
package com.brareto.unionserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class UnionServer {

    private static final Gson SIGN_GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final String appKey;
    private final HttpServer server;
    private final AtomicLong sequence = new AtomicLong(System.currentTimeMillis() / 1000 * 1000);
    private final Map<String, String> userIdByToken = new ConcurrentHashMap<>();
    private final Map<String, String> userIdByUid = new ConcurrentHashMap<>();
    private final List<JsonObject> activations = new CopyOnWriteArrayList<>();
    private final List<JsonObject> roleRecords = new CopyOnWriteArrayList<>();
    private final List<JsonObject> orders = new CopyOnWriteArrayList<>();

    /**
     * Starts serving on 127.0.0.1 at the given port (0: any free port).
     */
    public UnionServer(String appKey, int port) throws IOException {
        this.appKey = appKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public List<JsonObject> getActivations() {
        return activations;
    }

    public List<JsonObject> getRoleRecords() {
        return roleRecords;
    }

    public List<JsonObject> getOrders() {
        return orders;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/v1/activeAccept")) {
                reply = activate(request);
            } else if (!signOk(request)) {
                reply = reply(-1, "sign error", null);
            } else if (path.equals("/v1/OauthNew/otherOpenAuthorize")) {
                reply = login(verify(request));
            } else if (path.equals("/v1/PayNew/order")) {
                reply = order(request);
            } else if (path.equals("/v1/receive/record")) {
                roleRecords.add(request);
                reply = reply(1, "ok", new JsonObject());
            } else {
                reply = reply(-1, "no such interface", null);
            }
        } catch (RuntimeException e) {
            reply = reply(-1, "bad request", null);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject activate(JsonObject request) {
        JsonObject appData = request.getAsJsonObject("app_data");
        if (appData == null || !"start".equals(text(appData, "action_type"))) {
            return reply(-1, "no start event", null);
        }
        activations.add(request);
        return reply(1, "ok", new JsonObject());
    }

    private JsonObject login(JsonObject verify) {
        String uid = text(verify, "uid");
        String session = text(verify, "session");
        if (uid.isEmpty() || session.isEmpty()) {
            return reply(-1, "uid or session is empty", null);
        }
        String userId = userIdByUid.computeIfAbsent(uid, key -> String.valueOf(sequence.incrementAndGet()));
        String token = UUID.randomUUID().toString().replace("-", "");
        userIdByToken.put(token, userId);
        JsonObject data = new JsonObject();
        data.addProperty("union_user_id", userId);
        data.addProperty("access_token", token);
        return reply(1, "ok", data);
    }

    private JsonObject order(JsonObject request) {
        JsonObject verify = verify(request);
        if (!userIdByToken.containsKey(text(verify, "access_token"))) {
            return reply(-1, "access_token is invalid", null);
        }
        if (!verify.has("total_fee") || verify.get("total_fee").getAsLong() <= 0) {
            return reply(-1, "total_fee must be positive", null);
        }
        String orderSn = "U" + sequence.incrementAndGet();
        JsonObject data = new JsonObject();
        data.addProperty("order_sn", orderSn);
        data.addProperty("callback_url", getUrl() + "/v1/PayNew/notify/xiaomi");
        request.add("order", data);
        orders.add(request);
        return reply(1, "ok", data);
    }

    private boolean signOk(JsonObject request) {
        Map<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> entry : request.entrySet()) {
            if (!entry.getKey().equals("sign")) {
                sorted.put(entry.getKey(), SIGN_GSON.toJson(entry.getValue()));
            }
        }
        StringBuilder original = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            original.append(original.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(original + appKey).equals(text(request, "sign"));
    }

    private static JsonObject verify(JsonObject request) {
        JsonObject verify = request.getAsJsonObject("verify");
        return verify == null ? new JsonObject() : verify;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject reply(int code, String msg, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
