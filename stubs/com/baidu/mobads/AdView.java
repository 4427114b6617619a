// Stand-in for the Baidu Mobads SDK's AdView (banner): no ad service is reached, so once a
// listener is set it is told onAdFailed, posted on the main looper as the SDK would.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    private static String appSid;
    private final String adPlaceId;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
    }

    public static void setAppSid(Context context, String sid) {
        appSid = sid;
    }

    public void setListener(final AdViewListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed("no ad for placement " + adPlaceId);
                }
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
