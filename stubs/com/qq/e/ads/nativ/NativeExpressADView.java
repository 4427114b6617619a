// Stand-in for the Tencent GDT ad SDK's NativeExpressADView: an empty view (no ad is ever
// delivered by the stand-in loader, so nothing is rendered into it).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
