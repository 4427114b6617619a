package com.evnotra.crazy.entity;

import java.util.List;

/** Another community event, offered below an event post: its page, picture, text and followers. */
public class PostEventMore implements JsonTag {

    public String title;
    public String desc;
    public String pic_url;
    public String link;
    public String time_range;
    public int follow_count;
    /** Avatar addresses of some followers. */
    public List<String> follow_user;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getLink() {
        return link;
    }

    public String getTime_range() {
        return time_range;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public List<String> getFollow_user() {
        return follow_user;
    }
}
