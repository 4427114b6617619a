// Stand-in for the OpenIM SDK's IYWTribePushListener: told of messages that another member sends to
// a tribe (group) of the signed-in account. The list form hands each message to the single form
// unless it is overridden.
package com.alibaba.mobileim;

import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

import java.util.List;

public interface IYWTribePushListener {
    default void onPushMessage(YWTribe tribe, List<YWMessage> messages) {
        for (YWMessage message : messages) {
            onPushMessage(tribe, message);
        }
    }

    default void onPushMessage(YWTribe tribe, YWMessage message) {
    }
}
