/*
 * Holds one entry of the message list: a type string, user, thread and post ids, a count, a title
 * and text, a dateline in seconds and a 0/1 unread flag. It also serves as a stored row, with a
 * Long id, an avatar and an attached DaoSession. The full constructor routes dateline through
 * setDateline, so a null from storage becomes 0. getPrivateChatCommonMessage builds a TYPE_MATE
 * entry from a PoPrivateChat, and MessageComparator orders entries newest first.
 */
package com.evnotra.crazy.entity;

import app.dao.DaoSession;
import hirondelle.date4j.DateTime;

import util.DateUtils;

import java.util.TimeZone;

/**
 * Description:通用消息<br/>
 */
public class CommonMessage implements JsonTag {

    private static final long serialVersionUID = 1L;

    /**
     * Description:消息类型<br/>
     */
    public static final String TYPE_POST = "post";
    /**
     * These type values are plain strings, so a check against the type field needs equals rather
     * than ==.
     */
    public static final String TYPE_FRIEND_REQUEST = "friendrequest";
    public static final String TYPE_FRIEND = "friend";
    public static final String TYPE_SYSTEM = "system";
    public static final String TYPE_FEEDBACK = "feedback";
    public static final String TYPE_MATE = "mate";
    public static final String TYPE_PINTU = "pintu";
    public static final String TYPE_OTHER = "other";

    public String type;
    public int uid;
    public int tid;
    public int pid;
    public int count;
    public String title;
    public String message;
    /**
     * Seconds since the epoch; getReadableDateTime multiplies it by 1000.
     */
    public long dateline;

    /**
     * Description:是否未读<br/>
     * 0为已读，1为未读
     */
    public int isnew;

    // Row id and avatar, stored by CommonMessageDao.
    public Long id;
    public String avatar;

    public CommonMessage() {
    }

    public CommonMessage(Long id, String type, int uid, int tid, int pid, int count, String title, String message, Long dateline, int isnew, String avatar) {
        this.id = id;
        this.type = type;
        this.uid = uid;
        this.tid = tid;
        this.pid = pid;
        this.count = count;
        this.title = title;
        this.message = message;
        // Goes through setDateline because the field is a primitive long while the argument may be
        // null; a null is stored as 0.
        setDateline(dateline);
        this.isnew = isnew;
        this.avatar = avatar;
    }

    /**
     * Description:获取私聊消息<br/>
     */
    public static CommonMessage getPrivateChatCommonMessage(int isnew, String title, int uid, PoPrivateChat data) {
        CommonMessage ua = new CommonMessage();
        ua.type = TYPE_MATE;
        // Any positive isnew marks the entry unread; zero or a negative value marks it read.
        ua.isnew = isnew > 0 ? 1 : 0;
        // count takes the raw isnew unless it is 0, which becomes 1: isnew 3 gives flag 1 and
        // count 3, and isnew 0 gives flag 0 and count 1.
        ua.count = isnew != 0 ? isnew : 1;
        ua.uid = uid;
        ua.title = title;
        ua.message = data.getMessage();
        ua.dateline = data.getDateline();
        return ua;
    }

    /**
     * Description:获取可阅读的时间类型<br/>
     */
    public String getReadableDateTime() {
        // The seconds dateline becomes milliseconds and is read in the device's default time zone
        // before formatting.
        DateTime cd = DateTime.forInstant(dateline * 1000L, TimeZone.getDefault());
        return DateUtils.formatDateTime(cd);
    }

    /**
     * Only the value 1 counts as unread; any other number reads as read.
     */
    public boolean isUnRead() {
        return 1 == isnew;
    }

    @Override
    public String toString() {
        return "CommonMessage [type=" + type + ", uid=" + uid + ", tid=" + tid
                + ", pid=" + pid + ", count=" + count + ", title=" + title
                + ", message=" + message + ", dateline=" + dateline + ", isNew="
                + isnew + "]";
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    /**
     * Returns the primitive count boxed as an Integer, so the result is never null.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getDateline() {
        return dateline;
    }

    public void setDateline(Long dateline) {
        this.dateline = dateline != null ? dateline : 0;
    }

    public int getIsnew() {
        return isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    // Session of the DAO that loaded this entity; set by CommonMessageDao.attachEntity.
    public transient DaoSession daoSession;

    /**
     * Stores the session given by the DAO; because the field is transient, Java serialization
     * leaves it out.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Newest first by dateline. The message list is sorted before nulls are removed from it, so
     * null entries sort last instead of throwing.
     */
    public static class MessageComparator implements java.util.Comparator<CommonMessage> {
        @Override
        public int compare(CommonMessage first, CommonMessage second) {
            if (first == null || second == null) {
                return first == second ? 0 : (first == null ? 1 : -1);
            }
            // The arguments are swapped to get descending order: datelines 100 and 200 give
            // Long.compare(200, 100) = 1, so the entry with 100 sorts after the one with 200.
            // Long.compare also avoids the overflow that subtracting longs and casting to int
            // could cause.
            return Long.compare(second.dateline, first.dateline);
        }
    }
}
