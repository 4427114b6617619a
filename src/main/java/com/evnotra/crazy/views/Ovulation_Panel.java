package com.evnotra.crazy.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A panel that folds its content (its children) away and out again, such as the image picker under a post
 * editor. It starts closed; {@link #setOpen} opens or closes it, at once or by growing/shrinking its
 * height, and tells the listener.
 */
public class Ovulation_Panel extends LinearLayout {

    /** Told when the panel has opened or closed. */
    public interface OnPanelListener {
        void onPanelOpened(Ovulation_Panel panel);

        void onPanelClosed(Ovulation_Panel panel);
    }

    private static final long ANIMATION_MILLIS = 250;

    private boolean open;
    private OnPanelListener onPanelListener;
    private ValueAnimator animator;
    private int restingHeight;

    public Ovulation_Panel(Context context) {
        super(context);
    }

    public Ovulation_Panel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setVisibility(GONE);
    }

    public void setOnPanelListener(OnPanelListener listener) {
        onPanelListener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open, boolean animate) {
        if (this.open == open) {
            return;
        }
        this.open = open;
        if (animator != null) {
            // The interrupted move ends here without reporting: the new one reports the final state.
            if (animator.isRunning()) {
                ViewGroup.LayoutParams resting = getLayoutParams();
                resting.height = restingHeight;
                setLayoutParams(resting);
            }
            animator.removeAllListeners();
            animator.cancel();
        }
        if (!animate) {
            setVisibility(open ? VISIBLE : GONE);
            notifyListener();
            return;
        }
        final ViewGroup.LayoutParams lp = getLayoutParams();
        final int targetHeight = lp.height;
        restingHeight = targetHeight;
        int width = MeasureSpec.makeMeasureSpec(((View) getParent()).getWidth(), MeasureSpec.AT_MOST);
        measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int full = getMeasuredHeight();
        setVisibility(VISIBLE);
        animator = open ? ValueAnimator.ofInt(0, full) : ValueAnimator.ofInt(getHeight(), 0);
        animator.setDuration(ANIMATION_MILLIS);
        animator.addUpdateListener(a -> {
            lp.height = (Integer) a.getAnimatedValue();
            setLayoutParams(lp);
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                lp.height = targetHeight;
                setLayoutParams(lp);
                setVisibility(Ovulation_Panel.this.open ? VISIBLE : GONE);
                notifyListener();
            }
        });
        animator.start();
    }

    private void notifyListener() {
        if (onPanelListener == null) {
            return;
        }
        if (open) {
            onPanelListener.onPanelOpened(this);
        } else {
            onPanelListener.onPanelClosed(this);
        }
    }
}
