/*
 * Maps account appkeys to user-id prefixes and back, and keeps the current target appkey and app
 * id in static fields backed by the "ywAccount" SharedPreferences. Callers name the target with
 * prepareTargetKey or prepareAliPrefix. Then initTargetAppKeys fills the prefix and app id from
 * the store or, on a miss, synchronously from the server. getPrefix and getAppKey read the two-way
 * mappings through in-memory caches and fall back to their input when nothing is stored. The same
 * store also holds saved account JSON and an anonymous login pair.
 */
package com.alibaba.mobileim.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.B2BConstant;
import com.alibaba.mobileim.channel.constant.WXConstant;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WXUtil;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.lib.presenter.account.Account;
import com.alibaba.wxlib.exception.WXRuntimeException;
import com.alibaba.wxlib.util.SharedPreferencesCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号信息工具类，包括Appkey和Prefix的前缀转换等
 */
public class AccountInfoTools {
	/**
	 * Opened lazily by initSharedPreferences; the private setters write through it without opening
	 * it, so a call that opens it must come first.
	 */
	private static SharedPreferences sSharedPreferences;

	/**
	 * Cache for getPrefix, appkey to prefix; only hits are kept, so misses re-read the store, and
	 * prepareTargetKey clears it when it sets a first target.
	 */
	private static Map<String, String> sSpPrefixMap = new HashMap<String, String>();
	/**
	 * Cache for getAppKey, prefix to appkey; only hits are kept and nothing here clears it.
	 */
	private static Map<String, String> sSpAppkeyMap = new HashMap<String, String>();
	/**
	 * Appkey-to-prefix pairs for the current target. prepareAliPrefix rebuilds it, or it is
	 * replaced by the server reply, which may also carry an APPID_FROM_SRV entry.
	 */
	private static Map<String, String> mPrefixMap = new HashMap<String, String>();
	private static List<String> sAppKeys;
	/**
	 * 由appkey获取的prefix
	 */
	private static String mPrefix;
	/**
	 * 目标帐号的appkey
	 */
	private static String sAppKey;
	/**
	 * 由appkey获取的appid
	 */
	private static int mAppID;
	/**
	 * Key prefixes in the store: "appkey"+appkey holds the prefix, "prefix"+prefix holds the
	 * appkey, and APPID_FROM_SRV+appkey holds the app id.
	 */
	public static final String PREFIX = "prefix";
	public static final String APPKEY = "appkey";
	public static final String APPID_FROM_SRV = "APPID_FROM_SRV";
	private static final String ANNOY = "annoy";

	/**
	 * 设置登录的appkey组
	 * 
	 * @param values
	 */
	public static void prepareTargetKeys(List<String> values) {
		sAppKeys = values;
	}

	/**
	 * 如果之前没有指定过登录的appkey，则新设定本次指定的appkey
	 * 
	 * @param value
	 */
	public static void prepareTargetKey(String value) {
		// Only the first non-empty value sticks and later calls are ignored, though
		// prepareAliPrefix overwrites sAppKey unconditionally.
		if (TextUtils.isEmpty(sAppKey)) {
			sAppKey = value;
			sSpPrefixMap.clear();
		}
	}

	/**
	 * 设置本地存储的Appkey和前缀信息，（用于初始化时赋予默认值）
	 */
	private static void prepareLocalPrefix() {
		// Opens the store first because setStringPrefs writes through it without checking.
		initSharedPreferences();
		setStringPrefs("appkeycntaobao", "cntaobao");
		setStringPrefs("appkeycnhhupan", "cnhhupan");
		setStringPrefs("appkeycnalichn", "cnalichn");
		setStringPrefs("appkeyenaliint", "enaliint");
		setStringPrefs("prefixcntaobao", "cntaobao");
		setStringPrefs("prefixcnhhupan", "cnhhupan");
		setStringPrefs("prefixcnalichn", "cnalichn");
		setStringPrefs("prefixenaliint", "enaliint");

		mPrefixMap.put("cntaobao", "cntaobao");
		mPrefixMap.put("cnhhupan", "cnhhupan");
		mPrefixMap.put("cnalichn", "cnalichn");
		mPrefixMap.put("enaliint", "enaliint");
	}

	/**
	 * 初始化SharedPreferences
	 */
	private static void initSharedPreferences() {
		if (null == sSharedPreferences) {
			sSharedPreferences = IMChannel
					.getApplication()
					.getSharedPreferences("ywAccount",
							Context.MODE_PRIVATE);
		}
	}

	/**
	 * 设置阿里账号的前缀信息
	 * 
	 * @param appkey
	 *            连接的appkey
	 * @param appid
	 *            appkey对应的appid
	 * @param prefix
	 *            前缀
	 */
	public static void prepareAliPrefix(String appkey, int appid, String prefix) {
		mPrefixMap.clear();
		// A known appkey's id from B2BConstant wins; the caller's appid is used only when that
		// lookup gives 0.
		AccountInfoTools.mAppID = B2BConstant.getAppId(appkey);
		if (AccountInfoTools.mAppID == 0) {
			AccountInfoTools.mAppID = appid;
		}
		AccountInfoTools.sAppKey = appkey;
		// Seeds the defaults before writing this appkey, so its own entries overwrite any default
		// with the same key. For example, prefix "cntaobao" turns "prefixcntaobao" from "cntaobao"
		// into the appkey.
		prepareLocalPrefix();
		mPrefixMap.put(appkey, prefix);
		setStringPrefs(APPKEY + appkey, prefix);
		setStringPrefs(PREFIX + prefix, appkey);
		setIntPrefs(APPID_FROM_SRV + AccountInfoTools.sAppKey,
				AccountInfoTools.mAppID);
		// The cnhhupan and cntaobao prefixes are treated as twins: with appkey "k" and prefix
		// "cnhhupan", both "prefixcnhhupan" and "prefixcntaobao" resolve to "k".
		if (prefix.equals("cnhhupan")) {
			setStringPrefs(PREFIX + "cntaobao", appkey);
		} else if (prefix.equals("cntaobao")) {
			setStringPrefs(PREFIX + "cnhhupan", appkey);
		}
	}

	/**
	 * 账号信息初始化是否完成
	 * 
	 * @param value
	 *            appkey
	 */
	public static boolean isAccountInfoInitOK(String value) {
		initSharedPreferences();
		// An empty or null appkey throws, and "cntaobao" counts as ready without any lookup. Any
		// other appkey needs both a stored prefix and a nonzero stored app id.
		if (TextUtils.isEmpty(value))
			throw new WXRuntimeException("illegal appkey");
		if (value == null || value.equals("cntaobao")) {
			return true;
		} else {
			String prefix = sSharedPreferences.getString(APPKEY + value, null);
			if (TextUtils.isEmpty(prefix))
				return false;
			int appid = sSharedPreferences.getInt(APPID_FROM_SRV + value, 0);
			if (appid == 0)
				return false;
			else
				return true;
		}
	}

	/**
	 * 初始化本地的prefix相关信息
	 * 
	 * @param prefix
	 *            阿里帐号的prefix信息, key为appkey, value为prefix
	 */
	public static void initLocalAppKeysInfo(Map<String, String> prefix,
			int appid) {
		if (!WXUtil.isMainProcess(IMChannel.getApplication())) {// 判断只有在主进程初始化数据
			return;
		}
		if (null == sSharedPreferences) {
			sSharedPreferences = IMChannel
					.getApplication()
					.getSharedPreferences("ywAccount",
							Context.MODE_PRIVATE);
		}
		// The app id is keyed by the current sAppKey, not by the map, so a target key should be
		// set before this call. Each map entry below is written in both directions.
		setIntPrefs(APPID_FROM_SRV + sAppKey, appid);
		AccountInfoTools.mAppID = appid;
		for (Map.Entry<String, String> entry : prefix.entrySet()) {
			setStringPrefs(APPKEY + entry.getKey(), entry.getValue());
			setStringPrefs(PREFIX + entry.getValue(), entry.getKey());
		}
	}

	/**
	 * 从服务器同步获取初始化的数据，并缓存到本地
	 * @param appKey
	 * @return sync result，true if get result
	 */
	private static boolean syncGetInfoFromServer(String appKey) {
		if (TextUtils.isEmpty(appKey)) {
			throw new IllegalArgumentException("appkey is empty");
		} else {
			mPrefixMap.clear();
			// 同步方式从服务器端获取 PrefixMap
			mPrefixMap = IMUtil.getPrefixFromServer(appKey);
			if (mPrefixMap == null) {
				mPrefixMap = new HashMap<String, String>();
			}
			// 本地缓存一下访问获得的appid
			if (mPrefixMap != null && mPrefixMap.size() > 0) {

				for (Map.Entry<String, String> prefix : mPrefixMap.entrySet()) {
					// The reply mixes one APPID_FROM_SRV entry, carrying the app id as text, with
					// ordinary appkey-to-prefix pairs. An unparsable id falls back to
					// APPID_OPENIM, and the id is stored under the current sAppKey rather than the
					// appKey argument.
					if (APPID_FROM_SRV.equals(prefix.getKey())) {
						try {
							AccountInfoTools.mAppID = Integer.valueOf(prefix
									.getValue());
						} catch (NumberFormatException e) {
							AccountInfoTools.mAppID = WXConstant.APPID.APPID_OPENIM;
						}
						setIntPrefs(APPID_FROM_SRV + sAppKey,
								AccountInfoTools.mAppID);
					} else {
						setStringPrefs(APPKEY + prefix.getKey(),
								prefix.getValue());
						setStringPrefs(PREFIX + prefix.getValue(),
								prefix.getKey());
					}
				}
				// True means the reply had at least one entry, even if that entry carried only the
				// app id.
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 获得目标apk的相关信息,如果当前访问的是taobao则默认所有的数据信息都获取完毕，否则先查询本地缓存的数据信息，没有则从服务器获取数据信息
	 */
	public static boolean initTargetAppKeys() {
		initSharedPreferences();
		if (TextUtils.isEmpty(sAppKey)) {
			throw new WXRuntimeException("should call prepareTargetKey first");
		}
		// An empty sAppKey has already thrown, so here this means "cntaobao", which is reported as
		// initialized. Any other appkey needs both a cached prefix and a nonzero cached app id, or
		// else the server is asked.
		if (sAppKey == null || sAppKey.equals("cntaobao")) {
			if (sAppKey != null
					&& (sAppKey.equals("cntaobao") || sAppKey
							.equals("cnhhupan"))) {
				return true;
			}

		} else {
			mPrefix = sSharedPreferences.getString(APPKEY + sAppKey, null);
			mAppID = sSharedPreferences.getInt(APPID_FROM_SRV + sAppKey, 0);
			if (TextUtils.isEmpty(mPrefix) || mAppID == 0) {
				return syncGetInfoFromServer(sAppKey);
			}
			return true;
		}
		return false;
	}

	/**
	 * 设置String值
	 * 
	 * @param key
	 * @param value
	 */
	private static void setStringPrefs(String key, String value) {
		// Empty keys and null values are dropped silently; an empty-string value is still written.
		if (TextUtils.isEmpty(key)) {
			return;
		}
		if (value == null)
			return;
		SharedPreferences.Editor editor = sSharedPreferences.edit();
		editor.putString(key, value);
		SharedPreferencesCompat.apply(editor);
	}

	/**
	 * 设置int值
	 * 
	 * @param key
	 * @param value
	 */
	private static void setIntPrefs(String key, int value) {
		if (TextUtils.isEmpty(key)) {
			return;
		}
		SharedPreferences.Editor editor = sSharedPreferences.edit();
		editor.putInt(key, value);
		SharedPreferencesCompat.apply(editor);
	}

	/**
	 * 根据前缀获得对应的appkey
	 * 
	 * @param prefix
	 *            带前缀的
	 * @return appkey 不带前缀
	 */
	public static String getAppKey(String prefix) {
		initSharedPreferences();
		// Lookup order is memory cache, then the "prefix"+prefix entry, then the prefix itself.
		// For example, after prepareLocalPrefix, "cnalichn" resolves to "cnalichn".
		String result = sSpAppkeyMap.get(prefix);
		if (result != null) {
			return result;
		}
		result = sSharedPreferences.getString(PREFIX + prefix, "");
		if (!TextUtils.isEmpty(result)) {
			sSpAppkeyMap.put(prefix, result);
			return result;
		}
		return prefix;
	}

	/**
	 * 根据带前缀的userid获得appkey
	 * @param userId
	 * @return
	 */
	public static String getAppkeyFromUserId(String userId) {
		String prefix = AccountUtils.getPrefixFromUserId(userId);
		if (!TextUtils.isEmpty(prefix)) {
			return AccountInfoTools.getAppKey(prefix);
		}
		return null;
	}

	/**
	 * 根据appkey获得对应的前缀
	 * 
	 * @param appkey
	 * @return prefix 带前缀的
	 */
	public static String getPrefix(String appkey) {
		initSharedPreferences();
		// Same order as getAppKey but through "appkey"+appkey; an appkey with no stored prefix is
		// returned unchanged and so acts as its own prefix.
		String result = sSpPrefixMap.get(appkey);
		if (result != null) {
			return result;
		}
		result = sSharedPreferences.getString(APPKEY + appkey, "");
		if (sSharedPreferences != null && !TextUtils.isEmpty(result)) {
			sSpPrefixMap.put(appkey, result);
			return result;
		}
		return appkey;
	}



	/**
	 * 根据appkey&id获取完整的账号id，id会转为小写
	 * 
	 * @param appKey
	 * @param id
	 *            账号id
	 */
	public static String getLongUserId(String appKey,String id)  {
        if (!TextUtils.isEmpty(id)) {
            String tempId = id.toLowerCase();
            id = tempId;
        }
        // Example: appKey "k" stored with prefix "cnhhupan" and id "Bob" give "cnhhupanbob"; with
        // nothing stored for "k", the result is "kbob".
        return new StringBuilder(getPrefix(appKey)).append(id).toString();
	}

	/**
	 * 从长userId获得短userId
	 */
    public static String getShortUserID(String userid){
    	return AccountUtils.getShortUserID(userid);
    }

	/**
	 * 用于保存Account的userId和extraInfo等信息
	 * 
	 * @param account
	 */
	public static void saveAccount(Account account) {
		// The JSON is stored under the account name itself as the key, with no "appkey" or
		// "prefix" prefix, and the store must already be open.
		JSONObject json = new JSONObject();
		try {
			json.put("userId", account.getLid());
			json.put("extraInfo", account.getWXContext().getExtraInfo());
			setStringPrefs(account.getWXContext().getAccount(), json.toString());
		} catch (JSONException e) {
			WxLog.w("warn", e);
		}
	}

	/**
	 * 恢复Account的userId和extraInfo等信息
	 * 
	 * @param account
	 */
	public static void recoverAccount(Account account) {
		initSharedPreferences();
		String infos = sSharedPreferences.getString(account.getWXContext()
				.getAccount(), "");
		// A missing record leaves the account untouched. A JSON error is only logged, though a
		// record lacking extraInfo still keeps the id already set.
		if (!TextUtils.isEmpty(infos)) {
			JSONObject json;
			try {
				json = new JSONObject(infos);
				account.getWXContext().setID(json.getString("userId"));
				account.getWXContext().setExtraInfo(
						json.getString("extraInfo"));

			} catch (JSONException e) {
				WxLog.w("warn", e);
			}
		}
	}

	/**
	 * 获得appid，未设置时返回APPID_OPENIM
	 * 
	 * @return appid
	 */
	public static int getAppid() {
		// Zero means no id has been resolved yet, so callers get APPID_OPENIM and an error is
		// logged.
		if (mAppID == 0) {
			WxLog.e("AccountInfoTools", "getAppid is 0");
			return WXConstant.APPID.APPID_OPENIM;
		} else
			return mAppID;
	}

	/**
	 * 保存匿名登录账号信息
	 * 
	 * @param uid
	 * @param pwd
	 */
	public static void saveAnnoyAccount(String uid, String pwd) {
		if (null == sSharedPreferences) {
			sSharedPreferences = IMChannel
					.getApplication()
					.getSharedPreferences("ywAccount",
							Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = sSharedPreferences.edit();
		// Stored under "annoy_uid" and "annoy_password"; getAnnoyAccount returns "" for either one
		// when absent.
		editor.putString(ANNOY + "_uid", uid);
		editor.putString(ANNOY + "_password", pwd);
		SharedPreferencesCompat.apply(editor);

	}

	/**
	 * 获取匿名登录账号
	 * 
	 * @return
	 */
	public static String[] getAnnoyAccount() {
		if (null == sSharedPreferences) {
			sSharedPreferences = IMChannel
					.getApplication()
					.getSharedPreferences("ywAccount",
							Context.MODE_PRIVATE);
		}
		String[] infos = new String[2];
		infos[0] = sSharedPreferences.getString(ANNOY + "_uid", "");
		infos[1] = sSharedPreferences.getString(ANNOY + "_password", "");
		return infos;
	}

	/**
	 * 获取保存匿名登录时的uid
	 * 
	 * @return
	 */
	public static String getAnnoyUid() {
		String[] result = AccountInfoTools.getAnnoyAccount();
		// A uid counts only when both uid and password are stored; otherwise "" is returned.
		if (result != null && result.length == 2 && !TextUtils.isEmpty(result[0])
				&& !TextUtils.isEmpty(result[1])) {
			return result[0];
		} else
			return "";
	}
	
	public static Map<String, String> getmPrefixMap() {
		return new HashMap<String, String>(mPrefixMap);
	}
}
