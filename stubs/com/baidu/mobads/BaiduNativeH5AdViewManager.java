// Stand-in for the Baidu Mobads SDK's BaiduNativeH5AdViewManager: hands out one view per ad
// place id and reuses it, so a view may come back still attached to an earlier parent.
package com.baidu.mobads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BaiduNativeH5AdViewManager {
    private static final BaiduNativeH5AdViewManager INSTANCE = new BaiduNativeH5AdViewManager();
    private final Map<String, BaiduNativeH5AdView> views = new HashMap<>();

    public static BaiduNativeH5AdViewManager getInstance() {
        return INSTANCE;
    }

    public BaiduNativeH5AdView getBaiduNativeH5AdView(Context context, BaiduNativeAdPlacement placement, int defaultDrawable) {
        BaiduNativeH5AdView view = views.get(placement.getApId());
        if (view == null || view.getContext() != context) {
            view = new BaiduNativeH5AdView(context, placement, defaultDrawable);
            views.put(placement.getApId(), view);
        }
        return view;
    }
}
