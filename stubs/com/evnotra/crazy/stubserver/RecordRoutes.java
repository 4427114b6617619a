/*
 * Part of the stand-in for the app's HTTP API server (see StubServer): the records and sync group (first-run
 * data, period, daily, temperature, device, ovulation, hormone, B-scan and weight records, sync).
 * Records are kept per account and module (the sync module names: temperature, hormone, bchao, page, aa, other ...).
 * A record is keyed by its server id (sid), else its client id (rid), else its day (date); each write stamps it with
 * sync_time, and a new one gets a sid. The sync download answers every record of the asked modules written after
 * the given sync time (all of them without one), with the server's time as pulltime. The account's first-run
 * record and period exception bounds, the home's entries and its day's tasks are answered here too.
 */
package com.evnotra.crazy.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

final class RecordRoutes {

    private static final String ENTER = "api/home/enter.json";
    private static final String TODO = "api/todo.json";
    private static final String RECORD = "api/period/record.json";
    private static final String EXCEPTION = "api/period/abnomal.json";
    private static final String BSCAN_INIT = "api/bchao.json init";
    /** The fields of the first-run record as the app posts them (InitPersonal.toParamList, all strings). */
    private static final String[] RECORD_FIELDS = {"lastday", "law", "cycle", "days", "shortest", "longest",
            "luteal_phase", "height", "birthday", "fetus_num", "by_duration", "by_problem", "by_problems"};

    private final StubServer server;
    private final Store store;

    RecordRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("GET", "api/sync.json", this::download);
        server.on("POST", "api/sync.json", this::upload);
        server.on("PUT", "api/sync.json", this::upload);

        // period records (CrazyApiService.periodUrl) and the first-run personal data: the account's record (what
        // api/user/personal.json and this path were posted), each field a string, empty while not posted
        server.on("GET", RECORD, c -> record(c.me().uid));
        // the bounds of a normal cycle and period: what the account PUT, else its record's shortest and longest
        // cycle and its period days
        server.on("GET", EXCEPTION, c -> {
            int uid = c.me().uid;
            JsonObject record = record(uid);
            JsonObject o = new JsonObject();
            String[][] bounds = {{"period_min", "shortest"}, {"period_max", "longest"}, {"days_min", "days"},
                    {"days_max", "days"}};
            for (String[] bound : bounds) {
                if (!record.get(bound[1]).getAsString().isEmpty()) {
                    o.add(bound[0], record.get(bound[1]));
                }
            }
            return mergeInto(o, store.plainList(uid, EXCEPTION));
        });
        server.on("GET", "api/period.json", c -> list(c.me().uid, "period"));
        server.on("PUT", "api/period.json", c -> save(c, "period", c.first("params", "data")));
        server.on("POST", "api/period.json", c -> save(c, "period", c.first("params", "data")));

        // single-record writes outside the sync: B-scan and device temperatures; the B-scan screen's uterus and ovary
        // values (PUT "init", a JSON object) are the account's own, no record: type 0 answers the last put ({} before)
        server.on("GET", "api/bchao.json", c -> "0".equals(c.p("type")) ? mergeInto(new JsonObject(),
                store.plainList(c.me().uid, BSCAN_INIT)) : list(c.me().uid, "bchao"));
        server.on("PUT", "api/bchao.json", c -> c.p("init").isEmpty() ? save(c, "bchao", c.p("data").isEmpty()
                ? c.fields().toString() : c.p("data")) : mergeInto(new JsonObject(), putInit(c.me().uid, c.p("init"))));
        server.on("POST", "api/yuncheng/temperature.json", c -> save(c, "temperature", c.p("data_str")));
        server.on("POST", "restful/hardware/temperaturedata.json", c -> save(c, "temperature", c.p("data_list")));

        // the home's entries of each stage (HomeEnterEntity's lists), as the server's side put them in (a JSON body):
        // empty lists while none are held
        server.on("POST", ENTER, c -> {
            if (c.json == null || !c.json.isJsonObject()) {
                throw new StubServer.ApiError(1, "没有入口");
            }
            store.putOnly(0, ENTER, c.json.getAsJsonObject().deepCopy());
            return c.json;
        });
        server.on("GET", ENTER, c -> {
            List<JsonObject> held = store.plainList(0, ENTER);
            JsonObject o = held.isEmpty() ? new JsonObject() : held.get(0).deepCopy();
            for (String list : new String[]{"huaiyun", "beiyun", "function_huaiyun", "function_beiyun"}) {
                if (!o.has(list)) {
                    o.add(list, new JsonArray());
                }
            }
            return o;
        });
        // the day's tasks of the home's to-do strip (TodoHelper: title, icon, url, status), as the server's side put
        // them in (a JSON array body): none while none are held
        server.on("POST", TODO, c -> {
            if (c.json == null || !c.json.isJsonArray()) {
                throw new StubServer.ApiError(1, "没有待办");
            }
            List<JsonObject> held = store.plainList(0, TODO);
            held.clear();
            for (JsonElement task : c.json.getAsJsonArray()) {
                if (task.isJsonObject()) {
                    held.add(task.getAsJsonObject().deepCopy());
                }
            }
            return c.json;
        });
        server.on("GET", TODO, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject task : store.plainList(0, TODO)) {
                out.add(task.deepCopy());
            }
            return out;
        });
    }

    /** The account's first-run record: every field of the app's record, as posted, "" for one not posted yet. */
    private JsonObject record(int uid) {
        JsonObject o = new JsonObject();
        for (String field : RECORD_FIELDS) {
            o.addProperty(field, "");
        }
        return mergeInto(o, store.plainList(uid, RECORD));
    }

    /** The account's B-scan uterus and ovary values: the one object put last. */
    private List<JsonObject> putInit(int uid, String json) {
        List<JsonObject> held = store.plainList(uid, BSCAN_INIT);
        held.clear();
        for (JsonElement e : parseArray(json)) {
            held.add(e.getAsJsonObject());
        }
        return held;
    }

    /** The fields of each part, in order, put into the object (a later part's field replaces an earlier one). */
    private static JsonObject mergeInto(JsonObject o, List<JsonObject> parts) {
        for (JsonObject part : parts) {
            for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    /** GET api/sync.json: module (one name or several joined with "|") and the last sync time. */
    private Object download(StubServer.Call c) {
        int uid = c.me().uid;
        long since = 0;
        for (String name : new String[]{"sync_time", "synctime", "pulltime", "time"}) {
            try {
                since = Math.max(since, Long.parseLong(c.p(name).trim()));
            } catch (NumberFormatException ignored) {
                // absent or not a number: no lower bound from it
            }
        }
        JsonObject data = new JsonObject();
        for (String module : modules(c)) {
            JsonArray out = new JsonArray();
            for (JsonObject r : store.module(uid, module).values()) {
                if (!r.has("sync_time") || r.get("sync_time").getAsLong() > since) {
                    out.add(r.deepCopy());
                }
            }
            data.add(module, out);
        }
        data.addProperty("pulltime", store.now());
        return data;
    }

    /**
     * POST/PUT api/sync.json: module and its records as a JSON array (field "data", "params", "list" or the module's
     * own name), or a JSON body {"module name": [records]}. Answers the stored records, with sid and sync_time, and
     * (for the module form) their sids in the order sent, which the app gives its rows.
     */
    private Object upload(StubServer.Call c) {
        c.me();
        JsonObject data = new JsonObject();
        if (c.json != null && c.json.isJsonObject() && c.p("module").isEmpty()) {
            for (Map.Entry<String, JsonElement> e : c.json.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) {
                    data.add(e.getKey(), saveAll(c.uid(), e.getKey(), e.getValue().getAsJsonArray()));
                }
            }
        } else {
            JsonArray sids = new JsonArray();
            for (String module : modules(c)) {
                JsonArray saved = saveAll(c.uid(), module, parseArray(c.first("data", "params", "list", module)));
                data.add(module, saved);
                for (JsonElement r : saved) {
                    sids.add(r.getAsJsonObject().get("sid"));
                }
            }
            data.add("sids", sids);
        }
        data.addProperty("pulltime", store.now());
        return data;
    }

    private Object save(StubServer.Call c, String module, String json) {
        return saveAll(c.me().uid, module, parseArray(json));
    }

    private JsonArray list(int uid, String module) {
        JsonArray out = new JsonArray();
        for (JsonObject r : store.module(uid, module).values()) {
            out.add(r.deepCopy());
        }
        return out;
    }

    JsonArray saveAll(int uid, String module, JsonArray records) {
        Map<String, JsonObject> stored = store.module(uid, module);
        JsonArray out = new JsonArray();
        for (JsonElement e : records) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject r = e.getAsJsonObject().deepCopy();
            JsonObject old = find(stored, r);
            if (old != null) {
                JsonElement sid = old.get("sid");
                for (Map.Entry<String, JsonElement> f : r.entrySet()) {
                    old.add(f.getKey(), f.getValue());
                }
                old.add("sid", sid);
                r = old;
            } else {
                r.addProperty("sid", store.newId());
            }
            // the client's own row id means nothing on another device
            r.remove("id");
            r.addProperty("sync_time", store.now());
            r.addProperty("sync_status", 0);
            stored.put(r.get("sid").getAsString(), r);
            out.add(r.deepCopy());
        }
        return out;
    }

    /**
     * The stored record that this one is: the same sid once the server gave one, else the same client id (rid),
     * else, for records keyed by day, the same date.
     */
    private static JsonObject find(Map<String, JsonObject> stored, JsonObject r) {
        if (has(r, "sid") && !"0".equals(r.get("sid").getAsString())) {
            return stored.get(r.get("sid").getAsString());
        }
        for (JsonObject old : stored.values()) {
            if (has(r, "rid") ? same(old, r, "rid") : has(r, "date") && !has(old, "rid") && same(old, r, "date")) {
                return old;
            }
        }
        return null;
    }

    private static boolean same(JsonObject a, JsonObject b, String name) {
        return has(a, name) && a.get(name).getAsString().equals(b.get(name).getAsString());
    }

    private static boolean has(JsonObject r, String name) {
        return r.has(name) && r.get(name).isJsonPrimitive() && !r.get(name).getAsString().isEmpty();
    }

    private static String[] modules(StubServer.Call c) {
        String m = c.first("module", "modules", "type");
        return m.isEmpty() ? new String[0] : m.split("\\|");
    }

    /** A JSON array, or a single object as a one-record array; anything else is no record. */
    static JsonArray parseArray(String json) {
        JsonArray out = new JsonArray();
        if (json == null || json.isEmpty()) {
            return out;
        }
        try {
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonArray()) {
                return e.getAsJsonArray();
            }
            if (e.isJsonObject()) {
                out.add(e);
            }
        } catch (RuntimeException ignored) {
            // not JSON: no record
        }
        return out;
    }
}
