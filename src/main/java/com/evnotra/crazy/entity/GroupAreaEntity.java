/*
 * Holds a list of area Items, each with an id and several names.
 */
package com.evnotra.crazy.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 头部圈子地域（实际是所有圈子）list
 */
public class GroupAreaEntity implements JsonTag {
    //"list":[{"name":"成都","alias":"成都帖子&emsp;","area_id":6,"sub_name":""},
    // {}]
    public List<Item> list;

    public static class Item implements Serializable {
        public int area_id;
        public String name;
        public String alias;
        public String circle_name;
        public String sub_name;
    }

    public List<Item> optList() {
        // Returns a fresh, unstored empty list when list is null, so anything added to it is lost.
        return list == null ? new ArrayList<>() : list;
    }
}
