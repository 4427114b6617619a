/*
 * Top area of the personal page shown while logged out, offering phone, WeChat, QQ and Weibo login
 * plus links to the user agreement and privacy policy. Every constructor inflates the binding and
 * routes all seven clickable views to onViewClicked. Third-party logins are gated by the agreement
 * checkbox: when it is unchecked a toast appears, the agreement row shakes, and no login starts.
 * Phone or other login and the two agreement links are not gated.
 */
package com.evnotra.crazy.ui.main;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.login.LoginCheckPhoneActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.Tools;

import com.evnotra.crazy.utils.ThirdLoginTypes;
import com.evnotra.crazy.databinding.PersonTopLoginBinding;
import com.evnotra.crazy.utils.ThirdLoginHelper;
import app.util.ToastUtils;

/**
 * 我的页， 未登录时候的顶部布局
 */
public class PersonTopLoginView extends ConstraintLayout {

    private PersonTopLoginBinding binding;

    public PersonTopLoginView(Context context) {
        super(context);
        initView(context, null);
    }

    public PersonTopLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PersonTopLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing this as the parent attaches the inflated layout directly to this view.
        binding = PersonTopLoginBinding.inflate(LayoutInflater.from(context), this);
        binding.ctvLoginPhone.setOnClickListener(this::onViewClicked);
        binding.ctvLoginWechat.setOnClickListener(this::onViewClicked);
        binding.ctvLoginQq.setOnClickListener(this::onViewClicked);
        binding.ctvLoginWeibo.setOnClickListener(this::onViewClicked);
        binding.ctvLoginOther.setOnClickListener(this::onViewClicked);
        binding.loginAgreement.setOnClickListener(this::onViewClicked);
        binding.loginPrivacyAgreement.setOnClickListener(this::onViewClicked);
    }

    /**
     * Returns true when the box is unchecked, after showing the toast and starting the animation;
     * a repeat count of 3 plays it four times in all.
     */
    private boolean isAgreementNotChecked() {
        boolean checked = binding.cbAgreement.isChecked();
        if (!checked) {
            ToastUtils.showShort("请勾选同意“用户协议”及“隐私政策”");
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.login_check_phone_agreement);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setRepeatCount(3);
            binding.llAgreement.startAnimation(animation);//开始动画
        }
        return !checked;
    }

    /**
     * Type codes are 1 for Weibo, 2 for QQ and 4 for WeChat; any other value does nothing. Case 4
     * falls into default, which only breaks.
     */
    private void performLoginClick(int type) {
        if (isAgreementNotChecked()) return;
        // The host must be a FragmentActivity for the cast below; when no Activity is found,
        // nothing happens.
        Activity act = Tools.findActivity(this.getContext());
        if (act != null) {
            final ThirdLoginHelper loginHelper = new ThirdLoginHelper((FragmentActivity) act);
            switch (type) {
                case 1: // sina
                    loginHelper.login(SinaWeibo.NAME);
                    break;
                case 2://qq
                    loginHelper.login(QQ.NAME);
                    break;
                case 4://wechat
                    loginHelper.login(Wechat.NAME);
                default:
                    break;
            }
        }
    }

    public void onViewClicked(View view) {
        final int viewId = view.getId();
        // Both entries open the phone check screen without requiring the agreement box.
        if (viewId == R.id.ctv_login_phone || viewId == R.id.ctv_login_other) { // 手机登录、其他方式登录
            LoginCheckPhoneActivity.launch(view.getContext());
        } else if (viewId == R.id.ctv_login_wechat) {//微信
            performLoginClick(4);
        } else if (viewId == R.id.ctv_login_qq) {//qq
            performLoginClick(2);
        } else if (viewId == R.id.ctv_login_weibo) {//微博
            performLoginClick(1);
        } else if (viewId == R.id.login_agreement) {
            // Opens the agreement page in the app's web view with the given title.
            CommonActivity.launchWebView(view.getContext(),ThirdLoginTypes.USER_AGREEMENT_URL, "用户协议", null);
        } else if (viewId == R.id.login_privacy_agreement) {
            CommonActivity.launchWebView(view.getContext(),ThirdLoginTypes.PRIVACY_AGREEMENT_URL, "隐私协议", null);
        }
    }

}
