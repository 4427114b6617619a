/*
 * Holds a user's id and name with registration and last-visit dates and IPs, all as text.
 */
package com.evnotra.crazy.entity;

/**
 * 登录信息
 *
 */
public class UserLoginInfo implements JsonTag {

	public static final long serialVersionUID = 1L;

	public int uid;
	public String username;
	public String regip;
	public String regdate;
	public String lastvisit;
	public String lastip;

}
