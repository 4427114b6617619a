package com.evnotra.crazy.ui.communitys.post.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holder of the reply detail page's bottom bar. No caller drives it yet, so it adds no members of
 * its own.
 */
public class ReplyDetailBottomBar extends LinearLayout {

    public ReplyDetailBottomBar(Context context) {
        super(context);
    }

    public ReplyDetailBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplyDetailBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
