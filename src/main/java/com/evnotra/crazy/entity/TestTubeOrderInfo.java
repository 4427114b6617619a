package com.evnotra.crazy.entity;

/**
 * The user's consultation booking for a service: id 0 means none yet; status 1 means cancelled.
 */
public class TestTubeOrderInfo implements JsonTag {

    private int id;
    private String phone;
    private String content;
    private int status;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean hasCanceled() {
        return status == 1;
    }
}
