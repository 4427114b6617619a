package com.evnotra.crazy.entity;

/** A thread recommended on a tool's screen: its id (for the statistics), title and thread id. */
public class ToolsRecommend implements JsonTag {

    public int id;
    public String title;
    public int tid;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTid() {
        return tid;
    }
}
