package com.evnotra.crazy.ui.communitys.post.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Block of a post's past group chat in the post header. No caller fills it yet, so it adds no members of its own.
 */
public class GroupChatHistoryView extends LinearLayout {

    public GroupChatHistoryView(Context context) {
        super(context);
    }

    public GroupChatHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupChatHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
