/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils): how video is scaled in the player. */
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    /** Keeps the video's aspect ratio inside the player. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    private static int sShowType = SCREEN_TYPE_DEFAULT;

    private GSYVideoType() {
    }

    public static void setShowType(int type) {
        sShowType = type;
    }

    public static int getShowType() {
        return sShowType;
    }
}
