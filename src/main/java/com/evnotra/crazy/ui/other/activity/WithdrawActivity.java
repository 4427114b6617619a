/*
 * Lets the user withdraw a balance to a WeChat account. It first shows the account details passed
 * in the intent, then replaces them with a fresh copy from the server. The steps must run in
 * order: an image captcha supplies a token, and the token plus the typed captcha text are needed
 * to request an SMS code. A successful SMS request starts a 60-second countdown on the send
 * button. The typed SMS code and the amount, converted to cents, then go into the withdrawal
 * request. mWithDrawInfo is the shared state read by the display, the SMS step and the
 * change-mobile action.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.WithdrawInfo;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;
import com.evnotra.crazy.widget.CircleImageView;
import com.evnotra.lib.utilandview.view.HtmlTextView;
import com.google.gson.JsonElement;

import java.math.BigDecimal;

public class WithdrawActivity extends BaseMobileActivity {
    private TextView tvModifyPhone;
    private TextView tvPhone;
    private TextView tvWechatName;
    private EditText etAmount;
    private EditText et_verify_code;
    private HtmlTextView htvAvailableAmount;
    private Button btnGetVerifyCode;

    private CircleImageView ivHead;
    private Drawable headDrawable;
    private ImageView ivValidateCode;
    private EditText etImgCode;
    private Button btnWithDraw;
    private Button btnChangePic;

    private Context context;

    /**
     * Token of the image captcha currently shown. It stays empty until
     * onTokenReceived stores one, and getMobileVerifyCode refuses to send while it
     * is empty.
     */
    private String mValidateToken = "";
    /**
     * Account data used for display and the SMS step. It is first read from the intent, then
     * replaced by the server result in requestWithdrawGet whenever that result is non-null.
     */
    private WithdrawInfo mWithDrawInfo = null;

    /**
     * Passes withdrawInfo as a serializable extra. A non-Activity context has no task of its own
     * to start into, so FLAG_ACTIVITY_NEW_TASK is added for it.
     */
    public static void launch(Context context,@NonNull WithdrawInfo withdrawInfo){
        Intent intent = new Intent(context, WithdrawActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("extra_data",withdrawInfo);
        context.startActivity(intent);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_withdraw);
        // context must be assigned before initUI, because setRightBtn reads it to resolve the
        // title button color.
        context = this;
        // The intent data is read before initData so setUIContent can show the passed-in details
        // at once, without waiting for the network refresh.
        getIntentData();
        initUI();
        initData();
    }

    private void getIntentData() {
        mWithDrawInfo = (WithdrawInfo) getIntent().getSerializableExtra("extra_data");
    }

    @Override public void initUI() {
        setTopBar();
        setTopBarTitle("提现");
        setRightBtn();

        ivHead = ViewUtils.findView(this, R.id.ivHead);
        tvWechatName = ViewUtils.findView(this, R.id.tv_wechat_name);
        etAmount = ViewUtils.findView(this, R.id.et_amount);
        htvAvailableAmount = ViewUtils.findView(this, R.id.htv_available_amount);
        btnGetVerifyCode = ViewUtils.findViewOnClick(this, R.id.btn_get_verify_code, this);
        tvPhone = ViewUtils.findView(this, R.id.tv_phone);
        tvModifyPhone = ViewUtils.findViewOnClick(this, R.id.tv_modify_phone, this);
        btnWithDraw = ViewUtils.findViewOnClick(this, R.id.btn_withdraw, this);
        et_verify_code = ViewUtils.findView(this, R.id.et_verify_code);
        btnChangePic = ViewUtils.findViewOnClick(this, R.id.btnChangePic,this);
        ivValidateCode = ViewUtils.findView(this, R.id.ivValidateCode);
        etImgCode = ViewUtils.findView(this, R.id.et_img_code);
    }

    private void initData() {
        headDrawable = getResources().getDrawable(R.drawable.head_default_woman);
        setUIContent(mWithDrawInfo);
        // The captcha fetch and the account refresh are both started here; the captcha result
        // comes back through onTokenReceived.
        fetchToken();
        requestWithdrawGet();
    }

    private void setUIContent(WithdrawInfo withDrawInfo) {
        // A null argument leaves every view unchanged, which is what happens when the intent
        // carries no extra.
        if (withDrawInfo == null) return;
        // Appending the current time changes the URL on every call, so a fresh avatar is requested
        // instead of a previously loaded one.
        String avatarUrl = ImagePicUtils.getAvatarUrl(withDrawInfo.uid) + "?t=" + System.currentTimeMillis();
        ImageLoader.getInstance().loadImageNoCacheSized(this,avatarUrl, ivHead,R.drawable.head_default_woman);
        tvWechatName.setText("提现至微信号:" + withDrawInfo.wx_nickname);
        // Fills the withdraw_available_amount format string with the formatted remain_amount and
        // renders the result as HTML.
        htvAvailableAmount.setHtmlText(String.format(getResources().getString(R.string.withdraw_available_amount), NumberUtil.formatMoney(withDrawInfo.remain_amount)));
        // Only a masked form of the mobile number is ever shown.
        tvPhone.setText("验证码将发送至手机号:" + NumberUtil.maskMobile(withDrawInfo.mobile));
    }

    private void setRightBtn() {
        Button btnRight = ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        btnRight.setText("提现记录");
        btnRight.setTextColor(ContextCompat.getColor(context,R.color.FF668C));
        btnRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btnRight.setVisibility(View.VISIBLE);
    }

    @Override public void onBackPressed() {
        finish();
    }

    @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnChangePic:     //获取验证码
                fetchToken();
                break;
            case R.id.btn_title_right:   //提现记录
                WithdrawRecordActivity.launch(v.getContext());
                break;
            case R.id.btn_get_verify_code:  //发送手机验证码
                getMobileVerifyCode(mWithDrawInfo);
                break;
            case R.id.tv_modify_phone:  //修改手机号
                redirectToModifyMobile();
                break;
            case R.id.btn_withdraw:     //提现
                withdraw();
                break;
            default:
                break;
        }
    }

    private void redirectToModifyMobile() {
        // Passes the current mobile number, or an empty string when no account data is loaded.
        ModifyMobileActivity.launch(this,mWithDrawInfo != null ? mWithDrawInfo.mobile : "");
    }

    /**
     * The token is stored before the image loads, so a later SMS request pairs the typed text with
     * this exact captcha. The image is loaded without caching so each refresh shows a new picture.
     */
    @Override public void onTokenReceived(String validateToken) {
        mValidateToken = validateToken;
        ImageLoader.getInstance().loadImageNoCache(this,UrlConfig.captchaUrl + "token=" + mValidateToken ,ivValidateCode);
    }

    private void showWithdrawSuccessAlert() {
        CommonDialogStyle2Fragment commonDialogFragment = new CommonDialogStyle2Fragment();
        commonDialogFragment.setOnDialogButtonClickListener(new CommonDialogStyle2Fragment.onDialogButtonClickListener() {
            @Override
            public void onButtonClick(CommonDialogStyle2Fragment commonDialogFragment, boolean positive) {
                // The screen finishes only when the callback reports positive as false; a positive
                // click leaves it open.
                if(!positive){
                    finish();
                }
            }
        });
        commonDialogFragment.setTitle("已成功提现").setMessage("可以到微信钱包查看")
                .setLeftButtonText("")
                .setRightButtonText("确定")
                .setShowExitBtn(true)
                .setShowPicRes(R.drawable.common_img_forbox_positive)
                .show(getSupportFragmentManager(), "withdrawsuccess");
    }

    private void showWithdrawFailedAlert(String message) {
        CommonDialogStyle2Fragment commonDialogFragment = new CommonDialogStyle2Fragment();
        commonDialogFragment.setTitle("提现失败").setMessage(message)
                .setLeftButtonText("")
                .setRightButtonText("确定")
                .setShowExitBtn(true)
                .setShowPicRes(R.drawable.common_img_forbox_negative)
                .show(getSupportFragmentManager(), "withdrawFailed");
    }

    private void requestWithdrawGet(){
        // Refreshes the account data from the server. A null result keeps whatever is already
        // shown.
        HttpApi.checkRewardBindAccount2(this)
                .subscribe(new ProgressSingleObserver<WithdrawInfo>() {
                    @Override
                    public void onNext(WithdrawInfo withDrawInfo) {
                        if(withDrawInfo != null){
                            mWithDrawInfo = withDrawInfo;
                            setUIContent(withDrawInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void requestWithdrawPost(int amount, String remark) {
        DefineProgressDialog progressDialog = DialogUtils.createProgressDialog(this,null);
        // The amount is sent as a string of cents, and the SMS code the user typed goes in as the
        // remark argument.
        HttpApi.fetchWithdrawData(this,String.valueOf(amount),remark)
                .subscribe(new ProgressSingleObserver<JsonElement>(progressDialog) {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        showWithdrawSuccessAlert();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // A failure with an empty message shows no alert at all.
                        if(!TextUtils.isEmpty(message)){
                            showWithdrawFailedAlert(message);
                        }
                    }
                });
    }

    /**
     * Asks the server to send the SMS code, identified by the captcha token and the typed captcha
     * text. Only onNext starts the countdown, so a failed request leaves the send button enabled.
     */
    protected void requestWithdrawPut(String tokenId,String authCode){
        DefineProgressDialog progressDialog = DialogUtils.createProgressDialog(this,"数据加载中");
        HttpApi.fetchWithdrawCheckCode(this,tokenId,authCode)
                .subscribe(new ProgressSingleObserver<JsonElement>(progressDialog) {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        DebugLog.error("mobile","put:" + jsonElement.toString());
                        showToast("获取验证码成功");
                        getMobileVerifyCodeSuccess();
                    }
                });
    }

    private void getMobileVerifyCode(WithdrawInfo withdrawInfo) {
        // Without account data or a mobile number the click does nothing, with no message.
        if (withdrawInfo == null || TextUtils.isEmpty(withdrawInfo.mobile))return;

        String code = etImgCode.getText().toString();
        if(TextUtils.isEmpty(code)){
            showToast(R.string.withdraw_img_code_is_empty);
            return;
        }
        if(TextUtils.isEmpty(mValidateToken)){
            showToast(R.string.withdraw_img_token_is_empty);
            return;
        }

        // Both checks must pass first: captcha text is checked, then the captcha token.
        requestWithdrawPut(mValidateToken,code);
    }

    private void withdraw() {
        String str = etAmount.getText().toString();
        if(TextUtils.isEmpty(str)){
            showToast("请输入提现金额");
            return;
        }
        float amount;
        try {
            amount = Float.parseFloat(str);
        } catch (NumberFormatException e) {
            showToast("请输入正确的金额");
            return;
        }
        // Converts yuan to integer cents by truncation. For example, "12.5" parses to 12.5 and
        // becomes 1250, while "12.345" becomes 1234, dropping the fraction of a cent.
        int newAmount = toCents(amount);

        // The 1000-cent (10 yuan) minimum applies only when getEnvironment() returns 3, so 800
        // cents passes elsewhere. The 20000-cent (200 yuan) maximum below applies in every
        // environment.
        if(UrlConfig.getEnvironment() == 3 && newAmount < 1000){
            showToast("不得少于10元");
            return;
        }
        if(newAmount > 20000){
            showToast("不得大于200元");
            return;
        }
        // The SMS code is checked last, after the amount is known to be valid.
        String verifyCode = et_verify_code.getText().toString();
        if(TextUtils.isEmpty(verifyCode)) {
            showToast("请输入手机收到的验证码");
            return;
        }
        requestWithdrawPost(newAmount,verifyCode);
    }

    //短信验证码计时器
    CountDownTimer mCountDownTimer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            setSendCodeButtonState(btnGetVerifyCode,false);
            btnGetVerifyCode.setText("重新发送 " + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            setSendCodeButtonState(btnGetVerifyCode,true);
            btnGetVerifyCode.setText("发送验证码");
        }
    };

    protected void getMobileVerifyCodeSuccess() {
        // Called only after the server accepts the SMS request, which keeps the countdown tied to
        // a real send.
        mCountDownTimer.start();
    }

    private static int toCents(float amount) {
        if (Float.isNaN(amount) || Float.isInfinite(amount)) return (int) (amount * 100);
        return (int) new BigDecimal(Float.toString(amount)).movePointRight(2).doubleValue();
    }

    @Override protected void onDestroy() {
        mCountDownTimer.cancel();
        super.onDestroy();
    }
}
