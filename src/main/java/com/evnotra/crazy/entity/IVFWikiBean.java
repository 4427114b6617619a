/*
 * Holds a wiki category (cat_id, name) and its items, and flattens them into one list whose first
 * entry is a synthetic title bean. That bean carries the category name and TITLE_CAT_ID, which
 * isTitleBean uses to tell it apart from real items.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wiki Bean
 */
public class IVFWikiBean implements JsonTag {
    /**
     * A real item with cat_id -123 would also report isTitleBean true.
     */
    private static final int TITLE_CAT_ID = -123;
    public int cat_id;
    public String name;

    private List<WikiListBean> item_list;

    @NonNull
    private List<WikiListBean> getItem_list() {
        return item_list == null ? Collections.emptyList() : item_list;
    }

    private WikiListBean getTitleBean() {
        WikiListBean titleBean = new WikiListBean();
        titleBean.cat_id = TITLE_CAT_ID;// cat_id不会等于它
        titleBean.name = name;
        return titleBean;
    }

    /**
     * Builds a new list on each call, so callers may modify it. With no items the result holds
     * just the title, so its size is always at least 1.
     */
    @NonNull
    public List<WikiListBean> getItemListIncloudTitle() {
        ArrayList<WikiListBean> list = new ArrayList<>();
        list.add(getTitleBean());// 把目录放在list集合里面

        list.addAll(getItem_list());// 把每一个item的信息添加到目录里面

        return list;
    }

    public static class WikiListBean implements JsonTag {
        public String description;
        public String icon_url;
        public String name;
        public int cat_id;
        public int item_id;

        public boolean isTitleBean() {
            return cat_id == TITLE_CAT_ID;
        }
    }
}
