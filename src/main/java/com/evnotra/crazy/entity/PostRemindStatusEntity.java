package com.evnotra.crazy.entity;

/** Whether the user follows the new replies of a thread (status 0: not yet). */
public class PostRemindStatusEntity implements JsonTag {

    public int status;

    public int getStatus() {
        return status;
    }
}
