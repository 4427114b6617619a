/*
 * Draws a horizontal page-turn effect: the current page bitmap, a folded strip showing its
 * mirrored back, and the next page beyond the fold, with gradient shadows around the fold.
 * doTouchEvent moves the touch point while dragging and, on release, starts an 800 ms Scroller run
 * that computeScroll feeds back into mTouch frame by frame until it ends past one edge. onDraw
 * uses only mTouch, the two bitmaps and the size given to setViewSize. reviseCheck then reports
 * which way the finished gesture should turn the page.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.evnotra.crazy.utils.DebugLog;

/**
 * 仿真翻页
 */
public class PageWidget extends View {

    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_RIGHT = 1;
    public static final int DIRECTION_LEFT = -1;
    ColorMatrixColorFilter mColorMatrixFilter;
    Matrix mMatrix;
    int scrollDirection = DIRECTION_NONE;
    /**
     * The fold and release math use this size, and it is not synced with the real view size, so
     * setViewSize has to supply it.
     */
    private int mWidth = 320;
    private int mHeight = 480;
    private Paint mPaint;
    private Scroller mScroller;
    Bitmap mCurPageBitmap = null; // 当前页
    Bitmap mNextPageBitmap = null;
    PointF mTouch = new PointF();
    private GradientDrawable shadowDrawableRL;
    private GradientDrawable shadowDrawableLR;
    boolean isToright;
    private int lastTouchX;
    int bgColor = 0xfff0d5d9; // 背景颜色
    boolean mIsRTandLB;

    public PageWidget(Context context) {
        super(context);
        perShadow();

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);

        // 创建一个颜色矩阵，并据此创建一个颜色滤镜
        ColorMatrix colorMatrix = new ColorMatrix();
        // These are standard ColorMatrix rows: each color channel is scaled by 0.55 and offset by
        // 80, and alpha is scaled by 0.2, which gives a pale, translucent page back.
        float array[] = {0.55f, 0, 0, 0, 80.0f, 0, 0.55f, 0, 0, 80.0f, 0, 0, 0.55f,
                0, 80.0f, 0, 0, 0, 0.2f, 0};

        colorMatrix.set(array);
        mColorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
        mMatrix = new Matrix();
        mScroller = new Scroller(getContext());

        // (-1, -1) marks that there is no active touch, and drawPageEffect then draws only the
        // current page.
        mTouch = new PointF(-1, -1);
    }

    private void perShadow() {
        int[] colorsRL = {0xB0333333, 0x00333333};
        shadowDrawableRL = new GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT, colorsRL);
        shadowDrawableRL.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        int[] colorsLR = {0xB0333333, 0x00333333};
        shadowDrawableLR = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, colorsLR);
        shadowDrawableLR.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    public boolean doTouchEvent(MotionEvent evt) {


        if (evt.getAction() == MotionEvent.ACTION_DOWN) {
            DebugLog.debug("test", "pageWidget ACTION_DOWN");
            abortAnimation();
            scrollDirection = DIRECTION_NONE;
            // True when the press is in the left half; with width 320 that means x <= 160 (integer
            // division).
            isToright = isDragToRight(evt.getX());//记录按下的是左侧还是右侧
            lastTouchX = Integer.MIN_VALUE;//尚未移动
            mTouch.x = evt.getX();
            mTouch.y = evt.getY();
        } else if (evt.getAction() == MotionEvent.ACTION_MOVE) {
            DebugLog.debug("test", "pageWidget ACTION_MOVE");
            // Keeps the previous position so that ACTION_UP judges the direction of the last
            // movement step, not of the whole drag.
            lastTouchX = (int) mTouch.x;
            mTouch.x = evt.getX();
            mTouch.y = evt.getY();
            postInvalidate();
        } else if (evt.getAction() == MotionEvent.ACTION_UP) {
            DebugLog.debug("test", "pageWidget ACTION_UP");
            int finalX;
            int dx = 0;
            // A tap also lands here, since MIN_VALUE is below any x, but its direction is reset
            // below. With width 320, a release at 200 while moving right gives dx = 320 - 200 + 60
            // = 180, so the scroll ends at 380, past the right edge.
            if (lastTouchX < mTouch.x) {//向右划动
                scrollDirection = isToright ? DIRECTION_NONE : DIRECTION_LEFT;//初始从左侧,才有效
                finalX = (int) mTouch.x;
                dx = mWidth - finalX + 60;

            } else {
                scrollDirection = isToright ? DIRECTION_RIGHT : DIRECTION_NONE;//初始从右侧,才有效
                finalX = (int) mTouch.x;
                // This ends at -mWidth - 60, past the left edge: a release at 100 with width 320
                // gives dx = -100 - 320 - 60 = -480.
                dx = -finalX - mWidth - 60;

            }
            // A tap (no move since the press) turned no page, so there is nothing to revise.
            if (lastTouchX == Integer.MIN_VALUE) scrollDirection = DIRECTION_NONE;
            mScroller.startScroll((int) mTouch.x, (int) mTouch.y, dx, 0, 800);
            postInvalidate();

        }
        return true;
    }

    /**
     * Returns the direction chosen by the last ACTION_UP. It is DIRECTION_NONE after a tap, or
     * when the last move pointed away from the half that was pressed.
     */
    public int reviseCheck() {
        return scrollDirection;
    }

    public void setTouchXY(float x, float y) {
        mTouch.x = x;
        mTouch.y = y;
    }

    public void abortAnimation() {
        if (!mScroller.isFinished())
            mScroller.abortAnimation();
    }

    public boolean isAnimationFinished() {
        return mScroller.isFinished();
    }

    public void setBitmaps(Bitmap curPageBitmap, Bitmap nextPageBitmap) {
        mCurPageBitmap = curPageBitmap;
        mNextPageBitmap = nextPageBitmap;
    }

    public void setViewSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawPageEffect(canvas);
    }


    /*************************************************
     * 此方法实现了横向翻页效果及阴影绘制
     *
     * @param canvas
     ************************************************/
    private void drawPageEffect(Canvas canvas) {
        drawForceImage(canvas);
        Paint paint = new Paint();
        // The (-1, -1) sentinel skips the fold, so only the current page stays drawn.
        if (mTouch.x == -1 || mTouch.y == -1) {//隐藏view的时候
            return;
        }
        canvas.drawLine(mTouch.x, 0, mTouch.x, mHeight, paint); //触摸点
        //右到左向左翻
        shadowDrawableRL.setBounds((int) mTouch.x - 20, 0, (int) mTouch.x, mHeight);
        shadowDrawableRL.draw(canvas);

        // The fold sits halfway between the touch point and the right edge: touch 120 with width
        // 320 gives 120 + 100 = 220.
        float pageFoldX = mTouch.x + (mWidth - mTouch.x) / 2f; //折叠点
        canvas.drawLine(pageFoldX, 0, pageFoldX, mHeight, paint);

        //触摸点到折叠点之间的区域
        Rect rectLeft = new Rect((int) mTouch.x, 0, (int) pageFoldX, mHeight);

        Paint foldPaint = new Paint();
        foldPaint.setColor(bgColor);
        // Filling the strip with bgColor first means any part the mirrored bitmap leaves uncovered
        // shows the background color.
        canvas.drawRect(rectLeft, foldPaint);

        Paint backPaint = new Paint();
        backPaint.setColorFilter(mColorMatrixFilter);
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);//x轴镜像
        // This maps source x to bitmapWidth + touch - x, so the page's right edge lands on the
        // touch line. With width 320 and touch 120, columns 220 to 320 appear reversed in the
        // strip from 120 to 220. It reads mCurPageBitmap's width, so a bitmap must be set before a
        // touch point is drawn.
        matrix.postTranslate(mCurPageBitmap.getWidth() + mTouch.x, 0);//把左侧移到右侧
        canvas.save();
        canvas.clipRect(rectLeft);
        canvas.drawBitmap(mCurPageBitmap, matrix, backPaint);//画当前页翻起部分的背面
        canvas.restore();
        //中间阴影
        shadowDrawableRL.setBounds((int) pageFoldX - 50, 0, (int) pageFoldX, mHeight);
        shadowDrawableRL.draw(canvas);

        //画下一页
        Path pathBackground = new Path();
        // Only the area right of the fold shows the next page; left of the touch point, the page
        // from drawForceImage stays visible.
        pathBackground.addRect(new RectF(pageFoldX, 0, mWidth, mHeight), Path.Direction.CW);
        drawBgImage(canvas, pathBackground);
        //左到右阴影
        shadowDrawableLR.setBounds((int) pageFoldX, 0, (int) pageFoldX + 50, mHeight);
        shadowDrawableLR.draw(canvas);
    }

    /**
     * 画当前页
     *
     * @param canvas
     */
    private void drawForceImage(Canvas canvas) {
        if (mCurPageBitmap != null)
            canvas.drawBitmap(mCurPageBitmap, 0, 0, null);
    }

    /**
     * 画下一页图片
     *
     * @param canvas
     * @param path
     */
    private void drawBgImage(Canvas canvas, Path path) {
        if (mNextPageBitmap != null) {
            canvas.save();
            try {
                // If this clip throws UnsupportedOperationException, the catch drops it and the
                // next page is drawn over the whole canvas.
                canvas.clipPath(path, Region.Op.INTERSECT);
            } catch (UnsupportedOperationException e) {
            }
            canvas.drawBitmap(mNextPageBitmap, 0, 0, null);
            canvas.restore();
        }

    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // This is true while the release animation runs; each step moves the touch point and
        // requests another frame, which calls this method again.
        if (mScroller.computeScrollOffset()) {
            float x = mScroller.getCurrX();
            float y = mScroller.getCurrY();
            mTouch.x = x;
            mTouch.y = y;
            postInvalidate();
        }
    }

    public boolean isDragToRight(float x) {
        return x <= mWidth / 2;
    }


}
