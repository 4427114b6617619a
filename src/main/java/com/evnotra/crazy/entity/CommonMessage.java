package com.evnotra.crazy.entity;

import c.a.a_2;

import util.WeightMainStatus;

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
    public long dateline;

    /**
     * Description:是否未读<br/>
     * 0为已读，1为未读
     */
    public int isnew;

    /**
     * Description:获取私聊消息<br/>
     */
    public static CommonMessage getPrivateChatCommonMessage(int isnew, String title, int uid, PoPrivateChat data) {
        CommonMessage ua = new CommonMessage();
        ua.type = TYPE_MATE;
        // Any positive unread count is reduced to the flag value 1, so isUnRead sees it as unread;
        // zero or a negative count gives 0.
        ua.isnew = isnew > 0 ? 1 : 0;
        // The count is never 0: with nothing unread it becomes 1. A negative value is kept as it
        // is.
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
        // dateline is in seconds; it is multiplied by 1000 for milliseconds and shown in the
        // device's default time zone.
        a_2 cd = a_2.a(dateline * 1000L, TimeZone.getDefault());
        return WeightMainStatus.formatDateTime(cd);
    }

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

}
