/*
 * Persists auto-login values across two backends, IMPrefsTools preferences and
 * WXSecurityStoreWrapper, writing to one and touching the other only when the first write reports
 * failure. Each read starts with the backend its write prefers and falls back when that yields
 * empty text or zero. User id and appkey prefer preferences; tokens, password type, logout flag,
 * account type and app id prefer the secure store. Every call uses the application from IMChannel,
 * so it must be set first.
 */
package com.alibaba.mobileim.utility;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.WXSecurityStoreWrapper;

/**
 * 用于自动登录相关信息存储
 */
public class IMAutoLoginInfoStoreUtil {

    /**
     * Key names shared by both backends; renaming one leaves values already stored under the old
     * name unreachable.
     */
    private final static String LOGIN_USER_ID = "_login_user_id";
    private final static String LOGIN_TOKEN = "_login_token";
    private final static String APPKEY = "_appkey";
    private final static String PWD_TYPE = "_pwd_type";
    private final static String ACCOUNT_TYPE = "_account_type";
    private final static String APPID = "_appid";
    private final static String HAS_LOUGOUT = "_HAS_LOUGOUT_";

    private final static String LOGOUT_FLAG = "logout";
    private final static String LOGIN_FLAG = "login";

    /**
     * Account type values for setAccounntType; zero is kept out because getAccountType reads zero
     * as absent.
     */
    public static long ACCOUNT_TYPE_TAOBAO = 1;
    public static long ACCOUNT_TYPE_OPENIM = 2;


    public static void setLoginUserId(String id) {
        // A successful preference write leaves any older secure-store value in place, but reads
        // prefer preferences so the new value wins.
        if (!IMPrefsTools.setStringPrefs(IMChannel.getApplication(), LOGIN_USER_ID, id)) {
            WXSecurityStoreWrapper.putString(LOGIN_USER_ID, id);
        }
    }

    public static String getLoginUserId() {
        String settingId = IMPrefsTools.getStringPrefs(IMChannel.getApplication(), LOGIN_USER_ID);
        // Empty or null preference text sends the read to the secure store.
        if (TextUtils.isEmpty(settingId)) {
            return WXSecurityStoreWrapper.getString(LOGIN_USER_ID);
        } else {
            return settingId;
        }
    }

    public static void setLoginToken(String token) {
        if (!WXSecurityStoreWrapper.putString(LOGIN_TOKEN, token)) {
            IMPrefsTools.setStringPrefs(IMChannel.getApplication(), LOGIN_TOKEN, token);
        }
    }

    public static String getLoginToken() {
        String settingToken = WXSecurityStoreWrapper.getString(LOGIN_TOKEN);
        if (TextUtils.isEmpty(settingToken)) {
            return IMPrefsTools.getStringPrefs(IMChannel.getApplication(), LOGIN_TOKEN);
        } else {
            return settingToken;
        }
    }

    /**
     * Per-account key is the token key plus the id, e.g. id "u1" gives "_login_tokenu1"; a null id
     * concatenates as "_login_tokennull".
     */
    public static void setLoginToken(String id, String token) {
        if (!WXSecurityStoreWrapper.putString(LOGIN_TOKEN + id, token)) {
            IMPrefsTools.setStringPrefs(IMChannel.getApplication(), LOGIN_TOKEN + id, token);
        }
    }

    public static String getLoginToken(String id) {
        String settingToken = WXSecurityStoreWrapper.getString(LOGIN_TOKEN + id);
        if (TextUtils.isEmpty(settingToken)) {
            return IMPrefsTools.getStringPrefs(IMChannel.getApplication(), LOGIN_TOKEN + id);
        } else {
            return settingToken;
        }
    }

    public static void setAppkey(String appkey) {
        if (!IMPrefsTools.setStringPrefs(IMChannel.getApplication(), APPKEY, appkey)) {
            WXSecurityStoreWrapper.putString(APPKEY, appkey);
        }
    }

    public static String getAppkey() {
        String appKey = IMPrefsTools.getStringPrefs(IMChannel.getApplication(), APPKEY);
        if (TextUtils.isEmpty(appKey)) {
            return WXSecurityStoreWrapper.getString(APPKEY);
        } else {
            return appKey;
        }
    }

    public static void setPwdType(int type) {
        if (!WXSecurityStoreWrapper.putLong(PWD_TYPE, type)) {
            IMPrefsTools.setIntPrefs(IMChannel.getApplication(), PWD_TYPE, type);
        }
    }

    public static int getPwdType() {
        long pwdType = WXSecurityStoreWrapper.getLong(PWD_TYPE);
        // Zero from the secure store counts as missing, so preferences are read with default -1.
        // Example: setPwdType(0) succeeds in the secure store, getLong returns 0, preferences lack
        // the key, and -1 comes back.
        if (pwdType == 0) {
            return IMPrefsTools.getIntPrefs(IMChannel.getApplication(), PWD_TYPE, -1);
        } else {
            return (int) pwdType;
        }
    }

    /**
     * Logout and login flags share one key, so whichever setter ran last decides getHasLogout.
     */
    public static void setHasLogout() {
        if(!WXSecurityStoreWrapper.putString(HAS_LOUGOUT, LOGOUT_FLAG)) {
            IMPrefsTools.setStringPrefs(IMChannel.getApplication(), HAS_LOUGOUT, LOGOUT_FLAG);
        }
    }

    public static void setHasLogined() {
        if(!WXSecurityStoreWrapper.putString(HAS_LOUGOUT, LOGIN_FLAG)) {
            IMPrefsTools.setStringPrefs(IMChannel.getApplication(), HAS_LOUGOUT, LOGIN_FLAG);
        }
    }

    public static boolean getHasLogout() {
        String flag = WXSecurityStoreWrapper.getString(HAS_LOUGOUT);
        if(TextUtils.isEmpty(flag)) {
            flag =  IMPrefsTools.getStringPrefs(IMChannel.getApplication(), HAS_LOUGOUT);
        }
        // True only for the logout flag; a missing flag or the login flag yields false, so a fresh
        // install reports not logged out.
        return LOGOUT_FLAG.equals(flag);
    }

    public static void setAccounntType(long type) {
        if (!WXSecurityStoreWrapper.putLong(ACCOUNT_TYPE, type)) {
            IMPrefsTools.setLongPrefs(IMChannel.getApplication(), ACCOUNT_TYPE, type);
        }
    }

    public static long getAccountType() {
        long accountType = WXSecurityStoreWrapper.getLong(ACCOUNT_TYPE);
        // The preference fallback defaults to 0, so an unset account type reads 0, matching
        // neither account constant.
        if (accountType == 0) {
            //这里使用类型为long的IMPrefsTools方法进行存取
            return IMPrefsTools.getLongPrefs(IMChannel.getApplication(), ACCOUNT_TYPE, 0);
        } else {
            return accountType;
        }
    }

    /**
     * The int is widened to long for storage and getAppId narrows it back, which is lossless for
     * any int.
     */
    public static void setAppId(int id) {
        if (!WXSecurityStoreWrapper.putLong(APPID, id)) {
            IMPrefsTools.setLongPrefs(IMChannel.getApplication(), APPID, id);
        }
    }

    public static int getAppId() {
        long appId = WXSecurityStoreWrapper.getLong(APPID);
        if (appId == 0) {
            //这里使用类型为long的IMPrefsTools方法进行存取
            return (int)IMPrefsTools.getLongPrefs(IMChannel.getApplication(), APPID, 0);
        } else {
            return (int)appId;
        }
    }


}
