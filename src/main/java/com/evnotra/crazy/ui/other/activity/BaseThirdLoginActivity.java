/*
 * Runs third-party sign-in through ShareSDK and turns the result into an app session.
 * loginWithOther authorizes on the chosen platform. Its callback packs the token, user id, name
 * and union id into a Bundle and posts it to myHandler, which calls getAccessToken on the main
 * thread. getAccessToken chooses the server endpoint and parameter names for the platform. A
 * returned access_token goes to exitAccountAndGetUser, which clears the previous user's data,
 * saves the token and calls getUser. getUser stores the profile and login type and decides the
 * next screen. pdialog shows progress across these steps, and btnGo is made clickable again when a
 * step fails.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.evnotra.crazy.entity.User;
import com.evnotra.crazy.sync.SyncInitDateActivity;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.utils.ActivityHelper;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.yunjilogin.YunJiLoginActivity;
import com.google.gson.JsonElement;

import com.evnotra.crazy.https.BlessAppEntityObserver;
import com.evnotra.crazy.https.BlessApi;
import com.evnotra.crazy.utils.ThirdLoginTypes;
import com.evnotra.crazy.utils.AppDataCleaner;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.SPUtil;
import app.util.JsonUtil;
import app.util.AppInfoUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("Registered")
public class BaseThirdLoginActivity extends BaseFragmentActivity {
    /**
     * Intent extra that changes where the flow ends: it closes YunJiLoginActivity, relaunches it,
     * or is passed on to the sync screen.
     */
    public static final String KEY_FROM_YUNJI = "isFromYunjiLogin";
    /**
     * Message codes handled by myHandler. The first shows a toast whose text is msg.obj, and the
     * other carries a Bundle of platform credentials for getAccessToken.
     */
    public static final int WHAT_SHOWTOAST = 1;
    public static final int WHAT_GETACCESSTOKEN = 3;
    private static final String TAG = BaseThirdLoginActivity.class.getSimpleName();
    /**
     * 5 × 60 × 1000 = 300000 ms. A repeat attempt on the same platform within this window turns
     * SSO on.
     */
    private static final long EXP_TIME = 5 * 60 * 1000;
    /**
     * When true, a cancelled authorization opens MainActivity on tab 1 and finishes this screen.
     */
    public boolean isChangeAccount = false;
    /**
     * Optional login button that is made clickable again after failures. It may be null, so every
     * use here checks it first.
     */
    public View btnGo;
    public DefineProgressDialog pdialog;
    /**
     * Platform and start time of the last authorize call, read by getSSOSetting. Success and
     * cancel reset them, but onError does not, so a retry after a failure can use SSO.
     */
    private String lastLoginPlatform;
    private long lastLoginTime;

    @Override
    public void initUI() {

    }

    /**
     * Returns true only if this platform was also the last one tried, less than EXP_TIME ago, then
     * records the current attempt. For example, an attempt fails at t=0 and the same platform is
     * tried again at t=2 min: this returns true. Tried again at t=6 min, it returns false. The
     * comparison must come before the fields are overwritten.
     */
    private boolean getSSOSetting(String platform) {
        boolean sso = platform.equals(lastLoginPlatform) && (System.currentTimeMillis() - lastLoginTime) < EXP_TIME;
        lastLoginPlatform = platform;
        lastLoginTime = System.currentTimeMillis();
        return sso;
    }

    /**
     * Bound to the main looper, so messages posted from the ShareSDK callbacks are handled on the
     * UI thread.
     */
    public Handler myHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SHOWTOAST:
                    Toast.makeText(getContext(), msg.obj.toString(),
                            Toast.LENGTH_SHORT).show();
                    break;
                case WHAT_GETACCESSTOKEN:
                    Bundle accessBundle = (Bundle) msg.obj;
                    // A missing PlatformId or PlatformToken becomes an empty string. A missing
                    // Platform falls back to SinaWeibo.NAME, which selects the Weibo endpoint.
                    // PlatformName and unionId may be null.
                    getAccessToken(accessBundle.getString("PlatformId", ""), accessBundle.getString("PlatformToken",
                            ""), accessBundle.getString("PlatformName"), accessBundle.getString("Platform", SinaWeibo.NAME), accessBundle.getString("unionId"));
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // pdialog stays null until onCreate runs. The login steps below show it and pass it to
        // their observers.
        pdialog = DialogUtils.createProgressDialog(this, null);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the form for the platform's login endpoint and sends it. The platform decides the URL
     * and the key names for id and token; for QQ, for example, the map holds qq_unionid, qudao,
     * qqid and qq_token. Any platform not matched by the checks falls into the Weibo branch.
     * unionId is sent only in the QQ branch.
     */
    public void getAccessToken(final String platformId,
                               final String platformToken,
                               final String userName,
                               final String platform,
                               String unionId) {
        final ArrayMap<String, String> params = new ArrayMap<>(4);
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
        } else if (Facebook.NAME.endsWith(platform)) {
            url = ThirdLoginTypes.FACEBOOK_LOGIN;
            params.put("username", userName);
            idKey = "userid";
            accessKey = "token";
        } else {
            url = ThirdLoginTypes.WEIBO_LOGIN;
            idKey = "sinaid";
            accessKey = "sina_token";
        }
        // Shared by all branches: the app channel, plus the id and token under the keys chosen
        // above.
        params.put("qudao", AppInfoUtil.getChannel(this));
        params.put(idKey, platformId);
        params.put(accessKey, platformToken);
        BlessApi.thirdLogin(this, url, params).subscribe(new BlessAppEntityObserver<JsonElement>(pdialog) {
            @Override
            public void onNext(@NonNull JsonElement s) {
                super.onNext(s);
                try {
                    String data = s.toString();
                    // The response is parsed again as a JSONObject. An empty body, a missing or
                    // empty access_token, or malformed JSON ends the flow here without calling
                    // exitAccountAndGetUser.
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject tokenObject = new JSONObject(data);
                        if (tokenObject.has("access_token")) {
                            String token = JsonUtil.getString(tokenObject, "access_token");
                            if (!TextUtils.isEmpty(token)) {
                                // Login type stored with the user: 1 for Weibo or any unmatched
                                // platform, 2 for QQ, 4 for WeChat, 5 for Facebook.
                                int type = 1;
                                if (QQ.NAME.equals(platform)) {
                                    type = 2;
                                } else if (Wechat.NAME.equals(platform)) {
                                    type = 4;
                                } else if (Facebook.NAME.equals(platform)) {
                                    type = 5;
                                }
                                // The two-argument overload clears the login flag and passes
                                // canSkip -1, so a user in the default state is sent to the sync
                                // screen.
                                exitAccountAndGetUser(token, type);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                // Re-enables btnGo on the UI thread so the user can try again.
                runOnUiThread(() -> {
                    resetGoButton();
                });
            }

            private void resetGoButton() {
                if (btnGo != null) {
                    btnGo.setClickable(true);
                }
            }
        });

    }

    /**
     * Runs after the new token is saved. For a non-null user it stores the profile and login type,
     * then chooses the next screen. For USER_STATE_DEFAULT, canSkip 1 goes to
     * periodPregnantCallBack and any other value opens SyncInitDateActivity. Otherwise, only a
     * login started from YunJi closes YunJiLoginActivity.
     */
    public void getUser(int type, int canSkip) {
        BlessApi.getUserInfo(this).subscribe(new BlessAppEntityObserver<User>(pdialog) {
            @Override
            public void onNext(@NonNull User result) {
                if (result != null) {
                    boolean isFromYunji = getIntent().getBooleanExtra(KEY_FROM_YUNJI, false);
                    spfUtil.saveUser(result);
                    spfUtil.setLoginType(type);

                    if (spfUtil.getUserState() == SPUtil.USER_STATE_DEFAULT) {
                        if (canSkip == 1) {
                            periodPregnantCallBack();
                        } else {
                            // 同步初始化
                            SyncInitDateActivity.launch(application, isFromYunji);
                        }
                    } else if (isFromYunji) {
                        ActivityHelper.getInstance().closeTopActivity("YunJiLoginActivity");
                    }
                }
                // super.onNext runs after the routing above, and it runs for a null result too.
                super.onNext(result);
            }

            @Override
            public void onError(int code, String message) {
                runOnUiThread(() -> resetGoButton());
            }

            private void resetGoButton() {
                if (btnGo != null) {
                    btnGo.setClickable(true);
                }
            }
        });

    }

    /**
     * Closes MainActivity first. A login started from YunJi then calls closeAll and relaunches
     * YunJiLoginActivity. Any other login refreshes the menses state and opens
     * ExpectedBirthDateActivity.
     */
    private void periodPregnantCallBack() {
        ActivityHelper.getInstance().closeActivity(MainActivity.class.getSimpleName());
        boolean isFromYunji = getIntent().getBooleanExtra(KEY_FROM_YUNJI, false);
        if (isFromYunji) {
            ActivityHelper.getInstance().closeAll();
            YunJiLoginActivity.launch(application);
        } else {
            PeriodStateManager.getInstance().setMenses(application.updatePoMenses());
            ExpectedBirthDateActivity.launch(this, true);
        }
    }

    /**
     * Does nothing unless isChangeAccount is set. In that case it resets the flag, opens
     * MainActivity on tab 1 with isFromLogin, and finishes this screen.
     */
    public void cancelLoginAndBackToIndex() {
        if (isChangeAccount) {
            isChangeAccount = false;
            Intent intent = new Intent(BaseThirdLoginActivity.this,
                    MainActivity.class);
            intent.putExtra("isFromLogin", true);
            intent.putExtra("Tab", 1);
            startActivity(intent);
            finish();
        }
    }

    /**
     * If a token is already stored, the previous user's data, app data and caches are cleared
     * before the new token is saved. The new session therefore starts from cleared storage, and
     * getUser then fetches the new profile.
     */
    public void exitAccountAndGetUser(final String token, final int type,
                                      final int canSkip) {
        if (!TextUtils.isEmpty(spfUtil.getAccessToken())) {
            Tools.clearUserData(application);
            AppDataCleaner.clear();
            CacheFactory.getInstance().cleanAllCache();
        }
        spfUtil.setAccessToken(token);
        getUser(type, canSkip);
    }

    /**
     * Entry point used after the server login. It resets the login flag and passes canSkip -1.
     */
    public void exitAccountAndGetUser(String token, int type) {
        SPUtil.getInstance().setLoginFlag(false);
        exitAccountAndGetUser(token, type, -1);
    }

    /**
     * Starts authorization for the named ShareSDK platform. A still-valid authorization is removed
     * first, along with its cookies, so the user authorizes again instead of reusing the cached
     * account. The listener is set before authorize is called, and SSO is decided for each attempt
     * by getSSOSetting.
     */
    public void loginWithOther(String platformName) {
        DialogUtils.showDialog(pdialog);
        final Platform sharePlatform = ShareSDK.getPlatform(platformName);

        if (sharePlatform.isAuthValid()) {
            ShareSDK.removeCookieOnAuthorize(true);
            sharePlatform.removeAccount(true);
        }
        sharePlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                DialogUtils.dismissDialog(pdialog);
                runOnUiThread(() -> resetGoButton());
                lastLoginPlatform = "";
                lastLoginTime = 0;
                // Credentials come from the platform's stored data after authorization. exportData
                // is JSON, and its unionid is used as the union id; it is empty when the key is
                // absent or the parse fails.
                String platformToken = sharePlatform.getDb().getToken();
                String platformId = sharePlatform.getDb().getUserId();
                final String userName = sharePlatform.getDb().getUserName();
                String exportData = sharePlatform.getDb().exportData();
                String unionId = "";
                try {
                    JSONObject jsonObject = new JSONObject(exportData);
                    String wechatUnionId = jsonObject.optString("unionid");
                    unionId = wechatUnionId;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String msg = "onComplete-->  platformToken : " + platformToken
                        + "    platformId:" + platformId + "   userName:"
                        + userName + "     exportData: " + exportData + "      unionId: " + unionId;
                // The capacity is only a hint, and five keys are stored. The bundle goes through
                // myHandler so that getAccessToken runs on the main thread.
                Bundle accessBundle = new Bundle(3);
                accessBundle.putString("PlatformToken", platformToken);
                accessBundle.putString("PlatformId", platformId);
                accessBundle.putString("Platform", platformName);
                accessBundle.putString("PlatformName", userName);
                accessBundle.putString("unionId", unionId);
                Message message = myHandler.obtainMessage(
                        WHAT_GETACCESSTOKEN, accessBundle);
                myHandler.sendMessage(message);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                DialogUtils.dismissDialog(pdialog);
                runOnUiThread(() -> resetGoButtonOnFailure());
                DebugLog.logErrorWithTag(TAG, "onError:" + throwable.getMessage());
                // The toast text is a fixed prefix followed by the throwable's message, shown
                // through the WHAT_SHOWTOAST case.
                Message message = myHandler.obtainMessage(WHAT_SHOWTOAST, "第三方登录错误!错误原因:" + throwable.getMessage());
                myHandler.sendMessage(message);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                DialogUtils.dismissDialog(pdialog);
                lastLoginPlatform = "";
                lastLoginTime = 0;
                DebugLog.logDebugWithTag(TAG, "onCancel--isChangeAccount-->" + isChangeAccount);
                // Only moves to MainActivity when isChangeAccount is set; otherwise the user stays
                // on this screen.
                cancelLoginAndBackToIndex();
            }

            private void resetGoButtonOnFailure() {
                if (btnGo != null) {
                    btnGo.setClickable(true);
                }
            }

            private void resetGoButton() {
                if (btnGo != null) {
                    btnGo.setClickable(true);
                }
            }
        });

        // Decided just before authorize, using the attempt history described at lastLoginPlatform.
        boolean sso = getSSOSetting(platformName);
        sharePlatform.SSOSetting(sso);

        String sso_tip = "sso:" + sso;
        sharePlatform.authorize();
    }
}
