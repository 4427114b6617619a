/*
 * Holds a titled item with cover, intro, flags, share data and a list of content entries. Each
 * entry has a chapter, share data and text. All state is private and reached through plain getters
 * and setters. Only getContent adds logic, turning a null list into an empty one.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class ZhishiBean implements JsonTag{

    private int chapters;
    private String cover;
    private int husband;
    private String id;
    private String intro;
    /**
     * is_new and is_recommend are ints, not booleans, and nothing here gives a meaning to any
     * particular value.
     */
    private int is_new;
    private int is_recommend;
    private int number;
    private String share;
    private String share_url;
    private String title;
    /**
     * Stays null until setContent stores a list; read it through getContent to avoid null checks.
     */
    private List<ContentBean> content;

    public int getChapters() {
        return chapters;
    }

    @NonNull
    public List<ContentBean> getContent() {
        // When content is null the result is a list that cannot be changed, so callers can loop
        // over it but must not add to it.
        return content==null?Collections.emptyList():content;
    }

    public String getCover() {
        return cover;
    }

    public int getHusband() {
        return husband;
    }

    public String getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public int getNumber() {
        return number;
    }

    public String getShare() {
        return share;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public void setChapters(int chapters) {
        this.chapters = chapters;
    }

    /**
     * Stores the argument as given, null included; getContent hides the null when the list is
     * read.
     */
    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHusband(int husband) {
        this.husband = husband;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Its getters return the fields as stored, so any of them may be null.
     */
    public static class ContentBean implements JsonTag{

        private String chapter;
        private String share;
        private String share_url;
        private String text;

        public String getChapter() {
            return chapter;
        }

        public String getShare() {
            return share;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getText() {
            return text;
        }

        public void setChapter(String chapter) {
            this.chapter = chapter;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
