package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for the list that shows all its rows inside a scrolling parent; the work is done
 * by the library's NoScrollListView.
 */
public class NoScrollListView extends com.evnotra.lib.utilandview.view.NoScrollListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
