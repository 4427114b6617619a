/*
 * Part of the stand-in for the app's HTTP API server (see StubServer): the smart thermometers, and a
 * stand-in for the thermometer vendor's own server (its bind page and data address), which is an outside server too.
 * The hardware catalogue is content of the server's own side: a POST of a hardware (JSON, BaseHardware's fields) to
 * restful/hardware/hardware.json puts it in; one put in without vendor addresses gets this stand-in vendor's bind
 * page (user_bind) and data address (urls.data_list). restful/hardware/hardwareuser.json keeps each account's binds:
 * a bind (POST type 1 with the vendor's mch_userid and mch_usertoken) adds one, type 0 removes it, and a POST without
 * the vendor's values is the sync time update; a GET of a page lists the binds, any other GET answers the one bound
 * hardware (hid, else the last bound; none: no fields) as SyncableHardware reads it.
 * The vendor side: its bind page (GET) asks for the vendor account; a POST of the account signs it in and sets the
 * cookies mch_userid and mch_usertoken that the app's bind screen reads (mch_msg with the reason when refused). The
 * thermometer's readings reach the vendor as the device syncs them (POST of {"account", "data":[{"create_time",
 * "temperature"}]} to the upload address; StandInThermometer.uploadTo does so), and its data address answers the
 * account's readings in a time range, in °C, to the signed-in token.
 */
package com.evnotra.crazy.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;

final class HardwareRoutes {

    private static final String CATALOGUE = "restful/hardware/hardware.json";
    private static final String BINDS = "restful/hardware/hardwareuser.json";
    private static final String VENDOR_BIND = "mch/thermometer/user_bind.html";
    private static final String VENDOR_DATA = "mch/thermometer/data_list.json";
    private static final String VENDOR_UPLOAD = "mch/thermometer/upload.json";
    private static final String VENDOR_TOKENS = "mch/thermometer/tokens";

    private final StubServer server;
    private final Store store;
    private final SecureRandom random = new SecureRandom();

    HardwareRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("POST", CATALOGUE, this::putIn);
        server.on("GET", CATALOGUE, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : store.plainList(0, CATALOGUE)) {
                out.add(h.deepCopy());
            }
            return out;
        });
        server.on("GET", BINDS, c -> c.params.containsKey("page") ? bound(c) : syncable(c));
        server.on("POST", BINDS, this::bind);

        server.on("GET", VENDOR_BIND, c -> page("<form method=\"post\"><p>体温计账号</p><input name=\"account\">"
                + "<button type=\"submit\">登录并授权</button></form>"));
        server.on("POST", VENDOR_BIND, this::vendorSignIn);
        server.on("POST", VENDOR_UPLOAD, this::vendorUpload);
        server.on("GET", VENDOR_DATA, this::vendorData);
    }

    private Object putIn(StubServer.Call c) {
        if (c.json == null || !c.json.isJsonObject() || c.p("hname").isEmpty()) {
            throw new StubServer.ApiError(1, "没有硬件");
        }
        JsonObject h = c.json.getAsJsonObject().deepCopy();
        if (!h.has("id")) {
            h.addProperty("id", store.newId());
        }
        if (!h.has("user_bind")) {
            h.addProperty("user_bind", server.baseUrl() + VENDOR_BIND);
        }
        if (!h.has("urls")) {
            JsonObject urls = new JsonObject();
            urls.add("user_bind", h.get("user_bind"));
            urls.addProperty("data_list", server.baseUrl() + VENDOR_DATA);
            h.add("urls", urls);
        }
        store.plainList(0, CATALOGUE).add(h);
        return h.deepCopy();
    }

    private JsonObject hardware(int id) {
        for (JsonObject h : store.plainList(0, CATALOGUE)) {
            if (h.get("id").getAsInt() == id) {
                return h;
            }
        }
        throw new StubServer.ApiError(1, "硬件不存在");
    }

    /** The caller's binds, newest last; the last one is the default. */
    private List<JsonObject> binds(StubServer.Call c) {
        return store.plainList(c.uid(), BINDS);
    }

    /** A bind with its hardware's catalogue fields, as BindedHardware and SyncableHardware read it. */
    private JsonObject withHardware(JsonObject bind, boolean isDefault) {
        JsonObject h = hardware(bind.get("hid").getAsInt()).deepCopy();
        for (String name : new String[]{"mch_userid", "mch_usertoken", "last_time", "is_sync"}) {
            h.add(name, bind.get(name));
        }
        h.addProperty("is_default", isDefault ? 1 : 0);
        return h;
    }

    private Object bound(StubServer.Call c) {
        List<JsonObject> binds = binds(c);
        JsonArray out = new JsonArray();
        for (int i = 0; i < binds.size(); i++) {
            out.add(withHardware(binds.get(i), i == binds.size() - 1));
        }
        return out;
    }

    /** The bound hardware asked for (hid), else the default one; none bound answers no hardware (id 0). */
    private Object syncable(StubServer.Call c) {
        List<JsonObject> binds = binds(c);
        for (int i = binds.size() - 1; i >= 0; i--) {
            if (c.p("hid").isEmpty() || c.p("hid").equals(binds.get(i).get("hid").getAsString())) {
                return withHardware(binds.get(i), i == binds.size() - 1);
            }
        }
        return new JsonObject();
    }

    private Object bind(StubServer.Call c) {
        List<JsonObject> binds = binds(c);
        int hid = c.i("hid", 0);
        JsonObject old = null;
        for (JsonObject b : binds) {
            if (b.get("hid").getAsInt() == hid) {
                old = b;
            }
        }
        if (!c.params.containsKey("mch_userid")) {
            // the sync time update after a sync (from the vendor, or from the device itself)
            int now = store.now();
            if (old != null) {
                old.addProperty("last_time", now);
                old.addProperty("is_sync", 1);
            }
            JsonObject o = new JsonObject();
            o.addProperty("sync_time", now);
            return o;
        }
        c.me();
        binds.remove(old);
        if (c.i("type", 1) != 0) {
            hardware(hid);
            JsonObject b = new JsonObject();
            b.addProperty("hid", hid);
            b.addProperty("mch_userid", c.p("mch_userid"));
            b.addProperty("mch_usertoken", c.p("mch_usertoken"));
            b.addProperty("last_time", old == null ? 0 : old.get("last_time").getAsInt());
            b.addProperty("is_sync", old == null ? 0 : old.get("is_sync").getAsInt());
            binds.add(b);
        }
        return new JsonObject();
    }

    // ---- the vendor's side

    private static StubServer.Raw page(String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>体温计账号授权</title></head><body>"
                + body + "</body></html>";
        return new StubServer.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** Signs the vendor account in: a new token for it, handed to the app's bind screen in cookies. */
    private Object vendorSignIn(StubServer.Call c) {
        String account = c.p("account").trim();
        if (account.isEmpty()) {
            StubServer.Raw refused = page("<p>请输入体温计账号</p>");
            refused.cookies.add("mch_msg=" + URLEncoder.encode("请输入体温计账号", StandardCharsets.UTF_8) + "; Path=/");
            return refused;
        }
        String token = new BigInteger(128, random).toString(16);
        List<JsonObject> tokens = store.plainList(0, VENDOR_TOKENS);
        tokens.removeIf(t -> t.get("account").getAsString().equals(account));
        JsonObject t = new JsonObject();
        t.addProperty("account", account);
        t.addProperty("token", token);
        tokens.add(t);
        StubServer.Raw done = page("<p>授权成功</p>");
        done.cookies.add("mch_userid=" + URLEncoder.encode(account, StandardCharsets.UTF_8) + "; Path=/");
        done.cookies.add("mch_usertoken=" + token + "; Path=/");
        return done;
    }

    /** The device's readings, kept under its owner's vendor account. */
    private Object vendorUpload(StubServer.Call c) {
        String account = c.p("account");
        if (account.isEmpty() || c.json == null || !(c.json.getAsJsonObject().get("data") instanceof JsonArray)) {
            throw new StubServer.ApiError(1, "没有数据");
        }
        for (JsonElement e : c.json.getAsJsonObject().getAsJsonArray("data")) {
            JsonObject reading = e.getAsJsonObject().deepCopy();
            reading.addProperty("account", account);
            store.plainList(0, VENDOR_UPLOAD).add(reading);
        }
        return new JsonObject();
    }

    /** The signed-in account's readings from time_start to time_end, in the vendor's own answer (°C). */
    private Object vendorData(StubServer.Call c) {
        String account = c.p("mch_userid");
        boolean signedIn = false;
        for (JsonObject t : store.plainList(0, VENDOR_TOKENS)) {
            signedIn |= t.get("account").getAsString().equals(account)
                    && t.get("token").getAsString().equals(c.p("mch_usertoken"));
        }
        JsonObject o = new JsonObject();
        if (!signedIn) {
            o.addProperty("error_code", 1);
            o.addProperty("error_message", "授权已失效,请重新登录");
            o.addProperty("count", 0);
            o.add("data", new JsonArray());
        } else {
            long from = parseLong(c.p("time_start"), 0);
            long to = parseLong(c.p("time_end"), Long.MAX_VALUE);
            JsonArray all = new JsonArray();
            for (JsonObject r : store.plainList(0, VENDOR_UPLOAD)) {
                long at = r.get("create_time").getAsLong();
                if (r.get("account").getAsString().equals(account) && at >= from && at <= to) {
                    JsonObject reading = new JsonObject();
                    reading.add("create_time", r.get("create_time"));
                    reading.add("temperature", r.get("temperature"));
                    all.add(reading);
                }
            }
            int size = Math.max(1, c.i("psize", 1000));
            int first = (Math.max(1, c.i("pindex", 1)) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = first; i < all.size() && i < first + size; i++) {
                page.add(all.get(i));
            }
            o.addProperty("error_code", 0);
            o.addProperty("error_message", "");
            o.addProperty("count", all.size());
            o.add("data", page);
            o.addProperty("data_type", 1);
        }
        return new StubServer.Raw(o.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static long parseLong(String s, long fallback) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
