/*
 * Records which member ids left a conversation, along with the kickedBy value, as public fields
 * set by the constructor.
 */
package cn.leancloud.chatkit.event;

import androidx.annotation.NonNull;

import cn.leancloud.im.v2.LCIMConversation;

import java.util.List;

public class LCIMMemberLeftEvent {
    public List<String> members;
    public LCIMConversation conversation;
    public String kickedBy;

    public LCIMMemberLeftEvent(List<String> members, LCIMConversation conversation, String kickedBy) {
        this.members = members;
        this.conversation = conversation;
        this.kickedBy = kickedBy;
    }

    /**
     * Prints members, kickedBy and conversation through their own toString forms.
     */
    @Override
    @NonNull
    public String toString() {
        return "LCIMMemberLeftEvent{"+
            "members=" + members +
            "kickedBy=" + kickedBy +
            ", conversation=" + conversation +
            "}";
    }
}
