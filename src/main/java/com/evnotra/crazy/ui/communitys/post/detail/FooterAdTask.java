/*
 * Holds what a list-footer ad request needs and, when invoked, builds and starts that request.
 * SspGdtAdHelper.addFooterAd passes it to SplashAdHelper.runAfterSdkStart, so invoke is deferred
 * by that helper. The FooterAdListener it creates reads listView and footerView back from this
 * task to place the ad.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.views.PullZooInListView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

import kotlin.jvm.functions.Function0;

public class FooterAdTask implements Function0<Object> {
    public final Context context;
    public final ConfigEntry.SspGdtAd sspGdtAd;
    public final PullZooInListView listView;
    public final View footerView;

    public FooterAdTask(Context context, ConfigEntry.SspGdtAd sspGdtAd, PullZooInListView listView, View footerView) {
        this.context = context;
        this.sspGdtAd = sspGdtAd;
        this.listView = listView;
        this.footerView = footerView;
    }

    @Override
    public Object invoke() {
        // The footer placement ID is the numeric config value turned into a string; addFooterAd
        // only schedules this task when that value is above zero.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT), "" + sspGdtAd.getAndroid_bbs_thread_2(), new FooterAdListener(this));
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.setMaxVideoDuration(60);
        nativeExpressAD.setMinVideoDuration(5);
        nativeExpressAD.loadAD(1);
        // Function0 requires a return value; the result is unused.
        return null;
    }
}
