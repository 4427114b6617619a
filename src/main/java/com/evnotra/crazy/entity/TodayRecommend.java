package com.evnotra.crazy.entity;

/**
 * A recommendation of the day. {@link #types} says where it leads: 0 a page of recommended items
 * ({@link #ids}), 1 a web page ({@link #url}), 2 a thread ({@link #tid}).
 */
public class TodayRecommend implements JsonTag {

    public int types;
    public String title;
    public String ids;
    public String url;
    public int tid;
}
