// Stand-in for the chat kit's LCIMOfflineMessageCountChangeEvent: a conversation's unread count changed.
package cn.leancloud.chatkit.event;

import cn.leancloud.im.v2.LCIMConversation;

public class LCIMOfflineMessageCountChangeEvent {
    public LCIMConversation conversation;

    public LCIMOfflineMessageCountChangeEvent(LCIMConversation conversation) {
        this.conversation = conversation;
    }
}
