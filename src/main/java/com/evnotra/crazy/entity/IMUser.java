/*
 * IM account record with an id, a login password and an admin flag that counts only when it is
 * exactly 1.
 */
package com.evnotra.crazy.entity;

/**
 * IM用户信息
 *
 */
public class IMUser implements JsonTag {

    public String userid;//用户id
    public String password;//登录密码
    public int isadmin;//1表示管理员

    public boolean isAdmin(){
        return 1 == isadmin;
    }
}
