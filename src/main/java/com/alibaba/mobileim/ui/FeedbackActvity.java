/*
 * Opens a chat screen for the conversation named in the launching intent, logging in first when no
 * account is already logged in. onCreate uses the first account from YWAPI's login list if there
 * is one. Otherwise annoyLogin reuses stored credentials or fetches new ones over HTTP,
 * doAnnoyLogin logs in under the feedback appkey, and mloginCallback starts the chat. Outcomes are
 * reported through the static FeedbackAPI.sActivityLoginCallback, which is cleared after each
 * report. mIMKit, mUid and mPw carry state between these steps, and UI work from callbacks goes
 * through mHandler.
 */
package com.alibaba.mobileim.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.mobileim.FeedbackAPI;
import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.HttpChannel;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.DeviceInfoHelper;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.kit.common.IMBaseActivity;
import com.alibaba.mobileim.login.YWPwdType;
import com.alibaba.mobileim.utility.AccountInfoTools;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.alibaba.mobileim.utility.ResourceLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActvity extends IMBaseActivity {
    private static final String TAG = "Feedback";

    /**
     * Kept from getIntent() so startChattingActivity can still read the conversationId extra when
     * it is called later from a login callback.
     */
    private Intent mActIntent;

    /**
     * Set by doAnnoyLogin and read again by mLogoutCallback, which repeats the login with the same
     * credentials.
     */
    private String mUid;
    private String mPw;

    /**
     * Set in onCreate for an existing account, or replaced in doAnnoyLogin by a kit bound to the
     * feedback appkey; startChattingActivity needs it to be non-null.
     */
    private YWIMKit mIMKit;

    /**
     * Created with the activity, so posted Runnables run on the thread that constructed it; toasts
     * and finish() from callbacks are routed through it.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> accounts = YWAPI.getLoginAccountList();
        mActIntent = getIntent();
        // Only the first account in the list is used; a null or empty list takes the login path
        // instead.
        if (accounts != null && accounts.size() > 0) {
            String userId = accounts.get(0);
            mIMKit = (YWIMKit) YWAPI.getIMKitInstance(userId);
            // The chat is started before success is reported and before this activity closes.
            startChattingActivity();

            // Clearing the static callback after reporting means a later failure in this run
            // cannot report to it again.
            if (FeedbackAPI.sActivityLoginCallback != null) {
                FeedbackAPI.sActivityLoginCallback.onSuccess();
                FeedbackAPI.sActivityLoginCallback = null;
            }
            // finish() does not end onCreate, so the setContentView below still runs.
            finish();
        } else {
            annoyLogin();
        }
        try {
            // The layout is looked up by name at runtime; if the lookup or inflation throws, the
            // activity closes instead of crashing.
            setContentView(ResourceLoader.getIdByName(this, "layout", "aliwx_feedback"));
        }catch (Throwable throwable){
            finish();
            return;
        }

    }

    private void annoyLogin() {
        String userInfoArray[] = AccountInfoTools.getAnnoyAccount();
        // Stored credentials are used only when exactly two non-empty strings come back, taken as
        // user id and then password.
        if (userInfoArray != null && userInfoArray.length == 2 && !TextUtils.isEmpty(userInfoArray[0])
                && !TextUtils.isEmpty(userInfoArray[1])) {
            doAnnoyLogin(userInfoArray[0], userInfoArray[1]);
        } else {
            Map<String, String> mapParams = new HashMap<String, String>();
            mapParams.put("prefix", AccountInfoTools.getPrefix(YWAPI.getAppKey()));

            Map<String, String> deviceMap = DeviceInfoHelper
                    .getLoginDeviceInfo(IMChannel.getApplication());
            // Each device-info entry becomes one property of a JSON object; a put that throws is
            // logged and skipped, so the other entries are still sent.
            Iterator<Map.Entry<String, String>> iterator = deviceMap.entrySet().iterator();
            JSONObject deviceJsonObject = new JSONObject();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                try {
                    deviceJsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            mapParams.put("deviceinfo", deviceJsonObject.toString());
            IWxCallback annoyCallback = new IWxCallback() {

                @Override
                public void onSuccess(Object... result) {
                    // Only a String first result is parsed. A body with retcode 0 yields userid
                    // and password, which are saved before login so the next launch takes the
                    // stored-credentials branch above.
                    if (result != null && result.length > 0 && result[0] instanceof String) {
                        String string = (String) result[0];
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            int retcode = jsonObject.optInt("retcode");
                            if (retcode == 0) {
                                String uid = jsonObject.optString("userid");
                                String pw = jsonObject.optString("password");
                                AccountInfoTools.saveAnnoyAccount(uid, pw);
                                doAnnoyLogin(uid, pw);
                            } else {
                                // A non-zero retcode and a JSON parse error both go to onError
                                // with code 0, which the mapping below turns into 1008.
                                onError(0, "");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            onError(0, "");
                        }
                    }

                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onError(int errCode, String desc) {
                    // Codes below 100, including the 0 passed from onSuccess, are reported as
                    // 1008; any other code is reported as 1009.
                    if (FeedbackAPI.sActivityLoginCallback != null && errCode < 100) {
                        FeedbackAPI.sActivityLoginCallback.onError(1008, "失败了，请检查网络(8)");
                        FeedbackAPI.sActivityLoginCallback = null;
                    } else {
                        if (FeedbackAPI.sActivityLoginCallback != null) {
                            FeedbackAPI.sActivityLoginCallback.onError(1009, "失败了，请重试(9)");
                            FeedbackAPI.sActivityLoginCallback = null;
                        }
                    }
                }
            };
            // The request is asynchronous, and its outcome arrives through annoyCallback above.
            HttpChannel.getInstance().asyncPostRequest(HttpChannel.getAnnoyDomain() + "openim/getanonymous", mapParams, annoyCallback);
        }
    }

    private void doAnnoyLogin(String uid, String pw) {
        mUid = uid;
        mPw = pw;
        // An empty uid ends the flow with a toast. The toast is posted to mHandler, so it runs on
        // that handler's thread whichever thread called this method.
        if (TextUtils.isEmpty(mUid)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(FeedbackActvity.this, "登录失败.", Toast.LENGTH_SHORT).show();
                    FeedbackActvity.this.finish();
                }
            });

            return;
        }

        // The kit is replaced with one for the short form of the uid under the feedback appkey, so
        // startChattingActivity later builds its intent from this login.
        mIMKit = (YWIMKit) YWAPI.getIMKitInstance(AccountUtils.getShortUserID(mUid), FeedbackAPI.getFeedbackAppkey());
        IYWLoginService loginService = mIMKit.getLoginService();
        YWLoginParam loginParam = YWLoginParam.createLoginParam(
                AccountUtils.getShortUserID(mUid), mPw);
        Map<String, String> deviceMap = DeviceInfoHelper
                .getLoginDeviceInfo(IMChannel.getApplication());
        Iterator<Map.Entry<String, String>> iterator = deviceMap.entrySet().iterator();
        JSONObject deviceJsonObject = new JSONObject();
        // Unlike annoyLogin, a single JSONException here abandons the whole attribute map, so no
        // deviceinfo attribute is set; the login still proceeds.
        try {
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                deviceJsonObject.put(entry.getKey(), entry.getValue());
            }
            Map<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("deviceinfo", deviceJsonObject.toString());
            loginParam.setAttrs(hashMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Marks mPw as the YWPwdType.annoy kind of password, matching how these credentials were
        // obtained.
        loginParam.setPwdType(YWPwdType.annoy);
        WxLog.d("Annoy", "uid:"+mUid);
        loginService.login(loginParam, mloginCallback);
    }

    private IWxCallback mloginCallback = new IWxCallback() {
        @Override
        public void onSuccess(Object... arg0) {
            WxLog.d("test", "FeedbackActvity login success");
            // On success the chat opens, sActivityLoginCallback is told and cleared, and the
            // activity closes.
            startChattingActivity();
            if (FeedbackAPI.sActivityLoginCallback != null) {
                FeedbackAPI.sActivityLoginCallback.onSuccess();
                FeedbackAPI.sActivityLoginCallback = null;
            }
            FeedbackActvity.this.finish();
        }

        @Override
        public void onError(int arg0, String arg1) {
            Log.e(TAG, "code:" + arg0 + " " + arg1);
            // Error mapping: -2 becomes 1006, positive codes pass through unchanged, and 0 or any
            // other negative code becomes 1005. For example, code 3 is reported as 3 with its own
            // message, and -5 is reported as 1005.
            if (arg0 == -2) {
                if (FeedbackAPI.sActivityLoginCallback != null) {
                    FeedbackAPI.sActivityLoginCallback.onError(1006, "初始化失败了，请重试(6))");
                    FeedbackAPI.sActivityLoginCallback = null;
                }
            } else if (arg0 > 0) {
                if (FeedbackAPI.sActivityLoginCallback != null) {
                    FeedbackAPI.sActivityLoginCallback.onError(arg0, arg1);
                    FeedbackAPI.sActivityLoginCallback = null;
                }
            } else {
                if (FeedbackAPI.sActivityLoginCallback != null) {
                    FeedbackAPI.sActivityLoginCallback.onError(1005, "初始化失败了，请检查网络");
                    FeedbackAPI.sActivityLoginCallback = null;
                }
            }
            // After any login error the activity closes, posted through mHandler.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    FeedbackActvity.this.finish();
                }
            });
        }

        @Override
        public void onProgress(int arg0) {

        }
    };

    /**
     * When the logout succeeds, this repeats doAnnoyLogin's login with the stored mUid and mPw
     * under the feedback appkey. An empty mUid is routed to onError instead.
     */
    private IWxCallback mLogoutCallback = new IWxCallback() {
        @Override
        public void onSuccess(Object... arg0) {
            if (TextUtils.isEmpty(mUid)) {
                onError(0, "");
            } else {
                IYWLoginService loginService = ((YWIMKit) YWAPI.getIMKitInstance(
                        AccountUtils.getShortUserID(mUid), FeedbackAPI.getFeedbackAppkey())).getLoginService();
                YWLoginParam loginParam = YWLoginParam.createLoginParam(
                        AccountUtils.getShortUserID(mUid), mPw);
                Map<String, String> deviceMap = DeviceInfoHelper
                        .getLoginDeviceInfo(IMChannel.getApplication());
                Iterator<Map.Entry<String, String>> iterator = deviceMap.entrySet().iterator();
                JSONObject deviceJsonObject = new JSONObject();
                try {
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();
                        deviceJsonObject.put(entry.getKey(), entry.getValue());
                    }
                    Map<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("deviceinfo", deviceJsonObject.toString());
                    loginParam.setAttrs(hashMap);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loginParam.setPwdType(YWPwdType.annoy);
                WxLog.d("Annoy", "uid:"+mUid);
                // The same mloginCallback handles the result, so success and failure follow the
                // paths described there.
                loginService.login(loginParam, mloginCallback);
            }
        }

        @Override
        public void onProgress(int arg0) {

        }

        @Override
        public void onError(int arg0, String arg1) {
            WxLog.d("test", "FeedbackActvity logout fail");
            // A failed logout ends the flow with a toast and finish() on mHandler's thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    IMNotificationUtils.getInstance().showToast("登录失败", FeedbackActvity.this);
                    FeedbackActvity.this.finish();
                }
            });
        }
    };

    private void startChattingActivity() {
        // conversationId is split into a short user id and an appkey for the chat intent; if the
        // extra is absent, null is passed to both helpers.
        String conversationId = mActIntent.getStringExtra("conversationId");
        String uid = AccountInfoTools.getShortUserID(conversationId);
        String appkey = AccountInfoTools.getAppkeyFromUserId(conversationId);
        startActivity(mIMKit.getChattingActivityIntent(uid, appkey));
    }

}
