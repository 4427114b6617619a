/*
 * Draws a horizontal scroll indicator: a fixed track with a shorter thumb slid along it. Sizes and
 * drawables come from ScrollbarView attributes; when no drawable is set, the app's primary and
 * accent colors fill the track and thumb. Callers pass a scroll fraction to update, which turns it
 * into a pixel offset for the thumb and redraws. onDraw paints the track at the origin and the
 * thumb shifted by that offset.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.evnotra.crazy.R;


public class ScrollbarView extends View {

    public int mHorizontalThumbWidth;
    public int mHorizontalThumbHeight;

    public int mHorizontalTrackWidth;
    public int mHorizontalTrackHeight;

    public Drawable mHorizontalTrackDrawable;
    public Drawable mHorizontalThumbDrawable;

    public int measureLeft;

    public ScrollbarView(Context context) {
        this(context, null);
    }

    public ScrollbarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollbarView);

        // getDimension returns pixels, so these defaults are 14, 3, 40 and 3 raw pixels, not dp.
        mHorizontalThumbWidth = (int) typedArray.getDimension(R.styleable.ScrollbarView_scrollbar_thumb_width, 14f);
        mHorizontalThumbHeight = (int) typedArray.getDimension(R.styleable.ScrollbarView_scrollbar_thumb_height, 3f);

        mHorizontalTrackWidth = (int) typedArray.getDimension(R.styleable.ScrollbarView_scrollbar_track_width, 40f);
        mHorizontalTrackHeight = (int) typedArray.getDimension(R.styleable.ScrollbarView_scrollbar_track_height, 3f);

        mHorizontalTrackDrawable = typedArray.getDrawable(R.styleable.ScrollbarView_scrollbar_track_drawable);
        mHorizontalThumbDrawable = typedArray.getDrawable(R.styleable.ScrollbarView_scrollbar_thumb_drawable);

        if (mHorizontalTrackDrawable == null) {
            mHorizontalTrackDrawable = new ColorDrawable(getResources().getColor(R.color.colorPrimary));
        }

        if (mHorizontalThumbDrawable == null) {
            mHorizontalThumbDrawable = new ColorDrawable(getResources().getColor(R.color.colorAccent));
        }

        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saveDraw = measureLeft;

        mHorizontalThumbDrawable.setBounds(0, 0, mHorizontalThumbWidth, mHorizontalThumbHeight);

        mHorizontalTrackDrawable.setBounds(0, 0, mHorizontalTrackWidth, mHorizontalTrackHeight);

        mHorizontalTrackDrawable.draw(canvas);

        // Both drawables have bounds anchored at 0,0, so only this translation places the thumb.
        // Translating back afterwards leaves the canvas as it was for any later drawing.
        canvas.translate(saveDraw, 0);
        mHorizontalThumbDrawable.draw(canvas);

        canvas.translate(-saveDraw, 0);


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        // A zero track size falls back to the size the parent offers; otherwise the measure spec
        // is ignored and the track size is used.
        int height = mHorizontalTrackHeight != 0 ? mHorizontalTrackHeight : measureHeightSize;
        int width = mHorizontalTrackWidth != 0 ? mHorizontalTrackWidth : measureSpecSize;

        setMeasuredDimension(width, height);
    }

    public void update(float present) {
        // For present in 0..1 the thumb stays on the track. With a 40 px track and a 14 px thumb,
        // 0.5 gives (int)(0.5 * 26) = 13, and 1 puts the thumb's right edge at the track's end.
        measureLeft = (int) (present * (mHorizontalTrackWidth - mHorizontalThumbWidth));


        invalidate();
    }

}
