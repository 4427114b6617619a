package com.evnotra.crazy.entity;

import java.util.List;

/** Boards suggested for a new post. */
public class PostRecommendType implements JsonTag {

    public List<Item> data;

    /** A suggested board: its group, forum id and name; isMyFavGroup is set by the app. */
    public static class Item implements JsonTag {
        public int gid;
        public int fid;
        public String fname;
        public boolean isMyFavGroup;
    }
}
