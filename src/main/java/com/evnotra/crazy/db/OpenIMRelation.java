package com.evnotra.crazy.db;

/**
 * What the app knows of an IM contact: the relationship the server reported (0 and 2 limit
 * messaging to strangers) and how many messages were sent to them since the last check.
 */
public class OpenIMRelation {

    private Long id;
    private String userId;
    private int uid;
    private String showName;
    private long timestamp;
    private int msgcount;
    private int relationship;

    public OpenIMRelation() {
    }

    public OpenIMRelation(Long id, String userId, int uid, String showName, long timestamp, int msgcount, int relationship) {
        this.id = id;
        this.userId = userId;
        this.uid = uid;
        this.showName = showName;
        this.timestamp = timestamp;
        this.msgcount = msgcount;
        this.relationship = relationship;
    }

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public int getUid() { return uid; }

    public void setUid(int uid) { this.uid = uid; }

    public String getShowName() { return showName; }

    public void setShowName(String showName) { this.showName = showName; }

    public long getTimestamp() { return timestamp; }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public int getMsgcount() { return msgcount; }

    public void setMsgcount(int msgcount) { this.msgcount = msgcount; }

    public int getRelationship() { return relationship; }

    public void setRelationship(int relationship) { this.relationship = relationship; }
}
