// Stand-in for the OpenIM SDK's YWMessage: one chat message of the local IM store (see
// com.alibaba.mobileim.YWIMCore). Sub types: 0 text, 1 image, 2 voice, 8 location, 17 and 66 custom
// (the app's JSON), 55 goods-focus card. Time is in seconds.
package com.alibaba.mobileim.conversation;

import java.io.Serializable;

public class YWMessage implements Serializable {
    private long msgId;
    private int subType;
    private String content;
    private long time;
    private String authorUserId;
    private String authorAppKey;
    private String authorUserName;
    private String conversationId;
    private boolean local;
    private YWMessageType.SendState sendState = YWMessageType.SendState.init;
    private YWMessageBody messageBody;

    public YWMessage(int subType, YWMessageBody body) {
        this.subType = subType;
        this.messageBody = body;
        this.content = body == null ? null : body.getContent();
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getSubType() {
        return subType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public YWMessageBody getMessageBody() {
        return messageBody;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAuthorUserId() {
        return authorUserId;
    }

    /** The author's id as the IM service names it: the user id. */
    public String getAuthorId() {
        return authorUserId;
    }

    public String getAuthorAppkey() {
        return authorAppKey;
    }

    public String getAuthorUserName() {
        return authorUserName;
    }

    public void setAuthor(String userId, String appKey, String userName) {
        this.authorUserId = userId;
        this.authorAppKey = appKey;
        this.authorUserName = userName;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /** A local message is kept on this device only, in the sender's own view. */
    public boolean isLocal() {
        return local;
    }

    public void setIsLocal(boolean local) {
        this.local = local;
    }

    public YWMessageType.SendState getHasSend() {
        return sendState;
    }

    public void setHasSend(YWMessageType.SendState sendState) {
        this.sendState = sendState;
    }
}
