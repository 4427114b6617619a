package com.evnotra.crazy.ui.recordanalysis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Ring chart of the analysis cards: each segment takes the share of the circle given by its
 * ratio, in its own colour, starting at the top and running clockwise. The highlighted segment
 * (the dominant one) is drawn with a thicker ring.
 */
public class AnalysisDoughnutChartView extends View {

    /** One part of the ring: its share of the whole (0..1), its colour and whether it stands out. */
    public static class Segment {
        private final double ratio;
        private final int color;
        private final boolean highlighted;

        public Segment(double ratio, int color, boolean highlighted) {
            this.ratio = ratio;
            this.color = color;
            this.highlighted = highlighted;
        }

        public double ratio() {
            return ratio;
        }

        public int getColor() {
            return color;
        }

        public boolean isHighlighted() {
            return highlighted;
        }
    }

    private final List<Segment> segments = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public AnalysisDoughnutChartView(Context context) {
        this(context, null);
    }

    public AnalysisDoughnutChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalysisDoughnutChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setData(List<Segment> data) {
        segments.clear();
        if (data != null) {
            segments.addAll(data);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0 || segments.isEmpty()) {
            return;
        }
        float thick = size / 6f;
        float normal = size / 9f;
        float inset = thick / 2f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        oval.set(cx - size / 2f + inset, cy - size / 2f + inset, cx + size / 2f - inset, cy + size / 2f - inset);

        double total = 0;
        for (Segment s : segments) {
            total += Math.max(0, s.ratio);
        }
        if (total <= 0) {
            return;
        }
        float start = -90f;
        for (Segment s : segments) {
            float sweep = (float) (Math.max(0, s.ratio) / total * 360.0);
            if (sweep <= 0) {
                continue;
            }
            paint.setColor(s.color);
            paint.setStrokeWidth(s.highlighted ? (selectedStroke > 0 ? selectedStroke : thick)
                    : (unSelectedStroke > 0 ? unSelectedStroke : normal));
            canvas.drawArc(oval, start, sweep, false, paint);
            if (whiteStroke > 0) {
                // A white line of whiteStroke width at the segment's start separates it from the one before.
                separatorPaint.setStrokeWidth(whiteStroke);
                double rad = Math.toRadians(start);
                float outer = oval.width() / 2f + paint.getStrokeWidth();
                canvas.drawLine(cx, cy, cx + (float) (outer * Math.cos(rad)), cy + (float) (outer * Math.sin(rad)), separatorPaint);
            }
            start += sweep;
        }
    }

    private float selectedStroke;
    private float unSelectedStroke;
    private float whiteStroke;
    private final Paint separatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Ring width of the highlighted segment, in pixels (0 keeps a sixth of the chart size). */
    public void setSelectedStroke(int px) {
        selectedStroke = px;
        invalidate();
    }

    /** Ring width of the other segments, in pixels (0 keeps a ninth of the chart size). */
    public void setUnSelectedStroke(int px) {
        unSelectedStroke = px;
        invalidate();
    }

    /** Width of the white gap drawn between segments, in pixels. */
    public void setWhiteStroke(int px) {
        whiteStroke = px;
        separatorPaint.setColor(android.graphics.Color.WHITE);
        invalidate();
    }
}
