/*
 * Holds virtue totals (count and total_fee), the top donor with nickname and amount, and a list of
 * donation items, each with nickname, amount and dateline.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class VirtueEntity implements JsonTag {

    public static final long serialVersionUID = 1L;

    /**
     * virtue : {"jinitemplatecode":"","count":13560,"total_fee":31719}
     * list : [{},{}]
     * first : {}
     */

    public Virtue virtue;
    public VirtueHighest first;
    public List<Item> list;

    @NonNull
    public List<Item> optList() {
        // When list is null, returns Collections.emptyList, which is immutable. Callers can
        // iterate it, but adding throws UnsupportedOperationException, unlike
        // BlessAppEntity.optList, which hands out a new ArrayList.
        return list == null ? Collections.<Item>emptyList() : list;
    }

    public static class Virtue {

        /**
         * jinitemplatecode :
         * count : 13560
         * total_fee : 31719
         */

        public int count;
        public int total_fee;

    }

    public static class VirtueHighest {
        /**
         * total_fee : 1200
         */

        public int total_fee;
        public String nickname;

    }

    public static class Item {
        public String nickname;
        public int total_fee;
        public long dateline;

    }
}
