package com.evnotra.crazy.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.entity.User;
import com.evnotra.crazy.https.BlessApi;
import com.evnotra.crazy.https.BlessAppEntityObserver;
import com.evnotra.crazy.sync.SyncInitDateActivity;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.google.gson.JsonElement;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppInfoUtil;
import app.util.JsonUtil;
import app.util.ToastUtils;

/**
 * Third-party login (Weibo, QQ, WeChat, Facebook) from any screen: authorizes with the ShareSDK
 * platform, trades its token for an app token and loads the user, as BaseThirdLoginActivity does
 * for the login screens. A new user (default state) goes on to the initial sync.
 */
public class ThirdLoginHelper {

    private final FragmentActivity activity;
    private final DefineProgressDialog pdialog;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ThirdLoginHelper(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.pdialog = DialogUtils.createProgressDialog(activity, null);
    }

    public void login(final String platformName) {
        DialogUtils.showDialog(pdialog);
        final Platform sharePlatform = ShareSDK.getPlatform(platformName);
        // Any existing authorization is removed so each login asks the platform afresh.
        if (sharePlatform.isAuthValid()) {
            ShareSDK.removeCookieOnAuthorize(true);
            sharePlatform.removeAccount(true);
        }
        sharePlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                DialogUtils.dismissDialog(pdialog);
                final String platformToken = sharePlatform.getDb().getToken();
                final String platformId = sharePlatform.getDb().getUserId();
                final String userName = sharePlatform.getDb().getUserName();
                String unionId = "";
                try {
                    unionId = new JSONObject(sharePlatform.getDb().exportData()).optString("unionid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final String finalUnionId = unionId;
                // The platform may call back on another thread; the token request starts on the
                // main thread.
                mainHandler.post(() -> getAccessToken(platformId, platformToken, userName, platformName, finalUnionId));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                DialogUtils.dismissDialog(pdialog);
                mainHandler.post(() -> ToastUtils.showShort("第三方登录错误!错误原因:" + throwable.getMessage()));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                DialogUtils.dismissDialog(pdialog);
            }
        });
        sharePlatform.SSOSetting(false);
        sharePlatform.authorize();
    }

    /**
     * Endpoint and parameter names per platform; anything not QQ, WeChat or Facebook is sent as
     * Weibo.
     */
    private void getAccessToken(String platformId, String platformToken, String userName,
                                final String platform, String unionId) {
        ArrayMap<String, String> params = new ArrayMap<>(4);
        String url;
        String idKey;
        String accessKey;
        if (QQ.NAME.equals(platform)) {
            url = ThirdLoginTypes.QQ_LOGIN;
            params.put("qq_unionid", unionId);
            idKey = "qqid";
            accessKey = "qq_token";
        } else if (Wechat.NAME.equals(platform)) {
            url = ThirdLoginTypes.WECHAT_LOGIN;
            idKey = "openid";
            accessKey = "token";
        } else if (Facebook.NAME.equals(platform)) {
            url = ThirdLoginTypes.FACEBOOK_LOGIN;
            params.put("username", userName);
            idKey = "userid";
            accessKey = "token";
        } else {
            url = ThirdLoginTypes.WEIBO_LOGIN;
            idKey = "sinaid";
            accessKey = "sina_token";
        }
        params.put("qudao", AppInfoUtil.getChannel(activity));
        params.put(idKey, platformId);
        params.put(accessKey, platformToken);
        BlessApi.thirdLogin(activity, url, params).subscribe(new BlessAppEntityObserver<JsonElement>(pdialog) {
            @Override
            public void onNext(@NonNull JsonElement s) {
                super.onNext(s);
                try {
                    JSONObject tokenObject = new JSONObject(s.toString());
                    String token = JsonUtil.getString(tokenObject, "access_token");
                    if (!TextUtils.isEmpty(token)) {
                        // Login type saved with the user: 1 Weibo or other, 2 QQ, 4 WeChat, 5 Facebook.
                        int type = 1;
                        if (QQ.NAME.equals(platform)) {
                            type = 2;
                        } else if (Wechat.NAME.equals(platform)) {
                            type = 4;
                        } else if (Facebook.NAME.equals(platform)) {
                            type = 5;
                        }
                        exitAccountAndGetUser(token, type);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Wipes the data of a previous account before the new token is saved. */
    private void exitAccountAndGetUser(String token, int type) {
        SPUtil spfUtil = SPUtil.getInstance();
        spfUtil.setLoginFlag(false);
        if (!TextUtils.isEmpty(spfUtil.getAccessToken())) {
            Tools.clearUserData(activity.getApplication());
            AppDataCleaner.clear();
            CacheFactory.getInstance().cleanAllCache();
        }
        spfUtil.setAccessToken(token);
        BlessApi.getUserInfo(activity).subscribe(new BlessAppEntityObserver<User>(pdialog) {
            @Override
            public void onNext(@NonNull User result) {
                if (result != null) {
                    spfUtil.saveUser(result);
                    spfUtil.setLoginType(type);
                    if (spfUtil.getUserState() == SPUtil.USER_STATE_DEFAULT) {
                        SyncInitDateActivity.launch(activity.getApplication(), false);
                    }
                }
                super.onNext(result);
            }
        });
    }
}
