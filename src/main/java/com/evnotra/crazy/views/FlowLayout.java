package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's flow layout for tags and chips: children are placed left to right and wrap onto a
 * new line when a row is full. The layout work is that of the served org.apmem.tools FlowLayout.
 */
public class FlowLayout extends org.apmem.tools.layouts.FlowLayout {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
