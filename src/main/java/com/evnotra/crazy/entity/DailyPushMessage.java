/*
 * Holds a daily push payload as a list of Item records, each describing a post with its author and
 * counts. It also defines the constants for the two stages and the view types.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DailyPushMessage implements JsonTag {

    public static final int TYPE_PREPARE_PREGNANT = 0;//备孕
    public static final int TYPE_PREGNANT_PERIOD = 1;//孕期

    //帖子类型
    public static final int VIEWTYPE_POST = 1;
    public static final int VIEWTYPE_URL = 3;

    public List<Item> list;

    /**
     * A null list yields a fresh empty list that is not stored back, so items added to the result
     * are lost.
     */
    public List<Item> optList() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * tid is a String while fid and authorid are ints, so tid has to be compared with equals
     * rather than ==.
     */
    public static class Item {

        public String id;
        public int types;//0：备孕；1：孕期
        public String title;
        public String content;
        public String url;
        public String tid;
        public int fid;
        public String author;
        public int authorid;
        public int views;
        public int replies;
        public String avatar;

        /**
         * Lists every field of the item in one line for logging.
         */
        @NonNull
        @Override
        public String toString() {
            return "Item{" +
                    "id='" + id + '\'' +
                    ", types=" + types +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", url='" + url + '\'' +
                    ", tid=" + tid +
                    ", fid=" + fid +
                    ", author='" + author + '\'' +
                    ", authorid=" + authorid +
                    ", views=" + views +
                    ", replies=" + replies +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }
}
