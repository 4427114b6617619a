/*
 * Runs the change-phone screen. It reads an area code and a number from the launching intent, then
 * asks the server for the account's phone through getJsonMineCount; the areaCode and phoneNum
 * fields hold the values that both buttons read. The code button sends a verification code to that
 * number through VerifyCodeHelper. The submit button sends the number and the typed code through
 * updatePhoneCredential and, on success, shows BindPhoneByOneKeyAuthFragment, whose callback
 * closes the screen with RESULT_OK for the caller's requestCode.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.AChangePhoneBinding;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.ui.bind.BindPhoneByOneKeyAuthFragment;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.VerifyCodeHelper;
import com.google.gson.JsonElement;

import app.util.StringUtils;
import app.util.ToastUtils;

import javax.annotation.Nullable;

public class ChangePhoneActivity extends BaseViewBindingActivity<AChangePhoneBinding> {

    public static final String EXTRA_AREA_CODE = "area_code";
    public static final String EXTRA_PHONE_NUM = "phone_num";

    public String areaCode = "";
    public String phoneNum = "";
    public VerifyCodeHelper verifyCodeSender;

    /**
     * Starts the screen for a result, so the calling activity sees RESULT_OK under requestCode
     * once the update and the bind step after it are done; null arguments go in as null extras and
     * onCreate reads them as empty strings.
     */
    public static void start(Activity activity, @Nullable String areaCode, @Nullable String phoneNum, int requestCode) {
        Intent intent = new Intent(activity, ChangePhoneActivity.class);
        intent.putExtra(EXTRA_AREA_CODE, areaCode);
        intent.putExtra(EXTRA_PHONE_NUM, phoneNum);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // phoneNum starts from the intent; the answer from getJsonMineCount replaces it when it
        // arrives.
        areaCode = StringUtils.nullToEmpty(getIntent().getStringExtra(EXTRA_AREA_CODE));
        phoneNum = StringUtils.nullToEmpty(getIntent().getStringExtra(EXTRA_PHONE_NUM));
        HttpApi.getJsonMineCount(this)
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {
                        super.onNext(jsonElement);
                        // The "phone" field from the server overwrites whatever the caller passed;
                        // until then phoneNum holds the number from the intent.
                        phoneNum = jsonElement.getAsJsonObject().getAsJsonPrimitive("phone").getAsString();
                    }
                });
        // Created before initUI wires the buttons, so a tap on the code button always finds a
        // helper.
        verifyCodeSender = new VerifyCodeHelper(this);
        initUI();
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("变更手机号");
        // The tip is the change_phone_tips string formatted with the argument kept by SPUtil,
        // rendered as HTML.
        binding.tvTip.setHtmlText(getString(R.string.change_phone_tips, SPUtil.getInstance().getChangePhoneTipsArg()));
        // The shown number is read from the intent again, so it stays the caller's value even
        // after the server's phone replaces phoneNum.
        binding.tvPhone.setText(StringUtils.nullToEmpty(getIntent().getStringExtra(EXTRA_PHONE_NUM)));
        setupFeedbackTips();
        binding.btnGetVerifyCode.setOnClickListener(this::onBtnGetVerifyCodeClicked);
        binding.btnSubmit.setOnClickListener(this::onBtnSubmitClicked);
    }

    public final void setupFeedbackTips() {
        SpannableStringBuilder s = new SpannableStringBuilder("如原手机丢失或其他原因无法完成验证\n请点击 ");
        String feedbackTip = "意见反馈";
        // The color span paints "意见反馈" and the click span opens the feedback page; the empty
        // updateDrawState stops ClickableSpan from applying its default link color and underline,
        // so only the foreground color shows.
        s.append(StringUtils.buildSpan(feedbackTip, new ForegroundColorSpan(Color.parseColor("#FF668C")), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CommonActivity.openUrl(getContext(), ApiUrls.FEEDBACK_URL);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

            }
        }));
        s.append(" 联系造造处理");
        binding.tvTips2.setText(s);
        // Returning true consumes long presses so they start nothing else on this text.
        binding.tvTips2.setOnLongClickListener(v -> true);
        // Without LinkMovementMethod, taps on the ClickableSpan never reach its onClick.
        binding.tvTips2.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {

    }


    public void onBtnGetVerifyCodeClicked(View v) {
        // Uses the current phoneNum: the server's number if its answer has arrived, otherwise the
        // intent's number.
        verifyCodeSender.requestVerifyCode(areaCode, phoneNum, binding.btnGetVerifyCode, "member_register");//同用户注册接口相同的验证码业务代码
    }

    public void onBtnSubmitClicked(View v) {
        // Trimming makes a code of only spaces, such as "  ", count as empty, so it is rejected
        // before any request.
        String pinCode = binding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(pinCode)) {
            ToastUtils.postShowShort("请填写验证码!");
            return;
        }
        // The loading transformer covers the request; DialogErrorObserver shows errors and the
        // screen stays open for another try.
        HttpApi.updatePhoneCredential(this, areaCode, phoneNum, pinCode)
                .compose(new LoadingTransformer<>(this, null))
                .subscribe(new DialogErrorObserver<JsonElement>() {

                    // Given to the bind fragment as its callback, so the result is set and the
                    // screen closes only when that fragment calls back, not as soon as the update
                    // succeeds.
                    private void finishWithResult() {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {
                        super.onNext(jsonElement);
                        BindPhoneByOneKeyAuthFragment.show(getSupportFragmentManager(), this::finishWithResult);
                    }

                });
    }

}
