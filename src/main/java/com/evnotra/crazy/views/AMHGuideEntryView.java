package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Entry card to the AMH guide on the prepare-pregnancy page. No caller drives it yet, so it adds no members of its own.
 */
public class AMHGuideEntryView extends FrameLayout {

    public AMHGuideEntryView(Context context) {
        super(context);
    }

    public AMHGuideEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMHGuideEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
