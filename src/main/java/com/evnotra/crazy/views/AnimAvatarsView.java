package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holder of the overlapping avatars shown on group chat entries. Nothing in the app sets its content yet, so it adds no members of its own.
 */
public class AnimAvatarsView extends FrameLayout {

    public AnimAvatarsView(Context context) {
        super(context);
    }

    public AnimAvatarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimAvatarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
