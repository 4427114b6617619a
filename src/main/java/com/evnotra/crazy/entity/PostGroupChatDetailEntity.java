/*
 * Group chat details read from JSON into snake_case fields, with helpers that turn the relate and
 * status codes into a thread id and state checks.
 */
package com.evnotra.crazy.entity;

public class PostGroupChatDetailEntity implements JsonTag {
    public String conversation_id;
    private int relate_id;
    public int relate_type; // 1是绑定的是帖子
    public String title;
    public String author;
    public int user_count;
    public int uid;
    public int id;

    public int digest;// 1是加精群聊

    private int status_code;// 1是开着,0是关了,30是暂停

    /**
     * Returns relate_id only when relate_type is 1 and 0 otherwise; for example, relate_type 2
     * with relate_id 88 gives 0.
     */
    public int getTid() {
        return relate_type == 1 ? relate_id : 0;
    }

    public boolean isDigest() {
        return digest == 1;
    }

    public boolean isGroupChatOpened() {
        return status_code == 1;
    }

    public boolean isGroupChatClosed() {
        return status_code == 0;
    }

    public boolean isGroupChatPause() {
        return status_code == 30;
    }
}
