/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils): how video is scaled in the player. */
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    /** Keeps the video's aspect ratio inside the player. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    private GSYVideoType() {
    }

    /** This stand-in always keeps the aspect ratio (SCREEN_TYPE_DEFAULT). */
    public static void setShowType(int type) {
    }
}
