/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils): turns the activity between
 * portrait and landscape for a player. resolveByClick toggles, backToProtVideo returns to
 * portrait. Following the device sensor (setEnable) is not offered.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private Activity mActivity;
    private boolean mLandscape;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        mActivity = activity;
    }

    public void setEnable(boolean enable) {
    }

    public void resolveByClick() {
        if (mActivity == null) return;
        mLandscape = !mLandscape;
        mActivity.setRequestedOrientation(mLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public int backToProtVideo() {
        if (mActivity != null && mLandscape) {
            mLandscape = false;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return 500;
        }
        return 0;
    }

    public void releaseListener() {
        mActivity = null;
    }
}
