/*
 * Holds a group chat member list as a count plus one ListBean per member, each with an avatar, a
 * conversation id, a disturb flag, a nickname and a uid. Both classes implement JsonTag, so they
 * are Serializable. Their getters and setters store and return values without checks, so getList
 * returns null until a list is set.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class GroupChatUser implements JsonTag {

    /**
     * Stored apart from list, and nothing here keeps count equal to list.size().
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements JsonTag {

        private String avatar;
        private String conversation_id;
        /**
         * Kept as a raw int; no method here interprets its values.
         */
        private int disturb;
        private String nick_name;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public String getConversation_id() {
            return conversation_id;
        }

        public int getDisturb() {
            return disturb;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setConversation_id(String conversation_id) {
            this.conversation_id = conversation_id;
        }

        public void setDisturb(int disturb) {
            this.disturb = disturb;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
