/*
 * Holds whether a user's account is linked to Sina Weibo, together with the Weibo nickname, both
 * parsed from JSON by fromJson.
 */
package com.evnotra.crazy.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:用户是否绑定了新浪微博及微博昵称<br/>
 */
public class OauthSina implements Serializable {

	private static final long serialVersionUID = 1L;

	public String nickname;
	public int authorized;

	public OauthSina() {

	}

	/**
	 * Linked only when authorized equals 1; 0 and any other number give false.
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

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * When nickname or authorized is absent or of the wrong type, the JSONException is printed and
	 * the partly filled object is returned instead of null.
	 */
	public static OauthSina fromJson(JSONObject json) {
		OauthSina object = null;
		try {
			object = new OauthSina();
			object.nickname = json.getString("nickname");
			object.authorized = json.getInt("authorized");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return object;
	}

	@Override
	public String toString() {
		return "OauthQzone [nickname=" + nickname + ", authorized="
				+ authorized + "]";
	}

}
