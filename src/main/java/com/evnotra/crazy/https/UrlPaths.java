/*
 * Builds the app's server addresses as string constants. The four base addresses pass through
 * onServer, which reads the system property crazy.server once, when the class is initialised, and
 * swaps the scheme and host of each base for that server if it is set and non-empty. Each endpoint
 * constant appends a path to one base, and most end in "?" so that query parameters can follow
 * directly. The base fields must stay declared above the endpoints, because static fields are
 * initialised in source order.
 */
package com.evnotra.crazy.https;

public class UrlPaths {

	/** The address on the server of the setting crazy.server (UrlConfig.SERVER_SETTING) when that is set. */
	private static String onServer(String url) {
		String server = System.getProperty("crazy.server");
		return server == null || server.isEmpty() ? url : url.replaceFirst("^[a-zA-Z]+://[^/]*/?", server.endsWith("/") ? server : server + "/");
	}

	public final static String URL_HEAD_COMMON = onServer("http://common.service.example/");
	public final static String URL_HEAD_IMAGE = onServer("http://image.service.example/");
	public final static String URL_HEAD_CRAZY = onServer("http://api.service.example/");
	public final static String URL_HEAD_ACCOUNT = onServer("http://account.service.example/");
	
	public static final String FEEDBACK = URL_HEAD_COMMON+"tools/feedback.json?";
	public static final String MY_POST = URL_HEAD_COMMON+"bbs2/thread_subject.json?";
	public final static String TEST_USER = URL_HEAD_CRAZY+"api/device.json?";
	public final static String PAILUANQI = URL_HEAD_CRAZY+"api/period/mens.json?";
	public static final String BSCAN = URL_HEAD_CRAZY+"api/bchao.json?";
	public static final String PRIVATE_CHAT = URL_HEAD_CRAZY+"api/pm/send.json?";
	public static final String PERIOD = URL_HEAD_CRAZY+"api/period.json?";
	public static final String NEW_MESSAGE = URL_HEAD_CRAZY+"api/pm/new.json?";
	public final static String BIND_EVNOTRA = URL_HEAD_CRAZY+"api/login.json?";
	public final static String PAILUANQI_CONFIG = URL_HEAD_CRAZY+"api/config.json?";
	public final static String TODO_EX = URL_HEAD_CRAZY+"api/todo.json?";
	/**
	 * INVITATION and BING resolve to the same address.
	 */
	public final static String INVITATION = URL_HEAD_CRAZY+"api/bind.json?";
	public final static String CUSTOMER_TODO = URL_HEAD_CRAZY+"api/task.json?";
	public static final String GIFT_INFORMATION = URL_HEAD_CRAZY+"api/user/information.json?";
	public static final String MANS_TIPS = URL_HEAD_CRAZY+"api/tips.json?";
	public static final String BING = URL_HEAD_CRAZY+"api/bind.json?";
	public static final String USER = URL_HEAD_CRAZY+"api/user.json?";
	public static final String APP_RECOMMEND = URL_HEAD_CRAZY+"api/app.json?";
	public static final String BOOKS_LIST = URL_HEAD_COMMON+"crazy/zhishi.json?";
	public static final String UPLOAD_CODE = URL_HEAD_CRAZY+"api/authkey/upload.json?";
	
	public final static String UPLOAD = URL_HEAD_IMAGE+"upload.php?";
	/**
	 * HEAD_IMAGE is a path prefix with no "?", so a file name can be appended to it.
	 */
	public final static String HEAD_IMAGE =URL_HEAD_IMAGE+"app_avatar/";
	/**
	 * Unlike the other endpoints, this one already carries its query parameters and does not end
	 * in "?".
	 */
	public final static String UPDATE = URL_HEAD_COMMON+"update/app.json?app=\u75af\u72c2\u9020\u4eba&terminal=Android";
	public static final String BAIDU_PUSH = URL_HEAD_CRAZY+"api/push.json?";

}
