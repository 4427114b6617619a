package com.evnotra.crazy.entity;

import java.util.List;

/** Boards suggested for a new post. */
public class PostRecommendType implements JsonTag {

    public List<Item> data;

    /** A suggested board and post type: its group, forum id and name, type id and name; isMyFavGroup is set by the app. */
    public static class Item implements JsonTag {
        public int gid;
        public int fid;
        public String f_name;
        public int type_id;
        public String type_name;
        public boolean isMyFavGroup;
    }
}
