package com.evnotra.crazy.entity;

/**
 * A test-tube consultation reservation, as the server sends it. id is 0 while nothing is reserved;
 * status 1 marks a cancelled reservation.
 */
public class TestTubeOrderInfo {
    public static final int STATUS_CANCELED = 1;

    private int id;
    private int status;
    private String phone;
    private String content;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean hasCanceled() {
        return status == STATUS_CANCELED;
    }

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }
}
