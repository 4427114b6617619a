/*
 * Base for screens that link a WeChat, QQ or Sina Weibo account: authorizePlatform runs ShareSDK
 * authorization, the listener copies token, user id, user name and unionid into a Bundle, and a
 * main-looper Handler hands them to bindPlatform. bindPlatform picks the endpoint and parameter
 * names from the platform key, posts them, and reports the outcome through the onBindSuccess and
 * onBindFailed hooks. Errors and cancellation go through the same Handler as toasts. The Handler
 * is the single path from the SDK callbacks to the UI and the network call.
 */
package com.evnotra.crazy.ui.other.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.LoadingDialog;
import com.google.gson.JsonElement;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定微信/QQ/新浪微博基类
 */

public abstract class BaseThirdBindActivity extends BaseFragmentActivity {

    public static final String TAG = "BaseThirdBindActivity";

    public static String getLogTag() {
        return TAG;
    }

    /**
     * MSG_CANCEL has the same value as MSG_TOAST, so a cancel message is shown by the toast branch
     * of the handler.
     */
    public static final int MSG_TOAST = 1;
    public static final int MSG_AUTH_SUCCESS = 3;
    public static final int MSG_CANCEL = 1;

    /**
     * Empty hook, called with the server's error message when the bind request fails.
     */
    public void onBindFailed(String errorMessage) {

    }

    /**
     * Empty hook; platform is the ShareSDK platform key and platformName is the user name from the
     * authorization result.
     */
    public void onBindSuccess(String platform, String platformName) {

    }

    public void bindPlatform(String platformId, String platformToken,
                             String platformName, String platformKey, String unionId) {
        // Created without a message and shown before the request; the observer is built without a
        // dialog, so it dismisses this one itself in both onError and onNext.
        LoadingDialog loadingDialog = DialogUtils.createLoadingDialog(this, null);

        DialogErrorObserver<JsonElement> observer = new DialogErrorObserver<JsonElement>() {

            @Override
            public void onError(int code, String message) {
                DialogUtils.dismissSafely(loadingDialog);
                onBindFailed(message);
            }

            @Override
            public void onNext(@NonNull JsonElement element) {
                DialogUtils.dismissSafely(loadingDialog);
                onBindSuccess(platformKey, platformName);
                super.onNext(element);
            }
        };
        DialogUtils.showSafely(loadingDialog);
        ArrayMap<String, String> params = new ArrayMap<>(4);
        // Sina Weibo values are the default, so any platform key other than QQ or WeChat is posted
        // to the Weibo endpoint with sinaid and sina_token.
        String apiUrl = ApiUrls.WEIBO_SHARE_URL;
        String platformIdKey = "sinaid";
        String platformTokenKey = "sina_token";
        // For QQ the map ends up with qq_unionid, qqid, qq_token and type, four entries, matching
        // the capacity of 4.
        if (QQ.NAME.equals(platformKey)) {
            apiUrl = ApiUrls.QZONE_SHARE_URL;
            platformIdKey = "qqid";
            platformTokenKey = "qq_token";
            params.put("qq_unionid", unionId);
        } else if (Wechat.NAME.equals(platformKey)) {
            apiUrl = ApiUrls.WECHAT_SHARE_URL;
            platformIdKey = "openid";
            platformTokenKey = "token";
        }
        params.put(platformIdKey, platformId);
        params.put(platformTokenKey, platformToken);
        // type is always sent as "1".
        params.put("type", String.valueOf(1));
        TServerImpl.postJsonWithMap(this, apiUrl, params)
                .subscribe(observer);
    }

    /**
     * Built on the main looper, so toasts and bindPlatform run on the UI thread whatever thread
     * the ShareSDK listener calls from.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TOAST:
                    Toast.makeText(getContext(), msg.obj.toString(), Toast.LENGTH_SHORT)
                            .show();
                    break;
                case MSG_AUTH_SUCCESS:
                    // Reads the keys written in onComplete; a missing Platform falls back to Sina
                    // Weibo, and a missing token or id becomes "".
                    Bundle b = (Bundle) msg.obj;
                    String plat_token = b.getString("PlatformToken", "");
                    String plat_id = b.getString("PlatformId", "");
                    String plat_name = b.getString("PlatformName");
                    String plat = b.getString("Platform", SinaWeibo.NAME);
                    String unionId = b.getString("unionId");
                    bindPlatform(plat_id, plat_token, plat_name, plat, unionId);
                    break;
            }
        }
    };

    public void authorizePlatform(String platform) {
        final Platform sharePlatform = ShareSDK.getPlatform(platform);
        sharePlatform.SSOSetting(false);
        // An existing valid authorization is removed together with its cookies, so authorize
        // always prompts again and returns a fresh token.
        if (sharePlatform.isAuthValid()) { //判断授权是否存在
            ShareSDK.removeCookieOnAuthorize(true);
            sharePlatform.removeAccount(true);
        }
        sharePlatform.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform authPlatform, int action, Throwable throwable) {
                DebugLog.logDebugWithTag(getLogTag(), "onError:" + throwable.getMessage());
                Message msg = handler.obtainMessage(MSG_TOAST, "第三方登录错误!错误原因:" + throwable.getMessage());
                handler.sendMessage(msg);
            }

            @Override
            public void onComplete(Platform authPlatform, int action, HashMap<String, Object> result) {
                // The listener reads token, user id and user name from the platform's stored data
                // after authorization.
                String plat_name = authPlatform.getDb().getUserName();

                String plat_token = sharePlatform.getDb().getToken();
                String plat_id = sharePlatform.getDb().getUserId();
                String user_name = sharePlatform.getDb().getUserName();
                String json = sharePlatform.getDb().exportData();

                // Stays "" when the exported data has no unionid or cannot be parsed as JSON.
                String unionid = "";
                try {
                    JSONObject json_pares = new JSONObject(json);
                    unionid = json_pares.optString("unionid", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                StringBuilder sb = new StringBuilder();
                sb.append("onComplete--> ").append(" platformToken : ").append(plat_token)
                        .append("    platformId:").append(plat_id)
                        .append("   userName:").append(user_name)
                        .append("      unionId: ").append(unionid);

                Bundle b = new Bundle(3);
                b.putString("PlatformToken", plat_token);
                b.putString("PlatformId", plat_id);
                b.putString("Platform", platform);
                b.putString("PlatformName", user_name);
                b.putString("unionId", unionid);
                // Passed to the Handler rather than calling bindPlatform directly, so the request
                // starts on the main thread.
                Message msg = handler.obtainMessage(MSG_AUTH_SUCCESS, b);
                handler.sendMessage(msg);
            }

            @Override
            public void onCancel(Platform authPlatform, int action) {
                Message msg = handler.obtainMessage(MSG_CANCEL, "取消绑定");
                handler.sendMessage(msg);
            }

        });
        // Starts authorization only after the listener is attached, so no result can arrive
        // without a listener to receive it.
        sharePlatform.authorize();
    }

}
