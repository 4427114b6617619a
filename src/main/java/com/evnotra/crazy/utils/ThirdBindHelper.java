/*
 * Authorizes the user with a named ShareSDK platform and then reports the resulting account to the
 * server as a third-party binding. authorize shows a loading dialog, clears any earlier
 * authorization and registers a listener; each SDK callback dismisses the dialog and posts a
 * Message to messageHandler on the main looper. That handler either shows a toast or calls
 * bindThirdParty, which picks the endpoint and parameter names for the platform, sends the request
 * and reports the outcome through the optional BindCallback.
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

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.evnotra.crazy.views.DefineProgressDialog;
import com.google.gson.JsonElement;

import com.evnotra.crazy.https.BlessAppEntityObserver;
import com.evnotra.crazy.https.BlessApi;
import com.evnotra.crazy.utils.ThirdLoginTypes;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.ToastUtils;

import java.util.HashMap;

/**
 * 第三方绑定
 */
public class ThirdBindHelper {

    /**
     * Message codes that messageHandler switches on; any other code is ignored.
     */
    private static final int MSG_BIND_THIRD_ERROR = 1;
    private static final int MSG_BIND_THIRD = 3;
    private static final String QQ_UNION_ID = "qq_unionid";

    public final Activity activity;
    @Nullable
    public final BindCallback callback;

    /**
     * The callback may be null, in which case bind results are reported to nobody.
     */
    public ThirdBindHelper(Activity activity, @Nullable BindCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final void onBindSuccess(@NonNull String platformId, @NonNull String platformToken) {
        if (callback != null) {
            callback.bindSuccess(platformId, platformToken);
        }
    }

    public final void onBindFailed(String message) {
        if (callback != null) {
            callback.bindFailed(message);
        }
    }

    //根据授权方得名选择验证的渠道
    public void authorize(@NonNull final String authorizeName) {
        final DefineProgressDialog dialog = DialogUtils.createLoadingDialog(activity, null);
        dialog.show();
        Platform sharePlatform = ShareSDK.getPlatform(authorizeName);
        sharePlatform.SSOSetting(false);
        // An existing authorization is removed so that authorize asks the user again and produces
        // a fresh token.
        if (sharePlatform.isAuthValid()) {
            ShareSDK.removeCookieOnAuthorize(true);
            sharePlatform.removeAccount(true);
        }

        sharePlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                // Results are handed to messageHandler so the toast and the binding request run on
                // the main thread.
                dialog.dismissNow();
                String thirdUserName = platform.getDb().getUserName();
                String platformToken = sharePlatform.getDb().getToken();
                String platformId = sharePlatform.getDb().getUserId();
                String userName = sharePlatform.getDb().getUserName();
                String ss = "onComplete-->  platformToken : " + platformToken + "    platformId:" + platformId + "   userName:" + userName;
                // The "unionId" entry carries the union id that the QQ platform stores in its db.
                Bundle bundle = new Bundle(3);
                bundle.putString("unionId", sharePlatform.getDb().get("unionid"));
                bundle.putString("PlatformToken", platformToken);
                bundle.putString("PlatformId", platformId);
                bundle.putString("Platform", authorizeName);
                bundle.putString("PlatformName", userName);
                // Keys placed in this bundle must match the ones read back in handleMessage.
                Message message = messageHandler.obtainMessage(MSG_BIND_THIRD, bundle);
                messageHandler.sendMessage(message);

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                dialog.dismissNow();
                // The toast text is this prefix followed by the throwable's message.
                Message message = messageHandler.obtainMessage(MSG_BIND_THIRD_ERROR, "第三方登录错误!错误原因:" + throwable.getMessage());
                messageHandler.sendMessage(message);
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                dialog.dismissNow();
                // Cancellation goes through the same error path, so the user only sees a toast and
                // BindCallback is not called.
                Message message = messageHandler.obtainMessage(MSG_BIND_THIRD_ERROR, "取消绑定");
                messageHandler.sendMessage(message);
            }
        });

        sharePlatform.authorize();//要功能，不要数据
    }

    /**
     * Created with the instance, before authorize can run; it is bound to the main looper, so
     * handleMessage always runs on the main thread.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_BIND_THIRD_ERROR:
                    ToastUtils.showShort(msg.obj.toString());
                    break;
                case MSG_BIND_THIRD:
                    Bundle b = (Bundle) msg.obj;
                    String platformToken = b.getString("PlatformToken", "");
                    String platformId = b.getString("PlatformId", "");
                    String platformName = b.getString("PlatformName", "");
                    // A bundle without "Platform" falls back to SinaWeibo, which selects the
                    // default Weibo endpoint below.
                    String platform = b.getString("Platform", SinaWeibo.NAME);
                    String unionId = b.getString("unionId");
                    bindThirdParty(platformId, platformToken, platformName, platform, unionId);
                    break;
            }
        }
    };

    public void bindThirdParty(final String platformId, final String platformToken, final String username, final String accType, String unionId) {
        // Weibo endpoint and key names are the defaults; the platform checks below replace them.
        // For example, a Wechat bind sends openid, token and type "1" to the Wechat endpoint.
        String url = ThirdLoginTypes.WEIBO_LOGIN;
        final DefineProgressDialog dialog = DialogUtils.createLoadingDialog(activity, null);
        ArrayMap<String, String> map = new ArrayMap<>(4);
        String platformId_ = "sinaid";
        String platformToken_ = "sina_token";
        if (QQ.NAME.equals(accType)) {//qq登录使用unionId上报
            // QQ also reports the union id under "qq_unionid", which makes four entries, the map's
            // initial capacity.
            map.put(QQ_UNION_ID, unionId);
            url = ThirdLoginTypes.QQ_LOGIN;
            platformId_ = "qqid";
            platformToken_ = "qq_token";
        } else if (Wechat.NAME.equals(accType)) {
            url = ThirdLoginTypes.PLATFORM_WECHAT;
            platformId_ = "openid";
            platformToken_ = "token";
        } else if (Facebook.NAME.endsWith(accType)) {
            map.put("username", username);
            url = ThirdLoginTypes.FACEBOOK_LOGIN;
            platformId_ = "userid";
            platformToken_ = "token";
        }
        map.put(platformId_, platformId);
        map.put(platformToken_, platformToken);
        // Every request carries type "1" whatever the platform.
        map.put("type", String.valueOf(1));
        DialogUtils.showDialog(dialog);
        BlessApi.bindThirdLogin(activity, url, map).subscribe(new BlessAppEntityObserver<JsonElement>() {
            @Override
            public void onError(int code, String description) {
                DialogUtils.dismissDialog(dialog);
                // The description may be null, which BindCallback.bindFailed accepts.
                onBindFailed(description);
            }

            @Override
            public void onNext(@NonNull JsonElement json) {
                DialogUtils.dismissDialog(dialog);
                // The callback receives the platform name and the account's user name, not the id
                // or token.
                onBindSuccess(accType, username);
                super.onNext(json);
            }
        });
    }

    public interface BindCallback {
        void bindSuccess(@NonNull String platform, @NonNull String platformName);

        void bindFailed(@Nullable String message);
    }
}
