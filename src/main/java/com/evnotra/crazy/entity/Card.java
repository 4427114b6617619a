/*
 * Holds a user card (name, avatar, uid, admin flag, fan and praise counts), filled either by
 * setters or in one step from a loosely typed map through init.
 */
package com.evnotra.crazy.entity;

import java.util.HashMap;

public class Card implements JsonTag{
    private String username;
    private String bavatar;
    private int uid;
    private int is_admin;
    private int fans_count;
    private int praise_count;

    public String getBavatar() {
        return bavatar;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Numeric entries go through toString and Integer.parseInt, so both 5 and "5" give 5, but 5.0
     * throws NumberFormatException. A missing numeric key throws NullPointerException, and a
     * username or bavatar that is not a String throws ClassCastException.
     */
    public void init(HashMap<String, Object> item) {
        this.username=(String) item.get("username");
        this.is_admin=Integer.parseInt(item.get("is_admin").toString());
        this.fans_count=Integer.parseInt(item.get("fans_count").toString());
        this.praise_count=Integer.parseInt(item.get("praise_count").toString());
        this.bavatar=(String) item.get("bavatar");
        this.uid=Integer.parseInt(item.get("uid").toString());
    }

    public int is_admin() {
        return is_admin;
    }

    public void setBavatar(String bavatar) {
        this.bavatar = bavatar;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
