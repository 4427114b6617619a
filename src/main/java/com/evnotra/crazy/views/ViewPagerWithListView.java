/*
 * A ViewPager that decides on each move whether its parent may intercept the gesture. Mostly
 * horizontal movement keeps the parent out, mostly vertical movement lets it in, and the event
 * always goes on to the normal ViewPager dispatch.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerWithListView extends ViewPager {
    private float mLastMotionX; // 按下时的X坐标
    private float mLastMotionY; // 按下时的Y坐标
    private boolean isInViewPager = false; // 当前触屏是否是在ViewPager的框子内

    public ViewPagerWithListView(Context context) {
        super(context);
    }

    public ViewPagerWithListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        float x = ev.getX();
        float y = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isInViewPager = true;
                mLastMotionX = ev.getX();
                mLastMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isInViewPager = false;
                // Releasing the lock at the end of a gesture lets the parent intercept the next
                // gesture normally.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:

                if (isInViewPager) {
                    // Distances are measured from the DOWN point, not from the previous move, so
                    // the whole drag decides: moving 30 across and 10 down keeps the parent out.
                    float disX = Math.abs(x - mLastMotionX); // X轴上的移动距离
                    float disY = Math.abs(y - mLastMotionY); // Y轴上的移动距离
                    // Equal distances, including no movement, count as horizontal.
                    if (disX < disY) {
                        // 上下滑动，允许父控件拦截此事件
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        // 左右滑动，禁止父控件拦截，把事件传递给ViewPager处理
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }
}
