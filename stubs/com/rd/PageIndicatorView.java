/*
 * Stand-in for PageIndicatorView (com.rd), the dots under a ViewPager. The app only places it in
 * layouts and calls none of its members, so it is a plain View here.
 */
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
