/*
 * Mutable public-field record of one post's id, subject, text, author, avatar, counts, times and
 * link, with no methods.
 */
package com.evnotra.crazy.entity;

public class EasyDeliveryPaper {
    public int tid;
    public String subject;
    public int replies;
    public String dateline;
    public String message;
    public String author;
    public int authorid;
    public String avatar;
    public int timestamp;
    public String url;
}
