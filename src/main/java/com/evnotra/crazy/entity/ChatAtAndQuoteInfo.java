/*
 * Records one chat mention: the message id, its time, and whether it is an @ mention (1) or a
 * quote (10).
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

public class ChatAtAndQuoteInfo implements JsonTag {

    public static final int MENTION_TYPE_AT = 1;
    public static final int MENTION_TYPE_QUOTE = 10;

    public String mention_msgid;
    public long mention_time;
    public int mention_type;

    public ChatAtAndQuoteInfo() {
    }

    public ChatAtAndQuoteInfo(String mentionMsgId, long mentionTime, int mentionType) {
        mention_msgid = mentionMsgId;
        mention_time = mentionTime;
        mention_type = mentionType;
    }

    /**
     * Prints all three fields for logging, for example ChatAtAndQuoteInfo{mention_msgid='m1',
     * mention_time=5, mention_type=1}.
     */
    @NonNull
    @Override
    public String toString() {
        return "ChatAtAndQuoteInfo{" +
                "mention_msgid='" + mention_msgid + '\'' +
                ", mention_time=" + mention_time +
                ", mention_type=" + mention_type +
                '}';
    }
}
