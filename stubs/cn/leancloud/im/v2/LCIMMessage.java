// Stand-in for the LeanCloud realtime SDK's LCIMMessage (not served at 8.x): a chat message kept in
// the local store of LCIMClient. Holds sender, conversation, id, time, status, content and mentions.
package cn.leancloud.im.v2;

import android.text.TextUtils;

import java.util.List;

public class LCIMMessage {
    /** Send state of a message, as the chat row shows it. */
    public enum MessageStatus {
        StatusNone, StatusSending, StatusSent, StatusReceipt, StatusFailed, StatusRecalled
    }

    protected String conversationId;
    protected String from;
    protected String messageId;
    protected long timestamp;
    protected String content;
    protected MessageStatus status = MessageStatus.StatusNone;
    protected boolean mentionAll;
    protected List<String> mentionList;

    public LCIMMessage() {
    }

    public LCIMMessage(String conversationId, String from) {
        this.conversationId = conversationId;
        this.from = from;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MessageStatus getMessageStatus() {
        return status;
    }

    public void setMessageStatus(MessageStatus status) {
        this.status = status;
    }

    public boolean isMentionAll() {
        return mentionAll;
    }

    public void setMentionAll(boolean mentionAll) {
        this.mentionAll = mentionAll;
    }

    public List<String> getMentionList() {
        return mentionList;
    }

    public void setMentionList(List<String> mentionList) {
        this.mentionList = mentionList;
    }

    /** The mentioned client ids joined by commas, or null without mentions. */
    public String getMentionListString() {
        return mentionList == null ? null : TextUtils.join(",", mentionList);
    }
}
