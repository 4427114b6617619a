/*
 * Runs a third-party sign-in in two stages. First, ShareSDK authorizes the chosen platform. Then
 * the id and token it obtains are posted to this app's server, and the outcome goes to the
 * optional LoginCallback. The ShareSDK listener only posts Messages to a main-looper Handler,
 * which either shows a toast or starts the server login, so those steps begin on the main thread.
 * Callers start with authorize; loginWithServer is normally reached through the handler.
 */
package com.evnotra.crazy.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import app.util.ToastUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.views.LoadingDialog;
import com.google.gson.JsonElement;

import java.util.HashMap;

public class ThirdPartyLogin {
    /**
     * Message codes for the handler: MSG_NOTICE carries toast text, MSG_LOGIN_SUCCESS a Bundle of
     * platform credentials.
     */
    public static final int MSG_NOTICE = 1;
    public static final int MSG_LOGIN_SUCCESS = 3;
    public static final int LOGIN_TYPE = 1;

    public final Activity activity;

    /**
     * May be null, in which case onSuccess and onFailure do nothing.
     */
    public final @Nullable LoginCallback callback;


    public ThirdPartyLogin(Activity activity, @Nullable LoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final void onSuccess(@NonNull String platform, @NonNull String platformName) {
        if (callback != null) {
            callback.onSuccess(platform, platformName);
        }
    }

    public final void onFailure(String message) {
        if (callback != null) {
            callback.onFailure(message);
        }
    }

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOGIN_SUCCESS:
                    Bundle bundle = (Bundle) msg.obj;
                    // The Bundle built in onComplete carries the "unionId" key read from the
                    // platform db, which the QQ branch of loginWithServer sends as "qq_unionid".
                    loginWithServer(bundle.getString("PlatformId", ""), bundle.getString("PlatformToken", ""), bundle.getString("PlatformName", ""),
                            bundle.getString("Platform", SinaWeibo.NAME), bundle.getString("unionId"));
                    break;
                case MSG_NOTICE:
                    // msg.obj is the error or cancel text built in the listener.
                    ToastUtils.postShowShort(msg.obj.toString());
                    break;
            }
        }
    };

    public void authorize(@NonNull String platformName) {
        // This dialog is dismissed in each of the three listener callbacks.
        LoadingDialog progress = DialogUtils.createLoadingDialog(activity, null);
        progress.show();
        final Platform sharePlatform = ShareSDK.getPlatform(platformName);
        sharePlatform.SSOSetting(false); // 使用SSO授权，通过客户端授权
        // An existing valid authorization is removed, with cookies cleared on authorize, so the
        // next authorize call starts from a cleared account.
        if (sharePlatform.isAuthValid()) {
            ShareSDK.removeCookieOnAuthorize(true);
            sharePlatform.removeAccount(true);
        }
        sharePlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> res) {
                progress.dismissDialog();
                String name = platform.getDb().getUserName();
                String platformToken = sharePlatform.getDb().getToken();
                final String platformId = sharePlatform.getDb().getUserId();
                final String userName = sharePlatform.getDb().getUserName();
                // The capacity of 3 is only a hint; five values are stored.
                Bundle map = new Bundle(3);
                map.putString("PlatformToken", platformToken);
                map.putString("PlatformId", platformId);
                map.putString("Platform", platformName);
                map.putString("PlatformName", userName);
                map.putString("unionId", sharePlatform.getDb().get("unionid"));
                // Handing the Bundle to the main-looper handler moves the server login out of the
                // ShareSDK callback.
                Message msg = handler.obtainMessage(MSG_LOGIN_SUCCESS, map);
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                progress.dismissDialog();
                Message msg = handler.obtainMessage(MSG_NOTICE, "第三方登录错误!错误原因:" + t.getMessage());
                handler.sendMessage(msg);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                progress.dismissDialog();
                Message msg = handler.obtainMessage(MSG_NOTICE, "取消绑定");
                handler.sendMessage(msg);
            }
        });
        // Results arrive only through the listener set above, so it must be registered before this
        // call.
        sharePlatform.authorize();
    }

    public void loginWithServer(final String openId, final String token, final String platformName, final String platform, String unionId) {
        final LoadingDialog loadingDialog = DialogUtils.createLoadingDialog(activity, null);

        // Sina Weibo is the default endpoint; any platform name other than QQ or WeChat is posted
        // with the sina field names.
        String url = ApiUrls.WEIBO_SHARE_URL;
        ArrayMap<String, String> map = new ArrayMap<>(4);
        String openIdKey;
        String tokenKey;
        if (QQ.NAME.equals(platform)) {
            url = ApiUrls.QZONE_SHARE_URL;
            openIdKey = "qqid";
            tokenKey = "qq_token";
            // Only QQ sends a union id; a null unionId is still put under this key.
            map.put("qq_unionid", unionId);
        } else if (Wechat.NAME.equals(platform)) {
            url = ApiUrls.WECHAT_SHARE_URL;
            openIdKey = "openid";
            tokenKey = "token";
        } else {
            openIdKey = "sinaid";
            tokenKey = "sina_token";
        }
        map.put(openIdKey, openId);
        map.put(tokenKey, token);
        // Each request carries type 1 next to the platform-specific id and token keys; for
        // example, WeChat posts openid, token and type.
        map.put("type", String.valueOf(1));

        DialogUtils.showSafely(loadingDialog);
        TServerImpl.postJsonWithMap(activity, url, map).subscribe(new DialogErrorObserver<JsonElement>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                DialogUtils.dismissSafely(loadingDialog);

                // Reports errorMessage to the callback after the dialog closes.
                onFailure(errorMessage);
            }

            @Override
            public void onNext(@NonNull JsonElement result) {
                DialogUtils.dismissSafely(loadingDialog);

                // The qualified this names the outer login, whose onSuccess forwards the platform
                // key and user name to the callback before the base observer handles the result.
                ThirdPartyLogin.this.onSuccess(platform, platformName);

                super.onNext(result);
            }
        });
    }

    /**
     * Receives only the server stage's result: the platform key and user name on success, or a
     * possibly null message on failure; ShareSDK errors and cancels produce toasts instead.
     */
    public interface LoginCallback {
        void onSuccess(@NonNull String platform, @NonNull String platformName);

        void onFailure(@Nullable String message);
    }
}
