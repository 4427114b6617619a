/*
 * Describes one column: its header data, counters, articles and services. Follow state is kept as
 * a private int and exposed only as a boolean through isFollowed. The opt methods turn a null
 * article or service list into an empty one.
 */
package com.evnotra.crazy.entity;

import java.util.ArrayList;
import java.util.List;

public class ScienceColumnEntity implements JsonTag {

    public String column_pic;
    public int share_count;
    public String title;
    public int view_count;
    public int cid;
    public int article_count;
    public String info;
    /**
     * Kept private so that reads go through isFollowed, which treats only the value 1 as followed.
     */
    private int following;
    public List<Article> article;
    public List<Service> service;

    public boolean isFollowed() {
        // Any other value, including the default 0, means not followed.
        return following == 1;
    }

    public List<Article> optArticleList() {
        // Returns a fresh empty list when null, so additions to it are lost. optServiceList below
        // behaves the same way.
        return article == null ? new ArrayList<>() : article;
    }

    public List<Service> optServiceList() {
        return service == null ? new ArrayList<>() : service;
    }

    /**
     * Stores the raw int. Pass 1 to make isFollowed return true.
     */
    public void setFollowing(int following) {
        this.following = following;
    }

    public static class Article {
        public String thumb_small;
        public String jump_url;
        public int share_count;
        public String title;
        public int view_count;
        public int tid;
    }

    public static class Service {
        public String pic;
        public String cost_price;
        public String name;
        public String special_price;
        public String link;
    }
}
