/*
 * Shows a random splash advertisement for a limited time, then moves on to the main screen.
 * SplashAdvertiseHelper supplies the ad, its bitmap and its display time. If there is no bitmap or
 * no positive time, the activity skips straight to goNext without inflating a layout. Otherwise a
 * Timer calls goNext shortly before the time runs out, and skipping or tapping the ad cancels that
 * timer first. The alreadyStarted extra controls whether MainActivity is launched before
 * finishing.
 */
package com.evnotra.crazy.ui.other.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.SplashAdvertise;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.utils.SplashAdvertiseHelper;
import com.evnotra.crazy.utils.AnalyticsEvents;
import util.DateUtils;
import com.evnotra.crazy.utils.AppNavigator;
import com.evnotra.crazy.views.SplashAdvImageView;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import app.util.ViewUtils;
import com.google.gson.JsonElement;

import java.util.Timer;
import java.util.TimerTask;

public class AdvertisementActivity extends BaseFragmentActivity {
    private SplashAdvertise adv;
    private Bitmap advImg;
    private ConstraintLayout clRoot;
    private Timer timer;
    /**
     * True when the caller reports that the app is already running, so leaving this screen only
     * finishes it instead of also opening MainActivity.
     */
    private boolean started;
    private int displayTime;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When alreadyStarted is false, goNext and clickAD both start MainActivity before leaving.
        started = getIntent().getBooleanExtra("alreadyStarted", false);

        SplashAdvertiseHelper advertiseHelper = new SplashAdvertiseHelper(this);
        adv = advertiseHelper.pickRandomAdvertise();
        advImg = advertiseHelper.loadBitmap(adv);
        displayTime = advertiseHelper.getStopTime(adv);

        if (advImg == null || displayTime <= 0) {
            goNext();
        } else {
            setContentView(R.layout.a_advertisement);
            initUI();

            // Reports the ad id to the helper as soon as the ad is about to be displayed.
            advertiseHelper.reportAdvertise(false, adv.id);
            TimerTask task = new TimerTask() {
                public void run() {
                    goNext();
                }
            };
            timer = new Timer();
            // Fires 500 ms before the helper's display time, so a 3000 ms ad leaves after 2500 ms.
            // run() executes on the Timer's own background thread.
            timer.schedule(task, displayTime - 500);
        }
    }

    private void goNext() {
        if (!started) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override public void initUI() {
        ViewUtils.findViewOnClick(this, R.id.tv_skip, this);
        TextView tv_copyright = (TextView) findViewById(R.id.tv_copyright);
        tv_copyright.setText(
                getResources().getString(R.string.copyright1, String.valueOf(DateUtils.now().getYear())));

        SplashAdvImageView ivAd = (SplashAdvImageView) ViewUtils.findViewOnClick(this, R.id.iv_ad, this);
        // For proportional ads the logo strip is hidden and guideline gline_1 is moved to 100% of
        // the layout, giving the ad area the whole screen.
        if (adv.isProportion()) {
            findViewById(R.id.ll_logo).setVisibility(View.GONE);
            clRoot = (ConstraintLayout) findViewById(R.id.cl_root);
            ConstraintSet set = new ConstraintSet();
            set.clone(clRoot);
            set.setGuidelinePercent(R.id.gline_1, 1f);
            set.applyTo(clRoot);
        }
        ivAd.setSplashAdvBitmap(advImg);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip:
                timer.cancel();
                AnalyticsEvents.reportEvent("首页V3", "启屏页广告", " 跳过");
                goNext();
                break;
            case R.id.iv_ad:
                clickAD();
                break;
        }
    }

    private void clickAD() {
        // Ads of type 0 ignore taps, so the timer keeps running and the ad closes on schedule.
        if (adv.type == 0) {
            return;
        }
        timer.cancel();

        if (!started) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Type 2 treats adv.data as a numeric post id for openPostDetail, while type 1 treats it
        // as a web address. Both first send a sendAdvertiseAction2 request whose result is ignored.
        if (adv.type == 2) {
            HttpApi.sendAdvertiseAction2(this, adv.id, 3)
                    .subscribe(new ErrorHandlerObserver<JsonElement>() {
                    });
            AppNavigator.openPostDetail(this, Integer.parseInt(adv.data));
            finish();
        } else if (adv.type == 1) {
            HttpApi.sendAdvertiseAction2(this, adv.id, 3)
                    .subscribe(new ErrorHandlerObserver<JsonElement>() {
                    });
            CommonActivity.launchWebView(this, adv.data);
            finish();
        }
        AnalyticsEvents.reportEvent("首页V3", "启屏页广告", "点击");
    }

    @Override protected void onDestroy() {
        // Cancelling here stops a pending goNext from running after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        // The ad bitmap belongs to this screen and is recycled once, only if not already recycled,
        // to free its memory.
        if (advImg != null && !advImg.isRecycled()) {
            advImg.recycle();
        }
    }

    /**
     * Returning false turns off gesture-based back navigation on the splash ad.
     */
    @Override protected boolean isGestureBackEnable() {
        return false;
    }
}
