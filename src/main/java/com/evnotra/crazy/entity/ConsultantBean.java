package com.evnotra.crazy.entity;

/**
 * A consultant who can be chosen for a test-tube reservation, as the server sends it. checked is
 * the user's choice in the list and is not sent by the server.
 */
public class ConsultantBean {
    private String id;
    private long uid;
    private String username;
    private String avatar;
    private String intro;
    private transient boolean checked;

    public String getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntro() {
        return intro;
    }

    public boolean hasChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
