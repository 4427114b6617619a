/*
 * Stand-in for FloatingView (com.imuxuan.floatingview): a view that floats over an activity's
 * content, follows the finger when dragged and, when let go, slides to the nearer side edge. A tap
 * goes to the MagnetViewListener.
 */
package com.imuxuan.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class FloatingMagnetView extends FrameLayout {
    private MagnetViewListener mListener;
    private float mDownRawX;
    private float mDownRawY;
    private float mDownTranslationX;
    private float mDownTranslationY;
    private boolean mDragging;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        mListener = listener;
    }

    MagnetViewListener getMagnetViewListener() {
        return mListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mDownTranslationX = getTranslationX();
                mDownTranslationY = getTranslationY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (mDragging || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                    mDragging = true;
                    setTranslationX(mDownTranslationX + dx);
                    setTranslationY(mDownTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    moveToEdge();
                } else if (mListener != null) {
                    mListener.onClick(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Slides horizontally to whichever side edge of the parent is nearer. */
    private void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) return;
        float left = getLeft() + getTranslationX();
        float center = left + getWidth() / 2f;
        float targetLeft = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().translationX(getTranslationX() + targetLeft - left).setDuration(200).start();
    }
}
