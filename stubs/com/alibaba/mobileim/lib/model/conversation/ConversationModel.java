// Stand-in for the OpenIM SDK's ConversationModel: the stored row of a conversation (its newest
// message, that message's time and text).
package com.alibaba.mobileim.lib.model.conversation;

import com.alibaba.mobileim.conversation.YWMessage;

public class ConversationModel {
    private long messageTime;
    private YWMessage lastestMessage;
    private String content;

    public long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public YWMessage getLastestMessage() {
        return lastestMessage;
    }

    public void setLastestMessage(YWMessage lastestMessage) {
        this.lastestMessage = lastestMessage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
