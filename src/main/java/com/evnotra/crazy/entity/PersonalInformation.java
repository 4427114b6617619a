/*
 * Profile data that Gson converts to and from JSON. copyFrom overwrites all six profile fields
 * from another instance and does nothing when given null.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import hirondelle.date4j.DateTime;

import java.io.Serializable;

/**
 * 个人信息
 *
 */
public class PersonalInformation implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 保存出生日期的
	 */
	public String birthday;
	/**
	 * 所在城市
	 */
	public String city;
	/**
	 * 怀孕状况
	 */
	public String pregnant;
	/**
	 * 所在省份
	 */
	public String province;
	/**
	 * 性别
	 */
	public int sex;
	public static final int BBS_SEX_MAN = 1;
	public static final int BBS_SEX_WOMAN = 2;

	/**
	 * 所在领域
	 */
	public String field;

	public static PersonalInformation fromJson(String jsonStr) {
		return new Gson().fromJson(jsonStr, PersonalInformation.class);
	}

	public void copyFrom(PersonalInformation other) {
		if (other != null) {
			this.birthday = other.birthday;
			this.province = other.province;
			this.city = other.city;
			this.pregnant = other.pregnant;
			this.sex = other.sex;
			this.field = other.field;
		}
	}

	@Nullable
	public DateTime getBirthdayDate() {
		// Returns null whenever birthday is not a string that DateTime can parse.
		if (DateTime.isParseable(birthday)) {
			return new DateTime(this.birthday);
		}
		return null;
	}
	
	public String getDisplaySex() {
		// Uses the same 1 and 2 as BBS_SEX_MAN and BBS_SEX_WOMAN; any other value gives an empty
		// string.
		return sex == 1 ? "男" : sex == 2 ? "女" : "";
	}

	public String optCity() {
		return city == null ? "" : city;
	}

	public String toJsonString() {
		return new Gson().toJson(this);
	}

}
