/*
 * Trims the blank band that line spacing adds under the last line of text. onMeasure lets the
 * superclass measure first, then subtracts what getLastLineSpace computes from that fresh layout
 * using the reused mRect.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 解决TextView下方留白问题，
 * 测量时减去最后一行下方多出的行间距。
 */
public class LastLineNoSpaceTextView extends AppCompatTextView {

    private final Rect mRect = new Rect();

    public LastLineNoSpaceTextView(@NonNull Context context) {
        this(context, null);
    }

    public LastLineNoSpaceTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastLineNoSpaceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLastLineSpace() {
        int lineCount = getLineCount();
        int lastLineIndex = lineCount - 1;
        if (lastLineIndex < 0) {
            return 0;
        }
        Layout layout = getLayout();
        // getLineBounds returns the line's baseline and fills mRect with the line's box, so the
        // band is the box bottom minus (baseline plus descent); e.g. box bottom 120, baseline 100,
        // descent 8 trims 12 pixels.
        int lineTop = getLineBounds(lastLineIndex, mRect);
        if (getMeasuredHeight() == layout.getHeight()) {
            int lineBottom = lineTop + layout.getPaint().getFontMetricsInt().descent;
            return mRect.bottom - lineBottom;
        }
        return 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = getMeasuredHeight();
        // Must run after super.onMeasure, since it reads the height and layout just measured.
        int lastLineSpace = getLastLineSpace();
        setMeasuredDimension(getMeasuredWidth(), measuredHeight - lastLineSpace);
    }
}
