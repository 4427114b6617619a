package com.evnotra.crazy.ui.weekdaychange;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The 40 weeks of pregnancy as a bar of three stages (early to week 12, middle to week 27, late
 * to week 40), with the stage names under it. The stage that holds the current week is drawn in
 * full colour and a marker shows where the week lies on the bar.
 */
public class PregnancyStageView extends View {

    private static final int TOTAL_WEEKS = 40;
    private static final int[] STAGE_END_WEEKS = {12, 27, 40};
    private static final String[] STAGE_NAMES = {"孕早期", "孕中期", "孕晚期"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int activeColor = Color.parseColor("#FF6C9A");
    private final int idleColor = Color.parseColor("#FFD9E5");
    private int week;

    public PregnancyStageView(Context context) {
        this(context, null);
    }

    public PregnancyStageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PregnancyStageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Sets the current pregnancy week (0-based, as days / 7); values past 40 stay at the end. */
    public void setWeek(int week) {
        this.week = Math.max(0, Math.min(TOTAL_WEEKS, week));
        invalidate();
    }

    public int getWeek() {
        return week;
    }

    /** Index of the stage holding the current week: 0 early, 1 middle, 2 late. */
    public int getStage() {
        for (int i = 0; i < STAGE_END_WEEKS.length; i++) {
            if (week <= STAGE_END_WEEKS[i]) {
                return i;
            }
        }
        return STAGE_END_WEEKS.length - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (textPaint.getTextSize() * 4) + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(wanted, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        float barTop = getPaddingTop() + textPaint.getTextSize();
        float barHeight = textPaint.getTextSize() * 0.6f;
        int stage = getStage();
        int startWeek = 0;
        for (int i = 0; i < STAGE_END_WEEKS.length; i++) {
            float x0 = left + width * startWeek / TOTAL_WEEKS;
            float x1 = left + width * STAGE_END_WEEKS[i] / TOTAL_WEEKS;
            paint.setColor(i == stage ? activeColor : idleColor);
            rect.set(x0 + 2, barTop, x1 - 2, barTop + barHeight);
            canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, paint);
            textPaint.setColor(i == stage ? activeColor : Color.parseColor("#999999"));
            canvas.drawText(STAGE_NAMES[i], (x0 + x1) / 2f, barTop + barHeight + textPaint.getTextSize() * 1.5f, textPaint);
            startWeek = STAGE_END_WEEKS[i];
        }
        float mx = left + width * week / TOTAL_WEEKS;
        paint.setColor(activeColor);
        canvas.drawCircle(mx, barTop + barHeight / 2f, barHeight, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(mx, barTop + barHeight / 2f, barHeight / 2f, paint);
    }
}
