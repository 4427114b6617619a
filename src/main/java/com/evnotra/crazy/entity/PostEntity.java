package com.evnotra.crazy.entity;

import java.util.List;

/** A page of the user's own posts. */
public class PostEntity implements JsonTag {

    public List<MyPost> data;

    public List<MyPost> getData() {
        return data;
    }
}
