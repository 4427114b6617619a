/*
 * Snapshot of one tracked message: its id, time and author form the lookup key, the construction
 * time drives a fixed two-minute expiry, and extra info accumulates as a comma-joined string.
 * MsgTrack builds it through createMsgTrack, stores it by getKey and reads hasExpired in its
 * periodic check.
 */
package com.alibaba.mobileim.channel.util.msgtrack;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.message.IMsg;

public class MsgTrackModel {

    private final static long expired_time = 2 * 60 * 1000;

    /**
     * Set once at construction and never changed afterwards, so hasExpired measures age from
     * creation.
     */
    private long timeStamp;

    private long msgid;

    private long msgtime;

    private int moduleType;

    private String extraInfo;

    private String authorid;

    private String keyFlag;

    public MsgTrackModel(long msgid, String authorid, long msgtime, String keyFlag) {
        this.timeStamp = System.currentTimeMillis();
        this.msgid = msgid;
        this.authorid = authorid;
        this.msgtime = msgtime;
        this.keyFlag = keyFlag;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        // Null or empty input is ignored; otherwise values are joined with commas, e.g. "a" then
        // "b" gives "a,b".
        if (TextUtils.isEmpty(extraInfo)) return;

        if (TextUtils.isEmpty(this.extraInfo)) {
            this.extraInfo = extraInfo;
        } else {
            this.extraInfo = this.extraInfo+","+extraInfo;
        }
    }

    public boolean hasExpired() {
        return System.currentTimeMillis() - timeStamp >= expired_time;
    }

    public static MsgTrackModel createMsgTrack(IMsg msg) {
        // keyFlag is always empty here, so messages with the same id, time and author map to one
        // key.
        MsgTrackModel trackModel = new MsgTrackModel(msg.getMsgId(), msg.getAuthorId(), msg.getTime(), "");
        return trackModel;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getKey() {
        // e.g. msgid 12, msgtime 1000, authorid "u1" and an empty keyFlag give "12_1000_u1_"; a
        // null authorid prints as null.
        return msgid+"_"+msgtime+"_"+ authorid+"_"+keyFlag;
    }

    public long getMsgid() {
        return msgid;
    }

    public void setMsgid(long msgid) {
        this.msgid = msgid;
    }

    public long getMsgtime() {
        return msgtime;
    }

    public void setMsgtime(long msgtime) {
        this.msgtime = msgtime;
    }

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MsgTrackModel) {
            return this.getKey().equals(((MsgTrackModel) o).getKey());
        } else {
            return super.equals(o);
        }
    }

    public String toString() {
        String ret = "";
        ret += "msgid="+msgid;
        ret += " msgtime="+msgtime;
        ret += " authorId="+authorid;
        ret += " extrainfo="+extraInfo;
        ret += ("currentTime="+System.currentTimeMillis()+" timeStamp="+timeStamp);
        return ret;
    }

}
