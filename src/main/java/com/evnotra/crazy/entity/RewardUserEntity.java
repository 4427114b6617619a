/*
 * Holds one page of a user's reward records, with the remaining amount and totals. optList shields
 * callers from a null item list.
 */
package com.evnotra.crazy.entity;

import java.util.ArrayList;
import java.util.List;

public class RewardUserEntity implements JsonTag {

    /**
     * These two type constants are not referenced anywhere in this class.
     */
    public static final int TYPE_SPEND = 1;
    public static final int TYPE_INCOME = 2;

    public List<RewardItem> list;
    public int remain_amount;
    public int at_amount;
    public int amount;
    public int page;
    public int count;
    public int limit;

    public List<RewardItem> optList() {
        // Builds a new ArrayList on each call while list is null, so anything added to the
        // returned list is never stored back into this entity.
        return list == null ? new ArrayList<>() : list;
    }

    public static class RewardItem {
        public int at_amount;
        public int amount;
        public String username;
        public int uid;
        public int tid;
        public String subject;
        public int time;
    }
}
