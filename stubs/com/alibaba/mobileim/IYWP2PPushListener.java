// Stand-in for the OpenIM SDK's IYWP2PPushListener: told of messages that another account sends to
// the signed-in one. The app implements either form; the list form hands each message to the
// single form unless it is overridden.
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;

import java.util.List;

public interface IYWP2PPushListener {
    default void onPushMessage(IYWContact contact, List<YWMessage> messages) {
        for (YWMessage message : messages) {
            onPushMessage(contact, message);
        }
    }

    default void onPushMessage(IYWContact contact, YWMessage message) {
    }
}
