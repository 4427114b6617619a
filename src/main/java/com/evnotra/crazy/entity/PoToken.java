/*
 * Wraps the single token string returned when a message is submitted.
 */
package com.evnotra.crazy.entity;

/**
 * 提交给用户后台消息时返回的信息
 * 
 */
public class PoToken implements JsonTag {
	private static final long serialVersionUID = 1L;

	public String token;

	@Override
	public String toString() {
		return "PoToken [token=" + token + "]";
	}

	public String getToken() {
		return token;
	}
}
