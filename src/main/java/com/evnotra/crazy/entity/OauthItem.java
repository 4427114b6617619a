/*
 * Holds one linked account: a nickname, a bound flag, a phone prefix and a unionid. fromJson turns
 * the JSON object back into text and hands it to JsonUtil with this class as the target type.
 */
package com.evnotra.crazy.entity;

import app.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class OauthItem implements Serializable{
	private static final long serialVersionUID = 1L;
	public String nickname;
	/**
	 * isBinded counts exactly 1 as bound; any other value, including the default 0, reads as not
	 * bound.
	 */
	public int authorized;
	public String phone_prefix;
	public String unionid;

	public String getPhone_prefix() {
		return phone_prefix;
	}

	public void setPhone_prefix(String phone_prefix) {
		this.phone_prefix = phone_prefix;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public int getAuthorized() {
		return authorized;
	}
	public void setAuthorized(int authorized) {
		this.authorized = authorized;
	}
	
	public static OauthItem fromJson(JSONObject data) {
		return JsonUtil.fromJson(data.toString(), OauthItem.class);
	}

	@Override
	public String toString() {
		return "OauthItem{" +
				"nickname='" + nickname + '\'' +
				", authorized=" + authorized +
				", phone_prefix='" + phone_prefix + '\'' +
				", unionid='" + unionid + '\'' +
				'}';
	}

	public String getUnionid() {
		// Gives "" in place of null so callers can compare or concatenate without a null check,
		// while toString prints the raw field, which may show null.
		return unionid == null ? "" : unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	public boolean isBinded() {
		return authorized == 1;
	}

}
