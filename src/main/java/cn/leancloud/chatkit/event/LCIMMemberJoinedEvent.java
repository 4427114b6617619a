/*
 * Records which member ids joined a conversation, as two public fields set by the constructor.
 */
package cn.leancloud.chatkit.event;

import cn.leancloud.im.v2.LCIMConversation;

import java.util.List;

public class LCIMMemberJoinedEvent {
    public List<String> members;
    public LCIMConversation conversation;

    public LCIMMemberJoinedEvent(List<String> members, LCIMConversation conversation) {
        this.members = members;
        this.conversation = conversation;
    }

    /**
     * Builds a readable form from the list's and the conversation's own toString output.
     */
    @Override
    public String toString() {
        return "LCIMMemberJoinedEvent{"+
            "members=" + members +
            ", conversation=" + conversation +
            "}";
    }
}
