/*
 * One page of recommended posts read from JSON: the paging numbers page, limit and count, plus the
 * list of items.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PostGuessYouLike implements JsonTag {
    public static final long serialVersionUID = 1L;

    public int page;
    public int limit;
    public int count;
    public List<Item> list;

    /**
     * When list is null this returns a new empty ArrayList but does not store it, so items added
     * to that result are lost. When list is set, the same instance comes back and changes to it
     * stick.
     */
    public List<Item> optList() {
        return list == null ? new ArrayList<Item>() : list;
    }

    /**
     * Every field is public and read from a JSON key of the same name; ints that are absent stay
     * 0.
     */
    public static class Item {

        public String author;
        public int tid;
        public int authorid;
        public String pic;
        public String subject;
        public int views;
        public int replies;
        public int dateline;
        public int timestamp;

        @NonNull
        @Override
        public String toString() {
            return "Item{" +
                    "author='" + author + '\'' +
                    ", tid=" + tid +
                    ", authorid=" + authorid +
                    ", pic='" + pic + '\'' +
                    ", subject='" + subject + '\'' +
                    ", views=" + views +
                    ", replies=" + replies +
                    ", dateline=" + dateline +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }

}
