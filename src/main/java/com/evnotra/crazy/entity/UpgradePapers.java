package com.evnotra.crazy.entity;

import java.util.ArrayList;
import java.util.List;

/** One page of "good luck" posts that members can reply to. */
public class UpgradePapers implements JsonTag {

    private List<UpgradePaper> list;

    /** The posts of this page; never null. */
    public List<UpgradePaper> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static class UpgradePaper implements JsonTag {
        public int tid;
        public int timestamp;
        public String subject;
        public String message;
        public String author;
        public String avatar;
        /** How many members replied. */
        public int replies;
    }
}
