// Stand-in for the OpenIM SDK's YWMessageSender: sends messages into one conversation.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface YWMessageSender {
    /** Sends the message; the callback gets onSuccess(message) or onError. timeout is in seconds. */
    void sendMessage(YWMessage message, long timeout, IWxCallback callback);
}
