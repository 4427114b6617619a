package com.evnotra.crazy.ui.communitys.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One community video as the server sends it: the video itself, its author, the thread it belongs
 * to and the other videos of its series. relation is the viewer's follow state of the author
 * (0 none, 2 following) and favorite whether the viewer collected it (0 or 1); both are updated
 * locally after a follow or collect call.
 */
public class VideoDetailDataEntity implements Serializable {
    private int id;
    private int tid;
    private int fid;
    private int uid;
    private String username;
    private String avatar;
    private String title;
    private String desc;
    private String url;
    private String cover_pic;
    private int width;
    private int height;
    private int views;
    private int fans_count;
    private long dateline;
    private int relation;
    private int favorite;
    private int thread_display;
    private List<SeriesBean> series;

    public int getId() {
        return id;
    }

    public int getTid() {
        return tid;
    }

    public int getFid() {
        return fid;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverPic() {
        return cover_pic;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getViews() {
        return views;
    }

    public int getFansCount() {
        return fans_count;
    }

    public long getDateline() {
        return dateline;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getThreadDisplay() {
        return thread_display;
    }

    public List<SeriesBean> getSeries() {
        return series;
    }

    /** One video of the series, shown in the selections list. */
    public static class SeriesBean implements Serializable {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
