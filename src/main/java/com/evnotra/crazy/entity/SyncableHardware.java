/*
 * Extends BaseHardware with mch_userid, mch_usertoken and a nested Urls holder, and answers
 * getUser_bind from urls.user_bind.
 */
package com.evnotra.crazy.entity;

public class SyncableHardware extends BaseHardware {

    public String mch_userid;
    public String mch_usertoken;
    public Urls urls;

    @Override
    public String getUser_bind() {
        // Returns null when urls was not filled in.
        return urls == null ? null : urls.user_bind;
    }

    public static class Urls implements JsonTag {
        public String user_bind;
        public String data_list;
    }

}
