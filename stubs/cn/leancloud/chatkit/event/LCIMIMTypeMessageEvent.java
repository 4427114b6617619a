// Stand-in for the chat kit's LCIMIMTypeMessageEvent: posted on the EventBus for each typed message
// that reaches the signed-in client.
package cn.leancloud.chatkit.event;

import cn.leancloud.im.v2.LCIMConversation;
import cn.leancloud.im.v2.LCIMTypedMessage;

public class LCIMIMTypeMessageEvent {
    public LCIMTypedMessage message;
    public LCIMConversation conversation;

    public LCIMIMTypeMessageEvent(LCIMTypedMessage message, LCIMConversation conversation) {
        this.message = message;
        this.conversation = conversation;
    }
}
