package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The unread-count bubble of the community home's top bar (R.id.tv_unread_count in
 * community_home_fragment). A text view: its owner sets the count as its text. No caller drives it
 * beyond that, so it adds no members of its own.
 */
public class BubbleView extends AppCompatTextView {

    public BubbleView(Context context) {
        super(context);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
