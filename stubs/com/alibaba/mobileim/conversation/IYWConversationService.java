// Stand-in for the OpenIM SDK's IYWConversationService: the signed-in account's conversations:
// the list (newest first), unread counts, and the listeners told of messages that arrive.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.IYWTribePushListener;
import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.List;

public interface IYWConversationService {
    void addP2PPushListener(IYWP2PPushListener listener);

    void removeP2PPushListener(IYWP2PPushListener listener);

    void addTribePushListener(IYWTribePushListener listener);

    void removeTribePushListener(IYWTribePushListener listener);

    void addConversationListener(IYWConversationListener listener);

    void removeConversationListener(IYWConversationListener listener);

    void setMessageLifeCycleListener(IYWMessageLifeCycleListener listener);

    List<YWConversation> getConversationList();

    YWConversation getConversationByConversationId(String conversationId);

    YWConversationCreater getConversationCreater();

    int getAllUnreadCount();

    void markReaded(YWConversation conversation);

    /** Hands the newest size conversations to onSuccess, as a List of YWConversation. */
    void syncRecentConversations(IWxCallback callback, int size);

    /** Removes the conversation from this account's list (the other side keeps its messages). */
    void deleteConversation(YWConversation conversation);

    /** Pins the conversation: pinned ones lead the list, the last pinned first. */
    void setTopConversation(YWConversation conversation);
}
