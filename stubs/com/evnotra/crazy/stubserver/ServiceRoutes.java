/*
 * Part of the stand-in for the app's HTTP API server (see StubServer): clinic, mall, VIP, notices and the rest
 * (online clinic, mall and store, VIP and paid services, notices, uploads of images and files), plus
 * the plain store that answers every other path. Payment can't be had here: every order or pay call is refused and nothing marks
 * an account paid, so paid things answer unpaid. The plain store keeps what is written to a path (POST/PUT) per
 * account; a read of that path answers the written items as a list, for the paths that the app reads as lists,
 * or merged into one object; DELETE removes the items that match its parameters. It starts empty. The server's web
 * pages (paths ending in .html or /) can't be had either: each is a plain page that names it.
 * What only the server's own side writes starts empty and is put in as JSON: the clinic's doctors (PUT
 * chunyu/user_dtrecommend.json, one doctor) and its keywords (POST api/clinic/index.json), VIP goods (POST
 * api/v2/vip/index.json, one good; with list=right, comment or coupon one of those), the mall's areas and the VIP rights, notices (POST restful/pm/noti.json), the
 * services on offer (POST api/service/list.json, one service), the recommended ones (POST
 * api/service/recommend.json, one service), a scene's customer-service entry (PUT api/pay/feature/weixinworkkefu.json, one), the coupons that a code redeems (PUT restful/coupon/item.json, one), the drug store's top grid (POST api/mall/top.json, one entry) and the
 * newer videos (POST api/video/newer.json, one video).
 */
package com.evnotra.crazy.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ServiceRoutes {

    /** Paths that the app reads as a JSON array in data. */
    private static final Set<String> LIST_PATHS = new HashSet<>(Arrays.asList(
            "api/ad/data.json", "api/ad/evaluatebest.json", "api/analysis/content.json", "api/baibaoxiang.json",
            "api/checkentry.json", "api/haoyun/quickreply.json", "api/huodongtab.json", "api/reportguide.json",
            "api/science/columns.json", "api/search/tags.json", "api/service/mine.json", "api/shunchan/quickreply.json",
            "api/tools/list.json", "bbs2/home_favorite.json", "chunyu/question_recommend.json",
            "ivf/restful/service/consultant.json", "ivf/restful/service/country.json", "openapi/other/getItems",
            "restful/beiyundagonglue/jieshunchanfilter.json", "restful/forum/threadtype/list.json",
            "restful/qatopic/category.json", "restful/qatopic/diethot.json",
            "user/leancloud_convtop.json", "wiki/item.json"));

    /** Order and pay calls: refused, as no payment can be made here. */
    private static final List<String> PAY_PATHS = Arrays.asList(
            "api/pay/alipayapp.json", "api/pay/alipayapp2.json", "api/pay/wxpayapp.json", "api/pay/wxpayapp2.json",
            "pay/restful/pay/unifiedpay.json", "restful/wxpay/Unifiedorder.json", "api/pay/feature/exchange.json",
            "user/vip_send.json");

    private static final String DOCTORS = "chunyu/user_dtrecommend.json";
    private static final String KEFU = "api/pay/feature/weixinworkkefu.json";
    private static final String CLINIC_INDEX = "api/clinic/index.json";
    private static final String VIP_INDEX = "api/v2/vip/index.json";
    private static final String NOTICES = "restful/pm/noti.json";
    private static final String SERVICES = "api/service/list.json";
    private static final String RECOMMENDED = "api/service/recommend.json";
    private static final String DAILY_TIPS = "api/tips/daily.json";
    private static final String STORE_TOP = "api/mall/top.json";
    private static final String NEWER_VIDEOS = "api/video/newer.json";
    private static final String SIGN = "restful/signapp/sign.json";
    private static final String COUPONS = "restful/coupon/item.json";
    /** Where the plain store keeps an account's redeemed coupons. */
    static final String MY_COUPONS = COUPONS + " mine";

    private final StubServer server;
    private final Store store;

    ServiceRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        // the account's push switch, as the app last PUT it; an account that never set it takes pushes (status 1)
        server.on("GET", "push/switch.json", c -> {
            JsonObject o = (JsonObject) plainStore(c);
            if (!o.has("status")) {
                o.addProperty("status", 1);
            }
            return o;
        });
        // customer service: the entry of a scene (module), as the server's side puts it in (PUT of its JSON); a scene without one is refused
        server.on("PUT", KEFU, c -> add(c, KEFU));
        server.on("GET", KEFU, c -> {
            for (JsonObject entry : store.plainList(0, KEFU)) {
                if (c.p("module").equals(entry.has("module") ? entry.get("module").getAsString() : null)) {
                    return entry.deepCopy();
                }
            }
            throw new StubServer.ApiError(1, "暂无客服");
        });
        // clinic: questions to a doctor and their conversation
        server.on("POST", "chunyu/question_ask.json", this::ask);
        server.on("POST", "chunyu/question_Ask.json", this::addToQuestion);
        server.on("GET", "doctor/restful/problem/Convinfo2.json", this::conversation);
        // the clinic's doctors, as the clinic puts them in (PUT of a doctor's JSON); asking lists them all
        server.on("PUT", DOCTORS, c -> add(c, DOCTORS));
        server.on("POST", DOCTORS, c -> {
            JsonObject o = new JsonObject();
            o.add("dtList", all(DOCTORS));
            return o;
        });
        // the clinic tab's header: the doctors as recommended ones, and the keywords the clinic put in (POST)
        server.on("POST", CLINIC_INDEX, c -> add(c, CLINIC_INDEX));
        server.on("GET", CLINIC_INDEX, c -> {
            JsonArray recommend = all(DOCTORS);
            for (JsonElement doctor : recommend) {
                doctor.getAsJsonObject().add("doctor_name", doctor.getAsJsonObject().get("dname"));
            }
            JsonObject o = new JsonObject();
            o.add("recommend", recommend);
            o.add("keyword", all(CLINIC_INDEX));
            return o;
        });

        // 更多服务: the services on offer as the server's side puts them in (POST of one, MoreServiceBean's fields),
        // a page at a time
        server.on("POST", SERVICES, c -> add(c, SERVICES));
        server.on("GET", SERVICES, c -> page(store.plainList(0, SERVICES), c.i("page", 1), c.i("pagesize", 10)));
        // the recommended services (the clinic tab's header) as the server's side puts them in (POST of one)
        server.on("POST", RECOMMENDED, c -> add(c, RECOMMENDED));
        server.on("GET", RECOMMENDED, c -> all(RECOMMENDED));
        // the drug store's top grid as the server's side puts it in (POST of one entry, ClinicTop's fields)
        server.on("POST", STORE_TOP, c -> add(c, STORE_TOP));
        server.on("GET", STORE_TOP, c -> all(STORE_TOP));
        // the Me tab's newer videos as the server's side puts them in (POST of one video, NewerVideoBean's fields)
        server.on("POST", NEWER_VIDEOS, c -> add(c, NEWER_VIDEOS));
        server.on("GET", NEWER_VIDEOS, c -> all(NEWER_VIDEOS));

        // the daily tip's check-in (action daka): kept once an account and tip, answered with the tip's check-ins
        server.on("POST", DAILY_TIPS, c -> {
            if ("set_remind".equals(c.p("action")) || "del_remind".equals(c.p("action"))) {
                return remind(c);
            }
            if (!"daka".equals(c.p("action"))) {
                return plainStore(c);
            }
            List<JsonObject> checkIns = store.plainList(0, DAILY_TIPS + " daka");
            JsonObject mine = checkIn(c.me().uid, c.i("id", 0));
            if (!checkIns.contains(mine)) {
                checkIns.add(mine);
            }
            JsonObject o = new JsonObject();
            o.addProperty("users_count", checkIns(c.i("id", 0)));
            return o;
        });
        // the day's tip (its id is its day): read once the account checked in to it, with the tip's check-ins
        server.on("GET", DAILY_TIPS, c -> {
            JsonObject tip = (JsonObject) plainStore(c);
            tip.addProperty("id", c.i("day", 0));
            boolean read = store.plainList(0, DAILY_TIPS + " daka").contains(checkIn(c.uid(), c.i("day", 0)));
            tip.addProperty("isread", read ? 1 : 0);
            tip.addProperty("users_count", checkIns(c.i("day", 0)));
            List<JsonObject> reminds = store.plainList(c.uid(), DAILY_TIPS + " remind");
            if (!reminds.isEmpty()) {
                tip.add("remind", reminds.get(0).deepCopy());
            }
            return tip;
        });

        // VIP and pay: unpaid
        for (String path : PAY_PATHS) {
            server.on("*", path, c -> {
                throw new StubServer.ApiError(1, "支付不可用");
            });
        }
        // coupons: the shop puts one up (PUT of a Coupon's fields with its "code"); a code (POST) is redeemed once, into
        // the account's coupons, which the clinic's 问诊券 list reads (dataType 1: not yet ended, 0: ended)
        server.on("PUT", COUPONS, c -> add(c, COUPONS));
        server.on("POST", COUPONS, c -> {
            for (Iterator<JsonObject> it = store.plainList(0, COUPONS).iterator(); it.hasNext(); ) {
                JsonObject coupon = it.next();
                if (coupon.has("code") && coupon.get("code").getAsString().equals(c.p("code"))) {
                    coupon.addProperty("user_couponID", store.newId());
                    store.plainList(c.me().uid, MY_COUPONS).add(coupon);
                    it.remove();
                    return coupon;
                }
            }
            throw new StubServer.ApiError(1, "兑换码无效");
        });
        server.on("GET", "chunyu/user_couponuser.json", c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject coupon : store.plainList(c.uid(), MY_COUPONS)) {
                if (ended(coupon) == "0".equals(c.p("dataType"))) {
                    mine.add(coupon);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", mine.size());
            o.add("data", page(mine, c.i("pIndex", 1), c.i("pSize", 10)));
            return o;
        });
        // the home screen's wall ad: none is there, refused without a message (the app shows nothing)
        server.on("GET", "api/ad/jfq.json", c -> {
            throw new StubServer.ApiError(1, "");
        });
        // the home screen's guide for the user's stage: none is there
        server.on("GET", "api/home/guide.json", c -> {
            throw new StubServer.ApiError(1, "没有引导");
        });
        // the VIP page: the caller's VIP state (none, as nothing can be paid), the goods the shop put on sale (POST of one)
        // and its rights, ratings and coupons (POST of one with list=right, comment or coupon)
        server.on("POST", VIP_INDEX, c -> add(c, c.p("list").isEmpty() ? VIP_INDEX : VIP_INDEX + " " + c.p("list")));
        server.on("GET", VIP_INDEX, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("_time", store.now());
            o.addProperty("uid", c.uid());
            for (String list : new String[]{"right", "comment", "coupon"}) {
                o.add(list, all(VIP_INDEX + " " + list));
            }
            o.add("vip_list", all(VIP_INDEX));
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

        // the rating gifts' best ratings: when they last changed (the newest put in by the server side; 0 for none)
        server.on("GET", "api/ad/evaluatepoint.json", c -> {
            long last = 0;
            for (JsonObject best : store.plainList(0, "api/ad/evaluatebest.json")) {
                last = Math.max(last, best.get("create_time").getAsLong());
            }
            JsonObject o = new JsonObject();
            o.addProperty("last_time", last);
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
        // the mall's daily sign-in: POST signs the account in for today once (a second the same day changes nothing);
        // GET, and PUT as the page opens, answer its state
        server.on("POST", SIGN, c -> {
            List<JsonObject> days = store.plainList(c.me().uid, SIGN);
            String today = LocalDate.now().toString();
            if (days.isEmpty() || !today.equals(days.get(days.size() - 1).get("date").getAsString())) {
                JsonObject day = new JsonObject();
                day.addProperty("date", today);
                day.addProperty("time", store.now());
                days.add(day);
            }
            return signState(c.me());
        });
        server.on("GET", SIGN, c -> signState(c.me()));
        server.on("PUT", SIGN, c -> signState(c.me()));
        // the tadpole details: the account's tadpoles, and one entry per sign-in day with what it gave, newest first
        server.on("GET", "crazy/telmerio_my.json", c -> {
            JsonObject o = new JsonObject();
            o.add("telmerio", signState(c.me()).get("total_telmerio"));
            o.addProperty("uid", c.me().uid);
            return o;
        });
        server.on("GET", "crazy/telmerio_detail.json", c -> {
            List<JsonObject> gains = new ArrayList<>();
            signState(c.me(), gains);
            JsonObject o = new JsonObject();
            o.addProperty("total", gains.size());
            o.add("list", page(gains, c.i("page", 1), c.i("page_size", 20)));
            return o;
        });

        // the VIP intro: the rights on offer as the shop put them up (one offer for every account)
        server.on("POST", "user/vip_right.json", c -> {
            if (c.json == null || !c.json.isJsonObject() || !(c.json.getAsJsonObject().get("bz_vip_right") instanceof JsonArray)) {
                throw new StubServer.ApiError(1, "没有权益");
            }
            store.putOnly(0, c.path, c.json.getAsJsonObject().deepCopy());
            return c.json;
        });
        server.on("GET", "user/vip_right.json", c -> {
            List<JsonObject> offer = store.plainList(0, c.path);
            if (offer.isEmpty()) {
                throw new StubServer.ApiError(1, "暂无权益");
            }
            return offer.get(0).deepCopy();
        });

        // notices (the message tab's list): the server's side puts one in (POST of a detail row with its "type", and
        // "touid" when it is for one account only); the list has a row for each type (each thread for "post"), read
        // when the app reports that type read, and the detail screen lists the notices of its row
        server.on("POST", NOTICES, c -> {
            JsonObject n = add(c, NOTICES);
            n.addProperty("system_id", store.newId());
            if (!n.has("dateline")) {
                n.addProperty("dateline", store.now());
            }
            return n;
        });
        server.on("GET", NOTICES, c -> page(notices(c.me(), c.p("type"), c.i("tid", 0)), c.i("page", 1),
                c.i("limit", 20)));
        server.on("GET", "restful/pm/summary.json", this::noticeRows);
        server.on("POST", "restful/pm/summary.json", c -> {
            for (JsonObject n : notices(c.me(), c.p("type"), 0)) {
                store.readNotices.computeIfAbsent(c.me().uid, k -> new HashSet<>()).add(n.get("system_id").getAsInt());
            }
            return new JsonObject();
        });

        // uploads and the files they stored
        server.on("POST", "upload.php", this::upload);
        server.on("POST", "upload_normal.php", this::upload);
    }

    /** Keeps a JSON object that the server's own side put in, in the order it came, and answers the kept one. */
    private JsonObject add(StubServer.Call c, String path) {
        if (c.json == null || !c.json.isJsonObject()) {
            throw new StubServer.ApiError(1, "内容为空");
        }
        JsonObject item = c.json.getAsJsonObject().deepCopy();
        store.plainList(0, path).add(item);
        return item;
    }

    private static JsonObject checkIn(int uid, int tip) {
        JsonObject in = new JsonObject();
        in.addProperty("uid", uid);
        in.addProperty("id", tip);
        return in;
    }

    /** How many accounts checked in to the daily tip. */
    private int checkIns(int tip) {
        int count = 0;
        for (JsonObject in : store.plainList(0, DAILY_TIPS + " daka")) {
            count += in.get("id").getAsInt() == tip ? 1 : 0;
        }
        return count;
    }

    /** Whether a redeemed coupon's last day has passed. */
    static boolean ended(JsonObject coupon) {
        return coupon.has("date_end") && coupon.get("date_end").getAsLong() < System.currentTimeMillis() / 1000;
    }

    /** Copies of the items of one page (pages from 1, at least one item a page). */
    private static JsonArray page(List<JsonObject> items, int page, int size) {
        size = Math.max(1, size);
        JsonArray out = new JsonArray();
        for (int i = (Math.max(1, page) - 1) * size; i < items.size() && out.size() < size; i++) {
            out.add(items.get(i).deepCopy());
        }
        return out;
    }

    private JsonArray all(String path) {
        JsonArray out = new JsonArray();
        for (JsonObject item : store.plainList(0, path)) {
            out.add(item.deepCopy());
        }
        return out;
    }

    /** The notices for the account, newest first: all of them (type ""), or of one type (and thread, for "post"). */
    private List<JsonObject> notices(Store.Account a, String type, int tid) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : store.plainList(0, NOTICES)) {
            boolean forMe = !n.has("touid") || n.get("touid").getAsInt() == a.uid;
            boolean ofType = type.isEmpty() || (type.equals(n.get("type").getAsString())
                    && (!"post".equals(type) || tid == 0 || (n.has("tid") && n.get("tid").getAsInt() == tid)));
            if (forMe && ofType) {
                mine.add(0, n);
            }
        }
        return mine;
    }

    /** CommonMessages: a row for each type of the account's notices (each thread for "post"), from its newest. */
    private Object noticeRows(StubServer.Call c) {
        Set<Integer> read = store.readNotices.getOrDefault(c.me().uid, new HashSet<>());
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject n : notices(c.me(), "", 0)) {
            String type = n.get("type").getAsString();
            String key = "post".equals(type) ? type + " " + n.get("tid") : type;
            JsonObject row = rows.get(key);
            if (row == null) {
                row = new JsonObject();
                for (String name : new String[]{"type", "tid", "pid", "uid", "title", "avatar", "dateline"}) {
                    if (n.has(name)) {
                        row.add(name, n.get(name).deepCopy());
                    }
                }
                row.addProperty("count", 0);
                rows.put(key, row);
            }
            if (!read.contains(n.get("system_id").getAsInt())) {
                row.addProperty("count", row.get("count").getAsInt() + 1);
            }
            row.addProperty("isnew", row.get("count").getAsInt() > 0 ? 1 : 0);
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.values()) {
            list.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", list.size());
        o.add("list", list);
        return o;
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
        // the coupon the question is paid with (coupon_id, its user_couponID) is spent: it leaves the account's coupons
        store.plainList(a.uid, MY_COUPONS).removeIf(coupon -> coupon.get("user_couponID").getAsString().equals(c.p("coupon_id")));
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
        // the doctor the question was sent to, as the clinic put it in (none when the question named none)
        JsonObject doctor = new JsonObject();
        JsonObject fields = q.getAsJsonObject("fields");
        doctor.addProperty("id", fields.has("doctor_id") ? fields.get("doctor_id").getAsString() : "0");
        for (String name : new String[]{"dname", "title", "pic", "hospital", "clinic_name", "good_at", "hospital_grade"}) {
            doctor.addProperty(name, "");
        }
        for (JsonObject held : store.plainList(0, DOCTORS)) {
            if (held.has("id") && held.get("id").getAsString().equals(doctor.get("id").getAsString())) {
                for (Map.Entry<String, JsonElement> e : held.entrySet()) {
                    doctor.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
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

    /**
     * The account's sign-in state from its sign-in days: the days in a row up to today (up to yesterday while today is
     * not signed yet), counted in weeks of 7. By the mall's rule a day gives sign_type tadpoles: 1 in a row's first
     * week, 2 in its second, 3 from its third on, and the 7th day of each week four times that. gains gets one entry
     * per sign-in day with the tadpoles it gave, newest first.
     */
    private JsonObject signState(Store.Account a) {
        return signState(a, new ArrayList<>());
    }

    private JsonObject signState(Store.Account a, List<JsonObject> gains) {
        LocalDate last = null;
        int series = 0;
        int reward = 0;
        int total = 0;
        long lastTime = 0;
        for (JsonObject day : store.plainList(a.uid, SIGN)) {
            LocalDate date = LocalDate.parse(day.get("date").getAsString());
            series = last != null && last.plusDays(1).equals(date) ? series + 1 : 1;
            reward = signType(series) * ((series - 1) % 7 == 6 ? 4 : 1);
            total += reward;
            last = date;
            lastTime = day.get("time").getAsLong();
            JsonObject gain = new JsonObject();
            gain.addProperty("uid", a.uid);
            gain.addProperty("telmerio", reward);
            gain.addProperty("detail", "连续签到" + series + "天");
            gain.addProperty("dateline", lastTime);
            gains.add(0, gain);
        }
        LocalDate today = LocalDate.now();
        boolean signed = today.equals(last);
        if (last == null || last.plusDays(1).isBefore(today)) {
            series = 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", signed ? 1 : 0);
        o.addProperty("sign_count_series", series);
        o.addProperty("sign_count_week", series == 0 ? 0 : (series - 1) % 7 + 1);
        o.addProperty("sign_type", signType(series));
        o.addProperty("telmerio", signed ? reward : 0);
        o.addProperty("total_telmerio", total);
        o.addProperty("last_sign_date", lastTime);
        return o;
    }

    /** The tadpoles a day gives in a row of this many days: 1 in its first week (and before it starts), 2 in its second, 3 on. */
    private static int signType(int series) {
        return series == 0 ? 1 : Math.min(3, (series - 1) / 7 + 1);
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

    /** The account's daily tip reminder: set_remind keeps its time and opens it, del_remind closes it (its time kept). */
    private Object remind(StubServer.Call c) {
        List<JsonObject> reminds = store.plainList(c.me().uid, DAILY_TIPS + " remind");
        if (reminds.isEmpty()) {
            reminds.add(new JsonObject());
        }
        JsonObject remind = reminds.get(0);
        boolean open = "set_remind".equals(c.p("action"));
        if (open) {
            remind.addProperty("hour", c.i("hour", 0));
            remind.addProperty("min", c.i("min", 0));
            remind.addProperty("create_time", store.now());
        }
        remind.addProperty("status_code", open ? 1 : 0);
        return remind.deepCopy();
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
