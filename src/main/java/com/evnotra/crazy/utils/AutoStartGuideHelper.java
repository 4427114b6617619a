/*
 * Decides whether to show a dialog asking the user to turn on auto-start, using a status and a
 * last-start time kept in SPUtil, and records the user's answer. showGuideIfNeeded updates the
 * stored start time on each call and then applies day-gap rules. sendTrackEvent stores the chosen
 * status and reports an analytics event; for the right button it also opens
 * AddWhiteListGuideActivity.
 */
package com.evnotra.crazy.utils;

import android.graphics.Color;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.other.activity.AddWhiteListGuideActivity;

import java.util.Date;
import java.util.Random;

public class AutoStartGuideHelper {
    public static final int STATE_ENTERED_HOME = 17;//进入首页
    public static final int STATE_GO_SETTINGS = 34;//去设置

    public static void sendTrackEvent(FragmentActivity activity, CommonDialogFragment dialog, boolean left) {
        // The right button stores STATE_GO_SETTINGS, which makes every later showGuideIfNeeded
        // call return at once.
        if (!left) {
            SPUtil.getInstance().setShowMainDialogStatus(STATE_GO_SETTINGS);
            AddWhiteListGuideActivity.start(activity);
            AnalyticsEvents.reportEvent("自启动", "首页", "去设置");
        } else {
            SPUtil.getInstance().setShowMainDialogStatus(STATE_ENTERED_HOME);
            AnalyticsEvents.reportEvent("自启动", "首页", "进入首页");
        }
    }

    public static void showIfXiaomi(@NonNull FragmentActivity activity) {
        // Exact, case-sensitive string match against the reported manufacturer.
        if ("Xiaomi".equals(AutoStartHelper.getManufacturer())) {
            showGuideIfNeeded(activity);
        }
    }

    /**
     * 显示自启动引导，策略为:
     * 1.已去设置的，不再引导
     * 2.选择进入首页的，距上次启动不超过10天时不引导
     * 3.距上次启动不超过5天时不引导
     * 4.提醒数量为间隔天数加上5~15之间的随机数，最多99条
     */
    public static void showGuideIfNeeded(@NonNull FragmentActivity activity) {
        int status = SPUtil.getInstance().getShowMainDialogStatus();

        if (STATE_GO_SETTINGS == status) {   //去设置
            SPUtil.getInstance().setAppStartTime(new Date().getTime());
            return;
        } else {
            //检查上次的启动时间
            long lastTime = SPUtil.getInstance().getAppStartTime();
            int daysInterval = 0;
            // A stored 0 means no earlier start, which gives a gap of 0 days and so no dialog.
            // Integer division floors the result: 6 days 23 hours counts as 6.
            if (0 != lastTime) {
                daysInterval = (int) ((new Date().getTime() - lastTime) / (1000 * 60 * 60 * 24));
            }

            // Saved before the checks, so the next gap is measured from this start even when no
            // dialog is shown.
            SPUtil.getInstance().setAppStartTime(new Date().getTime());

            if (STATE_ENTERED_HOME == status && daysInterval <= 10) { //已进入首页且间隔不超过10天
                return;
            }

            if (daysInterval <= 5) {  //距离上次启动不超过5天
                return;
            }

            //增加5-15之间的随机数
            int interval = 5 + new Random().nextInt(11);
            String title = "亲亲，你离开的这段时间，造造有%s条好孕提醒无法发给你。快打开\"<font color=\"#FF668c\">自启动</font>\"开关，不要再错过啦~";
            // Example: a gap of 8 days plus 7 gives 15, and a gap of 200 days is capped to 99. A
            // negative sum becomes 1.
            String msg = String.format(title, Math.min(daysInterval + interval < 0 ? 1 : daysInterval + interval, 99));

            CommonDialogFragment dialog = new CommonDialogFragment();
            dialog.setMessage(Html.fromHtml(msg))
                    .setMessageStyle(1)
                    .setLeftButtonText("等等再去")
                    .setLeftButtonTextColor(Color.parseColor("#666666"))
                    .setRightButtonText("去设置")
                    .setOnButtonClickListener((CommonDialogFragment fragment, boolean isLeft) -> {
                        sendTrackEvent(activity, fragment, isLeft);
                    });
            DialogUtils.showSupportDialogFragment(activity.getSupportFragmentManager(), dialog, CommonDialogFragment.class.getSimpleName());
        }
    }
}
