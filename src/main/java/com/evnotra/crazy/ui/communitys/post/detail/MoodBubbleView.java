package com.evnotra.crazy.ui.communitys.post.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Bubble of the mood picker in the post bottom bar. No caller drives it yet, so it adds no members of its own.
 */
public class MoodBubbleView extends FrameLayout {

    public MoodBubbleView(Context context) {
        super(context);
    }

    public MoodBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoodBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
