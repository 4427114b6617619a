/*
 * Describes another user's public profile as fields mapped from JSON, with nested types for
 * medals, followed boards and personal details. Integer flags such as is_admin, is_block, is_crazy
 * and is_puthat become booleans by comparing them with exactly 1. relation holds one of the
 * RELATION_ codes and defaults to no relation. department and location are private, so other code
 * reaches them through their getter and setter pairs.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class OtherUserInfo implements JsonTag {

    public static final long serialVersionUID = 1L;

    public static final int RELATION_NO_RE = 0;     /*没关系*/
    /**
     * 粉丝
     */
    public static final int RELATION_FAN = 1;
    public static final int RELATION_FOLLOWED = 2;  /*已关注*/
    /**
     * 互相关注
     */
    public static final int RELATION_FOLLOW_EACH_OTHER = 3;
    public int uid;
    public String cuid;
    public String username;
    public String grade;
    public String hat_avatar;   //头像挂件
    public List<Title> medal;
    public int is_block;
    public int is_admin;    //用户是否是管理员，值：0或1
    public int is_crazy;    //用户是否是疯小编
    public String bavatar;
    public int fans_count;
    public int follow_count;
    public int praise_count;
    public List<FollowGroup> group;
    public String photo_frame;
    public int is_puthat;
    public String institution_column_url;
    public YanJiuShengEntity yanjiusheng;
    public Information infomation;//个人资料
    /**
     * 默认是0，没有关注关系
     * 1为粉丝，2为已关注，3为互相关注
     */
    public int relation = RELATION_NO_RE;
    /**
     * 部门
     */
    private Department department;
    /**
     * Private like department, so it is read and written only through getLocation and setLocation.
     */
    private String location;

    public Department getDepartment() {
        return department;
    }

    public String getHat_avatar() {
        return hat_avatar;
    }

    public String getLocation() {
        return location;
    }

    /**
     * 用户是否是管理员
     *
     * @return boolean
     */
    public boolean isAdmin() {
        // Any value other than 1, including 2, reads as not an admin.
        return is_admin == 1;
    }

    public boolean isBlack() {
        // As with the other flags, only exactly 1 means blocked.
        return 1 == is_block;
    }

    public boolean isCrazyUser() {
        return is_crazy == 1;
    }

    public boolean isPuthat() {
        return is_puthat == 1;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public void setHat_avatar(String hat_avatar) {
        this.hat_avatar = hat_avatar;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * A board the user follows. id is a string, while gid and fid are numbers.
     */
    public static class FollowGroup implements JsonTag {
        public String id;
        public int gid;
        public int fid;
        public String fname;
        public String fimg;
    }

    /**
     * pregnant and birthday are kept as strings exactly as received; no parsing happens here.
     */
    public static class Information implements JsonTag {
        public int sex;
        public String city;
        public String field;
        public String pregnant;   //怀孕状态
        public String province;
        public String birthday;
    }

    /**
     * A medal entry. Unlike the other nested types, it has a constructor that sets all five fields
     * at once.
     */
    public static class Title implements JsonTag {

        public String name;
        public String bgcolor;
        public String image;
        public String crazy_url;
        public int crazy_redirect;

        public Title(String name, String bgcolor, String image, String crazy_url, int crazy_redirect) {
            this.name = name;
            this.bgcolor = bgcolor;
            this.image = image;
            this.crazy_url = crazy_url;
            this.crazy_redirect = crazy_redirect;
        }
    }
}
