package com.evnotra.crazy.entity;

import java.util.List;

/** One page of the user's replies. */
public class ReplyEntity implements JsonTag {

    private List<MyReply> data;

    public List<MyReply> getData() {
        return data;
    }
}
