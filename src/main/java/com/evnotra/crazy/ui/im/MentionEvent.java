package com.evnotra.crazy.ui.im;

/**
 * An EventBus event: a chat message that mentions the user arrived, from the given sender in the given
 * conversation.
 */
public class MentionEvent {

    public final String from;
    public final String conversationId;

    public MentionEvent(String from, String conversationId) {
        this.from = from;
        this.conversationId = conversationId;
    }
}
