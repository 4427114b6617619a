/*
 * Part of the stand-in for the app's HTTP API server (see StubServer): the pregnancy diet guide (can I eat
 * it?). The foods are content of the server's own side: a POST of a food (JSON, DietDetailItem's fields: title,
 * sub_title, thumb, node_status1-3, category_info {cid, category_id, category_name}, node_list ...) to
 * restful/qatopic/diet.json puts it in under a new code. The diet list answers the foods of a category (category =
 * its cid) or with the keyword in their title, paged (DietItemModel); type 0 answers the foods the account opened,
 * the last opened first. The categories are those of the foods put in; a food's detail (info.json, by its code)
 * answers it whole and counts as opened.
 */
package com.evnotra.crazy.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class DietRoutes {

    private static final String FOODS = "restful/qatopic/diet.json";
    private static final String DETAIL = "restful/qatopic/info.json";
    private static final String CATEGORIES = "restful/qatopic/category.json";

    private final StubServer server;
    private final Store store;

    DietRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("POST", FOODS, this::putIn);
        server.on("GET", FOODS, this::list);
        server.on("GET", DETAIL, this::detail);
        server.on("GET", CATEGORIES, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject food : store.plainList(0, FOODS)) {
                if (food.has("category_info") && !out.contains(food.get("category_info"))) {
                    out.add(food.get("category_info").deepCopy());
                }
            }
            return out;
        });
    }

    private Object putIn(StubServer.Call c) {
        if (c.json == null || !c.json.isJsonObject() || c.p("title").isEmpty()) {
            throw new StubServer.ApiError(1, "没有食物");
        }
        JsonObject food = c.json.getAsJsonObject().deepCopy();
        if (!food.has("code")) {
            food.addProperty("code", store.newId());
        }
        food.add("zid", food.get("code"));
        store.plainList(0, FOODS).add(food);
        return food.deepCopy();
    }

    private JsonObject food(int code) {
        for (JsonObject food : store.plainList(0, FOODS)) {
            if (food.get("code").getAsInt() == code) {
                return food;
            }
        }
        throw new StubServer.ApiError(1, "没有这种食物");
    }

    private Object detail(StubServer.Call c) {
        JsonObject food = food(c.i("id", 0));
        List<JsonObject> opened = store.plainList(c.uid(), DETAIL);
        opened.removeIf(o -> o.get("code").equals(food.get("code")));
        JsonObject o = new JsonObject();
        o.add("code", food.get("code"));
        opened.add(0, o);
        return food.deepCopy();
    }

    private Object list(StubServer.Call c) {
        List<JsonObject> matching = new ArrayList<>();
        if (c.i("type", 1) == 0) {
            for (JsonObject o : store.plainList(c.uid(), DETAIL)) {
                matching.add(food(o.get("code").getAsInt()));
            }
        } else {
            for (JsonObject food : store.plainList(0, FOODS)) {
                JsonObject category = food.has("category_info") ? food.getAsJsonObject("category_info") : new JsonObject();
                if ((c.p("category").isEmpty() || category.has("cid") && category.get("cid").getAsString().equals(c.p("category")))
                        && (c.p("keyword").isEmpty() || food.get("title").getAsString().contains(c.p("keyword")))) {
                    matching.add(food);
                }
            }
        }
        int limit = Math.max(1, c.i("limit", 20));
        int page = Math.max(1, c.i("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < matching.size() && i < page * limit; i++) {
            out.add(matching.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("page", page);
        data.addProperty("limit", limit);
        data.addProperty("count", matching.size());
        data.add("list", out);
        return data;
    }
}
