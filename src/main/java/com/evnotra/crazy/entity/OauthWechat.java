/*
 * Holds whether a user's account is linked to WeChat, with the WeChat nickname and unionid, all
 * parsed from JSON by fromJson.
 */
package com.evnotra.crazy.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:用户是否绑定了微信及微信昵称<br/>
 */
public class OauthWechat implements Serializable {

	private static final long serialVersionUID = 1L;

	public String nickname;
	public String unionid;
	public int authorized;

	public OauthWechat() {

	}

	/**
	 * Only authorized == 1 means linked; any other value returns false.
	 */
	public boolean isBinded() {
		return 1 == authorized ? true : false;
	}

	public int getAuthorized() {
		return authorized;
	}

	public void setAuthorized(int authorized) {
		this.authorized = authorized;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	/**
	 * The keys are read in order nickname, authorized, unionid, and the first missing or mistyped
	 * one stops parsing. If only unionid is absent, the nickname and authorized values are already
	 * set when the exception is printed and the object is returned.
	 */
	public static OauthWechat fromJson(JSONObject json) {
		OauthWechat object = null;
		try {
			object = new OauthWechat();
			object.nickname = json.getString("nickname");
			object.authorized = json.getInt("authorized");
			object.unionid = json.getString("unionid");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return object;
	}

	@Override
	public String toString() {
		return "OauthQzone [nickname=" + nickname + ", authorized="
				+ authorized + ",unionid=" + unionid + "]";
	}

}
