/*
 * Horizontal progress bar view whose background and foreground drawables, progress and maximum
 * come from styled attributes, with flat gray and yellow fallbacks. It asks for 218x18 px unless
 * the parent constrains it. Each draw stretches the background over the whole view and the
 * foreground over the fraction progress / max of the width.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.evnotra.crazy.R;

/**
 * 进度条：先绘制背景，再按进度比例绘制前景.
 */
public class MallProgressBar extends View {

    private static final int DEFAULT_WIDTH = 218;
    private static final int DEFAULT_HEIGHT = 18;
    private static final int DEFAULT_PROGRESS_COLOR = 0xFFFFFF00;
    private static final int DEFAULT_BG_COLOR = 0xFF888888;

    private Drawable progressBarBg;
    private Drawable progressBarDrawable;
    /**
     * Progress and maximum share the same units and are divided in double arithmetic in onDraw.
     */
    private long mProgress;
    private long progressMax;

    public MallProgressBar(Context context) {
        super(context);
        init(null, 0, 0);
    }

    public MallProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }

    public MallProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, 0);
    }

    public MallProgressBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(attrs, defStyle, defStyleRes);
    }

    private void init(AttributeSet attrs, int defStyle, int defStyleRes) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MallProgressBar, defStyle, defStyleRes);

        // Attributes are read by position in the MallProgressBar styleable: 0 is the background, 1
        // the foreground, 2 the progress (default 0) and 3 the maximum (default 100). recycle must
        // come after all the reads.
        progressBarBg = a.getDrawable(0);
        progressBarDrawable = a.getDrawable(1);
        progressMax = a.getInt(3, 100);
        mProgress = a.getInt(2, 0);
        a.recycle();

        if (progressBarBg == null) {
            progressBarBg = new PaintDrawable(DEFAULT_BG_COLOR);
        }

        if (progressBarDrawable == null) {
            progressBarDrawable = new PaintDrawable(DEFAULT_PROGRESS_COLOR);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = DEFAULT_WIDTH;
        int heightSize = DEFAULT_HEIGHT;

        // resolveSizeAndState keeps the default under UNSPECIFIED, takes the spec size under
        // EXACTLY and the smaller of the two under AT_MOST.
        int width = resolveSizeAndState(widthSize, widthMeasureSpec, 0);
        int height = resolveSizeAndState(heightSize, heightMeasureSpec, 0);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();

        progressBarBg.setBounds(0, 0, width, height);
        progressBarBg.draw(canvas);

        int progressWidth = 0;
        if (progressMax != 0) {
            // The width is truncated, so 218px at 25 of 100 gives 54; a maximum of 0 draws no
            // foreground instead of dividing by zero.
            progressWidth = (int) (width * (mProgress / (double) progressMax));
        }
        progressBarDrawable.setBounds(0, 0, progressWidth, height);
        progressBarDrawable.draw(canvas);
    }

    public void setProgress(long progress) {
        if (mProgress != progress) {
            this.mProgress = progress;
            // postInvalidate allows this to be called from any thread, and an unchanged value
            // skips the redraw.
            postInvalidate();
        }
    }

    /**
     * The drawable setters and setMax only store the value, so the change appears on the next
     * redraw.
     */
    public void setProgressBarBg(Drawable progressBarBg) {
        this.progressBarBg = progressBarBg;
    }

    public void setProgressBarDrawable(Drawable progressBarDrawable) {
        this.progressBarDrawable = progressBarDrawable;
    }

    public void setMax(long max) {
        this.progressMax = max;
    }
}
