/*
 * Part of the stand-in for the app's HTTP API server (see StubServer): the danmaku of a live or recorded broadcast
 * (for the player). What viewers send to a broadcast (id) is kept: a comment (post.json, content) as a "text" entry,
 * a like of the host (laud.json) as a "like" entry, each with its sender and time. The player's poll (commentlaud.json)
 * answers the entries sent after the time it passes (all of them for 0), the newest page_size of them, oldest
 * first, as LiveDanMu reads them, with the server's time (info.server_time) for its next poll.
 */
package com.evnotra.crazy.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class LiveRoutes {

    private static final String POST = "restful/zaolive/live/post.json";
    private static final String LIKE = "restful/zaolive/live/laud.json";
    private static final String POLL = "restful/zaolive/live/commentlaud.json";

    private final StubServer server;
    private final Store store;

    LiveRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("POST", POST, c -> {
            if (c.p("content").trim().isEmpty()) {
                throw new StubServer.ApiError(1, "弹幕内容不能为空");
            }
            return send(c, "text", c.p("content"));
        });
        server.on("POST", LIKE, c -> send(c, "like", ""));
        server.on("GET", POLL, this::poll);
    }

    private Object send(StubServer.Call c, String type, String content) {
        Store.Account a = c.me();
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("content", content);
        JsonObject entry = new JsonObject();
        entry.addProperty("live_id", c.p("id"));
        entry.addProperty("pid", store.newId());
        entry.addProperty("uid", a.uid);
        entry.addProperty("username", a.username);
        entry.add("message", message);
        entry.addProperty("dateline", store.now());
        store.plainList(0, POST).add(entry);
        return entry.deepCopy();
    }

    private Object poll(StubServer.Call c) {
        long since = c.i("time", 0);
        List<JsonObject> sent = new ArrayList<>();
        for (JsonObject entry : store.plainList(0, POST)) {
            if (entry.get("live_id").getAsString().equals(c.p("id")) && entry.get("dateline").getAsLong() > since) {
                sent.add(entry);
            }
        }
        int size = c.i("page_size", 20) > 0 ? c.i("page_size", 20) : 20;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, sent.size() - size); i < sent.size(); i++) {
            list.add(sent.get(i).deepCopy());
        }
        int now = store.now();
        JsonObject info = new JsonObject();
        info.addProperty("server_time", now);
        info.addProperty("last_post_time", sent.isEmpty() ? 0 : sent.get(sent.size() - 1).get("dateline").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("page", 1);
        o.addProperty("page_size", size);
        o.addProperty("count", sent.size());
        o.addProperty("time", now);
        o.add("info", info);
        o.add("list", list);
        return o;
    }
}
