/*
 * Holds one user's account data (avatar, object id, login name, password, phone, real name and
 * numeric uid) as a plain mutable bean with one getter and setter per field and no checks or
 * logic. Reference fields start null and uid starts at 0 until set.
 */
package com.evnotra.crazy.entity;

public class LeanCloudInfo implements JsonTag {

    public String getAvatar() {
        return avatar;
    }

    /**
     * This getter and setLoginUsername both go through the field named username, so the accessor
     * names and the field name differ.
     */
    public String getLoginUsername() {
        return username;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getPass() {
        return pass;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public int getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLoginUsername(String username) {
        this.username = username;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    private String avatar;
    private String objectId;
    private String username;
    private String pass;
    private String phone;
    private String realName;
    private int uid;
}
