/*
 * Holds one account-binding record for each of five named account fields, plus a message string,
 * as a JsonTag type. Each *NickName accessor passes its field to the static getNickName, so every
 * nickname read uses the same authorization test. The getters and setters only read and write the
 * public fields and add no checks.
 */
package com.evnotra.crazy.entity;

public class SimpleOauthInfo implements JsonTag {
	/** 新浪微博名字 */
	public SimpleOauthBean sina;
	/** 腾讯qq名字 */
	public SimpleOauthBean qzone;
	/** 微信 */
	public SimpleOauthBean wechat;
	/** facebook */
	public SimpleOauthBean facebook;
	/** 手机  */
	public SimpleOauthBean mobile;
	/** json里的提示信息 */
	public String message;

	/**
	 * Returns an empty string when the bean is null or its authorized flag is anything other than
	 * 1 (for example 0 or 2). Otherwise it returns the bean's nickname, which may itself be null.
	 * Callers that need a non-null result must still handle a null nickname on an authorized bean.
	 */
	public static String getNickName(SimpleOauthBean bean) {
		return (bean == null || bean.authorized != 1) ? "" : bean.getNickname();
	}

	public SimpleOauthBean getFacebook() {
		return facebook;
	}

	public String getFacebookNickName() {
		return getNickName(facebook);
	}

	public String getMessage() {
		return message;
	}

	public SimpleOauthBean getMobile() {
		return mobile;
	}

	public String getMobileNickName() {
		return getNickName(mobile);
	}

	public SimpleOauthBean getQzone() {
		return qzone;
	}

	public String getQzoneNickName() {
		return getNickName(qzone);
	}

	public SimpleOauthBean getSina() {
		return sina;
	}

	public String getSinaNickName() {
		return getNickName(sina);
	}

	public SimpleOauthBean getWechat() {
		return wechat;
	}

	public String getWechatNickName() {
		return getNickName(wechat);
	}


	public void setFacebook(SimpleOauthBean facebook) {
		this.facebook = facebook;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMobile(SimpleOauthBean mobile) {
		this.mobile = mobile;
	}

	public void setQzone(SimpleOauthBean qzone) {
		this.qzone = qzone;
	}

	public void setSina(SimpleOauthBean sina) {
		this.sina = sina;
	}

	public void setWechat(SimpleOauthBean wechat) {
		this.wechat = wechat;
	}

	/**
	 * Per-account record read by getNickName. Only authorized == 1 counts as bound. The getters
	 * and setters keep the underscore field names phone_prefix and unionid.
	 */
	public static class SimpleOauthBean {
		public int authorized;
		public String nickname;
		public String phone_prefix;
		public String unionid;

		public int getAuthorized() {return authorized;}

		public String getNickname() {return nickname;}

		public String getPhone_prefix() {return phone_prefix;}

		public String getUnionid() {return unionid;}

		public void setAuthorized(int authorized) {this.authorized = authorized;}

		public void setNickname(String nickname) {this.nickname = nickname;}

		public void setPhone_prefix(String phone_prefix) {this.phone_prefix = phone_prefix;}

		public void setUnionid(String unionid) {this.unionid = unionid;}
	}
}
