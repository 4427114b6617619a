/*
 * Holds endpoint URLs as string constants, most built by appending a path to URL_HEAD. Some end in
 * "?" or in an open parameter such as "fid=" or "uid=", so callers append query text directly.
 * Others have no query part at all. The content-page URLs under WEB_URL_HEAD pick their page with
 * an id parameter.
 */
package com.evnotra.crazy.https;

public class HttpUrlParas {

	/**
	 * Base for most constants here; changing it moves every constant built from it. It does not
	 * move WEB_URL_HEAD, LOGIN_WEIBO, LOGIN_QQ or UPLOAD_PIC_URL, which are separate literals.
	 */
	public static final String URL_HEAD = "http://main.sample-host.example/";
	public static final String URL_PINTU = URL_HEAD + "bbs2/pintu_list.json";
	// 图特详情
	public static final String URL_PINTU_DETAIL = URL_HEAD + "bbs2/pintu_reply.json";
	// 点赞
	public static final String URL_PINTU_DETAIL_LIKE = URL_HEAD + "bbs2/pintu_laud.json";
	public static final String URL_PINTU_TYPE = URL_HEAD + "bbs2/pintu_type.json";

	// 统计问题采纳率
	public static final String BEST_ANSWER = URL_HEAD + "tongji/best_answer.json";
	public static final String QIUNIU_TOKEN = URL_HEAD + "qiniu/postimg.json";
	public static final String URL_NOTI_ONE = URL_HEAD + "bbs/home_noti.json";
	/**
	 * Same value as URL_HEAD but a separate literal, so changing one leaves the other as it was.
	 */
	public static final String WEB_URL_HEAD = "http://main.sample-host.example/";
	public static final String POINT_REMIND = URL_HEAD + "bbs2/pm_pao.json";
	public static final String URL_NOTI = URL_HEAD + "bbs2/home_noti.json";
	/**
	 * These page URLs differ only in their id value, which is passed through unchanged.
	 */
	public static final String WEB_URL_TEMPERATURE = WEB_URL_HEAD + "cms/content.html?type=page&id=5163b4fc327d5f0372000066";
	public static final String WEB_URL_HE = WEB_URL_HEAD + "cms/content.html?type=page&id=51652670327d5f027200006a";
	public static final String WEB_URL_COLLECT = WEB_URL_HEAD + "cms/content.html?type=page&id=516271d2327d5f0472000041";
	public static final String WEB_URL_MY_F = WEB_URL_HEAD + "cms/content.html?type=page&id=5165322c327d5f0372000082";
	/**
	 * Ends in "uid=", so the caller appends the user id, as in WEB_URL_MY_INFO + "42".
	 */
	public static final String WEB_URL_MY_INFO = WEB_URL_HEAD + "cms/content.html?type=page&id=51652670327d5f027200006a&uid=";
	public static final String WEB_URL_THEME = WEB_URL_HEAD + "cms/content.html?type=page&id=51623913327d5f0372000061";
	public static final String WEB_URL_REPLY = WEB_URL_HEAD + "cms/content.html?type=page&id=51623f90327d5f017200004b";
	public static final String URL_COOKIE = URL_HEAD + "cms/content.html?type=page&id=5163bbf4327d5f0272000052";

	// 发布帖子
	public static final String SEND_POST = URL_HEAD + "bbs2/thread_add.json";
	// 更新信息
	public static final String UPDATE_APK = URL_HEAD + "update/app.json?";
	// 新浪登录
	public static final String LOGIN_WEIBO = "http://login.sample-host.example/oauth/sina/device/mobile";
	// QQ登录
	public static final String LOGIN_QQ = "http://login.sample-host.example/oauth/qq/device/mobile";
	// 注册接口
	public static final String REGISTER = URL_HEAD + "ucenter/register.json?";
	// 图片上传
	public static final String UPLOAD_PIC_URL = "http://img.sample-host.example/upload.php";

	/**
	 * Ends in "?" like LOGIN and USER_INFO, so an appended "&key=value" text becomes part of the
	 * query.
	 */
	public static final String INIT = URL_HEAD + "ucenter/baby.json?";

	// 用户登录
	public static final String LOGIN = URL_HEAD + "ucenter/login.json?";
	public static final String USER_INFO = URL_HEAD + "ucenter/info.json?";
	public static final String FORGOT_PWD = URL_HEAD + "bbs/auth_lostpass.json";
	/**
	 * Has no "?"; doGet(Map) in HttpClientUtils starts the query with '?' for URLs like this.
	 */
	public static final String POST_LIST = URL_HEAD + "bbs2/post_list.json";
	// 点赞
	public static final String PRAISE = URL_HEAD + "boai/post.json";
	// 热门 全部
	public static final String REQUEST_URL_HOT = URL_HEAD + "bbs2/hot_class.json";
	public static final String REQUEST_ALL_GROUP = URL_HEAD + "bbs2/group_class.json";
	public static final String RECENT = URL_HEAD + "user/recviews.json";
	// 话题小组信息
	public static final String REQUEST_URL_GROUP = URL_HEAD + "bbs2/group_list.json";
	// 更新话题小组状态
	public static final String REQUEST_URL_UPDATE_GROUP_STAT = URL_HEAD + "bbs2/group_me.json";
	// 是否有新帖子
	public static final String REQUEST_URL_IS_NEW = URL_HEAD + "bbs2/group_list_newthread.json";
	// 热门、全部 点入小组详情
	public static final String REQUEST_LIST_GROUP_DETAILS = URL_HEAD + "bbs2/thread_list.json";
	public static final String REQUEST_GROUP_MEMBERS = URL_HEAD + "bbs2/group_member.json";
	public static final String REQUEST_URL_INIT_GROUP = URL_HEAD + "bbs2/group_Init.json";
	// 编辑推荐
	public static final String REQUEST_URL_EDIT_REMIND = URL_HEAD + "bbs2/group_recommend.json";
	/**
	 * Ends in an open "fid=" parameter, so the caller concatenates the forum id.
	 */
	public static final String REQUEST_LIST_THEME = URL_HEAD + "bbs2/thread_type.json?fid=";
	// 取指定主题下的楼层评论
	public static final String REQUEST_FLOOR = URL_HEAD + "bbs2/post_floor.json?";
	// 搜索主题
	public static final String SERACH = URL_HEAD + "bbs2/thread_search.json?";
	public static final String REQUEST_FRIEND = URL_HEAD + "bbs2/home_friend.json?";
	// 初始化用户消息
	public static final String CHAT_LIST = URL_HEAD + "bbs2/pm_view.json";
	public static final String MSG_LIST = URL_HEAD + "bbs2/pm_list.json";
	// 发私信
	public static final String URL_PM_SEND = URL_HEAD + "bbs2/pm_send.json";
	// 我的收藏
	public static final String COLLECT = URL_HEAD + "bbs2/home_favorite.json";

}
