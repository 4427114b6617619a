/*
 * Horizontal row of equally weighted indicator lines in which only the line at the current
 * position is shown. Each slot inflates the same line layout and starts invisible on a transparent
 * background. setCurrentItemWithoutAnim swaps visibility at once, while setCurrentItem slides the
 * current line toward the target over 200 ms and swaps when the slide ends. Both store the new
 * position right away.
 */
package com.evnotra.crazy.userinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.evnotra.crazy.R;

/**
 * Equal-weight slots (two unless a subclass asks for more) with one visible underline.
 */
public class UnderlineIndicatorView extends LinearLayout {
    /**
     * Starts at 0, but no line is visible until one of the setters runs.
     */
    private int mCurrentPosition;

    public UnderlineIndicatorView(Context context) {
        this(context, null);
    }

    public UnderlineIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 2);
    }

    /** An indicator with the given number of slots (positions 0 to slots - 1). */
    protected UnderlineIndicatorView(Context context, AttributeSet attrs, int slots) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < slots; i++) {
            View line = View.inflate(context, R.layout.view_indicator_line, null);
            // A width of 0 with weight 1 gives each line an equal share, for example a third of
            // the row with three slots.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            params.weight = 1;
            line.setLayoutParams(params);
            line.setBackgroundResource(R.color.transparent);
            line.setVisibility(INVISIBLE);
            addView(line);
        }
    }

    public void setCurrentItemWithoutAnim(int position) {
        // position must lie in 0 to slots - 1; otherwise getChildAt returns null and setVisibility
        // throws.
        View current = getChildAt(mCurrentPosition);
        View next = getChildAt(position);
        current.setVisibility(INVISIBLE);
        next.setVisibility(VISIBLE);
        mCurrentPosition = position;
        invalidate();
    }

    public void setCurrentItem(int position) {
        final View current = getChildAt(mCurrentPosition);
        final View next = getChildAt(position);

        // The X offset is measured in the line's own width, which equals one slot, so moving from
        // 0 to 2 slides two slots right and a negative difference slides left.
        TranslateAnimation ani = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, position - mCurrentPosition, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        ani.setDuration(200);
        ani.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The slide has no fill-after, so the moved line would snap back; hiding it and
                // showing the target completes the move.
                current.setVisibility(INVISIBLE);
                next.setVisibility(VISIBLE);
            }
        });
        // setAnimation leaves the start to the next draw, which the invalidate below triggers.
        current.setAnimation(ani);
        // The position is stored before the slide ends, so a call during the slide starts from the
        // new target.
        mCurrentPosition = position;
        invalidate();
    }

}
