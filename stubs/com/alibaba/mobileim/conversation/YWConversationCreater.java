// Stand-in for the OpenIM SDK's YWConversationCreater: opens (creating if need be) a conversation
// of the signed-in account.
package com.alibaba.mobileim.conversation;

public interface YWConversationCreater {
    YWConversation createConversationIfNotExist(String userId);

    YWConversation createTribeConversation(long tribeId);
}
