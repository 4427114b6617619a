/*
 * Holds a total count and a list of Follow users. Each Follow is a public-field record whose
 * relation and admin codes are named by constants. optList gives callers a list that is never
 * null.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：我的关注的实体类
 */
public class Follows implements JsonTag {
    public static final long serialVersionUID = 1L;
    /**
     * Stored apart from list.size(); nothing here keeps the two equal.
     */
    public int total;
    public List<Follow> list;

    public static class Follow {// 关注/粉丝的用户信息
        /**
         * 关注状态
         */
        public static final int NO_RELATIONSHIP = 0;// 我与他（或她）没有关注关系
        public static final int FANS = 1;// 他（或她）关注了我
        public static final int FOLLOWED = 2;// 我关注了他（或她）
        public static final int MUTUAL_FOLLOWED = 3;// 我们互相关注

        public static final int ADMIN = 1;
        public static final int NORMAL_USER = 0;

        public int uid;               // 用户id
        public String username;         // 用户名
        public String grade;             // 用户等级标识
        public int follow_count;          // 关注数
        public int fans_count;            // 粉丝数
        public int praise_count;          // 经验值
        /**
         * Holds one of the four relation constants above. MUTUAL_FOLLOWED is 3, which equals FANS
         * (1) plus FOLLOWED (2).
         */
        public int relation;               // 关系
        public String avatar;      // 用户头像
        public long lastvisit;         // 用户最后登录时间
        public int is_admin;// 是管理员账号(1)，是普通账号(0)

        public boolean isAdmin() {
            // Compares with ADMIN (1); NORMAL_USER and any unexpected value both read false.
            return is_admin == ADMIN;
        }

        @Override
        @NonNull
        public String toString() {
            // Leaves avatar and is_admin out of the output.
            return "Follow{" +
                    "uid=" + uid +
                    ", username='" + username + '\'' +
                    ", grade='" + grade + '\'' +
                    ", follow_count=" + follow_count +
                    ", fans_count=" + fans_count +
                    ", praise_count=" + praise_count +
                    ", relation=" + relation +
                    ", lastvisit=" + lastvisit +
                    '}';
        }
    }

    public List<Follow> optList() {
        // When list is null this returns a fresh empty ArrayList that is not stored, so adding to
        // it does not change this object. When list is set, the field itself is returned and edits
        // go through to it.
        return list == null ? new ArrayList<>() : list;
    }
}
