package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a test-strip photo that the user drags with one finger and scales with two, under a cover: the view
 * is dimmed except for a full-width strip a little above its centre (its top 20dp above the middle, one ninth
 * of the view's height tall), where the strip in the photo is to be lined up. The cover can be hidden
 * ({@link #setShowCover}) so that a screenshot holds the photo alone.
 */
public class OvulationTouchImageView extends View {

    private static final int COVER_COLOR = 0x99000000;

    private final Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint coverPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showCover = true;
    private boolean placed;
    private float lastX;
    private float lastY;
    private float lastSpan;

    public OvulationTouchImageView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        init();
    }

    public OvulationTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.bitmap = null;
        init();
    }

    private void init() {
        coverPaint.setColor(COVER_COLOR);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setShowCover(boolean showCover) {
        this.showCover = showCover;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            if (!placed && getWidth() > 0) {
                // Fits the photo to the view's width, centred vertically.
                float scale = (float) getWidth() / bitmap.getWidth();
                matrix.setScale(scale, scale);
                matrix.postTranslate(0, (getHeight() - bitmap.getHeight() * scale) / 2);
                placed = true;
            }
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        if (showCover) {
            float top = getHeight() / 2f - 20 * getResources().getDisplayMetrics().density;
            float bottom = top + getHeight() / 9f;
            canvas.drawRect(0, 0, getWidth(), top, coverPaint);
            canvas.drawRect(0, bottom, getWidth(), getHeight(), coverPaint);
            canvas.drawRect(0, top, getWidth(), bottom, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float newSpan = span(event);
                    if (lastSpan > 0 && newSpan > 0) {
                        float cx = (event.getX(0) + event.getX(1)) / 2;
                        float cy = (event.getY(0) + event.getY(1)) / 2;
                        matrix.postScale(newSpan / lastSpan, newSpan / lastSpan, cx, cy);
                    }
                    lastSpan = newSpan;
                } else {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on screen carries on dragging from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            default:
                return true;
        }
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
