package com.evnotra.crazy.entity;

/**
 * A consultant offered for a clinic service; checked is the user's choice in the list (local only).
 */
public class ConsultantBean implements JsonTag {

    private String id;
    private int uid;
    private String username;
    private String avatar;
    private String intro;
    private transient boolean checked;

    public String getId() {
        return id;
    }

    public int getUid() {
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
