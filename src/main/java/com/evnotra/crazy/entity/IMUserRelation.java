/*
 * Relation flags between the current user and another user; the helpers treat only 1 as true, and
 * relation has no helper.
 */
package com.evnotra.crazy.entity;

/**
 * 当前登录用户与其他用户的关系信息
 */
public class IMUserRelation implements JsonTag {

    public int relation;//是否建立关系0为否，1为是
    public int block;//是否已拉黑,0代表否,1为是
    public int blacklist;//对方是否已将自己拉黑，0代表否，1为是

    public boolean isInBlackList(){
        return 1 == blacklist;
    }

    public boolean isBlocked(){
        return 1 == block;
    }
}
