package com.evnotra.crazy.db;

/**
 * The local record of a one-to-one IM chat partner: the partner's IM user id and app uid, the
 * name shown, when the record was made (seconds), how many messages were sent since the last
 * relation check, and the relation the server gave (0 and 2: the partner does not follow this
 * user, so sending is limited).
 */
public class OpenIMRelation {
    private Long id;
    private String userId;
    private int uid;
    private String name;
    private long dateline;
    private int msgcount;
    private int relationship;

    public OpenIMRelation() {
    }

    public OpenIMRelation(Long id, String userId, int uid, String name, long dateline, int msgcount,
            int relationship) {
        this.id = id;
        this.userId = userId;
        this.uid = uid;
        this.name = name;
        this.dateline = dateline;
        this.msgcount = msgcount;
        this.relationship = relationship;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public int getMsgcount() {
        return msgcount;
    }

    public void setMsgcount(int msgcount) {
        this.msgcount = msgcount;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }
}
