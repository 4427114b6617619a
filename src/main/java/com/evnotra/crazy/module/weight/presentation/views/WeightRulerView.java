package com.evnotra.crazy.module.weight.presentation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import android.view.View;

/**
 * Ruler of the first weight entry screen: a scale of kilograms in steps of 0.1, dragged sideways
 * under a fixed centre pointer. The value under the pointer is reported while dragging.
 */
public class WeightRulerView extends View {

    public WeightRulerView(Context context) {
        super(context);
    }

    public WeightRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called with the value under the pointer, in kg. */
    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }

    // The scale in tenths of a kilogram.
    private static final int MIN_TENTHS = 200;
    private static final int MAX_TENTHS = 2000;
    private static final int VISIBLE_TICKS = 50;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int valueTenths = 500;
    private float dragOffset = 0f;
    private float touchDownX = 0f;
    private OnValueChangedListener onValueChangedListener;

    {
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#D9D9D9"));
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        pointerPaint.setColor(Color.parseColor("#FF6C9A"));
        pointerPaint.setStrokeWidth(5 * density);
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        onValueChangedListener = listener;
    }

    /** The value under the pointer in kg, one decimal. */
    public float getValue() {
        return currentTenths() / 10f;
    }

    /** Puts the value (kg, kept within 20 to 200) under the pointer. */
    public void setValue(float value) {
        valueTenths = Math.max(MIN_TENTHS, Math.min(MAX_TENTHS, Math.round(value * 10)));
        dragOffset = 0f;
        invalidate();
    }

    private float space() {
        return getWidth() / (float) VISIBLE_TICKS;
    }

    private int currentTenths() {
        float space = space();
        int moved = space == 0f ? 0 : Math.round(-dragOffset / space);
        return Math.max(MIN_TENTHS, Math.min(MAX_TENTHS, valueTenths + moved));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : getResources().getDisplayMetrics().widthPixels;
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float space = space();
        float centre = getWidth() / 2f;
        float top = 10 * density;
        // Ticks every 0.1 kg, long ones with a label at each whole kilogram.
        for (int tenths = MIN_TENTHS; tenths <= MAX_TENTHS; tenths++) {
            float x = centre + (tenths - valueTenths) * space + dragOffset;
            if (x < 0 || x > getWidth()) continue;
            boolean whole = tenths % 10 == 0;
            float length = (whole ? 22 : 12) * density;
            canvas.drawLine(x, top, x, top + length, linePaint);
            if (whole) {
                canvas.drawText(String.valueOf(tenths / 10), x, top + length + 16 * density, textPaint);
            }
        }
        canvas.drawLine(centre, top, centre, top + 31 * density, pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getX() - touchDownX;
                invalidate();
                if (onValueChangedListener != null) onValueChangedListener.onValueChanged(getValue());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The drag is committed and snapped to the nearest tick.
                valueTenths = currentTenths();
                dragOffset = 0f;
                invalidate();
                if (onValueChangedListener != null) onValueChangedListener.onValueChanged(getValue());
                break;
        }
        return true;
    }
}
