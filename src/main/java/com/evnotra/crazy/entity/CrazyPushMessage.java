package com.evnotra.crazy.entity;

public class CrazyPushMessage implements JsonTag {

    /**
     * Push type that opens the my-doctor screen.
     */
    public static final int TRANSFER_MY_DOCTOR = 5;

    public long pushId;
    public int tagId;
    public String tagName;
    public String url;
    public String jobId;
    public int redPointPosition;

    /** What the message opens: 2 a post, 3 a message (transfer says which), 4 a url, 5 feedback. */
    public int type;
    public int transfer;
    public int uid;
    public int tid;
}
