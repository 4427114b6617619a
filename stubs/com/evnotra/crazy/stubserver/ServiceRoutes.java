/*
 * Part of the stand-in for the app's HTTP API server (see StubServer): clinic, mall, VIP and the rest (jobs J17
 * online clinic, J19 mall and store, J20 VIP and paid services, uploads of images and files), plus the plain store
 * that answers every other path. Payment can't be had here: every order or pay call is refused and nothing marks
 * an account paid, so paid things answer unpaid. The plain store keeps what is written to a path (POST/PUT) per
 * account; a read of that path answers the written items as a list, for the paths that the app reads as lists,
 * or merged into one object; DELETE removes the items that match its parameters. It starts empty. The server's web
 * pages (paths ending in .html or /) can't be had either: each is a plain page that names it.
 */
package com.evnotra.crazy.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ServiceRoutes {

    /** Paths that the app reads as a JSON array in data. */
    private static final Set<String> LIST_PATHS = new HashSet<>(Arrays.asList(
            "api/ad/data.json", "api/ad/evaluatebest.json", "api/analysis/content.json", "api/baibaoxiang.json",
            "api/checkentry.json", "api/haoyun/quickreply.json", "api/huodongtab.json", "api/reportguide.json",
            "api/science/columns.json", "api/search/tags.json", "api/shunchan/quickreply.json", "api/tools/list.json",
            "api/video/newer.json", "bbs2/home_favorite.json", "chunyu/question_recommend.json",
            "ivf/restful/service/consultant.json", "ivf/restful/service/country.json", "openapi/other/getItems",
            "restful/beiyundagonglue/jieshunchanfilter.json", "restful/forum/threadtype/list.json",
            "restful/pm/noti.json", "restful/qatopic/category.json", "restful/qatopic/diethot.json",
            "user/leancloud_convtop.json", "wiki/item.json"));

    /** Order and pay calls: refused, as no payment can be made here. */
    private static final List<String> PAY_PATHS = Arrays.asList(
            "api/pay/alipayapp.json", "api/pay/alipayapp2.json", "api/pay/wxpayapp.json", "api/pay/wxpayapp2.json",
            "pay/restful/pay/unifiedpay.json", "restful/wxpay/Unifiedorder.json", "api/pay/feature/exchange.json",
            "restful/coupon/item.json", "user/vip_send.json");

    private final StubServer server;
    private final Store store;

    ServiceRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        // clinic: questions to a doctor and their conversation
        server.on("POST", "chunyu/question_ask.json", this::ask);
        server.on("POST", "chunyu/question_Ask.json", this::addToQuestion);
        server.on("GET", "doctor/restful/problem/Convinfo2.json", this::conversation);

        // VIP and pay: unpaid
        for (String path : PAY_PATHS) {
            server.on("*", path, c -> {
                throw new StubServer.ApiError(1, "支付不可用");
            });
        }
        // the home screen's wall ad: none is there
        server.on("GET", "api/ad/jfq.json", c -> {
            throw new StubServer.ApiError(1, "没有广告");
        });
        // the home screen's guide for the user's stage: none is there
        server.on("GET", "api/home/guide.json", c -> {
            throw new StubServer.ApiError(1, "没有引导");
        });
        // the VIP page: the caller's VIP state (none, as nothing can be paid) and no goods on sale
        server.on("GET", "api/v2/vip/index.json", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("_time", store.now());
            o.addProperty("uid", c.uid());
            for (String list : new String[]{"vip_list", "right", "comment", "coupon"}) {
                o.add(list, new JsonArray());
            }
            return o;
        });
        server.on("GET", "api/pay/feature/info.json", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", 0);
            o.addProperty("fn_id", c.p("module"));
            o.addProperty("name", c.p("module"));
            o.addProperty("original_price", 0);
            o.addProperty("selling_price", 0);
            return o;
        });

        // the mall: its areas of goods as they were put on sale (a JSON area with its goods in "list")
        server.on("GET", "restful/kedoustore/all.json", this::mall);
        server.on("POST", "restful/kedoustore/all.json", c -> {
            if (c.json == null || !c.json.isJsonObject() || !(c.json.getAsJsonObject().get("list") instanceof JsonArray)) {
                throw new StubServer.ApiError(1, "没有商品");
            }
            store.mallAreas.add(c.json.getAsJsonObject().deepCopy());
            return c.json;
        });

        // the VIP intro: the rights on offer as the shop put them up (one offer for every account)
        server.on("POST", "user/vip_right.json", c -> {
            if (c.json == null || !c.json.isJsonObject() || !(c.json.getAsJsonObject().get("bz_vip_right") instanceof JsonArray)) {
                throw new StubServer.ApiError(1, "没有权益");
            }
            List<JsonObject> offer = store.plainList(0, c.path);
            offer.clear();
            offer.add(c.json.getAsJsonObject().deepCopy());
            return c.json;
        });
        server.on("GET", "user/vip_right.json", c -> {
            List<JsonObject> offer = store.plainList(0, c.path);
            if (offer.isEmpty()) {
                throw new StubServer.ApiError(1, "暂无权益");
            }
            return offer.get(0).deepCopy();
        });

        // uploads and the files they stored
        server.on("POST", "upload.php", this::upload);
        server.on("POST", "upload_normal.php", this::upload);
    }

    private Object ask(StubServer.Call c) {
        Store.Account a = c.me();
        String content = c.first("content", "question", "message");
        if (content.isEmpty()) {
            throw new StubServer.ApiError(1, "请填写问题");
        }
        int id = store.newId();
        JsonObject q = new JsonObject();
        q.addProperty("id", id);
        q.addProperty("uid", a.uid);
        q.addProperty("create_date", store.now());
        q.addProperty("status_code", 0);
        q.addProperty("partner_key", c.p("partner_key"));
        q.add("fields", c.fields());
        q.add("list", new JsonArray());
        store.questions.put(id, q);
        addMessage(q, a, content, c.p("img"));
        JsonObject o = new JsonObject();
        o.addProperty("question_id", id);
        return o;
    }

    private Object addToQuestion(StubServer.Call c) {
        Store.Account a = c.me();
        JsonObject q = question(c.i("question_id", 0), a);
        if (c.p("content").isEmpty() && c.p("img").isEmpty()) {
            throw new StubServer.ApiError(1, "内容不能为空");
        }
        addMessage(q, a, c.p("content"), c.p("img"));
        return new JsonObject();
    }

    private Object conversation(StubServer.Call c) {
        JsonObject q = question(c.i("question_id", 0), c.me());
        JsonObject info = new JsonObject();
        for (String name : new String[]{"id", "uid", "create_date", "status_code", "partner_key"}) {
            info.add(name, q.get(name));
        }
        JsonObject o = new JsonObject();
        o.add("qinfo", info);
        o.add("list", q.get("list").deepCopy());
        // the doctor the question was sent to (only what the question named is known of it)
        JsonObject doctor = new JsonObject();
        JsonObject fields = q.getAsJsonObject("fields");
        doctor.addProperty("id", fields.has("doctor_id") ? fields.get("doctor_id").getAsString() : "0");
        doctor.add("partner_key", q.get("partner_key"));
        o.add("doctor", doctor);
        return o;
    }

    private JsonObject question(int id, Store.Account a) {
        JsonObject q = store.questions.get(id);
        if (q == null || q.get("uid").getAsInt() != a.uid) {
            throw new StubServer.ApiError(1, "问题不存在");
        }
        return q;
    }

    private void addMessage(JsonObject q, Store.Account a, String content, String images) {
        JsonArray list = q.getAsJsonArray("list");
        if (!content.isEmpty()) {
            list.add(message(a, "text", content));
        }
        for (String img : images.split(",")) {
            if (!img.isEmpty()) {
                list.add(message(a, "image", img));
            }
        }
    }

    private JsonObject message(Store.Account a, String type, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", a.uid);
        m.addProperty("name", a.username);
        m.addProperty("pic", "");
        m.addProperty("content_type", type);
        m.addProperty("content", content);
        m.addProperty("doctor_id", 0);
        m.addProperty("create_date", store.now());
        return m;
    }

    /** The mall's areas and goods; each good carries the server's time, which the countdowns go by. */
    private Object mall(StubServer.Call c) {
        JsonArray areas = new JsonArray();
        int now = store.now();
        for (JsonObject area : store.mallAreas) {
            JsonObject a = area.deepCopy();
            for (JsonElement good : a.getAsJsonArray("list")) {
                good.getAsJsonObject().addProperty("service_time", now);
            }
            areas.add(a);
        }
        JsonObject o = new JsonObject();
        o.add("service", new JsonArray());
        o.add("store", areas);
        o.add("textad", new JsonArray());
        return o;
    }

    /** Keeps the sent file and answers where it can be read back. */
    private Object upload(StubServer.Call c) {
        if (c.files.isEmpty()) {
            throw new StubServer.ApiError(1, "没有文件");
        }
        byte[] bytes = c.files.values().iterator().next();
        String name = store.newId() + extension(c);
        store.files.put(name, bytes);
        String url = server.baseUrl() + "files/" + name;
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        o.addProperty("path", url);
        o.addProperty("file", url);
        o.addProperty("name", name);
        o.addProperty("size", bytes.length);
        return o;
    }

    private static String extension(StubServer.Call c) {
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            int dot = e.getValue().lastIndexOf('.');
            if (e.getKey().endsWith(".filename") && dot >= 0) {
                return e.getValue().substring(dot);
            }
        }
        return ".jpg";
    }

    /** Every path without its own route. */
    Object plainStore(StubServer.Call c) {
        if (c.path.startsWith("files/")) {
            byte[] bytes = store.files.get(c.path.substring("files/".length()));
            if (bytes == null) {
                throw new StubServer.ApiError(404, "文件不存在");
            }
            return new StubServer.Raw(bytes, c.path.endsWith(".png") ? "image/png" : "image/jpeg");
        }
        if ("GET".equals(c.method) && (c.path.endsWith(".html") || c.path.endsWith("/") || c.path.isEmpty())) {
            // the server's web pages can't be had: a plain page that names the one asked for
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + c.path + "</title></head>"
                    + "<body><p>" + c.path + "</p></body></html>";
            return new StubServer.Raw(page.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }
        List<JsonObject> items = store.plainList(c.uid(), c.path);
        boolean isList = LIST_PATHS.contains(c.path);
        // POST on the favourites path removes one (the app adds with PUT)
        if ("DELETE".equals(c.method) || ("POST".equals(c.method) && "bbs2/home_favorite.json".equals(c.path))) {
            JsonObject match = c.fields();
            for (Iterator<JsonObject> it = items.iterator(); it.hasNext(); ) {
                if (matches(it.next(), match)) {
                    it.remove();
                }
            }
            return new JsonObject();
        }
        if ("POST".equals(c.method) || "PUT".equals(c.method)) {
            JsonObject item = c.fields();
            if (!item.has("id")) {
                item.addProperty("id", store.newId());
            }
            item.addProperty("create_time", store.now());
            items.add(item);
            return item.deepCopy();
        }
        if (isList) {
            JsonArray out = new JsonArray();
            for (JsonObject item : items) {
                out.add(item.deepCopy());
            }
            return out;
        }
        JsonObject merged = new JsonObject();
        for (JsonObject item : items) {
            for (Map.Entry<String, JsonElement> e : item.entrySet()) {
                merged.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return merged;
    }

    private static boolean matches(JsonObject item, JsonObject match) {
        for (Map.Entry<String, JsonElement> e : match.entrySet()) {
            if (!item.has(e.getKey()) || !item.get(e.getKey()).equals(e.getValue())) {
                return false;
            }
        }
        return true;
    }
}
