// Stand-in for the OpenIM SDK's YWConversation: one conversation as the signed-in account sees it
// (the local store's implementation is com.alibaba.mobileim.YWIMCore's).
package com.alibaba.mobileim.conversation;

public abstract class YWConversation {
    public abstract String getConversationId();

    public abstract YWConversationType getConversationType();

    public abstract YWConversationBody getConversationBody();

    public abstract YWMessage getLastestMessage();

    /** The text of the newest message, or "" without one. */
    public abstract String getLatestContent();

    public abstract int getUnreadCount();

    public abstract YWMessageSender getMessageSender();

    public abstract YWMessageLoader getMessageLoader();
}
