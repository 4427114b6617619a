/*
 * Shows the payment success screen with a five-second countdown on a button, then opens the
 * ultrasound service web page. The page opens either when the countdown ends or when the user taps
 * the button. A ValueAnimator drives the countdown, the button label follows its value, and
 * onDestroy cancels it.
 */
package com.evnotra.crazy.ui.other.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import app.util.ViewUtils;

/**
 * 付款后的成功信息展示页面
 */
public class PaySuccessActivity extends BaseFragmentActivity {


    private ValueAnimator mAnimator;
    private Button btnViewService;


    public static void launch(Context c) {
        Intent intent = new Intent(c, PaySuccessActivity.class);
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_pay_success);
        initUI();
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("支付成功");
        btnViewService = ViewUtils.findViewOnClick(this, R.id.btn_view_service, this);
        // Counts an int from 5 down to 0 over 5000 ms. With the identity interpolator the value
        // drops at a steady rate, about one step per second, so the label reads 5s, 4s, 3s, 2s,
        // 1s.
        mAnimator = ValueAnimator.ofInt(5, 0);
        mAnimator.setDuration(5000);
        mAnimator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Integer value = (Integer) animator.getAnimatedValue();
                // At 0 the label is left at its last shown value, because the end callback is
                // about to leave the page.
                if (value != 0) {
                    btnViewService.setText("查看我的服务(" + value + "s" + ")");
                }
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // onDestroy removes this listener before ValueAnimator.cancel, so a cancel does not
                // reach here. A tap on the button calls finish first, so isFinishing is true and
                // the web page is not opened a second time.
                if (!isFinishing()) {
                    intentToBscanList();
                }
            }
        });
        mAnimator.start();

    }


    private void intentToBscanList() {
        // The activity is finished before the web view launches, so going back from the web page
        // skips this screen.
        finish();
        CommonActivity.launchWebView(this, UrlConfig.ultrasoundServiceUrl);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_view_service:
                intentToBscanList();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAnimator != null){
            // Cancelling stops label updates after destroy. The listeners are removed first so
            // the end callback that cancel triggers does not open the web page.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
