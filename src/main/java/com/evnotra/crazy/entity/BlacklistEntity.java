/*
 * One page of blocked users: count, page and limit, plus entries holding block_uid, create_time,
 * username and avatar.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class BlacklistEntity implements JsonTag {

    public int count;
    public int page;
    public int limit;
    public List<DataListEntity> list;

    public static class DataListEntity {

        public int block_uid;
        public int create_time;
        public String username;
        public String avatar;
    }
}
