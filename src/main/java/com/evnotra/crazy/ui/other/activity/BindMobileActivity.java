/*
 * Screen for binding a phone number: on create it fetches a captcha token and loads its image, the
 * user enters phone and captcha to request an SMS code, then enters that code to bind. The token
 * lives in a field set by onTokenReceived, and sending a code starts a 60-second countdown that
 * keeps the send button inactive. Binding goes through the base class, which finishes the screen
 * on success.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.ImageLoader;

import app.util.ViewUtils;

/**
 * 绑定手机Activity
 */
public class BindMobileActivity extends BaseMobileActivity {
    public EditText phoneEdit;
    public ImageView captchaImage;
    public EditText captchaEdit;
    public Button sendCodeButton;
    public EditText codeEdit;

    public static void start(Context context) {
        Intent starter = new Intent(context, BindMobileActivity.class);
        if (context instanceof Activity) {
            context.startActivity(starter);
        } else {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 必须声明该标致位
            context.startActivity(starter);
        }
    }

    @Override
    public void initUI() {
        setTopBar();

        setTopBarTitle("绑定手机号码");

        phoneEdit = ViewUtils.findView(this, R.id.et_phone_num);
        ViewUtils.findViewOnClick(this, R.id.btnChangePic, this);
        captchaImage = ViewUtils.findView(this, R.id.ivValidateCode);
        captchaEdit = ViewUtils.findView(this, R.id.et_img_code);
        sendCodeButton = ViewUtils.findViewOnClick(this, R.id.btn_get_verify_code, this);
        codeEdit = ViewUtils.findView(this, R.id.et_verify_code);
        ViewUtils.findViewOnClick(this, R.id.btn_bind, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_bind_mobile);
        initUI();
        initData();
    }

    private void initData() {
        // Asks for the first captcha token, which arrives later through onTokenReceived.
        fetchToken();
    }

    @Override
    public void onTokenReceived(String newToken) {
        token = newToken;
        // Loaded without cache so each new token shows a new image at the same base URL.
        ImageLoader.getInstance().loadImageNoCache(this,
                ApiUrls.CAPTCHA_URL + "token=" + newToken, captchaImage);
    }

    /**
     * Starts as "", so validateMobileWithCode blocks sending a code until a token has arrived.
     */
    public String token = "";


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from updating the button after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCodeSent() {
        countDownTimer.start();
    }

    /**
     * 60 seconds in steps of 1 second; for example, with 59000 ms left the button reads "重新发送 59".
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            setSendCodeButtonState(sendCodeButton, false);
            sendCodeButton.setText("重新发送 " + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // Makes the button clickable again and restores its original label.
            setSendCodeButtonState(sendCodeButton, true);
            sendCodeButton.setText("发送验证码");
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnChangePic) {
            // Changing the picture fetches a new token, which replaces the old one and reloads the
            // image.
            fetchToken();
        } else if (v.getId() == R.id.btn_get_verify_code) {
            sendVerifyCode();
        } else if (v.getId() == R.id.btn_bind) {
            submitBind();
        }
    }

    public final void submitBind() {
        String mobile = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();
        // Checks the phone number and the SMS code only; the captcha is not needed for the bind
        // request.
        if (!validateMobileAndCode(mobile, code)) {
            return;
        }
        bindMobile(mobile, code);
    }

    public final void sendVerifyCode() {
        String mobile = phoneEdit.getText().toString();
        String code = captchaEdit.getText().toString();
        // Needs the phone number, the captcha text and the current token before the code request
        // is sent.
        if (!validateMobileWithCode(mobile, code, token)) {
            return;
        }
        requestVerifyCode(mobile, token, code);
    }

}
