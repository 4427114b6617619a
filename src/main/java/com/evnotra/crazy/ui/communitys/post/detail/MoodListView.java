package com.evnotra.crazy.ui.communitys.post.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of mood reactions under a post or reply. No caller fills it yet, so it adds no members of its own.
 */
public class MoodListView extends LinearLayout {

    public MoodListView(Context context) {
        super(context);
    }

    public MoodListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoodListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
