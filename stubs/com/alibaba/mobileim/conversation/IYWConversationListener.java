// Stand-in for the OpenIM SDK's IYWConversationListener: told when the conversation list of the
// signed-in account changes (a message sent or received, a conversation read or deleted).
package com.alibaba.mobileim.conversation;

public interface IYWConversationListener {
    void onItemUpdated();
}
