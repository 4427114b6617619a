/*
 * Holds one reply as JSON-mapped fields and turns its seconds-based dateline into display text.
 * getReadableDateTime multiplies by 1000 to get milliseconds, then formats that instant in the
 * device's default time zone through DateUtils.
 */
package com.evnotra.crazy.entity;

import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

/**
 * 我的回复
 */
public class MyReply implements JsonTag {
    public static final int CHECKSTATUS_CHECKING = -2;
    public static final int CHECKSTATUS_UNPASS = -5;
    public static final int CHECKSTATUS_PASSED = 0;
    private static final long serialVersionUID = 1L;

    public int pid;                 //回复id
    public int tid;                 //主题帖子id
    public int authorid;                //回复人id
    public String author;                   //回复人
    public String subject;              //帖子主题
    public long dateline;                   //回复时间
    public String message;              //回复内容
    public String quote;                //被引用内容
    public int invisible;

    public String getReadableDateTime() {
        // dateline is in seconds, so 1 becomes 1000 ms, one second after the epoch. The product is
        // computed as a long, so large values do not overflow.
        return DateUtils.formatDateTime(DateTime.forInstant(dateline * 1000, TimeZone.getDefault()));
    }

    public boolean isInCheckingStatus() {
        // The review state comes from invisible, where -2 means under review.
        return invisible == CHECKSTATUS_CHECKING;
    }
}
