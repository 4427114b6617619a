/*
 * Animated two-layer water wave that fills the view from the bottom up to an adjustable level.
 * onSizeChanged precomputes one sine period spanning the view width. Each onDraw rotates that
 * table by a per-layer offset, rebuilds both closed paths and fills them with a translucent back
 * color and a solid front color. It then schedules the next frame 30ms later, so the animation
 * runs for as long as the view keeps drawing. setWavePrecent sets the level the wave's midline
 * rises to, which is 400px above the bottom until it is first called.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.evnotra.lib.utilandview.utils.DensityUtil;

public class DynamicWaveView extends View {
    // 波浪颜色
    private static final int WAVE_COLOR_FRONT = Color.parseColor("#FF7559");
    private static final int WAVE_COLOR_BACK = Color.parseColor("#80FF7559");
    private static final int OFFSET_Y = 0;
    // 波纹的移动速率
    private static final int TRANSLATE_X_SPEED_BACK = 7;
    private static final int TRANSLATE_X_SPEED_FRONT = 5;
    //波高
    private int waveHeight = 400;
    /**
     * These are the per-frame shifts of each layer in px, 7dp for the back and 5dp for the front,
     * so the two layers drift against each other.
     */
    private int mXOffsetSpeedBack = DensityUtil.dip2px(TRANSLATE_X_SPEED_BACK);
    private int mXOffsetSpeedFront = DensityUtil.dip2px(TRANSLATE_X_SPEED_FRONT);
    private int mXBackOffset = 0;
    private int mXFrontOffset = 0;
    private int mTotalWidth, mTotalHeight;
    /**
     * Holds one period of the base sine with one sample per pixel column; the two reset arrays
     * hold rotated copies of it that are rebuilt every frame.
     */
    private float[] mYPositions;
    // 前后波形的Path
    private Path backWavePath, frontWavePath;
    private float[] mResetBackYPositions;
    private float[] mResetFrontYPositions;
    private Paint mWavePaint;
    /**
     * This is the wave amplitude in px, so the samples range from -20 to 20 around OFFSET_Y.
     */
    private static final float STRETCH_FACTOR_A = 20F;
    private DrawFilter mDrawFilter;

    public DynamicWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化画笔
        mWavePaint = new Paint();
        // 去除画笔锯齿
        mWavePaint.setAntiAlias(true);
        mWavePaint.setStyle(Paint.Style.FILL);
        // 画布抗锯齿过滤
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);

        backWavePath = new Path();
        frontWavePath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(mDrawFilter);
        // 绘画波形
        resetPath();
        // 绘画后面的波
        mWavePaint.setColor(WAVE_COLOR_BACK);
        canvas.drawPath(backWavePath, mWavePaint);
        // 绘画前面的波
        mWavePaint.setColor(WAVE_COLOR_FRONT);
        canvas.drawPath(frontWavePath, mWavePaint);
        // The next frame is requested from inside the draw, which keeps the wave moving without
        // any separate timer.
        postInvalidateDelayed(30);
    }

    // 重置前后波形的Path
    private void resetPath() {
        // The paths are cleared and rebuilt from scratch every frame, starting at the bottom-left
        // corner.
        backWavePath.rewind();
        frontWavePath.rewind();
        // 移动到左下角的点
        backWavePath.moveTo(0, mTotalHeight);
        frontWavePath.moveTo(0, mTotalHeight);

        resetPositonY();
        // The loop adds one vertex per pixel column, and larger samples lift the line because
        // screen y grows downward. With height 1000, waveHeight 400 and a sample of 20, the point
        // sits at y 580.
        for (int i = 0; i < mTotalWidth; i++) {
            // 绘制后波形的线
            backWavePath.lineTo(i, mTotalHeight - mResetBackYPositions[i] - waveHeight);

            // 绘制前波形的线
            frontWavePath.lineTo(i, mTotalHeight - mResetFrontYPositions[i] - waveHeight);
        }

        // 移动到右下角的点
        backWavePath.lineTo(mTotalWidth - 1, mTotalHeight);
        backWavePath.close();
        // 移动到右下角的点
        frontWavePath.lineTo(mTotalWidth - 1, mTotalHeight);
        frontWavePath.close();
    }

    // Y方向上的重置
    private void resetPositonY() {
        // mXBackOffset代表当前后面波的偏移量
        int mYOneInterval = mYPositions.length - mXBackOffset;
        // 将mYPositions从第mXBackOffset个位置开始的mYOneInterval个元素拷贝到mResetBackYPositions的第0个位置之后
        System.arraycopy(mYPositions, mXBackOffset, mResetBackYPositions, 0, mYOneInterval);

        // 将mYPositions从第0个位置开始的mXBackOffset个元素拷贝到mResetBackYPositions的第mYOneInterval个位置之后
        System.arraycopy(mYPositions, 0, mResetBackYPositions, mYOneInterval, mXBackOffset);

        mXBackOffset += mXOffsetSpeedBack;
        // Resetting to 0 keeps the offset below the width, so the next frame's two arraycopy
        // lengths stay within the arrays.
        if (mXBackOffset >= mTotalWidth) {
            mXBackOffset = 0;
        }

        // mXFrontOffset代表当前前面波的偏移量
        int mYTwoInterval = mYPositions.length - mXFrontOffset;
        // This is the same circular rotation as for the back layer. With width 5 and offset 2 the
        // copy is samples 2, 3, 4 followed by 0, 1, which shifts the wave left as the offset
        // advances.
        System.arraycopy(mYPositions, mXFrontOffset, mResetFrontYPositions, 0, mYTwoInterval);
        System.arraycopy(mYPositions, 0, mResetFrontYPositions, mYTwoInterval, mXFrontOffset);
        mXFrontOffset += mXOffsetSpeedFront;
        if (mXFrontOffset >= mTotalWidth) {
            mXFrontOffset = 0;
        }
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 记录下view的宽高
        this.mTotalWidth = w;
        this.mTotalHeight = h;
        // A new size reallocates every table, so the offsets restart at 0 to stay within the new
        // arrays.
        mXBackOffset = 0;
        mXFrontOffset = 0;
        Log.d("test","totalHeight:"+h);
        // 用于保存原始波纹的y值
        mYPositions = new float[mTotalWidth];
        // 用于保存波纹一的y值
        mResetBackYPositions = new float[mTotalWidth];
        // 用于保存波纹二的y值
        mResetFrontYPositions = new float[mTotalWidth];

        // One full 2π sine period spans exactly the view width, giving an angular step of 2π /
        // width per pixel.
        int mItemWaveLength = mTotalWidth;
        // 将周期定为view总宽度
        float mCycleFactorW = (float) (2 * Math.PI / mItemWaveLength);

        // 得到原始的波纹
        for (int i = 0; i < mTotalWidth; i++) {
            mYPositions[i] = (float) (OFFSET_Y + STRETCH_FACTOR_A * Math.sin(mCycleFactorW * i));
        }
    }

    public void setWavePrecent(int precent){
        precent = precent > 100 ? 100 : precent;
        precent = precent < 0 ? 0 : precent;
        final int value = precent;
        // The value is computed when the runnable runs on the view's thread, so mTotalHeight is
        // read then, not at the time of this call.
        post(new Runnable() {
            @Override
            public void run() {
                // Maps 0..100 onto the range from the amplitude to the height. At 0 the midline
                // sits one amplitude above the bottom, so the troughs touch the bottom, and at 100
                // it sits at the top. With height 1020 and a value of 50: (1020 - 20) * 0.5 + 20 =
                // 520.
                waveHeight = (int) ((mTotalHeight-OFFSET_Y-STRETCH_FACTOR_A)*value/100f) + (int)(OFFSET_Y + STRETCH_FACTOR_A);
            }
        });
    }
}
