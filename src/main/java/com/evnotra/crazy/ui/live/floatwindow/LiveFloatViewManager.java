package com.evnotra.crazy.ui.live.floatwindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.evnotra.crazy.utils.ActivityStack;

/**
 * The floating live window: a float_view_container (holding a FloatLiveVideoView) laid over the
 * current activity's window.
 */
public final class LiveFloatViewManager {

    public static final LiveFloatViewManager INSTANCE = new LiveFloatViewManager();

    private LiveFloatViewManager() {
    }

    /** Takes the floating live window off the current activity, if it shows one. */
    public void dismiss() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null || activity.getWindow() == null) return;
        View video = findLiveVideo(activity.getWindow().getDecorView());
        if (video == null) return;
        // The video view sits in its float_view_container, which is the view laid over the window.
        View container = video.getParent() instanceof View ? (View) video.getParent() : video;
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    private static View findLiveVideo(View view) {
        if (view instanceof FloatLiveVideoView) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findLiveVideo(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
