package com.evnotra.crazy.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters of the list requests sent through HttpClientUtils.doGet(url, params): how many
 * entries to return and whose list it is (the names the api's list calls use: limit, uid).
 */
public class QueryBuilder {

    public static Map<String, String> build(int limit, int uid) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("limit", String.valueOf(limit));
        params.put("uid", String.valueOf(uid));
        return params;
    }
}
