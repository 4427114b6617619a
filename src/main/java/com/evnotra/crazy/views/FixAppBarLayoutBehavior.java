/*
 * Adjusts AppBarLayout's behavior in two ways. A touch down on the bar halts any fling still
 * running, using a private scroller field read by reflection two classes up. A floated flag, while
 * set, makes the behavior refuse and skip nested scrolls from the content. Instances built from
 * XML attributes also allow dragging the bar directly at any time.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {


    /**
     * While true, nested scrolling is turned off. It is toggled from outside through setFloated
     * and read by FloatAppBarLRecyclerView.
     */
    private boolean isFloated = false;

    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the XML constructor installs this callback; the no-argument constructor keeps the
        // default drag rule.
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }


    /**
     * 按下时停止正在进行的惯性滑动
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Needs a field named mScroller in the grandparent of the runtime class. If the lookup
            // fails, null comes back and the down event passes on unchanged.
            Object scroller = getSuperSuperField(this, "mScroller");
            if (scroller != null && scroller instanceof OverScroller) {
                ((OverScroller) scroller).abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * 获取 super 的 super 的属性，尽量不要嵌套太深，不然这种方式就成了不靠谱的了
     *
     * @param object 当前对象
     * @param name   字段名称
     */
    private Object getSuperSuperField(Object object, String name) {
        Object result = null;
        try {
            // Climbs exactly two superclass levels from the runtime class, so subclassing this
            // behavior would point the lookup at a different class. Any failure is printed and
            // yields null.
            Field fields = object.getClass().getSuperclass().getSuperclass().getDeclaredField(name);
            fields.setAccessible(true);
            result = fields.get(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 这里是屏蔽掉是否处理嵌套滑动的代码
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Returning false while floated keeps the behavior out of this nested scroll, so the bar
        // neither collapses nor expands with the content.
        return !isFloated && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    /**
     * 这里也是不允许处理 scroll 信息
     */
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Checked again because the flag can be set after a nested scroll was already accepted;
        // the remaining steps of that scroll are then dropped.
        if (!isFloated) {
            super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }


    public boolean isFloated() {
        return isFloated;
    }

    public void setFloated(boolean floated) {
        isFloated = floated;
    }
}
