/*
 * Holds a user's profile fields and access token, filled from a JSONObject by fromJson and printed
 * in full by toString. isrename starts at RENAMESTATUE_SUCCESS both as the field default and as
 * the fallback in fromJson.
 */
package com.evnotra.crazy.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class User implements JsonTag {

	/**
	 * Values used for isrename.
	 */
	public static final int RENAMESTATUE_NO = 0;
	public static final int RENAMESTATUE_SUCCESS = 1; //可以改名
	public static final int RENAMESTATUE_FAILED = 2;//修改失败
	public static final int RENAMESTATUE_ING = 3;//修改中

	public int gender;
	public String mate;
	public int uid;
    /*
    * 是否已怀孕：1，0否，大于0，表第几胎
    * */
	public int pregnancy;
    /*
    * 集团用户id
    * */
	@Deprecated
	public String cuid;
    /*
    * 用户名
    * */
	public String username;
    /*
    * 用于oauth登陆 登录令牌
    * */
	public String access_token;
    /*
    * 判断用户是否可以修改用户名(除了修改代表外，不能修改)：1，（该字段代表是否可以改名；1可改，0不可改）
    * */
	public int isrename = RENAMESTATUE_SUCCESS;
    /*
    * 配偶用户名
    * */
	public String mateusername;
    /*
     * 是否是新注册用户
     * */
    public boolean init_period_record;

	/**
	 * Every read uses an opt method, so a missing key never stops parsing: ints become 0, strings
	 * become empty and init_period_record becomes false. For example, a JSON object holding only
	 * uid 5 gives a user with uid 5, gender 0, an empty username and isrename 1.
	 */
	public static User fromJson(JSONObject jsonObject) throws JSONException {
		User user = new User();
		user.gender = jsonObject.optInt("gender");
		user.mate = jsonObject.optString("mate");
		user.uid = jsonObject.optInt("uid");
		user.pregnancy = jsonObject.optInt("pregnancy");
		user.cuid = jsonObject.optString("cuid");
		user.username = jsonObject.optString("username");
		user.access_token = jsonObject.optString("access_token");
		// Falls back to 1 instead of 0 when the key is absent, matching the field initializer.
		user.isrename = jsonObject.optInt("isrename", RENAMESTATUE_SUCCESS);
		user.mateusername = jsonObject.optString("mateusername");
		user.init_period_record = jsonObject.optBoolean("init_period_record");
		return user;
	}

	@Override
	public String toString() {
		return "User{" +
				"gender=" + gender +
				", mate='" + mate + '\'' +
				", uid=" + uid +
				", pregnancy=" + pregnancy +
				", cuid='" + cuid + '\'' +
				", username='" + username + '\'' +
				", access_token='" + access_token + '\'' +
				", isrename=" + isrename +
				", mateusername='" + mateusername + '\'' +
				", init_period_record=" + init_period_record +
				'}';
	}
}
