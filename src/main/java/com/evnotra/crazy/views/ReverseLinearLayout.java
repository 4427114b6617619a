package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that draws its children last to first, so where they overlap (negative margins) each child
 * lies on top of the ones after it, as in a row of stacked avatars.
 */
public class ReverseLinearLayout extends LinearLayout {

    public ReverseLinearLayout(Context context) {
        this(context, null);
    }

    public ReverseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        return childCount - 1 - drawingPosition;
    }
}
