/*
 * Holds a list of circle entries; getList returns an immutable empty list when no list was set.
 */
package com.evnotra.crazy.entity;

import java.util.Collections;
import java.util.List;

public class BBSCircle implements JsonTag {

    private List<CircleBean> list;


    public static class CircleBean {
        public int tag_id;
        public String tag_name;
        public String icon;
        public int today_thread_count;
        public String bbs_index_icon;
        public int follow_count;
        private int is_top = 0;//后台传的是  int == 0不置顶  == 1 置顶


        /**
         * Only the value 1 counts as top; any other value, including the default 0, does not.
         */
        public boolean isTop() {
            return is_top == 1;
        }
    }

    public List<CircleBean> getList() {
        return list == null ? Collections.<CircleBean>emptyList() : list;
    }
}
