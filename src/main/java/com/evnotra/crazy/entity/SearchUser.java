/*
 * One user in search results, with counts, name, avatar, matching words and a relation code from
 * the RELATION constants. is_admin is private and is read only through isAdmin, which is true only
 * for the value 1.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class SearchUser implements JsonTag {

    //0-没关系(未互相关注)
    public static final int RELATION_NO_RE = 0;
    //1-是对方粉丝（对方关注自己）
    public static final int RELATION_FAN = 1;
    //2-是对方关注的人（自己关注对方）
    public static final int RELATION_FOLLOWED = 2;
    //3-互相关注
    public static final int RELATION_FOLLOW_EACH_OTHER = 3;

    public int follow_count;

    public long uid;
    public String username;
    public String avatar;
    public int thread_count;

    private int is_admin;

    public int relation;

    public List<String> words;
    public boolean isAdmin(){
        return is_admin == 1;
    }
}
