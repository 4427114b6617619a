/*
 * Holds whether a user's account is linked to QQ, together with the QQ nickname, both parsed from
 * JSON by fromJson.
 */
package com.evnotra.crazy.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:用户是否绑定了QQ及QQ昵称<br/>
 */
public class OauthQzone implements Serializable {

	private static final long serialVersionUID = 1L;

	public String nickname;
	public int authorized;

	public OauthQzone() {

	}

	/**
	 * Returns true only for authorized == 1; every other value means not linked.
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
	 * A missing or mistyped key throws inside the try. The stack trace is printed and the object
	 * created before the failure is returned, so the result is never null.
	 */
	public static OauthQzone fromJson(JSONObject json) {
		OauthQzone object = null;
		try {
			object = new OauthQzone();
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
