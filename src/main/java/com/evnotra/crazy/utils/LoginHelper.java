/*
 * Drives sign-in for one activity: ShareSDK authorization, exchange of the platform token with the
 * server, optional phone binding, replacement of the stored account, and loading of the user
 * profile before the next screen opens. Control runs from authorizeThirdParty through the
 * listener, which posts messages to the main-looper handler. From there it goes to
 * loginWithThirdParty, then handleThirdPartyToken, then onLoginSuccess, possibly through a confirm
 * dialog, then switchAccount and finally fetchUserInfo. Both server calls share the loading dialog
 * built in the constructor. Account data lives in SPUtil, so the order of writes there matters.
 */
package com.evnotra.crazy.utils;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.evnotra.crazy.entity.ThirdLoginRegisterBean;
import com.evnotra.crazy.entity.User;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.sync.SyncInitDateActivity;
import com.evnotra.crazy.sync.SyncStatus;
import com.evnotra.crazy.ui.bind.BindPhoneByOneKeyAuthFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.initdata.InitPeriodActivity;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.utils.leancloud.LeanCloudIMHelper;
import com.evnotra.crazy.views.LoadingDialog;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

import app.util.ToastUtils;

import com.evnotra.crazy.utils.DebugLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHelper {

    public static final String TAG = "v1";

    /**
     * Handed to every DialogErrorObserver subscribed here, so one dialog instance serves the token
     * exchange and the user-info request.
     */
    public LoadingDialog loadingDialog;
    public final FragmentActivity activity;

    public LoginHelper(@NonNull FragmentActivity activity) {
        this.activity = activity;
        // Created eagerly with a null second argument, so the dialog already exists before any
        // request starts.
        this.loadingDialog = DialogUtils.createLoadingDialog(activity, null);
    }

    // 日志标签
    public static String getTag() {
        return TAG;
    }

    // 换账号登录，需要先退出当前账号
    public void switchAccount(String accessToken, int channel) {
        DebugLog.logDebug("exitAccountAndGetUser");
        // Tear-down runs only when a token is already stored; a first login skips logout, the
        // sync-status reset and the IM logout.
        if (!TextUtils.isEmpty(SPUtil.getInstance().getAccessToken())) {
            Tools.logout(activity);
            SyncStatus.clear();
            LeanCloudIMHelper.INSTANCE.logout();
        }

        // The new token is saved before fetchUserInfo runs, and getUser takes no token argument,
        // so this order must be kept.
        SPUtil.getInstance().setAccessToken(accessToken);
        fetchUserInfo(channel);
    }

    public void onLoginSuccess(String accessToken, int uid, int channel, @Nullable Runnable runnable) {
        AnalyticsEvents.logBeginGuidanceLogin("登录成功");

        // Caches are cleared and the login flag reset before the account decision, so this happens
        // even if the user later picks another login method.
        CacheFactory.getInstance().cleanAllCache();
        SPUtil.getInstance().setLoginFlag(false);

        // 若没有缓存当前手机的账号id(之前游客登录的账号id)，或与本次登录的账号id相同，则直接登录，否则询问是否要登录
        if (!SPUtil.getInstance().isVisitorInMachine() || SPUtil.getInstance().getUid() == uid) {
            switchAccount(accessToken, channel);
        } else {
            DebugLog.logDebug("show dialog");
            // Not cancelable, so the only way out is through one of the two buttons, which both
            // reach onSwitchAccountDecision.
            CommonDialogFragment dialogFragment = new CommonDialogFragment();
            dialogFragment.setTitle("所选登录方式已有账号数据")
                    .setMessage("继续登录可能会丢失当前数据，包括已购买的权益")
                    .setCancelabled(false)
                    .setLeftButtonText("继续并丢失")
                    .setLeftTextColor(Color.parseColor("#666666"))
                    .setRightButtonText("换其他登录方式")
                    .setOnButtonClickListener((fragment, isCancel) -> onSwitchAccountDecision(accessToken, channel, runnable, fragment, isCancel));
            DialogUtils.showSupportDialogFragment(activity.getSupportFragmentManager(), dialogFragment, "waring");
        }
    }

    /**
     * isCancel true goes on with switchAccount; false runs the caller's runnable instead, and a
     * null runnable leaves the user where they are. The dialog is dismissed first in both cases.
     */
    public final void onSwitchAccountDecision(String accessToken, int channel, Runnable runnable, CommonDialogFragment fragment, boolean isCancel) {
        fragment.dismiss();
        if (isCancel) {
            switchAccount(accessToken, channel);
        } else if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * 第三方登录，再次登录先检测后台是否绑定，若无则进行绑定
     */
    public void loginWithThirdParty(String platformId, String platformToken, String platformName,
                                    String platform, String unionId) {

        // 若无绑定过第三方厂商返回空绑定对象，有则返回token
        TServerImpl.registerThirdLogin(activity, platform, platformToken, platformId)
                .subscribe(new DialogErrorObserver<ThirdLoginRegisterBean>(loadingDialog) {
                    @Override
                    public void onNext(@NonNull ThirdLoginRegisterBean thirdLoginRegisterBean) {
                        // A uid in the response means the platform account is already linked and
                        // the server returned a token. Without one, the user is sent to phone
                        // binding, whose callback feeds the same handleThirdPartyToken path.
                        if (thirdLoginRegisterBean.hasUid()) {
                            handleThirdPartyToken(
                                    platform,
                                    thirdLoginRegisterBean.getUid(),
                                    thirdLoginRegisterBean.getAccess_token());
                        } else {
                            BindPhoneByOneKeyAuthFragment.showWithCallback(
                                    activity.getSupportFragmentManager(),
                                    platform,
                                    platformToken,
                                    platformId,
                                    (uid, accessToken) -> handleThirdPartyToken(platform, uid, accessToken));
                        }
                        // The base handling runs after either branch has been started.
                        super.onNext(thirdLoginRegisterBean);
                    }
                });
    }

    public final void handleThirdPartyToken(String platform, int uid, String accessToken) {
        // An empty token ends the flow silently: no analytics event and no login.
        if (!TextUtils.isEmpty(accessToken)) {
            int channel;

            // The channel is picked by platform name: QQ maps to 2, Wechat to 4, and any other
            // name, including SinaWeibo, to 1. fetchUserInfo later stores this value.
            if (QQ.NAME.equals(platform)) {
                channel = 2;
            } else if (Wechat.NAME.equals(platform)) {
                channel = 4;
            } else {
                channel = 1;
            }

            AnalyticsEvents.logLoginUserId(uid);
            onLoginSuccess(accessToken, uid, channel, null);
        }
    }

    /**
     * Saves the profile and channel, clears the visitor mark, then opens SyncInitDateActivity if
     * the user already entered period records, otherwise InitPeriodActivity.
     */
    public void fetchUserInfo(int channel) {
        TServerImpl.getUser(activity).subscribe(new DialogErrorObserver<User>(loadingDialog) {
            @Override
            public void onNext(@NonNull User user) {
                SPUtil.getInstance().saveUserInfo(user);
                SPUtil.getInstance().setLoginChannel(channel);
                // With the visitor mark cleared, later calls to onLoginSuccess skip the
                // account-conflict dialog.
                SPUtil.getInstance().setVisitorInMachine(false);
                if (user.init_period_record) {// 是否已经录入经历
                    SyncInitDateActivity.launch(activity, false);
                } else {
                    InitPeriodActivity.launch(activity);
                }
                super.onNext(user);
            }
        });

        // Subscribed right after getUser without waiting for it; its result is not used in this
        // class.
        TServerImpl.getBbsUserInfoWithRefresh(null, true)
                .subscribe(new ErrorHandlerObserver<>());
    }

    /**
     * 第三方登录授权
     */
    public void authorizeThirdParty(@NonNull String platformName) {
        final Platform sharePlatform = ShareSDK.getPlatform(platformName);
        // Any valid earlier authorization is removed together with its cookies, so authorize()
        // asks again instead of reusing the old session.
        sharePlatform.SSOSetting(false);

        if (sharePlatform.isAuthValid()) {
            // 先退出授权
            ShareSDK.removeCookieOnAuthorize(true);
            sharePlatform.removeAccount(true);
        }

        // 设置监听器
        sharePlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                DebugLog.logDebugWithTag(getTag(), "onError:" + throwable.getMessage());
                Message message = handler.obtainMessage(MSG_ERROR, "第三方登录错误!错误原因:" + throwable.getMessage());
                handler.sendMessage(message);
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                platform.getDb().getUserName();

                // Token, user id and name come from the platform's stored data rather than the
                // callback's map.
                String platformToken = sharePlatform.getDb().getToken();
                String platformId = sharePlatform.getDb().getUserId();
                String userName = sharePlatform.getDb().getUserName();
                String exportInfo = sharePlatform.getDb().exportData();
                String unionId = "";
                try {
                    // unionId stays empty when the exported data is not valid JSON; optString also
                    // yields an empty string when the key is missing.
                    JSONObject jsonObject = new JSONObject(exportInfo);
                    unionId = jsonObject.optString("unionid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new StringBuilder()
                        .append("onComplete-->  platformToken : ").append(platformToken)
                        .append("    platformId:").append(platformId)
                        .append("   userName:").append(userName)
                        .append("      unionId: ").append(unionId);

                // These keys are read back by name in handleMessage, so the two places must stay
                // in sync.
                Bundle bundle = new Bundle(3);
                bundle.putString("PlatformToken", platformToken);
                bundle.putString("PlatformId", platformId);
                // Holds the platformName argument; the handler falls back to SinaWeibo.NAME only
                // when this key is absent.
                bundle.putString("Platform", platformName);
                bundle.putString("PlatformName", userName);
                bundle.putString("unionId", unionId);
                Message message = handler.obtainMessage(MSG_LOGIN_SUCCESS, bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                // Cancelling authorization goes through the error path and ends as a toast.
                Message message = handler.obtainMessage(MSG_ERROR, "取消绑定");
                handler.sendMessage(message);
            }
        });

        sharePlatform.authorize();
    }

    /**
     * Message codes shared by the ShareSDK listener and the handler below; other codes are
     * ignored.
     */
    public static final int MSG_ERROR = 0x01;
    public static final int MSG_LOGIN_SUCCESS = 0x03;

    /**
     * Bound to the main looper, so the server call and the toasts run on the main thread whatever
     * thread the listener callbacks arrive on.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOGIN_SUCCESS:
                    Bundle bundle = (Bundle) msg.obj;
                    String platformToken = bundle.getString("PlatformToken", "");
                    String platformId = bundle.getString("PlatformId", "");
                    String platformName = bundle.getString("PlatformName");
                    String userPlatform = bundle.getString("Platform", SinaWeibo.NAME);
                    String unionId = bundle.getString("unionId");
                    loginWithThirdParty(platformId, platformToken, platformName, userPlatform, unionId);
                    break;
                case MSG_ERROR:
                    // msg.obj is the text string posted by onError or onCancel.
                    ToastUtils.postShowShort(msg.obj.toString());
                    break;
            }
        }
    };

}
