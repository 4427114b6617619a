package com.evnotra.crazy.entity;

import java.util.List;

/** A community event post: its posts, sign-up numbers, times and the users who signed up. */
public class PostEvent implements JsonTag {

    private List<PostDetail.DataEntity> post;
    private int number;
    private int applynumber;
    private int applytotal;
    private int expiration;
    private int now_time;
    private long start_time;
    private long end_time;
    private List<String> barrage;
    private String cover;
    private String class_name;
    private String subject;
    private long uid;
    private String place;
    private String avatar;
    private String author;
    private List<ApplyUserEntity> apply_user;
    private int is_show_apply;
    private String jump_link;

    public List<PostDetail.DataEntity> getPost() {
        return post;
    }

    public int getNumber() {
        return number;
    }

    public int getApplynumber() {
        return applynumber;
    }

    public int getApplytotal() {
        return applytotal;
    }

    public int getExpiration() {
        return expiration;
    }

    public int getNow_time() {
        return now_time;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public List<String> getBarrage() {
        return barrage;
    }

    public String getCover() {
        return cover;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getSubject() {
        return subject;
    }

    public long getUid() {
        return uid;
    }

    public String getPlace() {
        return place;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAuthor() {
        return author;
    }

    public List<ApplyUserEntity> getApply_user() {
        return apply_user;
    }

    public int getIs_show_apply() {
        return is_show_apply;
    }

    public String getJump_link() {
        return jump_link;
    }

    public static class ApplyUserEntity implements JsonTag {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
