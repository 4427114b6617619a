/*
 * Pairs a conversation with a typed message; both public fields start null.
 */
package cn.leancloud.chatkit.event;

import cn.leancloud.im.v2.LCIMConversation;
import cn.leancloud.im.v2.LCIMTypedMessage;

public class LCIMLiveStatusEvent {
    public LCIMConversation conversation;
    public LCIMTypedMessage message;
}
