package com.evnotra.crazy.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * A ListView whose header image ({@link #setImageBig}) grows when the list is pulled down at its top, and
 * springs back to its normal height when released.
 */
public class PullZooInListView extends ListView {

    private static final float MAX_ZOOM = 1.5f;

    private ImageView zoomImage;
    private int normalHeight;
    private float lastY = -1;

    public PullZooInListView(Context context) {
        super(context);
    }

    public PullZooInListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullZooInListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The header image that zooms, and its normal height in pixels. */
    public void setImageBig(ImageView imageView, int height) {
        zoomImage = imageView;
        normalHeight = height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomImage == null || normalHeight <= 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = ev.getY();
                }
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                int current = zoomImage.getLayoutParams().height;
                boolean atTop = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
                if (atTop && (dy > 0 || current > normalHeight)) {
                    int height = (int) Math.max(normalHeight, Math.min(normalHeight * MAX_ZOOM, current + dy / 2));
                    setImageHeight(height);
                    if (height > normalHeight) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                restore();
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void restore() {
        int current = zoomImage.getLayoutParams().height;
        if (current <= normalHeight) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(current, normalHeight);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setImageHeight((Integer) a.getAnimatedValue()));
        animator.start();
    }

    private void setImageHeight(int height) {
        ViewGroup.LayoutParams lp = zoomImage.getLayoutParams();
        lp.height = height;
        zoomImage.setLayoutParams(lp);
    }
}
