package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.entity.SplashAdvertise;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.SplashAdvertiseHelper;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;

import java.util.Timer;
import java.util.TimerTask;

public class AdvertisementActivity extends BaseFragmentActivity {

    private int displayTime;
    private Bitmap advImg;
    private SplashAdvertise adv;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashAdvertiseHelper helper = new SplashAdvertiseHelper(this);
        adv = helper.pickRandomAdvertise();
        advImg = helper.loadBitmap(adv);
        displayTime = helper.getStopTime(adv);
        // Without an image or with a non-positive display time, it goes straight to the main
        // screen.
        if (advImg == null || displayTime <= 0) {
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
            return;
        }
        setContentView(R.layout.a_advertisement);
        initUI();

        helper.reportAdvertise(false, adv.id);

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                startActivity(new Intent(getContext(), MainActivity.class));
                finish();
            }
        };
        timer = new Timer();
        // The main screen opens 500 ms before displayTime ends; e.g. 3000 gives a 2500 ms delay. A
        // displayTime below 500 yields a negative delay, which Timer.schedule rejects.
        timer.schedule(task, displayTime-500);
    }

    @Override
    public void initUI() {
        ImageView imageView = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_ad, this);
        ViewUtils.findViewOnClick(this, R.id.btn_skip, this);
        imageView.setImageBitmap(advImg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_skip:
                timer.cancel();
                startActivity(new Intent(this, MainActivity.class));
                AnalyticsEvents.recordEvent("首页V3", "启屏页广告", " 跳过");
                finish();
                break;
            case R.id.iv_ad:
                // Type 0 ads are not clickable; type 1 opens a URL and type 2 a page chosen by id,
                // after the main screen starts beneath it.
                if (adv.type != 0) {
                    timer.cancel();
                    startActivity(new Intent(this, MainActivity.class));// 立即跳到主页
                    if (adv.type == 2) {
                        // adv.data must hold an integer for type 2, or parseInt throws.
                        AdJumpUtils.jumpById(this, Integer.parseInt(adv.data));
                        finish();
                    } else if (adv.type == 1) {
                        AdJumpUtils.jumpByUrl(this, adv.title, adv.data);
                        finish();
                    }
                    AnalyticsEvents.recordEvent("首页V3", "启屏页广告", "点击");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // timer is null when onCreate returned early, hence the check.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        // The bitmap is recycled only after the activity is torn down, since the ImageView draws
        // it until then.
        if (null != advImg && !advImg.isRecycled()) {
            advImg.recycle();
        }
    }

    @Override
    protected boolean isGestureBackEnable() {
        return false;
    }

}
