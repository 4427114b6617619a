/*
 * Plays an XML view animation on a view and sets the view's visibility when the animation ends.
 * Mode 2 hides the view (GONE) and mode 1 shows it (VISIBLE), each with its own flip or slide
 * resource. The visibility only changes in onAnimationEnd, so the view keeps its old visibility
 * while the animation runs.
 */
package com.evnotra.crazy.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;

public class AnimationHelper {

    public static void startFlipAnimation(@NonNull final View view, final int mode) {
        // Callers must pass 1 or 2; any other mode leaves resource id 0, which loadAnimation
        // cannot load.
        int αAnimRes = 0;
        if (mode == 2) {
            //向下翻转
            αAnimRes = R.anim.flping_down;
        } else if (mode == 1) {
            //向上翻转
            αAnimRes = R.anim.flping_up;
        }
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), αAnimRes);
        anim.setAnimationListener(new AnimationListenerAdapter() {
            public void onAnimationEnd(Animation animation) {
                if (mode == 2) {
                    view.setVisibility(View.GONE);
                } else if (mode == 1) {
                    view.setVisibility(View.VISIBLE);
                }
                super.onAnimationEnd(animation);
            }
        });
        view.startAnimation(anim);
    }

    /**
     * 开始滑动动画
     */
    public static boolean startSlideAnimation(@NonNull final View view, final int mode) {
        //注意 return 结果
        boolean ret = (mode == 1 ? true : false);
        int αAnimRes = 0;
        if (mode == 2) {
            //向上滑动
            αAnimRes = R.anim.up100;
        } else if (mode == 1) {
            //向下滑动
            αAnimRes = R.anim.down100;
        }
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), αAnimRes);
        anim.setAnimationListener(new AnimationListenerAdapter() {
            public void onAnimationEnd(Animation animation) {
                if (mode == 2) {
                    view.setVisibility(View.GONE);
                } else if (mode == 1) {
                    view.setVisibility(View.VISIBLE);
                }
                super.onAnimationEnd(animation);
            }
        });
        view.startAnimation(anim);
        // Returned at once, before the animation runs: true for mode 1 and false otherwise, so it
        // does not report completion.
        return ret;
    }
}
