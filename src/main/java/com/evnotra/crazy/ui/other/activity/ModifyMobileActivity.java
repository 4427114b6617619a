/*
 * Runs a two-step phone number change on one screen: the current number is confirmed with an image
 * captcha and an SMS code, and then a new number is bound using the update token returned by that
 * first step. Which step is active is read from layout visibility through checkStatus. The shared
 * callbacks onTokenReceived and onCodeSent use that to choose the old-step or new-step token,
 * image and countdown. Input checks and network requests come from inherited methods; this class
 * gathers field text and routes the results.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.ImageLoader;

import app.util.ViewUtils;

public class ModifyMobileActivity extends BaseMobileActivity {
    /**
     * Extra key for the number that pre-fills the current-number field; launch stores its second
     * argument under this key.
     */
    public static final String PHONE_EXTRA = "phone";

    public LinearLayout originalLayout;// 旧手机号layout
    public EditText phoneInput;// 手机号
    public ImageView ivValidateCode;
    public EditText etImgCode;
    public Button getCodeButton;// 发送验证码按钮
    public EditText verifyCodeInput;// 短信验证码

    public LinearLayout newPhoneLayout;// 新手机号layout
    public EditText newPhoneInput;// 新手机号
    public ImageView ivValidateCodeNew;
    public EditText etImgCodeNew;
    public Button getNewCodeButton;// 获取验证码按钮
    public EditText newVerifyCodeInput;// 新手机验证码

    /**
     * Set by onTokenReceived while originalLayout is visible, and sent with the current-number
     * code request.
     */
    public String mToken = ""; // 当前验证码图标Token
    /**
     * Set by onTokenReceived once newPhoneLayout is shown, and sent with the new-number code
     * request.
     */
    public String mNewToken = "";//新手机验证码Token
    /**
     * Stored by onUpdateCodeReceived after the current number is verified; submitNewBinding sends
     * it with the new number.
     */
    public String mUpdateToken = ""; // 进入下一步的Token

    /**
     * Read from the launching intent and may be null if the extra is absent, in which case the
     * field is left empty.
     */
    public String mPhoneNum = "";// 当前修改中的手机号

    public static void launch(Context context, @Nullable String platform) {
        Intent intent = new Intent(context, ModifyMobileActivity.class);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(PHONE_EXTRA, platform);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_modify_mobile);

        // Order matters: initUI pre-fills from mPhoneNum, and the token callback from
        // refreshCaptcha draws into views that initUI looks up.
        loadPhoneFromIntent();
        initUI();
        refreshCaptcha();
    }

    private void loadPhoneFromIntent() {
        Intent intent = getIntent();
        mPhoneNum = intent.getStringExtra(PHONE_EXTRA);
    }

    private void requestOldVerifyCode() {
        String phoneStr = phoneInput.getText().toString();
        String codeStr = etImgCode.getText().toString();
        // Returns without sending a request when the inherited check of number, captcha text and
        // mToken fails.
        if (!validateMobileWithCode(phoneStr, codeStr, mToken)) return;
        requestVerifyCode(phoneStr, mToken, codeStr);
    }

    private void refreshCaptcha() {
        // The token reaches onTokenReceived, which picks the token field and image from the
        // visible step, so one call serves both refresh buttons.
        fetchToken();
    }

    //旧手机或新手机
    public final boolean checkStatus() {
        // True while the current-number step is shown, and false after onUpdateCodeReceived swaps
        // to the new-number step.
        return originalLayout.getVisibility() == View.VISIBLE;
    }

    public final void submitOldVerifyCode() {
        String phoneStr = phoneInput.getText().toString();
        String codeStr = verifyCodeInput.getText().toString();
        if (!validateMobileAndCode(phoneStr, codeStr)) return;
        verifyOriginalMobile(phoneStr, codeStr);
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("修改手机号码");

        originalLayout = (LinearLayout) ViewUtils.findView(this, R.id.ll_original);
        phoneInput = (EditText) ViewUtils.findView(this, R.id.et_phone_num);
        ViewUtils.findViewOnClick(this, R.id.btnChangePic, this);
        ivValidateCode = (ImageView) ViewUtils.findView(this, R.id.ivValidateCode);
        etImgCode = (EditText) ViewUtils.findView(this, R.id.et_img_code);
        getCodeButton = (Button) ViewUtils.findViewOnClick(this, R.id.btn_get_verify_code, this);
        verifyCodeInput = (EditText) ViewUtils.findView(this, R.id.et_verify_code);
        ViewUtils.findViewOnClick(this, R.id.btn_next_step, this);

        newPhoneLayout = (LinearLayout) ViewUtils.findView(this, R.id.ll_new);
        newPhoneInput = (EditText) ViewUtils.findView(this, R.id.et_phone_num_new);
        ViewUtils.findViewOnClick(this, R.id.btnChangePicNew, this);
        ivValidateCodeNew = (ImageView) ViewUtils.findView(this, R.id.ivValidateCodeNew);
        etImgCodeNew = (EditText) ViewUtils.findView(this, R.id.et_img_code_new);
        getNewCodeButton = (Button) ViewUtils.findViewOnClick(this, R.id.btn_get_verify_code_new, this);
        newVerifyCodeInput = (EditText) ViewUtils.findView(this, R.id.et_verify_code_new);
        ViewUtils.findViewOnClick(this, R.id.btn_confirm, this);

        // Each launch starts on the current-number step, and checkStatus depends on these
        // visibilities.
        originalLayout.setVisibility(View.VISIBLE);
        newPhoneLayout.setVisibility(View.GONE);

        // 填充初始数据
        if (!TextUtils.isEmpty(mPhoneNum)) {
            phoneInput.setText(mPhoneNum);
            // Puts the cursor at the end of the pre-filled number.
            phoneInput.setSelection(mPhoneNum.length());
        }

    }

    @Override
    public void onCodeSent() {
        // Starts the timer of the visible step, so each step's send button keeps its own cooldown.
        if (checkStatus()) oldCountDown.start();
        else newCountDown.start();
    }

    @Override
    public void onTokenReceived(String token) {
        ImageView showImgCodePic;
        if (checkStatus()) {
            mToken = token;
            showImgCodePic = ivValidateCode;
        } else {
            mNewToken = token;
            showImgCodePic = ivValidateCodeNew;
        }
        // The captcha image URL is CAPTCHA_URL followed by "token=" and the token.
        ImageLoader.getInstance().loadImage(ModifyMobileActivity.this, ApiUrls.CAPTCHA_URL + "token=" + token, showImgCodePic);
    }

    @Override
    public void onUpdateCodeReceived(String updateCode) {
        mUpdateToken = updateCode;
        // An empty update code leaves the screen on the current-number step.
        if (!TextUtils.isEmpty(updateCode)) {
            // The layouts swap before refreshCaptcha, so the token that comes back is stored in
            // mNewToken and drawn in ivValidateCodeNew.
            originalLayout.setVisibility(View.GONE);
            newPhoneLayout.setVisibility(View.VISIBLE);
            refreshCaptcha();
            setTopBarTitle("绑定手机号码");
            // Calls onFinish directly, so the old send button gets its text back and is enabled at
            // once.
            if (oldCountDown != null) oldCountDown.onFinish();
        }
    }


    /**
     * A 60-second cooldown that ticks each second; the label shows whole seconds, so 59400 ms left
     * divided by 1000 shows 59.
     */
    public CountDownTimer oldCountDown = new CountDownTimer(60000, 1000) {

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {

            // Disabling on every tick keeps the button off for the whole countdown.
            setSendCodeButtonState(getCodeButton, false);
            getCodeButton.setText("重新发送 " + millisUntilFinished / 1000);

        }

        @Override
        public void onFinish() {
            setSendCodeButtonState(getCodeButton, true);
            getCodeButton.setText("发送验证码");
        }
    };

    public CountDownTimer newCountDown = new CountDownTimer(60000, 1000) {

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            setSendCodeButtonState(getNewCodeButton, false);
            getNewCodeButton.setText("重新发送 " + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            setSendCodeButtonState(getNewCodeButton, true);
            getNewCodeButton.setText("发送验证码");
        }
    };

    @Override
    public void onDestroy() {
        // Both timers are cancelled so no tick touches the buttons after the activity is
        // destroyed.
        oldCountDown.cancel();
        newCountDown.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen from either step; it does not return from the new-number step to
        // the current-number step.
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both refresh buttons share one branch because refreshCaptcha already targets the visible
        // step.
        if (id == R.id.btnChangePic || id == R.id.btnChangePicNew) refreshCaptcha();
        else if (id == R.id.btn_get_verify_code) requestOldVerifyCode();
        else if (id == R.id.btn_next_step) submitOldVerifyCode();
        else if (id == R.id.btn_get_verify_code_new) requestNewVerifyCode();
        else if (id == R.id.btn_confirm) submitNewBinding();
    }

    public final void submitNewBinding() {
        String phone = newPhoneInput.getText().toString();
        String updateCode = newVerifyCodeInput.getText().toString();
        if (!validateMobileAndCode(phone, updateCode)) return;
        // The update token from the first step goes with the new number and its SMS code.
        bindMobileWithUpdateCode(phone, updateCode, mUpdateToken);
    }

    public final void requestNewVerifyCode() {
        String phoneStr = newPhoneInput.getText().toString();
        String imgCode = etImgCodeNew.getText().toString();
        // Uses mNewToken, the token fetched after the step switch, and not mToken.
        if (!validateMobileWithCode(phoneStr, imgCode, mNewToken)) return;
        requestVerifyCode(phoneStr, mNewToken, imgCode);
    }
}
