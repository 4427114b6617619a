/*
 * Requests an SMS verification code from either an activity or a fragment host. requestVerifyCode
 * first shows a validation dialog, and its result flows through onValidated into sendVerifyCode,
 * which posts the phone details to the server. A successful reply shows a confirmation dialog and
 * starts a 60-second countdown on the button that requested the code. The countdown marks the
 * button with a tag so a second timer is not started while one is running, and it stops when the
 * host is destroyed.
 */
package com.evnotra.crazy.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.evnotra.crazy.entity.VerifyCodeParams;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.lib.validatedialog2.ValidateBean;
import com.evnotra.crazy.ui.dialog.ValidateFragmentDialog;
import com.google.gson.JsonElement;

public class VerifyCodeHelper {

    /**
     * Each constructor sets only one of these two fields; whenever activity is set, every getter
     * and the lifecycle hook prefer it.
     */
    public FragmentActivity activity;
    public Fragment fragment;

    public VerifyCodeHelper(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public VerifyCodeHelper(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    public final FragmentActivity getHostActivity() {
        // Fragment.getActivity returns null while the fragment is detached, so the dialogs and the
        // request need an attached fragment.
        return activity != null ? activity : fragment.getActivity();
    }

    public final FragmentManager getHostFragmentManager() {
        // A fragment host shows its dialogs through its child fragment manager.
        return activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
    }

    public void requestVerifyCode(@NonNull String phonePrefix, @NonNull String mobile, @NonNull TextView tvVerifyCode, @NonNull String captcha_type) {
        // The request is sent only when the validation dialog calls back with its result.
        ValidateFragmentDialog.showDialog(getHostActivity(), validateBean -> onValidated(phonePrefix, mobile, captcha_type, tvVerifyCode, validateBean));
    }

    public final void onValidated(String phonePrefix, String mobile, String captcha_type, TextView tvVerifyCode, ValidateBean validateBean) {
        sendVerifyCode(phonePrefix, mobile, validateBean, captcha_type, tvVerifyCode);
    }

    /**
     * 获取验证码
     */
    public final void sendVerifyCode(String phonePrefix, String mobile, @NonNull ValidateBean bean, @NonNull String captcha_type, TextView tvVerifyCode) {
        VerifyCodeParams params = new VerifyCodeParams(2);
        params.setPhone_prefix(phonePrefix);
        params.setMobile(mobile);
        params.setValidateBean(bean);
        params.setCaptcha_type(captcha_type);

        // Errors go to DialogErrorObserver; only onNext is overridden, so neither the confirmation
        // nor the countdown happens on failure.
        TServerImpl.verifyCode(getHostActivity(), params)
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {
                        super.onNext(jsonElement);
                        new ConfirmDialogFragment()
                                .setMessage("验证码已发送，请查收!")
                                .setTitleText("提示")
                                .setHideCancel(true)
                                .setButtonText("确定")
                                .show(getManagerOf(VerifyCodeHelper.this), "ConfirmDialogFragment");
                        startCountdownOn(VerifyCodeHelper.this, tvVerifyCode);
                    }
                });
    }


    public static final String COUNTDOWN_TAG = "started";

    public final void startCountdown(@NonNull TextView tvVerifyCode) {
        // While a countdown is running the tag is set, so a second request during it starts no new
        // timer.
        if (COUNTDOWN_TAG.equals(tvVerifyCode.getTag())) {
            return;
        }
        tvVerifyCode.setTag(COUNTDOWN_TAG);
        tvVerifyCode.setEnabled(false);
        // The button stays grey and disabled until onFinish restores its colour and text.
        tvVerifyCode.setTextColor(Color.parseColor("#999999"));
        // Runs for 60 seconds, ticking once per second; onFinish clears the tag and turns the
        // button back on. It is cancelled when the host screen is destroyed.
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left: 59999 ms remaining gives 59.
                tvVerifyCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                tvVerifyCode.setTag(null);
                tvVerifyCode.setEnabled(true);
                tvVerifyCode.setText("获取验证码");
                tvVerifyCode.setTextColor(Color.parseColor("#FF668C"));
            }
        }.start();
        (activity != null ? activity : fragment).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) timer.cancel();
        });
    }

    public static void startCountdownOn(VerifyCodeHelper tutor, TextView tv) {
        tutor.startCountdown(tv);
    }

    public static FragmentManager getManagerOf(VerifyCodeHelper tutor) {
        return tutor.getHostFragmentManager();
    }
}
