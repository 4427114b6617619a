package com.evnotra.crazy.ui.communitys;

import com.evnotra.crazy.entity.JsonTag;

/**
 * One group (board) inside a {@link BigGroupEntry} category, parsed from JSON: its forum id, name,
 * counts and the page it links to.
 */
public class GroupEntry implements JsonTag {
    private int fid;
    private String fname;
    private int member_count;
    private int thread_count;
    private String url;

    public int getFid() {
        return fid;
    }

    public String getFname() {
        return fname;
    }

    public int getMember_count() {
        return member_count;
    }

    public int getThread_count() {
        return thread_count;
    }

    public String getUrl() {
        return url;
    }
}
