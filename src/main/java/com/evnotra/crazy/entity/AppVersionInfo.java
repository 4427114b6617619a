/*
 * Serializable record of a server-side version: its code, name, update log and download address,
 * plus optional start-up dialog text.
 */
package com.evnotra.crazy.entity;

import app.util.JsonUtil;
import app.util.JsonUtils;

import java.io.Serializable;

public class AppVersionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public int versionCode; // 服务端的新版本
    public String app; // 服务端的新版本名（如2.1）
    public String log; // 更新日志；
    public String download_url; // 下载地址

	public StartAlert start_alert; //  启动下载弹窗

	/**
	 * Static nested, so it can be created without an outer AppVersionInfo.
	 */
	public static class StartAlert implements Serializable {

		private static final long serialVersionUID = 1L;

		public String title;
		public String content;
		public String btn_content;
		public String btn_url;
	}


	/** The version record under "data" of a server response; null when there is none. */
	public static AppVersionInfo fromJson(String json) {
		String data = JsonUtil.getData(json);
		return JsonUtil.isJsonObject(data) ? JsonUtils.fromJson(data, AppVersionInfo.class) : null;
	}
}
