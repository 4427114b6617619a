package com.evnotra.crazy.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.evnotra.crazy.R;

/**
 * Draws a ring with a background circle, an arc running clockwise from 12 o'clock, a filled center
 * disc with optional text, and an icon placed on the ring.
 */
public class RingChart extends View {
    public int paddingTop;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;

    public int contentWidth;
    public int contentHeight;

    public String mCenterText;
    public int mCenterTextColor = 0xffffffff;
    public float mCenterTextSize = 36;

    public Drawable ovluaDrawable;
    public int ovluaDrawableHeight = 0;
    public int ovluaDrawableWidth = 0;

    public TextPaint mTextPaint;
    public float mTextWidth;
    public float mBaseLineToBottomDistance;

    public RectF arcRectF;

    public float mRingWidth = 40;
    /**
     * This is worked out once, from the default width of 40, which gives 20. Changing mRingWidth
     * later, through the attribute or setRingWidth, does not update it. The radius in onDraw uses
     * half of the current mRingWidth instead.
     */
    public float mHalfRingWidth = mRingWidth / 2;
    /**
     * A negative value means "not set". In that case onDraw uses half the ring radius the first
     * time it draws, then keeps that value.
     */
    public float mCenterRadius = -1;
    public int angle = 120;
    public int mCenterColor = Color.parseColor("#FFC926");
    public int mArcColor = Color.parseColor("#FFB3C6");
    public int mRingBackgroudColor = Color.parseColor("#A6E1FF");
    public int ovulateAngle = 180;

    public RingChart(Context context) {
        super(context);
        init(null, 0);
    }

    public RingChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public RingChart(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(@Nullable AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.RingChart, defStyle, 0);

        // These indexes follow the order of the attributes in R.styleable.RingChart, so reordering
        // the styleable changes which value is read here.
        mCenterText = a.getString(1);
        mCenterTextColor = a.getColor(2, mCenterTextColor);
        mCenterTextSize = a.getDimension(3, mCenterTextSize);
        mCenterRadius = a.getDimension(0, mCenterRadius);
        mRingWidth = a.getDimension(4, mRingWidth);

        a.recycle();

        // Set up a default TextPaint object
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        invalidateTextPaintAndMeasurements();

        arcRectF = new RectF(0, 0, 200, 200);

        ovluaDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.mens_icon_eggforchart, getContext().getTheme());
        if (ovluaDrawable != null) {
            ovluaDrawableWidth = ovluaDrawable.getIntrinsicWidth();
            ovluaDrawableHeight = ovluaDrawable.getIntrinsicHeight();
        }
    }

    private void invalidateTextPaintAndMeasurements() {
        mTextPaint.setTextSize(mCenterTextSize);
        mTextPaint.setColor(mCenterTextColor);
        // This is the distance from the baseline to the lowest descent. onDraw adds it to cy, so
        // the text sits a little below the center point.
        mBaseLineToBottomDistance = mTextPaint.getFontMetrics().bottom;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();

        // 适应排卵图
        paddingBottom = (int) Math.ceil(Math.max(paddingBottom, ovluaDrawableHeight / 2 - mRingWidth / 2));

        contentWidth = getWidth() - paddingLeft - paddingRight;
        contentHeight = getHeight() - paddingTop - paddingBottom;

        float cx = paddingLeft + contentWidth / 2f;
        float cy = paddingTop + contentHeight / 2f;

        // The stroke is centred on the path, so the radius is reduced by half the ring width. For
        // example, 300px of content with a 20px half width gives r = 130.
        float r = Math.min(contentWidth, contentHeight) / 2f - mRingWidth / 2f;
        mTextPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setStrokeWidth(mRingWidth);

        mTextPaint.setColor(mRingBackgroudColor);
        canvas.drawCircle(cx, cy, r, mTextPaint);

        arcRectF.set(cx - r, cy - r, cx + r, cy + r);
        mTextPaint.setColor(mArcColor);
        // The sweep starts at -90 degrees, which is 12 o'clock. angle is in degrees, clockwise.
        canvas.drawArc(arcRectF, -90, angle, false, mTextPaint);

        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mCenterColor);
        // This is resolved from the first r only. If the view is later resized, the disc size does
        // not change.
        if (mCenterRadius < 0) {
            mCenterRadius = r / 2f;
        }
        canvas.drawCircle(cx, cy, mCenterRadius, mTextPaint);

        if (mCenterText != null) {
            mTextPaint.setColor(mCenterTextColor);
            // The paint stays centre-aligned after this call. Nothing in the shown code sets it
            // back to LEFT.
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mCenterText, cx, cy + mBaseLineToBottomDistance, mTextPaint);
        }

        if (ovluaDrawable != null) {
            // The icon is centred on the middle line of the ring, at radius r, using the same
            // clockwise-from-12 rule as the arc.
            PointF pointF = getPositionFromAngle(cx, cy, r, ovulateAngle);
            int left = (int) (pointF.x - ovluaDrawableWidth / 2f);
            int top = (int) (pointF.y - ovluaDrawableHeight / 2f);
            ovluaDrawable.setBounds(left, top, left + ovluaDrawableWidth, top + ovluaDrawableHeight);
            ovluaDrawable.draw(canvas);
        }
    }

    /**
     * 获取顺时针角度的点坐标( 0度在正上方 )
     * @param cx 圆心的x坐标
     * @param cy 圆心的y坐标
     * @param radius 半径
     * @param angle 角度
     */
    private PointF getPositionFromAngle(float cx, float cy, float radius, int angle) {
        // Subtracting 90 turns "0 at 12 o'clock" into the standard angle for cos and sin. Screen y
        // grows downward, so larger angles go clockwise. For example, 180 gives the point (cx, cy
        // + r).
        float x = (float) (cx + radius * Math.cos((angle - 90) * Math.PI / 180d));
        float y = (float) (cy + radius * Math.sin((angle - 90) * Math.PI / 180d));
        return new PointF(x, y);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With wrap_content (AT_MOST), the size is 500px, capped at the parent's limit, and the
        // mode stays AT_MOST.
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, 500);
        }

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, 500);
        }

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, widthMode),
                MeasureSpec.makeMeasureSpec(height, heightMode)
        );
    }

    /**
     * This redraws right away. The other colour and angle setters only take effect at the next
     * redraw triggered by something else.
     */
    public void setAngle(int value) {
        angle = value;
        postInvalidate();
    }

    public void setArcColor(int value) {
        mArcColor = value;
    }

    public void setCenterColor(int value) {
        mCenterColor = value;
    }

    /**
     * value is in dp and is converted to px here, unlike the center radius given as an XML
     * attribute, which is already in px.
     */
    public void setCenterRadius(int value) {
        mCenterRadius = dp2px(value);
        postInvalidate();
    }

    /**
     * Gets the text drawn in the center.
     *
     * @return The center text.
     */
    public String getCenterText() {
        return mCenterText;
    }

    /**
     * Sets the text drawn in the center.
     *
     * @param value The center text.
     */
    public void setCenterText(@NonNull String value) {
        // The text size and colour are updated, and a redraw is requested.
        mCenterText = value;
        invalidateTextPaintAndMeasurements();
        postInvalidate();
    }

    /**
     * Gets the color of the center text.
     *
     * @return The center text color.
     */
    public int getCenterTextColor() {
        return mCenterTextColor;
    }

    /**
     * Sets the color of the center text.
     *
     * @param value The center text color.
     */
    public void setCenterTextColor(int value) {
        mCenterTextColor = value;
        invalidateTextPaintAndMeasurements();
    }

    /**
     * Gets the size of the center text.
     *
     * @return The center text size.
     */
    public float getCenterTextSize() {
        return mCenterTextSize;
    }

    /**
     * Sets the size of the center text.
     *
     * @param value The center text size.
     */
    public void setCenterTextSize(float value) {
        mCenterTextSize = value;
        invalidateTextPaintAndMeasurements();
    }

    // 将复数像素(dip)转换成像素(px)
    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    // 将复数像素(sp)转换成像素(px)
    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * 设置排卵位置角度
     * @param value 0度在12点方向
     */
    public void setOvulateAngle(int value) {
        ovulateAngle = value;
    }

    /**
     * 设置圆环的背景颜色
     * @param value 颜色
     */
    public void setRingBackgroundColor(int value) {
        mRingBackgroudColor = value;
    }

    /**
     * This changes the stroke width, the bottom padding and the radius in onDraw. mHalfRingWidth
     * stays the same.
     */
    public void setRingWidth(int value) {
        mRingWidth = value;
    }
}
