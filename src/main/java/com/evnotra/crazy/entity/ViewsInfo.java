package com.evnotra.crazy.entity;

/**
 * View info of a live: the thread that holds its replies and how many replies it has.
 */
public class ViewsInfo implements JsonTag {
    private int tid;
    private int replies;

    public int getTid() {
        return tid;
    }

    public int getReplies() {
        return replies;
    }
}
