/*
 * Part of the stand-in for the app's HTTP API server (see StubServer): the lessons and the science hall.
 * Lessons (books) are kept server-wide: a POST to the book list path stores one (a JSON object with the book's
 * fields; a "text" field is the book's text, served at lessons/<id>.txt, which becomes its link), and the book
 * list and lesson list paths list them, of one class when asked with its id, paged by page and limit. The science
 * hall's articles are stored the same way on their own path and listed by their type (1 preparing, 2 pregnant), on
 * that path and on the in-app science hall's (api/science/article.json). A science column (api/science/column.json)
 * is the articles held with its column_id: its name and picture as they carry them (column_title, column_pic), their
 * number, the sums of their view and share counts, and one page of them; its "following" is 1 while the signed-in
 * account follows it (api/science/follow.json: type 1 follows the column cid, 2 unfollows it).
 */
package com.evnotra.crazy.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class LessonRoutes {

    private static final String BOOKS = "crazy/zhishi.json";
    private static final String LESSONS = "api/lesson/list.json";
    private static final String SCIENCE = "api/science/list.json";

    private final StubServer server;
    private final Store store;

    LessonRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("POST", BOOKS, c -> add(c, BOOKS));
        server.on("GET", BOOKS, c -> list(c, store.plainList(0, BOOKS), "classid", c.i("id", 0)));
        server.on("GET", LESSONS, c -> list(c, store.plainList(0, BOOKS), "classid", c.i("id", 0)));
        server.on("POST", SCIENCE, c -> add(c, SCIENCE));
        server.on("GET", SCIENCE, c -> list(c, store.plainList(0, SCIENCE), "type", c.i("type", 0)));
        server.on("GET", "api/science/article.json", c -> list(c, store.plainList(0, SCIENCE), "type", c.i("type", 0)));
        server.on("GET", "api/science/column.json", this::column);
        // the column page's 关注: type 1 follows the column cid for the signed-in account, 2 unfollows it
        server.on("POST", "api/science/follow.json", c -> {
            Set<Integer> followed = store.columnFollows.computeIfAbsent(c.me().uid, k -> new HashSet<>());
            if (c.i("type", 0) == 1) {
                followed.add(c.i("cid", 0));
            } else {
                followed.remove(c.i("cid", 0));
            }
            return new JsonObject();
        });
    }

    /** GET column.json: the column cid as its articles make it up, with one page of its articles. */
    private Object column(StubServer.Call c) {
        int cid = c.i("cid", 0);
        JsonObject page = (JsonObject) list(c, store.plainList(0, SCIENCE), "column_id", cid);
        JsonObject column = new JsonObject();
        column.addProperty("cid", cid);
        int views = 0, shares = 0;
        for (JsonObject item : store.plainList(0, SCIENCE)) {
            if (item.has("column_id") && item.get("column_id").getAsString().equals(String.valueOf(cid))) {
                column.add("title", item.get("column_title"));
                column.add("column_pic", item.get("column_pic"));
                views += item.has("view_count") ? item.get("view_count").getAsInt() : 0;
                shares += item.has("share_count") ? item.get("share_count").getAsInt() : 0;
            }
        }
        column.add("article_count", page.get("count"));
        column.addProperty("view_count", views);
        column.addProperty("share_count", shares);
        column.addProperty("following", store.columnFollows.getOrDefault(c.uid(), Collections.emptySet()).contains(cid) ? 1 : 0);
        column.add("article", page.get("list"));
        return column;
    }

    /** Stores a lesson or an article as sent (JSON body or fields) under a new id. */
    private Object add(StubServer.Call c, String path) {
        JsonObject item = c.json != null && c.json.isJsonObject() ? c.json.getAsJsonObject().deepCopy() : c.fields();
        int id = store.newId();
        item.addProperty("id", id);
        if (BOOKS.equals(path)) {
            if (!item.has("type")) {
                item.addProperty("type", "book");
            }
            if (item.has("text")) {
                String textPath = "lessons/" + id + ".txt";
                item.addProperty("link", server.baseUrl() + textPath);
                server.on("GET", textPath, t -> text(id));
            }
        }
        item.addProperty("create_time", store.now());
        store.plainList(0, path).add(item);
        return item.deepCopy();
    }

    /** The stored items whose field matches the value (all for 0), one page of them, without their texts. */
    private Object list(StubServer.Call c, List<JsonObject> items, String field, int value) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject item : items) {
            if (value <= 0 || (item.has(field) && item.get(field).getAsString().equals(String.valueOf(value)))) {
                matching.add(item);
            }
        }
        int limit = Math.max(1, c.i("limit", 20));
        int page = Math.max(1, c.i("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < matching.size() && i < page * limit; i++) {
            JsonObject item = matching.get(i).deepCopy();
            item.remove("text");
            out.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("page", page);
        data.addProperty("limit", limit);
        data.addProperty("count", matching.size());
        data.add("list", out);
        return data;
    }

    private Object text(int id) {
        for (JsonObject item : store.plainList(0, BOOKS)) {
            JsonElement itemId = item.get("id");
            if (itemId != null && itemId.getAsInt() == id) {
                return new StubServer.Raw(item.get("text").getAsString().getBytes(StandardCharsets.UTF_8),
                        "text/plain; charset=utf-8");
            }
        }
        throw new StubServer.ApiError(404, "课程不存在");
    }
}
