/*
 * Slides its child view out when the user scrolls content up and back in when the user scrolls
 * down. The coordinator asks onStartNestedScroll about each nested scroll, and only vertical
 * scrolls are followed. onNestedPreScroll checks each scroll step against the touch slop and, when
 * the direction changes, calls startSlideAnimation. That method plays the down or up animation and
 * sets the final visibility when it ends.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.AnimationListenerAdapter;

public class BottomSendPostBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Scroll steps of at most this many pixels are ignored, so small jitter does not toggle the
     * view.
     */
    private final int touchSlop;
    /**
     * Holds 0 until the first scroll step larger than the slop, then 1 (shown) or 2 (hidden);
     * starting at 0 lets the first such step in either direction animate.
     */
    private int scrollDirection;

    public BottomSendPostBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * @param view      可见性发生变化的View
     * @param direction 1表示手指向下滑动->View要展示, 2表示手指向上滑动->View要隐藏
     */
    private void startSlideAnimation(View view, final int direction) {
        int anmId = 0;
        if (direction == 2) anmId = R.anim.flping_down;
        else if (direction == 1) anmId = R.anim.flping_up;
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), anmId);
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                // Visibility is changed only at the end, so the view stays visible while the
                // animation runs; INVISIBLE keeps the view's layout space.
                if (direction == 2) view.setVisibility(View.INVISIBLE);
                else if (direction == 1) view.setVisibility(View.VISIBLE);
                super.onAnimationEnd(arg0);
            }
        });
        view.startAnimation(animation);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Axes must equal exactly the vertical flag; any other value returns false, and the
        // behavior then gets no pre-scroll events for that scroll.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        //dy是滑动差，>0表示手指向上滑，<0表示手指向下滑
        //这里用一个变量保存滚动方向，当连续两次滚动方向一样时，不触发动画
        if (Math.abs(dy) > touchSlop) {
            // For example, with a slop of 24 a step of dy = 30 hides the view once; further upward
            // steps keep scrollDirection at 2 and do nothing. Nothing is written to consumed, so
            // the scrolling content still gets the full dy.
            if (dy > 0) {
                if (scrollDirection != 2) {
                    scrollDirection = 2;
                    startSlideAnimation(child, scrollDirection);
                }
            } else {
                if (scrollDirection != 1) {
                    scrollDirection = 1;
                    startSlideAnimation(child, scrollDirection);
                }
            }
        }
    }
}
