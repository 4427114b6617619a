/*
 * Video details read from JSON, with checks for whether a play URL or any video source is present.
 */
package com.evnotra.crazy.entity;

import android.text.TextUtils;

public class PostVideoInfo implements JsonTag {

    private String video_id;
    private String play_auth;
    private String play_url;//视频地址，video_id和play_url不能同时为空

    private String cover_url;
    private String title;

    public String getCover_url() {
        return cover_url;
    }

    public String getPlay_auth() {
        return play_auth;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_id() {
        return video_id;
    }

    /**
     * False for both null and "", because TextUtils.isEmpty treats them the same.
     */
    public boolean hasPlayUrl() {
        return !TextUtils.isEmpty(play_url);
    }

    /**
     * True when either video_id or play_url is non-empty. For example, video_id "" with play_url
     * null gives false. play_auth and cover_url are not checked.
     */
    public boolean hasVideoSeted() {
        return !TextUtils.isEmpty(video_id) || hasPlayUrl();
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setPlay_auth(String play_auth) {
        this.play_auth = play_auth;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
