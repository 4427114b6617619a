package com.evnotra.crazy.entity;

/** One private chat message: who wrote it, its text and when (epoch seconds). */
public class PoPrivateChat implements JsonTag {

    private String authorid;
    private String message;
    private int dateline;

    public String getAuthorid() {
        return authorid;
    }

    public String getMessage() {
        return message;
    }

    public int getDateline() {
        return dateline;
    }

    /** 1 for a system notice, 0 for a message between the two users. */
    private int type;

    public int getType() {
        return type;
    }
}
