/*
 * Part of the stand-in for the app's HTTP API server (see StubServer): the community group (home feed,
 * circle and post lists, post detail, reply, send and edit post, vote, like, report, search, follow, circles,
 * recent views, my posts and replies, video posts). Threads and their posts are kept in the Store; a thread's first
 * post (floor 1) holds its text, replies follow in floor order. Lists answer the newest thread first.
 */
package com.evnotra.crazy.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CommunityRoutes {

    private static final String TAGS = "bbs2/tag_list.json";
    private static final String FORUM_THREADS = "restful/forum/thread/list.json";
    private static final String IMG_LIMIT = "restful/forum/post/checkpostimg.json";
    private static final String VIDEOS = "api/video/info.json";
    private static final Pattern IMG = Pattern.compile("\\[img\\](.*?)\\[/img\\]", Pattern.CASE_INSENSITIVE);

    private final StubServer server;
    private final Store store;

    CommunityRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        // write
        server.on("PUT", "api/bbs2/thread_add.json", this::addThread);
        server.on("POST", "api/bbs2/thread_add.json", this::addThread);
        server.on("PUT", "bbs2/post_list.json", this::addReply);
        server.on("POST", "restful/forum/post/editpost.json", this::editPost);
        server.on("DELETE", "restful/forum/admin_post.json", this::deletePost);
        server.on("POST", "restful/forum/post/replyaction.json", this::replyAction);
        // the account's picture permission (PostImgLimition: postimg, grouptitle), as the server's side put it in for
        // that account (a POST naming its uid), else its first level group's
        server.on("POST", IMG_LIMIT, c -> {
            store.putOnly(c.i("uid", 0), IMG_LIMIT, c.fields());
            return c.fields();
        });
        server.on("GET", IMG_LIMIT, c -> {
            List<JsonObject> kept = store.plainList(c.uid(), IMG_LIMIT);
            if (!kept.isEmpty()) {
                return kept.get(0).deepCopy();
            }
            // an account the server's side has not put in is in the first level group, which may post pictures
            JsonObject first = new JsonObject();
            first.addProperty("postimg", 1);
            first.addProperty("grouptitle", "新手上路");
            return first;
        });

        // lists
        server.on("GET", "api/home/feedflow2.json", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("page", c.i("page", 1));
            o.add("list", page(all(), c.i("page", 1), 20));
            return o;
        });
        server.on("GET", "api/bbs/feedflow.json", c -> circleList(c, c.i("tag_id", 0) > 0
                ? inCircle(c.i("tag_id", 0)) : all()));
        server.on("GET", "bbs2/tag_threadlist.json", c -> circleList(c, listedUnder(Collections.singleton(c.i("tag_id", 0)))));
        server.on("GET", "restful/forum/thread/best.json", c -> pageObject(c, byField("fid", c.p("fid"))));
        // forums: the server's side puts in each forum's name (a JSON forum, fid and fname)
        server.on("POST", FORUM_THREADS, c -> {
            store.plainList(0, FORUM_THREADS).add(c.fields());
            return c.fields();
        });
        // a forum's threads, under the forum's open state and the name it was put in with
        server.on("GET", FORUM_THREADS, c -> {
            JsonObject o = pageObject(c, byField("fid", c.p("fid")));
            o.add("forum", openForum());
            for (JsonObject forum : store.plainList(0, FORUM_THREADS)) {
                if (forum.get("fid").getAsString().equals(c.p("fid"))) {
                    o.add("fname", forum.get("fname"));
                }
            }
            return o;
        });
        server.on("GET", "restful/forum/thread/digest.json", c -> pageObject(c, byField("digest", "1")));
        // a user's threads as MyPost reads them (hide=1: the hidden ones, displayorder -10)
        server.on("GET", "bbs2/thread_subject.json", c -> {
            JsonArray mine = byField("authorid", c.first("uid", String.valueOf(c.me().uid)));
            JsonArray hidden = new JsonArray();
            for (JsonElement t : mine) {
                if (t.getAsJsonObject().get("displayorder").getAsInt() == -10) {
                    hidden.add(t);
                }
            }
            return pageObject(c, myPosts("1".equals(c.p("hide")) ? hidden : mine));
        });
        server.on("GET", "bbs/user_reply.json", this::userReplies);

        // detail
        server.on("GET", "bbs2/post_applist2.json", this::detail);
        server.on("GET", "bbs2/thread_detail.json", c -> thread(c.i("tid", 0)).deepCopy());
        server.on("GET", "bbs2/post_appreply.json", c -> {
            JsonObject post = post(c.i("tid", 0), c.i("pid", 0));
            JsonObject out = post.deepCopy();
            out.add("childlist", children(c.i("tid", 0), post.get("pid").getAsInt()));
            return out;
        });
        server.on("GET", "ivf/restful/bbs/thread/replies.json", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : posts(c.i("tid", 0))) {
                if (p.get("first").getAsInt() == 0) {
                    out.add(p.deepCopy());
                }
            }
            return page(out, c.i("page", 1), c.i("limit", 20));
        });
        server.on("GET", "user/recviews.json", this::recentViews);
        // video posts: the server's side puts one in (a JSON video, VideoDetailDataEntity's fields, its author's uid and
        // its thread's tid; unless given, a new id and the moment it was put in as dateline); a video is answered by
        // its id, the list newest first
        server.on("POST", VIDEOS, c -> {
            JsonObject video = c.fields();
            if (!video.has("id")) {
                video.addProperty("id", store.newId());
            }
            if (!video.has("dateline")) {
                video.addProperty("dateline", store.now());
            }
            store.plainList(0, VIDEOS).add(video);
            return video;
        });
        server.on("GET", VIDEOS, c -> {
            for (JsonObject video : store.plainList(0, VIDEOS)) {
                if (video.get("id").getAsInt() == c.i("id", 0)) {
                    return video(c, video);
                }
            }
            throw new StubServer.ApiError(1, "对不起，该视频已经被隐藏或删除");
        });
        server.on("GET", "api/video/list.json", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject video : store.plainList(0, VIDEOS)) {
                out.add(video(c, video));
            }
            return pageObject(c, reverse(out));
        });

        // vote, like, follow
        server.on("GET", "restful/forum/misc/vote/poll.json", c -> vote(c, c.i("tid", 0)));
        server.on("POST", "restful/forum/misc/vote/poll.json", this::castVote);
        server.on("POST", "restful/forum/ext/vote.json", this::castVote);
        server.on("POST", "restful/forum/ext/laud.json", c -> laud(c, true));
        server.on("DELETE", "restful/forum/ext/laud.json", c -> laud(c, false));
        server.on("POST", "crazy/user_follow.json", c -> follow(c, true));
        server.on("DELETE", "crazy/user_follow.json", c -> follow(c, false));
        server.on("GET", "crazy/user_follow.json", c -> followList(c, false));
        server.on("GET", "crazy/user_fans.json", c -> followList(c, true));
        server.on("GET", "crazy/user_followids.json", c -> {
            JsonArray out = new JsonArray();
            for (int uid : store.follows.getOrDefault(c.me().uid, Collections.emptySet())) {
                out.add(String.valueOf(uid));
            }
            return out;
        });
        server.on("GET", "crazy/user_info.json", this::userInfo);
        // the chat's relation (IMUserRelation): as relation() counts it, and who blocked whom
        server.on("GET", "api/openim/relation.json", c -> {
            int me = c.me().uid;
            int other = c.i("uid", 0);
            JsonObject o = new JsonObject();
            o.addProperty("relation", relation(me, other));
            o.addProperty("block", store.blocks.getOrDefault(me, Collections.emptyMap()).containsKey(other) ? 1 : 0);
            o.addProperty("blacklist", store.blocks.getOrDefault(other, Collections.emptyMap()).containsKey(me) ? 1 : 0);
            return o;
        });
        server.on("PUT", "bbs2/user_block.json", c -> block(c, true));
        server.on("DELETE", "bbs2/user_block.json", c -> block(c, false));
        server.on("GET", "bbs2/user_block.json", this::blockList);
        server.on("GET", "bbs2/user_blockcheck.json", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_block", store.blocks.getOrDefault(c.me().uid, Collections.emptyMap())
                    .containsKey(c.i("uid", 0)) ? 1 : 0);
            return o;
        });

        // circles: the server's side puts them in (a JSON circle group, BBSCircleBean's fields, tag_name at least,
        // with its circles in "child")
        server.on("POST", TAGS, c -> {
            if (c.json == null || !c.json.isJsonObject() || c.p("tag_name").isEmpty()) {
                throw new StubServer.ApiError(1, "没有圈子");
            }
            JsonObject group = c.json.getAsJsonObject().deepCopy();
            List<JsonObject> circles = new ArrayList<>();
            circles.add(group);
            circles.addAll(children(group));
            for (JsonObject tag : circles) {
                if (!tag.has("tag_id")) {
                    tag.addProperty("tag_id", store.newId());
                }
            }
            store.plainList(0, TAGS).add(group);
            return group.deepCopy();
        });
        server.on("PUT", "bbs2/tag_me.json", c -> joinTag(c, true));
        server.on("DELETE", "bbs2/tag_me.json", c -> joinTag(c, false));
        server.on("GET", "bbs2/tag_me.json", c -> tagList(c, true));
        server.on("GET", TAGS, c -> tagList(c, false));
        // a thread's circles (BBSCircleListBean's list), as its page shows them to its author (see circlesOf); the
        // author chooses them there (tag_id, comma-joined ids, in place of the ones before)
        server.on("GET", "bbs2/tag_thread.json", c -> {
            JsonArray list = new JsonArray();
            for (int tag : circlesOf(thread(c.i("tid", 0)))) {
                list.add(circle(tag));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        server.on("POST", "bbs2/tag_thread.json", c -> {
            JsonObject t = thread(c.i("tid", 0));
            if (t.get("authorid").getAsInt() != c.me().uid) {
                throw new StubServer.ApiError(1, "没有权限");
            }
            t.addProperty("tag_ids", c.p("tag_id"));
            return new JsonObject();
        });

        // search
        server.on("GET", "bbs2/thread_search.json", c -> pageObject(c, search(c.first("query", "keyword"))));
        server.on("GET", "api/v2/index/search.json", c -> {
            JsonObject o = pageObject(c, search(c.p("keyword")));
            o.add("discuz_thread", o.get("list"));
            return o;
        });
    }

    private Object addThread(StubServer.Call c) {
        Store.Account a = c.me();
        String subject = c.p("subject");
        String message = c.first("message", "content");
        if (subject.isEmpty() && message.isEmpty()) {
            throw new StubServer.ApiError(1, "标题和内容不能为空");
        }
        int tid = store.newId();
        int now = store.now();
        JsonObject t = new JsonObject();
        t.addProperty("tid", tid);
        t.addProperty("id", tid);
        t.addProperty("type", 3);
        t.addProperty("fid", c.i("fid", 0));
        t.addProperty("typeid", c.i("typeid", 0));
        t.addProperty("tag_id", c.i("tag_id", 0));
        t.addProperty("special", c.i("special", 0));
        t.addProperty("subject", subject);
        t.addProperty("message", IMG.matcher(message).replaceAll(""));
        t.addProperty("content", IMG.matcher(message).replaceAll(""));
        t.add("img", images(message));
        author(t, a);
        t.addProperty("dateline", now);
        t.addProperty("timestamp", now);
        t.addProperty("displayorder", 0);
        t.addProperty("lastpost", now);
        t.addProperty("lastposter", a.username);
        t.addProperty("replies", 0);
        t.addProperty("views", 0);
        t.addProperty("useful", 0);
        t.addProperty("digest", 0);
        t.addProperty("im_group", -1); // no group chat is held here
        if (!c.p("poll_option").isEmpty()) { // the options as the app sends them: {"0":"...","1":"..."}
            t.add("poll_option", JsonParser.parseString(c.p("poll_option")));
        }
        store.threads.put(tid, t);
        List<JsonObject> list = new ArrayList<>();
        store.posts.put(tid, list);
        JsonObject first = newPost(tid, a, subject, message, 0, now);
        first.addProperty("first", 1);
        list.add(first);
        JsonObject out = new JsonObject();
        out.addProperty("tid", tid);
        out.addProperty("pid", first.get("pid").getAsInt());
        return out;
    }

    /** A reply under a thread; with a pid it answers that post (a reply in a reply). */
    private Object addReply(StubServer.Call c) {
        Store.Account a = c.me();
        int tid = c.i("tid", 0);
        JsonObject t = thread(tid);
        String message = c.first("content", "message");
        if (message.isEmpty()) {
            throw new StubServer.ApiError(1, "回复内容不能为空");
        }
        int parent = c.i("pid", 0);
        JsonObject parentPost = parent == 0 ? null : post(tid, parent);
        int now = store.now();
        JsonObject p = newPost(tid, a, "", message, parent, now);
        if (parentPost != null) {
            p.addProperty("toreply_author", parentPost.get("author").getAsString());
            p.addProperty("toreply_authorid", parentPost.get("authorid").getAsInt());
        }
        List<JsonObject> list = store.posts.get(tid);
        list.add(p);
        t.addProperty("replies", t.get("replies").getAsInt() + 1);
        t.addProperty("lastpost", now);
        t.addProperty("lastposter", a.username);
        JsonObject out = new JsonObject();
        out.addProperty("position", p.get("floor").getAsInt());
        out.addProperty("pid", p.get("pid").getAsInt());
        out.addProperty("parent_pid", parent);
        return out;
    }

    private Object editPost(StubServer.Call c) {
        Store.Account a = c.me();
        int tid = c.i("tid", 0);
        JsonObject t = thread(tid);
        JsonObject p = c.i("pid", 0) == 0 ? posts(tid).get(0) : post(tid, c.i("pid", 0));
        if (p.get("authorid").getAsInt() != a.uid) {
            throw new StubServer.ApiError(1, "只能编辑自己的帖子");
        }
        String message = c.first("message", "content");
        if (!message.isEmpty()) {
            p.add("message", messageParts(message));
            if (p.get("first").getAsInt() == 1) {
                t.addProperty("message", IMG.matcher(message).replaceAll(""));
                t.add("img", images(message));
            }
        }
        if (!c.p("subject").isEmpty() && p.get("first").getAsInt() == 1) {
            t.addProperty("subject", c.p("subject"));
            p.addProperty("subject", c.p("subject"));
        }
        return new JsonObject();
    }

    private Object deletePost(StubServer.Call c) {
        Store.Account a = c.me();
        int tid = c.i("tid", 0);
        JsonObject t = thread(tid);
        if (t.get("authorid").getAsInt() != a.uid) {
            throw new StubServer.ApiError(1, "没有权限");
        }
        int pid = c.i("pid", 0);
        if (pid == 0 || pid == posts(tid).get(0).get("pid").getAsInt()) {
            store.threads.remove(tid);
            store.posts.remove(tid);
        } else {
            posts(tid).remove(post(tid, pid));
            t.addProperty("replies", Math.max(0, t.get("replies").getAsInt() - 1));
        }
        return new JsonObject();
    }

    /**
     * An action on a post by its type: useful likes it, counted as laud.json counts it; hide or unhide hides one's own
     * post or shows it again: the thread's first post hides the thread (displayorder -10, as the lists and the detail
     * read it), a reply is marked in its status (bit 11).
     */
    private Object replyAction(StubServer.Call c) {
        if ("useful".equals(c.p("type"))) {
            return laud(c, true);
        }
        int tid = c.i("tid", 0);
        JsonObject p = post(tid, c.i("pid", 0));
        if (p.get("authorid").getAsInt() != c.me().uid) {
            throw new StubServer.ApiError(1, "没有权限");
        }
        boolean hide = "hide".equals(c.p("type"));
        if (p.get("first").getAsInt() == 1) {
            thread(tid).addProperty("displayorder", hide ? -10 : 0);
        } else {
            p.addProperty("status", hide ? 1 << 11 : 0);
        }
        return new JsonObject();
    }

    /** bbs2/post_applist2.json: the thread with its posts, a page of floors at a time, and its circle; counts the view. */
    private Object detail(StubServer.Call c) {
        int tid = c.i("tid", 0);
        JsonObject t = thread(tid);
        t.addProperty("views", t.get("views").getAsInt() + 1);
        int uid = c.uid();
        if (uid != 0) {
            LinkedHashSet<Integer> seen = store.recentViews.computeIfAbsent(uid, k -> new LinkedHashSet<>());
            seen.remove(tid);
            seen.add(tid);
        }
        JsonObject d = t.deepCopy();
        JsonArray floors = new JsonArray();
        for (JsonObject p : posts(tid)) {
            if (p.get("parent_pid").getAsInt() == 0) {
                JsonObject copy = p.deepCopy();
                copy.add("childlist", children(tid, p.get("pid").getAsInt()));
                copy.addProperty("my_useful", store.lauds.getOrDefault(p.get("pid").getAsInt(), Collections.emptySet())
                        .contains(uid) ? 1 : 0);
                floors.add(copy);
            }
        }
        int page = Math.max(1, c.i("page", 1));
        int limit = c.i("limit", 20) > 0 ? c.i("limit", 20) : 20;
        d.add("data", page(floors, page, limit));
        d.addProperty("page", page);
        d.addProperty("limit", limit);
        d.addProperty("count", floors.size());
        d.addProperty("fname", "");
        d.add("forum", openForum());
        List<Integer> circles = circlesOf(t);
        if (!circles.isEmpty()) { // its first circle, which the page names and opens
            d.add("tag", circle(circles.get(0)));
        }
        d.addProperty("voted", store.votes.getOrDefault(tid, Collections.emptyMap()).containsKey(uid) ? 1 : 0);
        return d;
    }

    private Object userReplies(StubServer.Call c) {
        int uid = c.i("uid", c.uid());
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> e : store.posts.entrySet()) {
            for (JsonObject p : e.getValue()) {
                if (p.get("first").getAsInt() == 0 && p.get("authorid").getAsInt() == uid) {
                    JsonObject copy = p.deepCopy();
                    copy.addProperty("thread_subject", store.threads.get(e.getKey()).get("subject").getAsString());
                    out.add(copy);
                }
            }
        }
        return pageObject(c, reverse(out));
    }

    private Object recentViews(StubServer.Call c) {
        JsonArray out = new JsonArray();
        List<Integer> seen = new ArrayList<>(store.recentViews.getOrDefault(c.me().uid, new LinkedHashSet<>()));
        Collections.reverse(seen);
        for (int tid : seen) {
            JsonObject t = store.threads.get(tid);
            if (t != null) {
                JsonObject v = new JsonObject();
                v.addProperty("tid", tid);
                v.addProperty("fid", t.get("fid").getAsInt());
                v.addProperty("subject", t.get("subject").getAsString());
                v.addProperty("fname", "");
                v.addProperty("datetime", store.now());
                out.add(v);
            }
        }
        return out;
    }

    private Object vote(StubServer.Call c, int tid) {
        JsonObject t = thread(tid);
        Map<Integer, List<Integer>> byUser = store.votes.getOrDefault(tid, Collections.emptyMap());
        List<String> options = new ArrayList<>();
        for (int i = 0; t.has("poll_option") && t.getAsJsonObject("poll_option").has(String.valueOf(i)); i++) {
            options.add(t.getAsJsonObject("poll_option").get(String.valueOf(i)).getAsString());
        }
        JsonObject o = new JsonObject();
        o.addProperty("tid", tid);
        o.addProperty("multiple", 0);
        o.addProperty("maxchoices", 1);
        o.addProperty("voters", byUser.size());
        o.addProperty("voted", byUser.containsKey(c.uid()) ? 1 : 0);
        o.addProperty("authorid", t.get("authorid").getAsInt());
        o.addProperty("server_time", store.now());
        JsonArray list = new JsonArray();
        JsonArray mine = new JsonArray();
        for (int i = 0; i < options.size(); i++) {
            int votes = 0;
            for (List<Integer> chosen : byUser.values()) {
                votes += chosen.contains(i + 1) ? 1 : 0;
            }
            JsonObject option = new JsonObject();
            option.addProperty("polloptionid", i + 1);
            option.addProperty("polloption", options.get(i).trim());
            option.addProperty("votes", votes);
            // a number with two decimals, as the results show it ("33.33" shows 33.3%)
            String percent = String.format(Locale.ROOT, "%.2f", byUser.isEmpty() ? 0.0 : votes * 100.0 / byUser.size());
            option.addProperty("percent", percent);
            option.addProperty("width", percent + "%");
            list.add(option);
            if (byUser.getOrDefault(c.uid(), Collections.emptyList()).contains(i + 1)) {
                JsonObject voter = new JsonObject(); // the caller's own choices
                voter.addProperty("polloptionid", i + 1);
                voter.addProperty("polloption", options.get(i).trim());
                mine.add(voter);
            }
        }
        o.add("polloptions", list);
        o.add("pollvoter", mine);
        return o;
    }

    private Object castVote(StubServer.Call c) {
        Store.Account a = c.me();
        int tid = c.i("tid", 0);
        thread(tid);
        Map<Integer, List<Integer>> byUser = store.votes.computeIfAbsent(tid, k -> new java.util.HashMap<>());
        if (byUser.containsKey(a.uid)) {
            throw new StubServer.ApiError(1, "您已经投过票了");
        }
        List<Integer> chosen = new ArrayList<>();
        for (String s : c.first("sel_id", "pollanswers").split("[,|]")) {
            if (!s.trim().isEmpty()) {
                chosen.add(Integer.parseInt(s.trim()));
            }
        }
        if (chosen.isEmpty()) {
            throw new StubServer.ApiError(1, "请选择投票选项");
        }
        byUser.put(a.uid, chosen);
        return vote(c, tid);
    }

    private Object laud(StubServer.Call c, boolean on) {
        Store.Account a = c.me();
        int tid = c.i("tid", 0);
        JsonObject target = c.i("pid", 0) == 0 ? thread(tid) : post(tid, c.i("pid", 0));
        int key = c.i("pid", 0) == 0 ? tid : c.i("pid", 0);
        Set<Integer> who = store.lauds.computeIfAbsent(key, k -> new HashSet<>());
        boolean changed = on ? who.add(a.uid) : who.remove(a.uid);
        if (changed) {
            target.addProperty("useful", who.size());
        }
        JsonObject o = new JsonObject();
        o.addProperty("useful", who.size());
        return o;
    }

    private Object follow(StubServer.Call c, boolean on) {
        Store.Account a = c.me();
        int uid = c.i("uid", 0);
        if (!store.accounts.containsKey(uid) || uid == a.uid) {
            throw new StubServer.ApiError(1, "用户不存在");
        }
        Set<Integer> mine = store.follows.computeIfAbsent(a.uid, k -> new LinkedHashSet<>());
        if (on) {
            mine.add(uid);
        } else {
            mine.remove(uid);
        }
        JsonObject o = new JsonObject();
        o.addProperty("relation", relation(a.uid, uid));
        return o;
    }

    /** Follows: whom uid follows, or (fans) who follows uid. */
    private Object followList(StubServer.Call c, boolean fans) {
        int uid = c.i("uid", 0) != 0 ? c.i("uid", 0) : c.me().uid;
        List<Integer> ids = new ArrayList<>();
        if (fans) {
            for (Map.Entry<Integer, Set<Integer>> e : store.follows.entrySet()) {
                if (e.getValue().contains(uid)) {
                    ids.add(e.getKey());
                }
            }
        } else {
            ids.addAll(store.follows.getOrDefault(uid, Collections.emptySet()));
        }
        JsonArray list = new JsonArray();
        for (int id : ids) {
            Store.Account other = store.accounts.get(id);
            JsonObject f = new JsonObject();
            f.addProperty("uid", id);
            f.addProperty("username", other.username);
            f.addProperty("avatar", "");
            f.addProperty("follow_count", store.follows.getOrDefault(id, Collections.emptySet()).size());
            f.addProperty("fans_count", fansOf(id));
            f.addProperty("relation", relation(c.uid(), id));
            list.add(f);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", list.size());
        o.add("list", page(list, c.i("page", 1), c.i("page_size", 20)));
        return o;
    }

    private Object userInfo(StubServer.Call c) {
        Store.Account a = store.accounts.get(c.i("uid", c.uid()));
        if (a == null) {
            throw new StubServer.ApiError(1, "用户不存在");
        }
        JsonObject o = AccountRoutes.user(a);
        o.remove("access_token");
        o.remove("mobile");
        o.addProperty("follow_count", store.follows.getOrDefault(a.uid, Collections.emptySet()).size());
        o.addProperty("fans_count", fansOf(a.uid));
        o.addProperty("relation", relation(c.uid(), a.uid));
        o.add("medal", new JsonArray()); // no medals are given here
        return o;
    }

    private Object block(StubServer.Call c, boolean on) {
        Map<Integer, Integer> mine = store.blocks.computeIfAbsent(c.me().uid, k -> new java.util.LinkedHashMap<>());
        int uid = c.i("block_uid", 0);
        if (on && !store.accounts.containsKey(uid)) {
            throw new StubServer.ApiError(1, "用户不存在");
        }
        if (on) {
            mine.put(uid, store.now());
        } else {
            mine.remove(uid);
        }
        return new JsonObject();
    }

    /** The blacklist, newest first, in BlacklistEntity's fields. */
    private Object blockList(StubServer.Call c) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> e : store.blocks.getOrDefault(c.me().uid, Collections.emptyMap()).entrySet()) {
            JsonObject b = new JsonObject();
            b.addProperty("block_uid", e.getKey());
            b.addProperty("create_time", e.getValue());
            b.addProperty("username", store.accounts.get(e.getKey()).username);
            b.addProperty("avatar", "");
            list.add(b);
        }
        return pageObject(c, reverse(list));
    }

    /** Joins (or leaves) each circle of tag_id, one id or several comma-joined ("302,312") as the first visit sends them. */
    private Object joinTag(StubServer.Call c, boolean on) {
        Set<Integer> tags = store.joinedTags.computeIfAbsent(c.me().uid, k -> new LinkedHashSet<>());
        for (String id : c.p("tag_id").split(",")) {
            if (on) {
                tags.add(Integer.parseInt(id.trim()));
            } else {
                tags.remove(Integer.parseInt(id.trim()));
            }
        }
        return new JsonObject();
    }

    /** The circle groups put in (or, mine, the circles joined), each with its follow mark, followers and thread count. */
    private Object tagList(StubServer.Call c, boolean mine) {
        Set<Integer> joined = store.joinedTags.getOrDefault(c.uid(), Collections.emptySet());
        List<JsonObject> tags = new ArrayList<>();
        if (mine) {
            for (int id : joined) {
                tags.add(circle(id));
            }
        } else {
            tags.addAll(store.plainList(0, TAGS));
        }
        JsonArray list = new JsonArray();
        for (JsonObject tag : tags) {
            list.add(counted(tag, joined));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("data", list);
        return o;
    }

    private JsonObject counted(JsonObject circle, Set<Integer> joined) {
        JsonObject tag = circle.deepCopy();
        int id = tag.get("tag_id").getAsInt();
        tag.addProperty("is_follow", joined.contains(id) ? 1 : 0);
        tag.addProperty("follow_count", followersOfTag(id));
        tag.addProperty("thread_count", inCircle(id).size());
        if (tag.has("child")) {
            JsonArray child = new JsonArray();
            for (JsonObject c : children(circle)) {
                child.add(counted(c, joined));
            }
            tag.add("child", child);
        }
        return tag;
    }

    // ---- helpers

    private JsonObject circleList(StubServer.Call c, JsonArray threads) {
        JsonObject o = pageObject(c, threads);
        if (!c.p("tag_id").isEmpty()) {
            int id = c.i("tag_id", 0);
            JsonObject tag = new JsonObject();
            tag.addProperty("tag_id", id);
            tag.addProperty("tag_name", tagName(id));
            tag.addProperty("follow_count", followersOfTag(id));
            tag.addProperty("is_follow", store.joinedTags.getOrDefault(c.uid(), Collections.emptySet())
                    .contains(id) ? 1 : 0);
            o.add("tag", tag);
        }
        return o;
    }

    /** The stand-in keeps no closed forums: every forum is open. */
    private static JsonObject openForum() {
        JsonObject forum = new JsonObject();
        forum.addProperty("is_open", 1);
        forum.addProperty("jump_url", "");
        return forum;
    }

    /** A page of a list, in the field names the app's list entities use (list/data, page, limit, count/total). */
    private static JsonObject pageObject(StubServer.Call c, JsonArray all) {
        int page = Math.max(1, c.i("page", 1));
        int limit = c.i("limit", 0) > 0 ? c.i("limit", 0) : c.i("page_size", 20);
        JsonArray items = page(all, page, limit > 0 ? limit : 20);
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("limit", limit);
        o.addProperty("count", all.size());
        o.addProperty("total", all.size());
        o.add("list", items);
        o.add("data", items);
        return o;
    }

    private static JsonArray page(JsonArray all, int page, int limit) {
        JsonArray out = new JsonArray();
        int from = (Math.max(1, page) - 1) * limit;
        for (int i = from; i < all.size() && i < from + limit; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private JsonArray all() {
        return byField(null, null);
    }

    /** The threads, newest first, whose field has this value (all of them for a null field). */
    private JsonArray byField(String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject t : store.threads.values()) {
            if (field == null || (t.has(field) && t.get(field).getAsString().equals(value))) {
                out.add(t.deepCopy());
            }
        }
        return reverse(out);
    }

    /** The threads as MyPost shows them: img the address of the first image ("" for none), dateline a date text. */
    private static JsonArray myPosts(JsonArray threads) {
        for (JsonElement e : threads) {
            JsonObject t = e.getAsJsonObject();
            JsonArray img = t.getAsJsonArray("img");
            t.addProperty("img", img.size() > 0 ? img.get(0).getAsString() : "");
            t.addProperty("dateline", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT)
                    .format(new Date(t.get("dateline").getAsLong() * 1000)));
        }
        return threads;
    }

    private JsonArray search(String keyword) {
        JsonArray out = new JsonArray();
        if (keyword.isEmpty()) {
            return out;
        }
        for (JsonElement e : all()) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("subject").getAsString().contains(keyword) || t.get("message").getAsString().contains(keyword)) {
                JsonArray words = new JsonArray();
                words.add(keyword);
                JsonObject row = t.deepCopy(); // a result row: its type is the kind of result (0, a post), not the post's
                row.add("words", words);
                row.addProperty("type", 0);
                out.add(row);
            }
        }
        return out;
    }

    private static JsonArray reverse(JsonArray in) {
        JsonArray out = new JsonArray();
        for (int i = in.size() - 1; i >= 0; i--) {
            out.add(in.get(i));
        }
        return out;
    }

    private JsonObject thread(int tid) {
        JsonObject t = store.threads.get(tid);
        if (t == null) {
            throw new StubServer.ApiError(1, "帖子不存在或已被删除");
        }
        return t;
    }

    private List<JsonObject> posts(int tid) {
        thread(tid);
        return store.posts.get(tid);
    }

    private JsonObject post(int tid, int pid) {
        for (JsonObject p : posts(tid)) {
            if (p.get("pid").getAsInt() == pid) {
                return p;
            }
        }
        throw new StubServer.ApiError(1, "回复不存在");
    }

    private JsonArray children(int tid, int pid) {
        JsonArray out = new JsonArray();
        for (JsonObject p : posts(tid)) {
            if (p.get("parent_pid").getAsInt() == pid) {
                out.add(p.deepCopy());
            }
        }
        return out;
    }

    private JsonObject newPost(int tid, Store.Account a, String subject, String message, int parent, int now) {
        List<JsonObject> list = store.posts.get(tid);
        JsonObject p = new JsonObject();
        p.addProperty("pid", store.newId());
        p.addProperty("tid", tid);
        p.addProperty("floor", list.size() + 1);
        p.addProperty("first", 0);
        p.addProperty("subject", subject);
        p.add("message", messageParts(message));
        p.addProperty("content", IMG.matcher(message).replaceAll(""));
        p.addProperty("dateline", String.valueOf(now));
        p.addProperty("timestamp", now);
        p.addProperty("parent_pid", parent);
        p.addProperty("useful", 0);
        author(p, a);
        return p;
    }

    private static void author(JsonObject o, Store.Account a) {
        o.addProperty("author", a.username);
        o.addProperty("authorid", a.uid);
        o.addProperty("uid", a.uid);
        o.addProperty("username", a.username);
        o.addProperty("avatar", "");
    }

    /** A message as the post detail reads it: text and image parts in order. */
    private static JsonArray messageParts(String message) {
        JsonArray parts = new JsonArray();
        Matcher m = IMG.matcher(message);
        int at = 0;
        while (m.find()) {
            addPart(parts, "text", message.substring(at, m.start()));
            addPart(parts, "img", m.group(1));
            at = m.end();
        }
        addPart(parts, "text", message.substring(at));
        return parts;
    }

    private static void addPart(JsonArray parts, String type, String content) {
        if (!content.isEmpty()) {
            JsonObject part = new JsonObject();
            part.addProperty("type", type);
            part.addProperty("content", content);
            parts.add(part);
        }
    }

    private static JsonArray images(String message) {
        JsonArray out = new JsonArray();
        Matcher m = IMG.matcher(message);
        while (m.find()) {
            out.add(m.group(1));
        }
        return out;
    }

    private static List<JsonObject> children(JsonObject group) {
        List<JsonObject> out = new ArrayList<>();
        if (group.get("child") instanceof JsonArray) {
            for (JsonElement e : group.getAsJsonArray("child")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The circle groups put in and their circles. */
    private List<JsonObject> circles() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject group : store.plainList(0, TAGS)) {
            out.add(group);
            out.addAll(children(group));
        }
        return out;
    }

    /** The circle as put in; one that was not put in (named by threads only) has its id and name. */
    private JsonObject circle(int id) {
        for (JsonObject tag : circles()) {
            if (tag.get("tag_id").getAsInt() == id) {
                return tag.deepCopy();
            }
        }
        JsonObject tag = new JsonObject();
        tag.addProperty("tag_id", id);
        tag.addProperty("tag_name", "圈子" + id);
        for (JsonObject t : store.threads.values()) {
            if (t.get("tag_id").getAsInt() == id && t.has("tag_name")) {
                tag.add("tag_name", t.get("tag_name"));
            }
        }
        return tag;
    }

    /** The threads of a circle, or of a group's circles, newest first. */
    private JsonArray inCircle(int id) {
        Set<Integer> ids = new HashSet<>();
        ids.add(id);
        for (JsonObject c : children(circle(id))) {
            ids.add(c.get("tag_id").getAsInt());
        }
        return listedUnder(ids);
    }

    /** The threads, newest first, listed under any of these circles (see circlesOf). */
    private JsonArray listedUnder(Set<Integer> ids) {
        JsonArray out = new JsonArray();
        for (JsonElement t : all()) {
            if (!Collections.disjoint(ids, circlesOf(t.getAsJsonObject()))) {
                out.add(t);
            }
        }
        return out;
    }

    /** A thread's circles: those its author chose (tag_ids, comma-joined), else the one it was sent in (none for 0). */
    private static List<Integer> circlesOf(JsonObject t) {
        List<Integer> out = new ArrayList<>();
        for (String id : (t.has("tag_ids") ? t.get("tag_ids") : t.get("tag_id")).getAsString().split(",")) {
            String trimmed = id.trim();
            int tag = trimmed.isEmpty() ? 0 : Integer.parseInt(trimmed);
            if (tag > 0) {
                out.add(tag);
            }
        }
        return out;
    }

    private String tagName(int id) {
        return circle(id).get("tag_name").getAsString();
    }

    private int followersOfTag(int id) {
        int n = 0;
        for (Set<Integer> tags : store.joinedTags.values()) {
            n += tags.contains(id) ? 1 : 0;
        }
        return n;
    }

    private int fansOf(int uid) {
        int n = 0;
        for (Set<Integer> f : store.follows.values()) {
            n += f.contains(uid) ? 1 : 0;
        }
        return n;
    }

    /** A video as it was put in, with the caller's follow state of its author. */
    private JsonObject video(StubServer.Call c, JsonObject video) {
        JsonObject out = video.deepCopy();
        out.addProperty("relation", relation(c.uid(), video.get("uid").getAsInt()));
        return out;
    }

    /** As OtherUserInfo counts it: 0 none, 1 they follow me (fan), 2 I follow them, 3 both. */
    private int relation(int me, int other) {
        int r = store.follows.getOrDefault(me, Collections.emptySet()).contains(other) ? 2 : 0;
        return r + (store.follows.getOrDefault(other, Collections.emptySet()).contains(me) ? 1 : 0);
    }
}
