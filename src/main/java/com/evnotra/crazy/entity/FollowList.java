/*
 * Holds a follow count and a list of users typed as Sister.MasterListEntity.UserListEntity. The
 * count is stored on its own, so it need not match the list's size. The setter keeps the list it
 * is given by reference.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class FollowList {

    private int follow_count;
    private List<Sister.MasterListEntity.UserListEntity> user_list;

    public int getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public List<Sister.MasterListEntity.UserListEntity> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<Sister.MasterListEntity.UserListEntity> user_list) {
        this.user_list = user_list;
    }

}
