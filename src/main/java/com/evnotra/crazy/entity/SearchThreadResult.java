/*
 * Holds one page of search results in three groups: threads, users and question replies. There are
 * also paging counters. Each nested row type carries a words list alongside its own fields.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class SearchThreadResult {

    public int limit;
    public int page;
    public int count;

    /**
     * Unlike the other entities, this class has no opt accessor, so data, user_data and ask_reply
     * can be read as null.
     */
    public List<SearchThread> data;

    public List<SimpleSearchUser> user_data;

    public List<AskReply> ask_reply;

    public static class SearchThread implements JsonTag {

        /**
         * These are the possible values of the type field below; it tells an ordinary post apart
         * from the two ad kinds.
         */
        public final static int SEARCH_TYPE_POST = 0;
        public final static int SEARCH_TYPE_AD = 1; // 广告
        public final static int SEARCH_TYPE_SSP_BAIDU_AD = 2; // 百度广告平台

        public long replies;
        public long authorid;
        public String author;
        public String dateline;
        public long views;
        public long tid;
        public String subject;
        public String content;
        public int type;
        public String url;
        public List<String> words;
    }

    public static class SimpleSearchUser implements JsonTag {
        public long uid;
        public String avatar;
        public String username;
        public List<String> words;
    }

    public static class AskReply implements JsonTag {
        public String reply;
        public String url;
        public String clinic_name;
        public String doctor_name;
        public String avatar;
        public String content;
        public List<String> words;
    }
}
