/*
 * Groups one OauthItem per sign-in channel and builds them from a JSONObject in fromJson. fromJson
 * reads the qzone, sina, wechat and mobile entries. facebook is never filled there and has only a
 * getter. toString reports qzone, sina, wechat and facebook, but not mobile.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Oauth implements Serializable {

    private static final long serialVersionUID = 1L;

    public OauthItem qzone;
    public OauthItem sina;
    public OauthItem wechat;
    public OauthItem mobile;

    public OauthItem facebook;

    public static Oauth fromJson(JSONObject jsonObject) {

        Oauth oauth = null;

        // A JSONException from any lookup is caught and printed, and the partly filled object is
        // still returned. If "wechat" is missing, qzone and sina are set while wechat and mobile
        // stay null.
        try {
            oauth = new Oauth();
            oauth.qzone = OauthItem.fromJson(jsonObject.getJSONObject("qzone"));
            oauth.sina = OauthItem.fromJson(jsonObject.getJSONObject("sina"));
            oauth.wechat = OauthItem.fromJson(jsonObject.getJSONObject("wechat"));
            oauth.mobile = OauthItem.fromJson(jsonObject.getJSONObject("mobile"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Whenever this line is reached, oauth is non-null, because the instance is created before
        // the first key lookup.
        return oauth;
    }

    public OauthItem getMobile() {
        return mobile;
    }

    public OauthItem getQzone() {
        return qzone;
    }

    public OauthItem getSina() {
        return sina;
    }

    public OauthItem getWechat() {
        return wechat;
    }

    public void setMobile(OauthItem mobile) {
        this.mobile = mobile;
    }

    public void setQzone(OauthItem qzone) {
        this.qzone = qzone;
    }

    public void setSina(OauthItem sina) {
        this.sina = sina;
    }

    public void setWechat(OauthItem wechat) {
        this.wechat = wechat;
    }

    @Override
    public
    @NonNull
    String toString() {
        // String concatenation prints a null field as "null", so no field needs to be set first.
        return "Oauth [qzone=" + qzone + ", sina=" + sina + ", wechat=" + wechat
                + ", facebook=" + facebook
                + "]";
    }

    public OauthItem getFacebook() {
        return facebook;
    }
}
