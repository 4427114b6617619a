/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils): the video size a render view fits itself to. */
package com.shuyu.gsyvideoplayer.utils;

public final class MeasureHelper {
    private MeasureHelper() {
    }

    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();
    }
}
