/*
 * Holds one user's profile as a mutable bean, with a shared static instance that getInstance
 * creates on first use and setUserInfo(UserInfo) can replace. setUserInfo(String) is a separate
 * factory: it parses a JSON reply, reads its "data" object and fills a fresh instance field by
 * field, building the avatar from the uid instead of reading it. The parser never touches the
 * shared instance, so a caller has to store the parsed result itself.
 */
package com.evnotra.crazy.entity;

import com.evnotra.crazy.utils.ImagePicUtils;
import app.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Bean for UserInfo
 * 
 */
public class UserInfo {

	private static final long serialVersionUID = 1L;
	private final static String TAG = "UserInfo";

	private String username;
	private int avatarstatus;
	private int groupid;
	private int credits;// 积分
	private int newpm;// 私人信件 是否未读，0未读
	private int newprompt;// 提示音以有几条没读
	public int gold;// 金币数量
	private int creditslower;
	private int friends;//好友数
	private int views;//访问数
	private String avatar;
	private String group_name;
	public int uid;
	/**
	 * Stays null after setUserInfo(String), which does not read "auth" from the reply.
	 */
	public String auth;// 是否登入过大姨妈 空表示否
	public String fids;
	public String rids;
	/**
	 * Shared instance; getUserInfo returns it as is, so it is null until getInstance or
	 * setUserInfo(UserInfo) has run.
	 */
	public static UserInfo userInfo;
	
	/**
	 * Lazily creates an empty instance on the first call; later calls return the same object until
	 * setUserInfo(UserInfo) replaces it.
	 */
	public static UserInfo getInstance(){
		if(userInfo==null){
			userInfo=new UserInfo();
		}
		return userInfo;
	}

	public String getFids() {
		return fids;
	}

	public void setFids(String fids) {
		this.fids = fids;
	}

	public int getViews() {
		return views;
	}

	public void setViews(int views) {
		this.views = views;
	}

	public int getFriends() {
		return friends;
	}

	public void setFriends(int friends) {
		this.friends = friends;
	}

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}



	/**
	 * Unlike getInstance, never creates an instance.
	 */
	public static UserInfo getUserInfo() {
		return userInfo;
	}

	public static void setUserInfo(UserInfo userInfo) {
		UserInfo.userInfo = userInfo;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getAvatarstatus() {
		return avatarstatus;
	}

	public void setAvatarstatus(int avatarstatus) {
		this.avatarstatus = avatarstatus;
	}

	public int getGroupid() {
		return groupid;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}

	public int getCredits() {
		return credits;
	}

	public void setCredits(int credits) {
		this.credits = credits;
	}

	public int getNewpm() {
		return newpm;
	}

	public void setNewpm(int newpm) {
		this.newpm = newpm;
	}

	public int getNewprompt() {
		return newprompt;
	}

	public void setNewprompt(int newprompt) {
		this.newprompt = newprompt;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public int getCreditslower() {
		return creditslower;
	}

	public void setCreditslower(int creditslower) {
		this.creditslower = creditslower;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	
	/**
	 * Returns a new instance, or null when the string or its "data" object cannot be parsed as
	 * JSON. The shared static instance is left unchanged.
	 */
	public static UserInfo setUserInfo(String result) {
		UserInfo po = null;
		try {
			JSONObject jobjAll = new JSONObject(result);
			JSONObject jo = jobjAll.getJSONObject("data");
			po = new UserInfo();
			// The uid is read once and reused both for the id and for the avatar URL, so the two
			// always match.
			int uid = JsonUtils.getJsonInt(jo, "uid");
			po.setUid(uid);
			// The avatar is derived through ImagePicUtils from the uid, not taken from the JSON,
			// so any avatar field in the reply is ignored.
			po.setAvatar(ImagePicUtils.getAvatarUrl(uid));
			po.setUsername(JsonUtils.getJsonString(jo, "username"));
			po.setGroup_name(JsonUtils.getJsonString(jo, "group_name"));
			po.setAvatarstatus(JsonUtils.getJsonInt(jo, "avatarstatus"));
			po.setGroupid(JsonUtils.getJsonInt(jo, "groupid"));
			po.setCredits(JsonUtils.getJsonInt(jo, "credits"));
			po.setNewpm(JsonUtils.getJsonInt(jo, "newpm"));
			po.setNewprompt(JsonUtils.getJsonInt(jo, "newprompt"));
			po.setGold(JsonUtils.getJsonInt(jo, "gold"));
			po.setCreditslower(JsonUtils.getJsonInt(jo, "creditslower"));
			po.setFriends(JsonUtils.getJsonInt(jo, "friends"));
			po.setViews(JsonUtils.getJsonInt(jo, "views"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return po;
	}

}
