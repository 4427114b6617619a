/*
 * Implements a horizontal slider that picks an opacity level from 0 to 80 for one base color.
 * Touches move the thumb within the view width. The thumb's x maps to a position, and the position
 * to an ARGB color with the base RGB and a proportional alpha, which is reported to the listener
 * if one is set. onDraw paints a transparent-to-opaque gradient strip and draws the drag-bar
 * bitmap centred on the thumb. Bitmaps are recycled on detach and decoded again on attach.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evnotra.crazy.R;

public class MyColorPicker extends View {

    private Context mContext;
    private OnColorChangedListener mChangedListener;

    private Paint mRightPaint;
    private Bitmap mRightBitmap;
    private Bitmap mRightBitmap2;
    private int[] mRightColors;
    private PointF mRightSelectPoint;
    private float mRightBitmapQuarterWidth;
    private boolean mRightMove = false;

    private int mWidth;
    private int mHeight;
    /**
     * Integer.MAX_VALUE serves as the marker for no color reported yet, so the first touch always
     * fires the callback.
     */
    private int mCallBackColor = Integer.MAX_VALUE;
    private int mainColor = Color.rgb(146, 39, 89);
    private Bitmap mGradualChangeBitmap;
    private Paint mBitmapPaint;

    public void setOnColorChangedListenner(OnColorChangedListener changedListenner) {
        mChangedListener = changedListenner;
    }

    public MyColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MyColorPicker(Context context) {
        this(context, null);
    }

    private void init() {
        mRightPaint = new Paint();
        mRightPaint.setStyle(Paint.Style.FILL);
        mRightPaint.setStrokeWidth(1.0f);

        // Endpoints share the base RGB, with alpha 0 and 255, so the gradient matches getColor at
        // positions 0 and 80.
        mRightColors = new int[2];
        mRightColors[0] = Color.argb(0x0, Color.red(mainColor), Color.green(mainColor), Color.blue(mainColor));
        mRightColors[1] = Color.argb(0xFF, Color.red(mainColor), Color.green(mainColor), Color.blue(mainColor));

        mBitmapPaint = new Paint();
        // init also runs from setColor, so each color change decodes these bitmaps again.
        mRightBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.drag_bar);
        mRightBitmap2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.drag_bar);

        mRightSelectPoint = new PointF(0, 0);

        // The width is divided as an int before widening, so a 30 px wide bitmap gives 7.0; this
        // value insets the strip's bottom edge.
        mRightBitmapQuarterWidth = mRightBitmap.getWidth() / 4;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gradient is inset by half a thumb width at each end, so the thumb's centre lines up
        // with the gradient's ends; MIRROR tiling fills the area outside them.
        Shader lgr = new LinearGradient(mRightBitmap.getWidth() / 2, 0, mWidth - mRightBitmap.getWidth() / 2, mHeight,
                mRightColors, null, Shader.TileMode.MIRROR);
        mRightPaint.setShader(lgr);
        canvas.drawRect(new Rect(0, mRightBitmap.getHeight() * 2 / 9, mWidth, (int) (mHeight -
                mRightBitmapQuarterWidth)), mRightPaint);
        if (mRightMove) {
            // Subtracting half the bitmap width centres the thumb image on the selected x.
            canvas.drawBitmap(mRightBitmap, mRightSelectPoint.x - mRightBitmap.getWidth() / 2, 0, mBitmapPaint);
        } else {
            canvas.drawBitmap(mRightBitmap2, mRightSelectPoint.x - mRightBitmap2.getWidth() / 2, 0, mBitmapPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取模式
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // 获取尺寸
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // 当模式为确定值的时候,使用该尺寸绘制,否则使用默认值
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = width;
        } else {
            // Outside EXACTLY mode the width defaults to 200 px and the height to the thumb
            // bitmap's height, so the thumb fits vertically.
            mWidth = 200;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = height;
        } else {
            mHeight = mRightBitmap.getHeight();
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // 更新滑块位置,颜色变化时回调
                proofRight(x, y);
                invalidate();
                int position = getPosition(mRightSelectPoint.x);
                int rightColor = getColor(position);
                // While dragging, the callback fires only when the rounded alpha actually changes,
                // so moves within one step send nothing.
                if (mCallBackColor == Integer.MAX_VALUE || mCallBackColor != rightColor) {
                    mCallBackColor = rightColor;
                    if (mChangedListener != null) {
                        mChangedListener.onColorChanged(mCallBackColor, position);
                    }
                }
                break;
            // Release always reports the current color, even when unchanged, and leaves
            // mCallBackColor as it was.
            case MotionEvent.ACTION_UP:
                if (mChangedListener != null) {
                    mChangedListener.onColorChanged(getColor(getPosition(mRightSelectPoint.x)),
                            getPosition(mRightSelectPoint.x));
                }
                break;
        }
        // Returning true keeps MOVE and UP events coming after DOWN.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow recycles these bitmaps, so a reattached view needs fresh copies
        // before drawing.
        if (mRightBitmap == null || mRightBitmap.isRecycled()) {
            mRightBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.drag_bar);
        }
        if (mRightBitmap2 == null || mRightBitmap2.isRecycled()) {
            mRightBitmap2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.drag_bar);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mGradualChangeBitmap != null && !mGradualChangeBitmap.isRecycled()) {
            mGradualChangeBitmap.recycle();
        }
        if (mRightBitmap != null && !mRightBitmap.isRecycled()) {
            mRightBitmap.recycle();
        }
        if (mRightBitmap2 != null && !mRightBitmap2.isRecycled()) {
            mRightBitmap2.recycle();
        }

        super.onDetachedFromWindow();
    }

    /**
     * 求解右边色值滑块的位置
     */
    private void proofRight(float x, float y) {
        // Only x is clamped to the range 0 to mWidth; y is ignored.
        if (x < 0) {
            mRightSelectPoint.x = 0;
        } else if (x > mWidth) {
            mRightSelectPoint.x = mWidth;
        } else {
            mRightSelectPoint.x = x;
        }
    }

    /**
     * 根据X的位置获取位置值(0-80)
     */
    private int getPosition(float x) {
        // Maps x to a step from 0 to 80, e.g. width 200 and x 100 give 40.
        return Math.round(x / mWidth * 80);
    }

    private float getX(float position) {
        // Inverse of getPosition: position 40 on a 200 px view gives x 100.0.
        return (float) (mWidth / 80.0 * position);
    }

    public int getColor(int position) {
        return getColor(mainColor, position);
    }

    /**
     * 根据默认色值和位置获取颜色值
     */
    public static int getColor(int mainColor, int position) {
        // Out-of-range positions fall back to 0, which is fully transparent, rather than being
        // clamped to 80.
        if (position > 80 || position < 0) {
            position = 0;
        }
        // For example, position 40 gives 255*40/80 = 127.5, which rounds to alpha 128.
        int alpha = Math.round((255 * position) / 80.0f);
        return Color.argb(alpha, Color.red(mainColor), Color.green(mainColor), Color.blue(mainColor));
    }

    public void setColor(int color) {
        mainColor = color;
        // Besides rebuilding the gradient colors, init replaces mRightSelectPoint, which resets
        // the thumb to x 0.
        init();
        invalidate();
    }

    /**
     * 回调函数
     */
    public interface OnColorChangedListener {
        public void onColorChanged(int color, int position);
    }

    public void setPosition(int position) {
        // The position is not range-checked here, and the callback fires whether or not the color
        // changed, without updating mCallBackColor.
        mRightSelectPoint.x = getX(position);
        if (mChangedListener != null) {
            mChangedListener.onColorChanged(getColor(getPosition(mRightSelectPoint.x)),
                    getPosition(mRightSelectPoint.x));
        }
        invalidate();
    }
}
