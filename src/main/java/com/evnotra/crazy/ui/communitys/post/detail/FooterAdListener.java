/*
 * Takes the loaded native express ad for a list footer and shows it at most once per list. The
 * list view's tag records the shown ad, so any later load is ignored. The list and footer views
 * are read from the FooterAdTask that created this listener, and if either is null the ad is
 * dropped.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import adlistener.SimpleNativeExpressADListener;

public class FooterAdListener extends SimpleNativeExpressADListener {
    public final FooterAdTask task;

    public FooterAdListener(FooterAdTask task) {
        this.task = task;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        super.onADLoaded(list);
        NativeExpressADView lastExpressADView = task.listView != null ? (NativeExpressADView) task.listView.getTag() : null;
        if (lastExpressADView != null) { // 已显示了广告，不再重复显示
            return;
        }
        // Only the first ad is used, matching the single ad that FooterAdTask requests.
        NativeExpressADView nativeExpressADView = list.get(0);
        if (task.footerView != null && task.listView != null) {
            ((ViewGroup) task.footerView).addView(nativeExpressADView);
            task.listView.setTag(nativeExpressADView); // 记录显示的广告
            nativeExpressADView.render(); // 显示广告
        }
    }
}
