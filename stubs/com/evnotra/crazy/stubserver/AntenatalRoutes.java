/*
 * Part of the stand-in for the app's HTTP API server (see StubServer): the antenatal (prenatal check) archives.
 * Each account keeps its archives (nickname, avatar, due_date in seconds, hospital): PUT on the archive path
 * adds one under a new id and answers it, POST changes the one of its id, DELETE removes the one of its id, and the
 * archives path lists them as {"list":[...]}. The report analysis reads a report picture (OCR), which this stand-in
 * cannot do: it answers that nothing was recognised (is_analyse false, no fields).
 */
package com.evnotra.crazy.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class AntenatalRoutes {

    private static final String ARCHIVE = "api/antenatal/archive.json";
    private static final String ARCHIVES = "api/antenatal/archives.json";
    private static final String ANALYSE = "api/antenatal/analyse.json";

    private final StubServer server;
    private final Store store;

    AntenatalRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("PUT", ARCHIVE, this::add);
        server.on("POST", ARCHIVE, this::change);
        server.on("DELETE", ARCHIVE, this::remove);
        server.on("GET", ARCHIVES, this::list);
        server.on("POST", ANALYSE, this::analyse);
    }

    private List<JsonObject> archives(StubServer.Call c) {
        return store.plainList(c.uid(), ARCHIVE);
    }

    private Object add(StubServer.Call c) {
        JsonObject item = c.fields();
        item.addProperty("id", store.newId());
        item.addProperty("create_time", store.now());
        archives(c).add(item);
        return item.deepCopy();
    }

    private Object change(StubServer.Call c) {
        JsonObject archive = find(c);
        for (Map.Entry<String, JsonElement> e : c.fields().entrySet()) {
            if (!"id".equals(e.getKey())) {
                archive.add(e.getKey(), e.getValue());
            }
        }
        return archive.deepCopy();
    }

    private Object remove(StubServer.Call c) {
        archives(c).remove(find(c));
        return new JsonObject();
    }

    private Object analyse(StubServer.Call c) {
        JsonObject out = new JsonObject();
        out.addProperty("is_analyse", false);
        out.addProperty("is_twins", false);
        out.add("data", new JsonArray());
        return out;
    }

    private JsonObject find(StubServer.Call c) {
        int id = c.i("id", 0);
        for (JsonObject archive : archives(c)) {
            if (archive.get("id").getAsInt() == id) {
                return archive;
            }
        }
        throw new StubServer.ApiError(404, "档案不存在");
    }

    private Object list(StubServer.Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject archive : archives(c)) {
            list.add(archive.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }
}
