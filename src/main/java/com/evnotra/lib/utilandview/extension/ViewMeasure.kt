package com.evnotra.lib.utilandview.extension

import android.view.View

/**
 * Measures and lays out a view that is not attached to a window at the given width (its height as
 * much as its content takes), so it can be drawn into a bitmap.
 */
fun View.measureWithWidth(width: Int) {
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    layout(0, 0, measuredWidth, measuredHeight)
}
