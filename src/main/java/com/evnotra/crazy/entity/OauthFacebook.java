/*
 * Holds whether a user's account is linked to Facebook, together with the linked nickname, both
 * read from a JSON object by fromJson.
 */
package com.evnotra.crazy.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:用户是否绑定了Facebook及昵称<br/>
 */
public class OauthFacebook implements Serializable {

	private static final long serialVersionUID = 1L;

	public String nickname;
	public int authorized;

	public OauthFacebook() {

	}

	/**
	 * Only an authorized value of 1 counts as linked; 0 or any other value does not.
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
	 * getString and getInt throw when a key is missing or has the wrong type. The exception is
	 * printed, and the object is still returned with whatever was read before the failure.
	 */
	public static OauthFacebook fromJson(JSONObject json) {
		OauthFacebook object = null;
		try {
			object = new OauthFacebook();
			object.nickname = json.getString("nickname");
			object.authorized = json.getInt("authorized");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return object;
	}

	@Override
	public String toString() {
		return "OauthFacebook [nickname=" + nickname + ", authorized="
				+ authorized + "]";
	}

}
