/*
 * Stand-in for the app's own HTTP API server (the hosts of https/UrlConfig, reached through CrazyApiService,
 * TServer, ApiClient and HttpClientUtils). It runs on the JDK's HttpServer, bound to 127.0.0.1 only, keeps its
 * data in memory (Store), starts empty and answers in the app's envelope:
 * {"error_code":0,"error_message":"","count":N,"data":...}. Routing is by path alone, so every host points at it;
 * a leading "zaoren/" (the crazy host's versioned prefix) is dropped. The routes are split by group:
 * AccountRoutes (account and config), RecordRoutes (records and sync), CommunityRoutes (community), AiChatRoutes
 * (AI chat), LessonRoutes (lessons and science hall), AntenatalRoutes (prenatal check archives), HardwareRoutes
 * (smart thermometers and their vendor's side), DietRoutes (the pregnancy diet guide), LiveRoutes (broadcast
 * danmaku) and ServiceRoutes (clinic, mall, VIP and the rest, plus the plain store that answers every other path).
 * Start it with main (port from -Dcrazy.server.port or CRAZY_SERVER_PORT, 0 = any free port) or from code
 * with start(); point the app at it with the setting UrlConfig.SERVER_SETTING ("crazy.server").
 */
package com.evnotra.crazy.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {

    /** The setting that holds the port to listen on; 0 or absent means any free port. */
    public static final String PORT_SETTING = "crazy.server.port";

    private static StubServer running;

    final Store store = new Store();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final ServiceRoutes services;

    /** One answer: data for the envelope, or an ApiError thrown for a non-zero error_code. */
    interface Route {
        Object handle(Call call);
    }

    /** A refused request: answered with this code and message and no data. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A raw answer that is not enveloped (a stored file, a web page). */
    static final class Raw {
        final byte[] bytes;
        final String type;
        /** Cookies that the answer sets (Set-Cookie values), as a web page does. */
        final List<String> cookies = new ArrayList<>();

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** List data with the total count for the envelope's count field. */
    static final class Page {
        final JsonArray items;
        final int count;

        Page(JsonArray items, int count) {
            this.items = items;
            this.count = count;
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        new AccountRoutes(this).register();
        new RecordRoutes(this).register();
        new CommunityRoutes(this).register();
        new AiChatRoutes(this).register();
        new LessonRoutes(this).register();
        new AntenatalRoutes(this).register();
        new HardwareRoutes(this).register();
        new DietRoutes(this).register();
        new LiveRoutes(this).register();
        services = new ServiceRoutes(this);
        services.register();
    }

    /**
     * Starts the server once per process (port from the setting) and returns its base URL, such as
     * "http://127.0.0.1:40123/"; later calls return the running one.
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new StubServer(configuredPort());
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            running.http.start();
        }
        return running.baseUrl();
    }

    /** Stops the running server, if any; its data goes with it. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** Empties the running server's data, as at its start. */
    public static synchronized void reset() {
        if (running != null) {
            running.store.clear();
        }
    }

    /** The last code sent by SMS to this phone number (the SMS itself can't be had), or the code a picture token shows, or null. */
    public static synchronized String lastCaptcha(String phone) {
        return running == null ? null : running.store.captchas.get(phone);
    }

    /** The config object that api/config.json answers; the splash reads it. */
    public static synchronized JsonObject config() {
        start();
        return running.store.config;
    }

    String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private static int configuredPort() {
        String port = System.getProperty(PORT_SETTING);
        if (port == null || port.isEmpty()) {
            port = System.getenv("CRAZY_SERVER_PORT");
        }
        return port == null || port.isEmpty() ? 0 : Integer.parseInt(port.trim());
    }

    public static void main(String[] args) {
        String base = start();
        System.out.println("stand-in server on " + base);
        System.out.println("point the app at it with -Dcrazy.server=" + base);
    }

    /** Adds a route; method "*" takes every method of the path. */
    void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Call call = new Call(this, exchange);
            Object data;
            int count = -1;
            try {
                synchronized (store) {
                    data = dispatch(call);
                }
            } catch (ApiError e) {
                out = envelope(e.code, e.getMessage(), JsonNull.INSTANCE, 0);
                send(exchange, out, type);
                return;
            }
            if (data instanceof Raw) {
                out = ((Raw) data).bytes;
                type = ((Raw) data).type;
                for (String cookie : ((Raw) data).cookies) {
                    exchange.getResponseHeaders().add("Set-Cookie", cookie);
                }
            } else {
                if (data instanceof Page) {
                    count = ((Page) data).count;
                    data = ((Page) data).items;
                }
                JsonElement json = data == null ? new JsonObject() : (JsonElement) data;
                if (count < 0) {
                    count = json.isJsonArray() ? json.getAsJsonArray().size() : 0;
                }
                out = envelope(0, "", json, count);
            }
        } catch (RuntimeException e) {
            out = envelope(500, "stand-in server error: " + e, JsonNull.INSTANCE, 0);
        }
        send(exchange, out, type);
    }

    private Object dispatch(Call call) {
        Route route = routes.get(call.method + " " + call.path);
        if (route == null) {
            route = routes.get("* " + call.path);
        }
        return route != null ? route.handle(call) : services.plainStore(call);
    }

    private static void send(HttpExchange exchange, byte[] out, String type) throws IOException {
        // ApiClient counts an answer without this header as a network fault (1704).
        exchange.getResponseHeaders().set("bz-header", "bz");
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] envelope(int code, String message, JsonElement data, int count) {
        JsonObject env = new JsonObject();
        env.addProperty("error_code", code);
        env.addProperty("error_message", message == null ? "" : message);
        env.addProperty("count", count);
        env.add("data", data);
        return env.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** One request: method, normalized path, all parameters (query, form, multipart, JSON body) and caller. */
    static final class Call {
        final StubServer server;
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JsonElement json;
        private final String token;

        Call(StubServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            method = exchange.getRequestMethod().toUpperCase();
            path = normalize(exchange.getRequestURI().getRawPath());
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (body.length > 0) {
                parseBody(contentType == null ? "" : contentType.toLowerCase(), body);
            }
            token = findToken(exchange);
        }

        static String normalize(String rawPath) {
            String p = rawPath == null ? "" : rawPath.replaceAll("/+", "/");
            if (p.startsWith("/")) {
                p = p.substring(1);
            }
            if (p.startsWith("zaoren/")) {
                p = p.substring("zaoren/".length());
            }
            return p;
        }

        private String findToken(HttpExchange exchange) {
            String t = params.get("access_token");
            if (isEmpty(t)) {
                t = exchange.getRequestHeaders().getFirst("access_token");
            }
            if (isEmpty(t)) {
                t = exchange.getRequestHeaders().getFirst("access-token");
            }
            if (isEmpty(t)) {
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                if (auth != null) {
                    t = auth.replaceFirst("(?i)^bearer\\s+", "");
                }
            }
            if (isEmpty(t)) {
                String cookies = exchange.getRequestHeaders().getFirst("Cookie");
                if (cookies != null) {
                    for (String c : cookies.split(";")) {
                        String[] kv = c.trim().split("=", 2);
                        if (kv.length == 2 && kv[0].equals("seedit_auth") && !kv[1].isEmpty()) {
                            t = kv[1];
                        }
                    }
                }
            }
            return t;
        }

        private void parseBody(String contentType, byte[] body) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (contentType.startsWith("multipart/")) {
                Multipart.parse(contentType, body, params, files);
            } else if (contentType.startsWith("image/") || contentType.startsWith("application/octet-stream")) {
                files.put("file", body);
            } else if (contentType.contains("json") || text.trim().startsWith("{") || text.trim().startsWith("[")) {
                try {
                    json = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    json = null;
                }
                if (json != null && json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        if (!v.isJsonNull()) {
                            params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                }
            } else {
                parseQuery(text, params);
            }
        }

        static void parseQuery(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                String[] kv = pair.split("=", 2);
                into.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        /** The parameter, or "" when absent. */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** The first of these parameters that is present and not empty, or "". */
        String first(String... names) {
            for (String n : names) {
                if (!isEmpty(params.get(n))) {
                    return params.get(n);
                }
            }
            return "";
        }

        int i(String name, int fallback) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in account, or null. */
        Store.Account account() {
            return server.store.byToken(token);
        }

        /** The signed-in account; refuses the request without one. */
        Store.Account me() {
            Store.Account a = account();
            if (a == null) {
                throw new ApiError(Store.NOT_SIGNED_IN, "请先登录");
            }
            return a;
        }

        /** The caller's uid, 0 for a caller who is not signed in. */
        int uid() {
            Store.Account a = account();
            return a == null ? 0 : a.uid;
        }

        /**
         * All parameters as a JSON object, without the transport ones the app's interceptors add; a list or object
         * sent in a JSON body stays a list or object.
         */
        JsonObject fields() {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, String> e : params.entrySet()) {
                String k = e.getKey();
                if (!k.startsWith("__") && !k.equals("access_token") && !k.equals("seedit_signature")) {
                    JsonElement sent = json != null && json.isJsonObject() ? json.getAsJsonObject().get(k) : null;
                    if (sent != null && (sent.isJsonArray() || sent.isJsonObject())) {
                        o.add(k, sent.deepCopy());
                    } else {
                        o.addProperty(k, e.getValue());
                    }
                }
            }
            return o;
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
