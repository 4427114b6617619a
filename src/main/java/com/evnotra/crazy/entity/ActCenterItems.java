package com.evnotra.crazy.entity;

import java.util.ArrayList;
import java.util.List;

/** One page of the activity center (ApiUrls.ACTIVITY): the entries of the "list" field. */
public class ActCenterItems implements JsonTag {
    public List<ActCenterItem> list;

    /** Never null: an absent list gives a fresh empty one. */
    public List<ActCenterItem> optList() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /** One entry: type 1 opens the forum thread tid, any other type opens url. */
    public static class ActCenterItem {
        public String id;
        public int types;
        public int tid;
        public String url;
        /** Seconds since the epoch. */
        public long dateline;
        public String title;
        public String sub_title;
        public String img;
    }
}
