/*
 * An LRecyclerView that takes a gesture away from its children once the finger moves up by more
 * than the system touch slop, and leaves every other gesture to the default interception.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ScrollLRecyclerView extends LRecyclerView{

    private int touchSlop; // 最小滑动距离
    private float downY;

    public ScrollLRecyclerView(Context context) {
        this(context, null);
    }

    public ScrollLRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:// 按下
                downY = ev.getRawY();// 手指按下Y坐标
                break;
            case MotionEvent.ACTION_MOVE:// 移动
                // With no DOWN recorded, or one at raw Y 0, the first MOVE becomes the baseline.
                if (downY == 0) {
                    downY= ev.getRawY();// 手指按下Y坐标
                }
                final float y = ev.getRawY();//手指移动到Y坐标
                // Raw screen Y is unaffected by the content scrolling: with slop 8, a down at 500
                // and a move to 490 give -10 < -8, so the list intercepts.
                if (y - downY < -touchSlop) {
                    //向上滑动
                    return true;// 拦截事件，交由自身处理
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
