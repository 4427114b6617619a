// Stand-in for the OpenIM SDK's YWMessageLoader: reads and deletes one conversation's stored messages.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.List;

public interface YWMessageLoader {
    /** The newest count messages, oldest first (also handed to the callback's onSuccess when given). */
    List<YWMessage> loadMessage(int count, IWxCallback callback);

    void deleteMessage(YWMessage message);

    void deleteAllMessage();
}
