/*
 * Places native express ads on post detail screens using placement IDs from the app's config. Both
 * entry points read the config first and return quietly when it or its ad section is missing, then
 * defer the ad request through SplashAdHelper.runAfterSdkStart. showBbsNativeAd fills a
 * caller-given layout and replaces any ad it showed before. addFooterAd appends a footer view to
 * the list and hands the request to FooterAdTask, whose listener shows only one ad per list.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.utils.SplashAdHelper;
import com.evnotra.crazy.views.PullZooInListView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import adlistener.SimpleNativeExpressADListener;
import kotlin.jvm.functions.Function0;

public class SspGdtAdHelper {
    /**
     * 显示帖子的广告，根据是否提供了广告位ID来显示广告
     *
     * @param context       UI context
     * @param type          分配广告的帖子分类
     * @param placementView 显示广告的View
     */
    public static void showBbsNativeAd(@NonNull final Context context,
                                       int type,
                                       @NonNull final RelativeLayout placementView) {
        ConfigEntry configEntry = CrazyApplication.getInstance().getCrazyConfig();
        if (configEntry == null) { // 取不到广告位配置
            return;
        }
        ConfigEntry.SspGdtAd sspGdtAd = configEntry.getSsp_gdt_ad();
        if (sspGdtAd == null) { // 广告位配置为空
            return;
        }
        // Only posts of type 2472 get this ad, and only with a positive placement ID; otherwise
        // nothing is requested and the layout is left as it is.
        long placementId = sspGdtAd.getAndroid_bbs_thread_1();
        if (type == 2472 && placementId > 0) {
            try {
                String placementIdStr = "" + placementId;
                SplashAdHelper.runAfterSdkStart(new Function0<Object>() {
                    @Override
                    public Object invoke() {
                        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT), placementIdStr, new SimpleNativeExpressADListener() {
                            @Override
                            public void onADLoaded(List<NativeExpressADView> list) {
                                super.onADLoaded(list);
                                // The layout's tag holds the ad view shown last; it is destroyed
                                // before the new one replaces it, so repeated loads into the same
                                // layout keep one live ad view.
                                NativeExpressADView lastExpressADView = (NativeExpressADView) placementView.getTag();
                                if (lastExpressADView != null) { // 去掉上次显示的广告
                                    lastExpressADView.destroy(); // 销毁广告
                                }
                                if (placementView.getVisibility() != View.VISIBLE) { // 显示广告位
                                    placementView.setVisibility(View.VISIBLE);
                                }
                                if (placementView.getChildCount() > 0) { // 移除广告位子View
                                    placementView.removeAllViews();
                                }
                                // Only the first ad is used, matching the single ad requested by
                                // loadAD(1).
                                NativeExpressADView nativeExpressADView = list.get(0);
                                placementView.addView(nativeExpressADView);
                                placementView.setTag(nativeExpressADView); // 记录显示的广告
                                nativeExpressADView.render(); // 显示广告
                            }
                        });
                        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                                .setAutoPlayPolicy(0)
                                .setAutoPlayMuted(true)
                                .build());
                        nativeExpressAD.setMaxVideoDuration(60);
                        nativeExpressAD.setMinVideoDuration(5);
                        nativeExpressAD.loadAD(1);
                        return null;
                    }
                });
            } catch (Exception e) {
                // Exceptions that reach here are printed and the screen carries on without an ad.
                e.printStackTrace();
            }
        }
    }

    /**
     * 在列表的底部显示广告
     *
     * @param context  UI context
     * @param listView 帖子列表
     */
    public static void addFooterAd(@NonNull final Context context, @NonNull final PullZooInListView listView) {
        ConfigEntry configEntry = CrazyApplication.getInstance().getCrazyConfig();
        if (configEntry == null) { // 取不到广告位配置
            return;
        }
        ConfigEntry.SspGdtAd sspGdtAd = configEntry.getSsp_gdt_ad();
        if (sspGdtAd == null) { // 广告位配置为空
            return;
        }
        if (sspGdtAd.getAndroid_bbs_thread_2() <= 0) { // 未配置底部的广告位ID
            return;
        }
        // Inflated without a parent because addFooterView attaches it; the footer is added before
        // the ad loads, so it sits empty at the list bottom until FooterAdListener fills it.
        final View footerView = LayoutInflater.from(context).inflate(R.layout.feed_h5_item_placement, null);
        if (footerView != null) {
            listView.addFooterView(footerView);
        }
        // If inflation gave null, the task still runs but its listener drops the ad because
        // footerView is null.
        SplashAdHelper.runAfterSdkStart(new FooterAdTask(context, sspGdtAd, listView, footerView));
    }
}
