package com.evnotra.crazy.entity;

/**
 * The binding between the user and her partner's account: whether it exists, the partner's
 * nickname and avatar, the address of the invitation (shown as a QR code) and whether the
 * user's session cookie is still valid.
 */
public class BindInfo implements JsonTag {

    /** 1 when the partner's account is bound. */
    public int is_bind;
    public String mitao_nickname;
    public String mitao_head_img_url;
    /** The invitation address. */
    public String url;
    /** 1 when the user's session cookie is still valid. */
    public int valid_cookie;

    public boolean hasBinded() {
        return is_bind == 1;
    }

    public String getMitao_nickname() {
        return mitao_nickname;
    }

    public String getMitao_head_img_url() {
        return mitao_head_img_url;
    }

    public String getUrl() {
        return url;
    }

    public boolean validCookie() {
        return valid_cookie == 1;
    }
}
