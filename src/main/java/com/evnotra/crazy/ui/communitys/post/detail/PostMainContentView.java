package com.evnotra.crazy.ui.communitys.post.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Column that holds the parts of a post's main content (text, links, images), stacked top to
 * bottom in the order the post detail code adds them.
 */
public class PostMainContentView extends LinearLayout {

    public PostMainContentView(Context context) {
        this(context, null);
    }

    public PostMainContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostMainContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
