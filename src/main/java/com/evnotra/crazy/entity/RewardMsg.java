/*
 * Holds one page of reward messages: the items plus paging counters. Callers read the items
 * through optList so that a missing list never reaches them as null.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class RewardMsg implements JsonTag {

    private static final long serialVersionUID = 1L;

    public List<RewardMsgItem> list;
    public int page;
    public int count;
    public int limit;

    @NonNull
    public List<RewardMsgItem> optList() {
        // Collections.emptyList is immutable, so when list is null the caller gets a list that
        // throws on add or remove.
        return list == null ? Collections.emptyList() : list;
    }

    public static class RewardMsgItem {
        public int at_amount;
        public int amount;
        public String username;
        public int tid;
        public int uid;
        public String subject;
        public int time;
    }
}
