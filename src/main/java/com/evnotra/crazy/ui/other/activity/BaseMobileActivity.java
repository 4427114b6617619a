/*
 * Shared base for phone-binding screens: it checks phone and code input, asks the server for a
 * captcha token, an SMS verification code, an original-number check and the bind itself, and
 * reports each result through an overridable hook. A subclass calls fetchToken and gets
 * onTokenReceived, calls requestVerifyCode and gets onCodeSent, or calls verifyOriginalMobile and
 * gets onUpdateCodeReceived. bindMobile or bindMobileWithUpdateCode ends the flow by finishing the
 * activity on success. Each request creates its own loading dialog and hands it to the
 * DialogErrorObserver that handles the response.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoToken;
import com.evnotra.crazy.entity.VerifyOriginalMobile;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.LoadingDialog;
import com.google.gson.JsonElement;

import app.util.StringUtils;

/**
 * 手机绑定基类
 */
public abstract class BaseMobileActivity extends BaseFragmentActivity {

    /**
     * Set to this in onCreate, so it is null until onCreate has run.
     */
    public Activity hostActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
    }

    /**
     * 获取请求图形验证码token
     */
    public void fetchToken() {
        LoadingDialog loadingDialog = DialogUtils.createLoadingDialog(this, "\u6570\u636e\u52a0\u8f7d\u4e2d");
        // The token reaches onTokenReceived before super.onNext runs, so the subclass sees it
        // before the base observer finishes handling the response.
        TServerImpl.getPoToken(this, "crazy").subscribe(new DialogErrorObserver<PoToken>(loadingDialog) {
            @Override
            public void onNext(@NonNull PoToken poToken) {
                // A null response skips the hook, so the subclass keeps whatever token it had
                // before.
                if (poToken != null) {
                    String token = poToken.getToken();
                    onTokenReceived(token);
                }
                super.onNext(poToken);
            }
        });
    }

    /**
     * 校验手机号、图形验证码是否合法
     *
     * @return 是否合法
     */
    public boolean validateMobileWithCode(String mobile, String code, String token) {
        // Checks run in a fixed order and stop at the first failure, so only one toast shows; for
        // example, an empty mobile and an empty code give only the empty-mobile message.
        if (TextUtils.isEmpty(mobile)) {
            showToast(R.string.withdraw_mobile_is_empty);
            return false;
        }
        if (!StringUtils.isMobilePhone(mobile)) {
            showToast(R.string.withdraw_mobile_invalid);
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.withdraw_img_code_is_empty);
            return false;
        }
        // An empty token means no captcha token has arrived yet, so the code request is blocked
        // until fetchToken has succeeded.
        if (TextUtils.isEmpty(token)) {
            showToast(R.string.withdraw_img_token_is_empty);
            return false;
        }
        return true;
    }

    /**
     * 校验手机号、验证码是否合法
     *
     * @return 是否合法
     */
    public boolean validateMobileAndCode(String mobile, String code) {
        if (TextUtils.isEmpty(mobile)) {
            showToast(R.string.withdraw_mobile_is_empty);
            return false;
        }
        if (!StringUtils.isMobilePhone(mobile)) {
            showToast(R.string.withdraw_mobile_invalid);
            return false;
        }
        // Unlike validateMobileWithCode, this checks the SMS code and needs no token, and its
        // empty-code message is different.
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.withdraw_mobile_code_is_empty);
            return false;
        }
        return true;
    }

    /**
     * 弹出Toast提示绑定成功。
     */
    public static void showBindSuccessToast(BaseMobileActivity activity, String msg) {
        activity.showToast(msg);
    }

    /**
     * 查询原手机号绑定后，调用该函数。
     */
    public void onUpdateCodeReceived(String update_code) {

    }

    /**
     * 弹出Toast提示获取验证码成功
     */
    public static void showCodeSentToast(BaseMobileActivity activity, String msg) {
        activity.showToast(msg);
    }

    /**
     * 在获得Token后调用该函数。
     */
    public void onTokenReceived(String newToken) {
    }

    /**
     * 校验原手机号，成功后回调返回的update_code。
     */
    public void verifyOriginalMobile(String confirm_type, String mobile) {
        LoadingDialog loadingDialog = DialogUtils.createLoadingDialog(this, "\u6570\u636e\u52a0\u8f7d\u4e2d");
        TServerImpl.verifyOriginalMobile(this, confirm_type, mobile).subscribe(new DialogErrorObserver<VerifyOriginalMobile>(loadingDialog) {
            @Override
            public void onNext(@NonNull VerifyOriginalMobile verifyOriginalMobile) {
                // A missing or empty update_code skips the hook silently, so the caller gets no
                // callback in that case.
                if (verifyOriginalMobile != null && !TextUtils.isEmpty(verifyOriginalMobile.update_code)) {
                    onUpdateCodeReceived(verifyOriginalMobile.update_code);
                }
                super.onNext(verifyOriginalMobile);
            }
        });
    }

    /**
     * 调用接口，绑定手机号，需要传入手机号，以及验证码。
     */
    public void bindMobile(String mobile, String code) {
        // Passing null leaves update_code out of the request, so only mobile and idstring are
        // sent.
        bindMobileWithUpdateCode(mobile, code, null);
    }

    /**
     * 调用接口，绑定手机号，需要传入手机号，以及验证码。
     */
    public void bindMobileWithUpdateCode(String mobile, String code, String update_code) {
        LoadingDialog loadingDialog = DialogUtils.createLoadingDialog(this, "\u6570\u636e\u52a0\u8f7d\u4e2d");
        // Capacity 3 fits the two fixed keys plus the optional update_code.
        ArrayMap<String, String> params = new ArrayMap<>(3);
        params.put("mobile", mobile);
        params.put("idstring", code);
        // Only a non-empty update_code is added; null or "" sends the two-key form.
        if (!TextUtils.isEmpty(update_code)) {
            params.put("update_code", update_code);
        }
        TServerImpl.postEncryptedMap(this, params)
                .subscribe(new DialogErrorObserver<JsonElement>(loadingDialog) {
                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {
                        String sJson = jsonElement.toString();
                        DebugLog.logDebugWithTag("mobile", "post:" + sJson);
                        showBindSuccessToast(BaseMobileActivity.this, "绑定成功");
                        // A successful bind closes this screen right after the toast, so
                        // subclasses get no separate success hook.
                        BaseMobileActivity.this.finish();
                        super.onNext(jsonElement);
                    }
                });
    }

    /**
     * 请求验证码时，需要发送手机号，以及当前token，和用户输入的验证码。
     */
    public void requestVerifyCode(
            String mobile, String token, String code) {
        LoadingDialog loadingDialog = DialogUtils.createLoadingDialog(this, "\u6570\u636e\u52a0\u8f7d\u4e2d");
        TServerImpl.encryptedLoginRequest(this, mobile, token, code).subscribe(new DialogErrorObserver<JsonElement>(loadingDialog) {
            @Override
            public void onNext(@NonNull JsonElement jsonElement) {
                String sJson = jsonElement.toString();
                DebugLog.logDebugWithTag("mobile", "put:" + sJson);
                showCodeSentToast(BaseMobileActivity.this, "获取验证码成功");
                // The hook runs only on a successful response, so a failed request never starts a
                // subclass's countdown.
                onCodeSent();
                super.onNext(jsonElement);
            }
        });
    }

    /**
     * 获取验证码成功后，调用该函数。
     */
    public void onCodeSent() {
    }

    /**
     * 设置发送验证码按钮是否可点击及对应样式。
     */
    public void setSendCodeButtonState(Button btnSend, boolean enabled) {
        // Sets clickability rather than enabled state, and swaps the background and text colour so
        // the button looks inactive while it cannot be clicked.
        if (!enabled) {
            btnSend.setClickable(false);
            btnSend.setBackgroundResource(R.drawable.small_btn_gray);
            btnSend.setTextColor(ContextCompat.getColor(btnSend.getContext(), R.color.c8c8c8));
        } else {
            btnSend.setClickable(true);
            btnSend.setBackgroundResource(R.drawable.small_btn_pink);
            btnSend.setTextColor(ContextCompat.getColor(btnSend.getContext(), R.color.white));
        }
    }

    /**
     * Empty defaults so subclasses override only what they use.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void initUI() {
    }
}
