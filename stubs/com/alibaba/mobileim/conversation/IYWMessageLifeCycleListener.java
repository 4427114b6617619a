// Stand-in for the OpenIM SDK's IYWMessageLifeCycleListener: sees each message before it is sent
// (returning null holds it back, returning a message sends that one) and after.
package com.alibaba.mobileim.conversation;

public interface IYWMessageLifeCycleListener {
    YWMessage onMessageLifeBeforeSend(YWConversation conversation, YWMessage message);

    void onMessageLifeFinishSend(YWMessage message, YWMessageType.SendState state);
}
