/*
 * Draws a diagonal shine that sweeps across the view, clipped to a rounded rectangle. The
 * constructor reads optional XML attributes for the colours, stops, timing, slope, band width and
 * radius. startAnimation fills gradientPath with the view rectangle and runs a ValueAnimator. On
 * each frame updateGradient moves a LinearGradient shader and invalidates, so onDraw paints the
 * path with the current shader. When playMode is 1, onMeasure starts the sweep on its own; in
 * other modes a start method must be called after layout. onDetachedFromWindow cancels the
 * animator and drops it.
 */
package com.welneza.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class LightingAnimationView extends View {



    /**
     * 扫描灯效相关属性
     */
    public final Paint paint = new Paint();
    public final Path gradientPath = new Path();
    public ValueAnimator animator = null;

    /**
     * 扫描圆角相关属性
     */
    public int cornerRadius = -1;
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    /**
     * 扫描渐变相关属性
     */
    public int[] colors = {0x00FFFFFF, 0xAAFFFFFF, 0xAAFFFFFF, 0x00FFFFFF};
    /**
     * The stops run parallel to colors, and LinearGradient needs both arrays to have the same
     * length; by default the band fades in from transparent, holds between 0.4 and 0.5, then fades
     * out.
     */
    public float[] positions = {0.0f, 0.4f, 0.5f, 1.0f};

    /**
     * 扫描组件配置
     * manual,auto
     */
    public int playMode = 1;
    public int duration = 1600;
    public int repeatCount = ValueAnimator.INFINITE;
    public float gradientSlope = 0.45f;
    public int gradientWidth = -1;


    public LightingAnimationView(Context context) {
        this(context, null);
    }

    public LightingAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightingAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LightingAnimationView);
            String colorsStr = ta.getString(R.styleable.LightingAnimationView_la_colors);
            String positionsStr = ta.getString(R.styleable.LightingAnimationView_la_positions);
            if (colorsStr != null && positionsStr != null) {
                String[] colorsSplit = colorsStr.split(",");
                String[] positionsSplit = positionsStr.split(",");
                // If the two lists differ in length, the defaults stay as they are with no error.
                // Each entry must be a bare colour or number with no spaces, or else parseColor or
                // parseFloat throws.
                if (colorsSplit.length == positionsSplit.length) {
                    colors = new int[colorsSplit.length];
                    positions = new float[positionsSplit.length];
                    for (int i = 0; i < colorsSplit.length; i++) {
                        colors[i] = Color.parseColor(colorsSplit[i]);
                        positions[i] = Float.parseFloat(positionsSplit[i]);
                    }
                }
            }

            playMode = ta.getInt(R.styleable.LightingAnimationView_la_play_mode, playMode);
            int replay = ta.getInt(R.styleable.LightingAnimationView_la_repeat, repeatCount);
            // Any negative value other than INFINITE is turned into INFINITE, so -5 becomes -1; a
            // value of 0 plays the sweep once.
            repeatCount = replay < 0 && replay != ValueAnimator.INFINITE? ValueAnimator.INFINITE: replay;
            duration = ta.getInt(R.styleable.LightingAnimationView_la_duration, duration);
            cornerRadius = ta.getDimensionPixelSize(R.styleable.LightingAnimationView_la_radius, cornerRadius);
            gradientSlope = ta.getFloat(R.styleable.LightingAnimationView_la_k, gradientSlope);
            // The default of -1 means unset; startAnimation then uses a third of the view width.
            gradientWidth = ta.getDimensionPixelSize(R.styleable.LightingAnimationView_la_w, gradientWidth);



            ta.recycle();
        }
    }

    /**
     * The gradient axis runs from (offset, offset*k) to (offset+w, k*(offset+w)), a line of slope
     * k. For example, offset 0, w 100 and k 0.45 give (0,0) to (100,45). CLAMP paints points past
     * either end with the end colours.
     */
    public final void updateGradient(final float k, final float w, ValueAnimator animation) {
        float offset = (float) animation.getAnimatedValue();
        paint.setShader(new LinearGradient(
                offset, offset * k,
                offset + w, k * (offset + w),
                colors, positions, Shader.TileMode.CLAMP));
        invalidate();
    }

    /**
     * Does not restart the sweep; the shader is rebuilt from these arrays on the next animation
     * frame.
     */
    public void setGradient(int[] colors, float[] positions) {
        if (colors.length != positions.length) {
            throw new RuntimeException("colors and positions 数组大小必须一致");
        }
        this.colors = colors;
        this.positions = positions;

    }

    public final void startAnimation(int viewW, int viewH, int repeat, long duration) {
        // The path covers the whole view; only the shader decides where the visible band lies.
        gradientPath.moveTo(0, 0);            // →
        gradientPath.lineTo(viewW, 0);      // ↓
        gradientPath.lineTo(viewW, viewH);    // ←
        gradientPath.lineTo(0, viewH);        // ↑
        gradientPath.close();
        final float k = gradientSlope;
        // an unset width defaults to a third of the view width and is remembered
        if (gradientWidth < 0) {
            gradientWidth = viewW / 3;
        }
        final float w = gradientWidth;
        if (animator != null) {
            animator.cancel();
        }
        // The range starts 2w before the left edge and ends 2w past the right, so the band begins
        // and ends off-screen: a width of 300 with w = 100 runs from -200 to 500.
        animator = ValueAnimator.ofFloat(0 - w - w, viewW + w + w);
        animator.setRepeatCount(repeat);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        // k and w are captured here, so setMk and setMw only take effect on the next start.
        animator.addUpdateListener(animation -> updateGradient(k, w, animation));
        animator.start();
    }

    public void startDefault() {
        // Before layout getWidth and getHeight are 0, so call this after the view has been
        // measured.
        int viewW = getWidth(), viewH = getHeight();
        startAnimation(viewW, viewH, repeatCount, duration);
    }

    public void startWithDuration(long duration) {
        int viewW = getWidth(), viewH = getHeight();
        startAnimation(viewW, viewH, repeatCount, duration);
    }

    public void startWithDurationAndRepeat(long duration, int repeat) {
        int viewW = getWidth(), viewH = getHeight();
        startAnimation(viewW, viewH, repeat, duration);
    }

    public float getMk() {
        return gradientSlope;
    }

    public int getMw() {
        return gradientWidth;
    }

    public int getmRadius() {
        return cornerRadius;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clipPath.reset();
        // A negative radius becomes half the height and is stored, which rounds the ends fully: a
        // height of 40 gives 20.
        if (cornerRadius < 0) {
            cornerRadius = getHeight() / 2;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip must come before drawPath so the sweep stays inside the rounded shape.
        canvas.clipPath(clipPath);
        canvas.drawPath(gradientPath, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewW = MeasureSpec.getSize(widthMeasureSpec);
        int viewH = MeasureSpec.getSize(heightMeasureSpec);
        // a pass of the size laid out already keeps the sweep that runs
        if (playMode == 1 && (animator == null || viewW != getWidth() || viewH != getHeight())) {
            startAnimation(viewW, viewH, repeatCount, duration);
        }


    }

    /**
     * Like the other setters, this does not restart the animator that is running.
     */
    public void setMk(float mk) {
        this.gradientSlope = mk;
    }

    public void setMw(int mw) {
        this.gradientWidth = mw;
    }

    public void setmRadius(int mRadius) {
        this.cornerRadius = mRadius;
    }
}
