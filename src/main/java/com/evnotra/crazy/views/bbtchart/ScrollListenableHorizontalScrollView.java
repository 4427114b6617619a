package com.evnotra.crazy.views.bbtchart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.lib.utilandview.utils.DensityUtil;

/**
 * Horizontal scroll view that reports every scroll offset, a "settled" event once the finger is up
 * and movement has nearly stopped, and a one-shot edge event per touch when scrolling is clamped
 * at either end.
 */
public class ScrollListenableHorizontalScrollView extends HorizontalScrollView {

    public OnScrollListener scrollListener;

    public OnOverScrolledListener onOverScrolledListener;


    public OnScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * 手指是否已经松开并成功秒速
     */
    public boolean touchFinished = true;

    /**
     * 最近一次滚动的横向位移
     */
    public int scrollDx;

    /**
     * 是否可以触发溢出动画了
     */
    public boolean overScrollReady = true;

    /**
     * Settled means the last scroll step moved at most 2 px and no finger is down. It is checked
     * both on each scroll step and on finger release, so it can fire more than once while a fling
     * slows down.
     */
    public final void notifyScrollEnd() {

        if (scrollListener != null) {
            if (Math.abs(scrollDx) <= 2 && touchFinished) {
                scrollListener.onScrollSettled(this);
            }
        }

    }

    /**
     * The right edge is detected as screen width plus scrollX equal to the full scroll range. This
     * assumes the view spans the whole screen width; any other width never matches.
     * overScrollReady limits the edge callback to once until the next ACTION_UP or ACTION_CANCEL.
     */
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // 划到最右边
        if (overScrollReady && clampedX && (DensityUtil.getScreenWidth() + scrollX == computeHorizontalScrollRange())) {
            overScrollReady = false;
            DebugLog.logVerboseWithTag("test2", "下一个 ");
            if (onOverScrolledListener != null) {
                onOverScrolledListener.onEdgeReached(true);
            }
        }
        // 划到最左边
        if (overScrollReady && clampedX && (scrollX == 0)) {
            overScrollReady = false;
            DebugLog.logVerboseWithTag("test2", "上一个 ");
            if (onOverScrolledListener != null) {
                onOverScrolledListener.onEdgeReached(false);
            }
        }
        // Both edge checks read overScrollReady, so when the content fits the screen and both
        // edges match, only the right-edge event fires.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Keeps the signed delta of the latest step, so notifyScrollEnd can treat a step of 2 px
        // or less as stopped.
        scrollDx = l - oldl;

        if (scrollListener != null) {
            scrollListener.onScrolled(this, l);
            notifyScrollEnd();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any action other than ACTION_UP or ACTION_CANCEL counts as still touching. A cancelled
        // gesture is treated like a lift, so it can report settled and re-arms the edge callback.
        touchFinished = ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL;
        if (touchFinished) {
            notifyScrollEnd();
            overScrollReady = true;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnOverScrolledListener(OnOverScrolledListener onOverScrolledListener) {
        this.onOverScrolledListener = onOverScrolledListener;
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public ScrollListenableHorizontalScrollView(Context context) {
        super(context);
    }

    public ScrollListenableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnOverScrolledListener {
        /**
         * 触达边缘
         *
         * @param reachRightEdge 触达右边界
         */
        void onEdgeReached(boolean reachRightEdge);
    }

    public interface OnScrollListener {
        /**
         * 平滑滚动，实时监听位移。
         */
        void onScrolled(ScrollListenableHorizontalScrollView view, int scrollX);

        /**
         * 用户不再触摸手机屏幕，且平滑滚动动画也停止。
         */
        void onScrollSettled(ScrollListenableHorizontalScrollView view);
    }
}
