package com.evnotra.lib.utilandview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress indicator: a rim circle with a bar arc on it. Until a progress is set the bar spins
 * round; with {@link #setProgress(int)} (0-360 degrees) it shows that much of the circle. An optional text,
 * one or more lines, is drawn in the middle.
 */
public class ProgressWheel extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int barLength;
    private int barWidth;
    private int rimWidth;
    private int spinSpeed;
    private int progress;
    private boolean spinning = true;
    private String[] textLines = new String[0];

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barLength = 60;
        barWidth = (int) (3 * density);
        rimWidth = (int) (3 * density);
        spinSpeed = 3;
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(0xFFFF6C9A);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(0x33000000);
        circlePaint.setColor(Color.TRANSPARENT);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Shows this much of the circle (degrees, 0-360) instead of spinning. */
    public void setProgress(int degrees) {
        spinning = false;
        progress = Math.max(0, Math.min(360, degrees));
        invalidate();
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    /** Length of the spinning bar, in degrees of arc. */
    public void setBarLength(int length) {
        barLength = length;
        invalidate();
    }

    public void setBarWidth(int width) {
        barWidth = width;
        invalidate();
    }

    /** Colour that fills the inside of the wheel. */
    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setRimColor(int color) {
        rimPaint.setColor(color);
        invalidate();
    }

    public void setRimWidth(int width) {
        rimWidth = width;
        invalidate();
    }

    /** Degrees the bar turns per frame while spinning. */
    public void setSpinSpeed(int speed) {
        spinSpeed = speed;
    }

    /** Text in the middle; line breaks start new lines. */
    public void setText(String text) {
        textLines = text == null ? new String[0] : text.split("\n");
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = Math.max(barWidth, rimWidth) / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + inset;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + inset;
        bounds.set(left, top, left + size - inset * 2, top + size - inset * 2);

        canvas.drawArc(bounds, 0, 360, false, circlePaint);
        rimPaint.setStrokeWidth(rimWidth);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        barPaint.setStrokeWidth(barWidth);
        if (spinning) {
            canvas.drawArc(bounds, progress - 90, barLength, false, barPaint);
        } else {
            canvas.drawArc(bounds, -90, progress, false, barPaint);
        }

        float lineHeight = textPaint.getFontSpacing();
        float y = bounds.centerY() - lineHeight * (textLines.length - 1) / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
        for (String line : textLines) {
            canvas.drawText(line, bounds.centerX(), y, textPaint);
            y += lineHeight;
        }

        if (spinning && getVisibility() == VISIBLE) {
            progress = (progress + spinSpeed) % 360;
            postInvalidateOnAnimation();
        }
    }
}
