package com.evnotra.lib.utilandview.view.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab strip. It is the material TabLayout, so {@code XTabLayout.Tab},
 * {@code XTabLayout.OnTabSelectedListener}, {@code XTabLayout.TabLayoutOnPageChangeListener} and
 * {@code XTabLayout.ViewPagerOnTabSelectedListener} are the TabLayout types that callers combine with it.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
