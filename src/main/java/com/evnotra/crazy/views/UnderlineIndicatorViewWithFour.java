package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;

import com.evnotra.crazy.userinfo.UnderlineIndicatorView;

/** The underline indicator with four slots, one a tab of the luck pregnancy help pager. */
public class UnderlineIndicatorViewWithFour extends UnderlineIndicatorView {

    public UnderlineIndicatorViewWithFour(Context context) {
        this(context, null);
    }

    public UnderlineIndicatorViewWithFour(Context context, AttributeSet attrs) {
        super(context, attrs, 4);
    }
}
