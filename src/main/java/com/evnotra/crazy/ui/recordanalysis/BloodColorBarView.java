package com.evnotra.crazy.ui.recordanalysis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * One column of the blood colour chart: a bar whose filled height is the share of records with
 * this colour, the percentage above it and a dot of the colour below it. The column of the user's
 * own latest colour is drawn in full colour and with a ring around the dot; the others are paler.
 */
public class BloodColorBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int circleColor = Color.GRAY;
    private double percent;
    private boolean isMyRecord;

    public BloodColorBarView(Context context) {
        this(context, null);
    }

    public BloodColorBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodColorBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    /** Share of records with this colour, 0..1. */
    public void setPercent(double percent) {
        this.percent = Math.max(0, Math.min(1, percent));
        invalidate();
    }

    public void setIsMyRecord(boolean isMyRecord) {
        this.isMyRecord = isMyRecord;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float radius = Math.min(w / 4f, h / 10f);
        float textHeight = textPaint.getTextSize() * 1.5f;
        float barBottom = getPaddingTop() + h - radius * 3f;
        float barTop = getPaddingTop() + textHeight;
        float barWidth = Math.min(w / 2f, radius * 2f);
        float fillTop = barBottom - (float) ((barBottom - barTop) * percent);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleColor);
        paint.setAlpha(isMyRecord ? 255 : 90);
        rect.set(cx - barWidth / 2f, fillTop, cx + barWidth / 2f, barBottom);
        canvas.drawRoundRect(rect, barWidth / 4f, barWidth / 4f, paint);

        canvas.drawText(String.format(Locale.getDefault(), "%.0f%%", percent * 100), cx, fillTop - textPaint.getTextSize() / 3f, textPaint);

        float cy = barBottom + radius * 1.5f;
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, radius, paint);
        if (isMyRecord) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 3f);
            canvas.drawCircle(cx, cy, radius * 1.4f, paint);
        }
    }
}
