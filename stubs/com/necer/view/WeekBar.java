/* Stand-in for NCalendar (com.necer.view): the row of weekday names above a calendar, starting on Sunday. */
package com.necer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WeekBar extends View {
    private static final String[] DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(Math.round(mPaint.getTextSize() * 2.5f), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float baseline = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(DAYS[i], cell * i + cell / 2, baseline, mPaint);
        }
    }
}
