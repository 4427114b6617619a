// Stand-in for the Baidu Mobads SDK's NativeResponse: the type of a loaded feed ad (the stand-in
// never delivers one).
package com.baidu.mobad.feeds;

import android.view.View;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getImageUrl();

    void recordImpression(View view);

    void handleClick(View view);
}
