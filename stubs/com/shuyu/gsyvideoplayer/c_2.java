/*
 * Stand-in for GSYVideoPlayer's manager statics (com.shuyu.gsyvideoplayer, kept under the short
 * name the callers use): c() and F() pause, H(seek) resumes, I() releases every video and B(context)
 * leaves fullscreen.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    public static void c() {
        GSYVideoManager.onPause();
    }

    public static void F() {
        GSYVideoManager.onPause();
    }

    public static void H(boolean seek) {
        GSYVideoManager.onResume(seek);
    }

    public static void I() {
        GSYVideoManager.releaseAllVideos();
    }

    public static boolean B(Context context) {
        return GSYVideoManager.backFromWindowFull(context);
    }
}
