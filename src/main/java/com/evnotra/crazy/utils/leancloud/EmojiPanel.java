package com.evnotra.crazy.utils.leancloud;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Emoji area of the chat input bar's more-panel. Nothing fills it yet, so it adds no members of its own.
 */
public class EmojiPanel extends LinearLayout {

    public EmojiPanel(Context context) {
        super(context);
    }

    public EmojiPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
