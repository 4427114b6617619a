/*
 * Contact and address record made only of String fields with no logic; an unset field stays null.
 */
package com.evnotra.crazy.entity;

/**
 * 评产用户信息实体
 */
public class RatingUserInfo implements JsonTag {
	public static final long serialVersionUID = 1L;

	public String username;
	public String qq;
	public String address;
	public String city;
	public String phone;
	public String province;
	public String zipcode;
}
