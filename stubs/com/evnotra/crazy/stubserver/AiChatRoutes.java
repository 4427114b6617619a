/*
 * Part of the stand-in for the app's HTTP API server (see StubServer): the AI chat group, all on the one
 * path api/v2/deepseek/index.json, where the "action" field picks the operation (CrazyApiService). No language model
 * can be had here: the answer to a question is built from it by a plain rule (it names what was asked). Each
 * account's conversation (its questions and the answers) is kept in the plain store and read back by chat_list and
 * chat_info; chat_stream answers in lines, one enveloped JSON object a line, as the app reads its reply stream.
 * What the model would find in a question to record (the AI fast record) is the server side's to put in: a POST of
 * chat_analysis_list with a question's "content" and the records found in it ("data": col_name, col_title, value);
 * a question with that text then carries them, dated the day it was asked, as its analysis_data, and chat_analysis_list
 * lists the account's questions that carry records; delete_analysis takes records off their questions. The chat's
 * poll chat_analysis_ing answers the question being asked (the account's newest) with its records, data [] when it
 * has none (the chat polls until the server lists the question it asked).
 */
package com.evnotra.crazy.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

final class AiChatRoutes {

    private static final String PATH = "api/v2/deepseek/index.json";
    private static final String ANALYSES = PATH + " analyses";
    private static final int PAGE_SIZE = 20;

    private final StubServer server;
    private final Store store;

    AiChatRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("*", PATH, this::action);
    }

    private Object action(StubServer.Call c) {
        switch (c.p("action")) {
            case "chat_stream":
                return chat(c);
            case "chat_list":
                return history(c);
            case "chat_info":
                return message(c.me().uid, c.i("chat_id", 0));
            case "delete_chat":
                return delete(c);
            case "chat_analysis_list":
                return "POST".equals(c.method) ? putAnalysis(c) : analyses(c);
            case "delete_analysis":
                return deleteAnalyses(c);
            case "chat_analysis_ing":
                return analysing(c.me().uid);
            case "quick_list":
                return new JsonArray(); // none stored
            case "suggest_list": {
                JsonObject o = new JsonObject();
                o.addProperty("chat_id", c.i("chat_id", 0));
                o.addProperty("limit", 0);
                o.add("list", new JsonArray());
                return o;
            }
            case "index": {
                JsonObject o = new JsonObject();
                o.addProperty("_time", store.now());
                o.add("links", new JsonArray());
                return o;
            }
            default:
                throw new StubServer.ApiError(1, "unknown action " + c.p("action"));
        }
    }

    private List<JsonObject> conversation(int uid) {
        return store.plainList(uid, PATH);
    }

    /** POST chat_stream: stores the question and its answer; streams the echo, the answer and the end mark. */
    private Object chat(StubServer.Call c) {
        int uid = c.me().uid;
        String content = c.p("content");
        JsonObject question = newMessage("user", content);
        if (!c.p("voice").isEmpty()) {
            JsonObject voice = new JsonObject();
            voice.addProperty("voice", c.p("voice"));
            voice.addProperty("voice_key", c.p("voice_key"));
            voice.addProperty("size", c.i("voice_size", 0));
            question.add("voice_data", voice);
        }
        if (!c.p("image").isEmpty()) {
            JsonObject image = new JsonObject();
            image.addProperty("url", c.p("image"));
            image.addProperty("image_key", c.p("image_key"));
            image.addProperty("size", c.p("image_size"));
            JsonObject attachment = new JsonObject();
            attachment.add("image", image);
            question.add("attachment", attachment);
        }
        if (content.isEmpty() && !question.has("voice_data") && !question.has("attachment")) {
            throw new StubServer.ApiError(1, "请输入问题");
        }
        JsonArray found = new JsonArray();
        for (JsonObject analysis : store.plainList(0, ANALYSES)) {
            if (!content.isEmpty() && analysis.get("content").getAsString().equals(content)) {
                for (JsonElement e : analysis.getAsJsonArray("data")) {
                    JsonObject record = e.getAsJsonObject().deepCopy();
                    record.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
                    record.addProperty("orig_value", content);
                    record.addProperty("status_code", 0);
                    found.add(record);
                }
            }
        }
        question.add("analysis_data", found);
        String asked = !content.isEmpty() ? content : question.has("attachment") ? "这张图片" : "这段语音";
        JsonObject answer = newMessage("assistant", "关于“" + asked + "”：");
        conversation(uid).add(question);
        conversation(uid).add(answer);

        JsonObject echo = streamPart("user");
        echo.addProperty("pchat_id", question.get("id").getAsInt());
        echo.addProperty("content", content);
        JsonObject text = streamPart("assistant");
        text.addProperty("content", answer.get("content").getAsString());
        JsonObject done = streamPart("assistant");
        done.addProperty("chat_id", answer.get("id").getAsInt());
        StringBuilder out = new StringBuilder();
        for (JsonObject part : new JsonObject[]{echo, text, done}) {
            out.append(new String(StubServer.envelope(0, "", part, 0), StandardCharsets.UTF_8)).append('\n');
        }
        return new StubServer.Raw(out.toString().getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
    }

    /** POST chat_analysis_list (the server's side): the records that the analysis finds in a question's text. */
    private Object putAnalysis(StubServer.Call c) {
        if (c.json == null || !c.json.isJsonObject() || c.p("content").isEmpty()
                || !(c.json.getAsJsonObject().get("data") instanceof JsonArray)) {
            throw new StubServer.ApiError(1, "没有分析");
        }
        store.plainList(0, ANALYSES).add(c.json.getAsJsonObject().deepCopy());
        return c.json;
    }

    /** GET chat_analysis_list: the account's questions that carry records, newest first, 20 a page. */
    private Object analyses(StubServer.Call c) {
        List<JsonObject> recorded = new ArrayList<>();
        for (JsonObject m : conversation(c.me().uid)) {
            if (m.has("analysis_data") && m.getAsJsonArray("analysis_data").size() > 0) {
                recorded.add(0, m);
            }
        }
        int page = Math.max(1, c.i("page", c.i("limit", 1))); // the app sends its page number as limit
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < recorded.size() && list.size() < PAGE_SIZE; i++) {
            list.add(analysisRow(recorded.get(i)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.add("list", list);
        return o;
    }

    /** GET chat_analysis_ing: the account's newest question with the records found in it (data [] if none), a list of one. */
    private Object analysing(int uid) {
        JsonArray list = new JsonArray();
        List<JsonObject> all = conversation(uid);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).has("analysis_data")) {
                list.add(analysisRow(all.get(i)));
                break;
            }
        }
        return list;
    }

    private static JsonObject analysisRow(JsonObject question) {
        JsonObject row = new JsonObject();
        row.add("chat_id", question.get("id"));
        row.add("data", question.get("analysis_data").deepCopy());
        row.addProperty("status_code", 0);
        row.add("create_time", question.get("create_time"));
        return row;
    }

    /** POST delete_analysis: data is a JSON list of the records to take off (chat_id, date, col_name); answers it. */
    private Object deleteAnalyses(StubServer.Call c) {
        JsonArray gone = JsonParser.parseString(c.p("data")).getAsJsonArray();
        for (JsonObject m : conversation(c.me().uid)) {
            for (JsonElement e : gone) {
                JsonObject g = e.getAsJsonObject();
                if (m.has("analysis_data") && g.get("chat_id").getAsInt() == m.get("id").getAsInt()) {
                    for (Iterator<JsonElement> it = m.getAsJsonArray("analysis_data").iterator(); it.hasNext(); ) {
                        JsonObject r = it.next().getAsJsonObject();
                        if (r.get("date").equals(g.get("date")) && r.get("col_name").equals(g.get("col_name"))) {
                            it.remove();
                        }
                    }
                }
            }
        }
        return gone;
    }

    private JsonObject newMessage(String role, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", store.newId());
        m.addProperty("role", role);
        m.addProperty("content", content);
        m.addProperty("create_time", store.now());
        m.addProperty("is_collect", 0);
        return m;
    }

    private JsonObject streamPart(String role) {
        JsonObject part = new JsonObject();
        part.addProperty("role", role);
        part.addProperty("created", store.now());
        return part;
    }

    /** GET chat_list: the newest page first (last_id 0), then older ones before last_id; oldest first in a page. */
    private Object history(StubServer.Call c) {
        List<JsonObject> all = conversation(c.me().uid);
        int before = c.i("last_id", 0);
        List<JsonObject> older = new ArrayList<>();
        for (JsonObject m : all) {
            if (before <= 0 || m.get("id").getAsInt() < before) {
                older.add(m);
            }
        }
        int from = Math.max(0, older.size() - PAGE_SIZE);
        JsonArray messages = new JsonArray();
        for (JsonObject m : older.subList(from, older.size())) {
            messages.add(m.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.addProperty("last_id", from > 0 ? older.get(from).get("id").getAsInt() : -1); // -1: nothing older
        o.add("messages", messages);
        return o;
    }

    private JsonObject message(int uid, int id) {
        for (JsonObject m : conversation(uid)) {
            if (m.get("id").getAsInt() == id) {
                return m.deepCopy();
            }
        }
        throw new StubServer.ApiError(1, "消息不存在");
    }

    /** POST delete_chat: chat_id is a comma list; answers the ids that were deleted. */
    private Object delete(StubServer.Call c) {
        List<String> ids = Arrays.asList(c.p("chat_id").split(","));
        JsonArray deleted = new JsonArray();
        conversation(c.me().uid).removeIf(m -> {
            boolean hit = ids.contains(m.get("id").getAsString());
            if (hit) {
                deleted.add(m.get("id").getAsInt());
            }
            return hit;
        });
        return deleted;
    }
}
