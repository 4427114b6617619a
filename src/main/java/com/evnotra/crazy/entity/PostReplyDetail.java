package com.evnotra.crazy.entity;

/** The details of a thread that a reply is written to: the forum it is in. */
public class PostReplyDetail implements JsonTag {

    public int fid;

    public int getFid() {
        return fid;
    }
}
