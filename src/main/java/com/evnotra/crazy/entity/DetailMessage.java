/*
 * Models one post or reply shown in detail: thread, post and user ids, names, a title, a dateline
 * in seconds, and a body made of a list of typed Message fragments. getReadableDateTime formats
 * the dateline for display.
 */
package com.evnotra.crazy.entity;

import hirondelle.date4j.DateTime;

import util.DateUtils;

import java.util.List;
import java.util.TimeZone;

/**
 * Description:消息详情<br/>
 */
public class DetailMessage implements JsonTag {

    private static final long serialVersionUID = 1L;

    /**
     * Description:消息内容片段<br/>
     */
    public class Message implements JsonTag {
        private static final long serialVersionUID = 1L;

        public static final String TYPE_IMG = "img";
        public static final String TYPE_URL = "url";
        public static final String TYPE_TEXT = "text";
        public static final String TYPE_QUOTE = "quote";
        public static final String TYPE_SMILIES = "smilies";

        public String type;
        public String content;

        @Override
        public String toString() {
            return "Message [type=" + type + ", content=" + content + "]";
        }
    }

    public final static int IS_REPLY = 0;// 标记为回复
    public final static int IS_POST = 1;// 标记为发帖

    public int tid;
    public int pid;
    public int uid;
    public String username;
    public String fname;
    public String title;
    public int first;
    public long dateline;
    public List<Message> message;

    @Override
    public String toString() {
        return "DetailMessage [tid=" + tid + ", pid=" + pid + ", uid=" + uid
                + ", username=" + username + ", fname=" + fname + ", title="
                + title + ", first=" + first + ", dateline=" + dateline
                + ", messages=" + message + "]";
    }

    /**
     * Description:获取可阅读的时间信息<br/>
     */
    public String getReadableDateTime() {
        DateTime cd = DateTime.forInstant(dateline * 1000L, TimeZone.getDefault());
        // The seconds dateline is turned into milliseconds in the default time zone, then date and
        // time are formatted separately and joined with a single space.
        return DateUtils.formatDate(cd) + " " + DateUtils.formatTime(cd);
    }
}
