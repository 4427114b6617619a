/*
 * Part of the stand-in for the app's HTTP API server (see StubServer): the data it keeps, in memory only.
 * It starts empty; accounts, records, posts, replies, follows, votes, questions, files and whatever else the
 * app sends are kept here by account and returned from here.
 */
package com.evnotra.crazy.stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    /** error_code of a request that needs a signed-in account and has none. */
    static final int NOT_SIGNED_IN = 10001;

    /** One account of the app's users. */
    static final class Account {
        final int uid;
        String username;
        String password;
        String phone;
        String phonePrefix = "86";
        String email;
        final String token;
        /** What the account's profile calls set (personal, user info, fields): merged key by key. */
        final JsonObject profile = new JsonObject();
        final Set<String> oauthIds = new LinkedHashSet<>();
        /** The code the account invites friends with; made on first ask (inviteCode) and kept. */
        String inviteCode;
        /** The password of the account's IM account; made on first ask and kept until a reset. */
        String imPassword;
        /** Made by the vendor's registration (ucenter/register.json) and not yet registered by this app (tourist.json). */
        boolean vendorOnly;

        Account(int uid, String token) {
            this.uid = uid;
            this.token = token;
        }
    }

    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    JsonObject config = new JsonObject();

    /** Synced records: uid -> module -> record key -> record. */
    final Map<Integer, Map<String, LinkedHashMap<String, JsonObject>>> records = new HashMap<>();

    /** Community: threads by tid, posts of each thread in floor order, follows, votes and recent views. */
    final LinkedHashMap<Integer, JsonObject> threads = new LinkedHashMap<>();
    final Map<Integer, List<JsonObject>> posts = new HashMap<>();
    final Map<Integer, Set<Integer>> follows = new HashMap<>();
    final Map<Integer, Map<Integer, List<Integer>>> votes = new HashMap<>();
    final Map<Integer, Set<Integer>> lauds = new HashMap<>();
    final Map<Integer, LinkedHashSet<Integer>> recentViews = new HashMap<>();
    final Map<Integer, Set<Integer>> joinedTags = new HashMap<>();
    /** uid -> blocked uid -> when. */
    final Map<Integer, Map<Integer, Integer>> blocks = new HashMap<>();
    /** uid -> the science columns (cid) that the account follows. */
    final Map<Integer, Set<Integer>> columnFollows = new HashMap<>();

    /** Clinic questions by id, each with its messages. */
    final LinkedHashMap<Integer, JsonObject> questions = new LinkedHashMap<>();

    /** The mall's areas on sale, each with its goods in "list", in the order they were put on sale. */
    final List<JsonObject> mallAreas = new ArrayList<>();

    /** uid -> the notices (by system_id) that the account has read. */
    final Map<Integer, Set<Integer>> readNotices = new HashMap<>();

    /** Uploaded files by name. */
    final Map<String, byte[]> files = new HashMap<>();

    /** The plain store: "uid path" -> what was written there. */
    final Map<String, List<JsonObject>> plain = new HashMap<>();

    private int nextId = 1000;
    private final SecureRandom random = new SecureRandom();
    private final long startMillis = System.currentTimeMillis();
    private int clockTick;

    synchronized void clear() {
        accounts.clear();
        tokens.clear();
        captchas.clear();
        config = new JsonObject();
        records.clear();
        threads.clear();
        posts.clear();
        follows.clear();
        votes.clear();
        lauds.clear();
        recentViews.clear();
        joinedTags.clear();
        blocks.clear();
        columnFollows.clear();
        questions.clear();
        mallAreas.clear();
        readNotices.clear();
        files.clear();
        plain.clear();
        nextId = 1000;
    }

    int newId() {
        return ++nextId;
    }

    /** Seconds since 1970; strictly rising from one call to the next, so each write gets its own sync time. */
    int now() {
        int seconds = (int) (System.currentTimeMillis() / 1000);
        clockTick = Math.max(clockTick + 1, seconds);
        return clockTick;
    }

    long startedAt() {
        return startMillis;
    }

    /** 32 random hex digits. */
    String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    Account newAccount() {
        Account a = new Account(newId(), newToken());
        a.username = "user" + a.uid;
        accounts.put(a.uid, a);
        tokens.put(a.token, a.uid);
        return a;
    }

    Account byToken(String token) {
        Integer uid = token == null ? null : tokens.get(token);
        return uid == null ? null : accounts.get(uid);
    }

    Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (phone != null && phone.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    /** The account whose user name, phone or email is this, or null. */
    Account byLogin(String login) {
        for (Account a : accounts.values()) {
            if (login.equals(a.username) || login.equals(a.phone) || login.equals(a.email)) {
                return a;
            }
        }
        return null;
    }

    /** The account's invitation code: six letters and digits that no other account has, made once and kept. */
    String inviteCode(Account a) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (a.inviteCode == null) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(alphabet.charAt(random.nextInt(alphabet.length())));
            }
            boolean taken = false;
            for (Account other : accounts.values()) {
                taken |= code.toString().equals(other.inviteCode);
            }
            if (!taken) {
                a.inviteCode = code.toString();
            }
        }
        return a.inviteCode;
    }

    String newCaptcha(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        captchas.put(phone, code);
        return code;
    }

    /** True when the code is the one last sent to the phone; a matching code is used up. */
    boolean useCaptcha(String phone, String code) {
        String sent = captchas.get(phone);
        if (sent != null && sent.equals(code)) {
            captchas.remove(phone);
            return true;
        }
        return false;
    }

    LinkedHashMap<String, JsonObject> module(int uid, String module) {
        return records.computeIfAbsent(uid, k -> new HashMap<>()).computeIfAbsent(module, k -> new LinkedHashMap<>());
    }

    List<JsonObject> plainList(int uid, String path) {
        return plain.computeIfAbsent(uid + " " + path, k -> new ArrayList<>());
    }

    /** Keeps only the object put last under the path (the list then holds it alone). */
    void putOnly(int uid, String path, JsonObject o) {
        List<JsonObject> held = plainList(uid, path);
        held.clear();
        held.add(o);
    }
}
