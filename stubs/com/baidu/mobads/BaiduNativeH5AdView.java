// Stand-in for the Baidu Mobads SDK's BaiduNativeH5AdView: an empty view whose requests end in
// the listener's onAdFail (no ad service is reached), posted on the main looper as the SDK would.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.baidu.mobad.feeds.RequestParameters;

public class BaiduNativeH5AdView extends RelativeLayout {
    public interface BaiduNativeH5EventListner {
        void onAdClick();

        void onAdFail(String reason);

        void onAdShow();

        void onAdDataLoaded();
    }

    private final BaiduNativeAdPlacement placement;
    private BaiduNativeH5EventListner listener;

    BaiduNativeH5AdView(Context context, BaiduNativeAdPlacement placement, int defaultDrawable) {
        super(context);
        this.placement = placement;
        setBackgroundResource(defaultDrawable);
    }

    public void setEventListener(BaiduNativeH5EventListner listener) {
        this.listener = listener;
    }

    public void makeRequest(RequestParameters parameters) {
        final BaiduNativeH5EventListner target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onAdFail("no ad for placement " + placement.getApId());
                }
            }
        });
    }

    public void recordImpression() {
    }
}
