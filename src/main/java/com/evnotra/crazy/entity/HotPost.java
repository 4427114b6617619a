/*
 * Public-field holder for one hot topic: its counts, author and ids, title, image and outside
 * link, marked with JsonTag.
 */
package com.evnotra.crazy.entity;

/**
 * special is stored as an int flag, not a boolean.
 */
public class HotPost implements JsonTag {
    /**
     * 是否特殊
     */
    public int special;

    /**
     * 此主题的阅读数量
     */
    public int view;

    /**
     * 回复的数量
     */
    public int replies;

    /**
     * 分享数
     */
    public int share_count;

    /**
     * 作者
     */
    public String author;

    /**
     * 库中的id
     */
    public int tid;

    /**
     * 作者id
     */
    public int authorid;

    /**
     * 主题外链接
     */
    public String jump_url;

    /**
     * 图片
     */
    public String pic_url;

    /**
     * 标题
     */
    public String title;
}
