/*
 * Arranges its children as equal squares on a circle and lets the user rotate them by dragging or
 * flinging, within a start-angle range. onMeasure sizes the view to the circle's diameter and sets
 * its own LinearLayout margins. It also measures each visible child as a square. onLayout places
 * the children from mStartAngle, recomputes maxLimitAngle from the visible count and rebuilds the
 * central region that is kept out of rotation. dispatchTouchEvent turns finger movement into angle
 * changes and starts a FlingRunnable on a fast release. That runnable steps and damps the angle
 * every 16 ms and sets isFlingRequest so each frame's measure pass is cut short.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.List;

public class ArcScrollView extends ViewGroup {
    private final String TAG = "ArcScrollView";
    /**
     * Value in dp, converted to px by dip2px in initData and setCenterVertDefault;
     * setCenterVertOffset adds another 100 dp to it before subtracting its argument.
     */
    public static int ARC_DEFAULT_OFFSET = 710;
    private int mRadius;
    private float defaultStartAngle = 108f;
    private double mStartAngle;
    private double minLimitAngle;
    private double maxLimitAngle;
    private double mPaddingAngle;
    private float DEFAULT_CHILD_DIMENSION;
    private float DEFAULT_CENTERITEM_DIMENSION;
    private float DEFAULT_PADDING_LAYOUT;
    private FlingRunnable mFlingRunnable;
    private float mLastX;
    private float mLastY;
    private float mTmpAngle;
    private long mDownTime;
    private boolean isFling;
    /**
     * Threshold in degrees per second: a release faster than this starts a fling, and a running
     * fling stops once its speed falls below it.
     */
    private final int FLINGABLE_VALUE = 50;
    /**
     * Degrees of drag after which the release is consumed, so children get no click.
     */
    private final int NOCLICK_VALUE = 3;
    private int mFlingableValue = FLINGABLE_VALUE;
    private int touchSlop;
    private int mOffset = 0;//上下偏移,值越大,整个view越向上偏移
    private Region mNoclickableReg;
    private DispatchListener mDispatchListener = null;
    private float mPadding;
    /**
     * Set by FlingRunnable before each frame's requestLayout so the next onMeasure skips margins
     * and child measuring; onMeasure clears it after one use.
     */
    private boolean isFlingRequest=false;

    public ArcScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())
            return;
        initData(context, attrs);
        setPadding(0, 0, 0, 0);
    }

    public double getStartAngle() {
        return mStartAngle;
    }

    public void setStartAngle(double startAngle) {
        mStartAngle = startAngle;
    }

    public double getMinLimitAngle() {
        return minLimitAngle;
    }

    public void setMinLimitAngle(double minLimitAngle) {
        this.minLimitAngle = minLimitAngle;
    }

    public double getMaxLimitAngle() {
        return maxLimitAngle;
    }

    public void setMaxLimitAngle(double maxLimitAngle) {
        this.maxLimitAngle = maxLimitAngle;
    }

    public double getmPaddingAngle() {
        return mPaddingAngle;
    }

    public void setmPaddingAngle(double mPaddingAngle) {
        this.mPaddingAngle = mPaddingAngle;
    }

    public void setCenterVertOffset(int vertOffset) {
        // mOffset becomes px(ARC_DEFAULT_OFFSET + 100 dp) minus vertOffset, which is already in
        // px; onMeasure applies it as a negative top margin, so a larger value lifts the whole
        // view.
        this.mOffset = DensityUtil.dip2px(ARC_DEFAULT_OFFSET + (90 + 10)) - vertOffset;//上下偏移,值越大,整个view越向上偏移
        requestLayout();
    }

    public void setCenterVertDefault() {
        this.mOffset = DensityUtil.dip2px(ARC_DEFAULT_OFFSET);
        requestLayout();
    }

    public void setStartAngleDefault() {
        mStartAngle = defaultStartAngle;
        requestLayout();
    }

    /**
     * 初始化自定义属性
     *
     * @param context
     * @param attrs
     */
    private void initData(Context context, AttributeSet attrs) {

        this.mOffset = DensityUtil.dip2px(ARC_DEFAULT_OFFSET);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcScrollView);
        // The index is a position in R.styleable.ArcScrollView; the radius attribute is read as dp
        // (default 482) and converted to px on the next line.
        mRadius = a.getInt(7, 482);
        mRadius = DensityUtil.dip2px(mRadius);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        // Child size as a fraction of the diameter, and half-width of the central region as a
        // fraction of the radius; used in onMeasure and onLayout.
        DEFAULT_CHILD_DIMENSION = a.getFloat(1, 1 / 12f);
        DEFAULT_CENTERITEM_DIMENSION = a.getFloat(0, 2 / 3f);
        DEFAULT_PADDING_LAYOUT = a.getFloat(6, 0f);
        // Angles are in degrees. getDimension scales attribute values by density, but the defaults
        // are returned unscaled.
        mStartAngle = a.getDimension(5, defaultStartAngle);
        mPaddingAngle = a.getDimension(4, 9f);
        minLimitAngle = a.getDimension(3, 108f);
        maxLimitAngle = a.getDimension(2, 126f);
        a.recycle();
        // The padding ratio is scaled by the diameter; setPadding(float) can replace it later.
        mPadding = DEFAULT_PADDING_LAYOUT * mRadius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view always reports a square of the diameter, whatever specs the parent passes.
        setMeasuredDimension(mRadius * 2, mRadius * 2);
        // During a fling only the angle changes, so margins and child sizes from the last full
        // pass stay valid.
        if(isFlingRequest){//如果是fling,不需要重新测量,跳过此方法
            isFlingRequest=false;
            return;
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Left margin = half screen width − radius + 14 dp, placing the circle's center 14 dp
        // right of the screen center; the top margin of −mOffset pulls the view up.
        lp.setMargins(DensityUtil.getScreenSize().x / 2 - mRadius + DensityUtil.dip2px(14.0F), -mOffset, 0, 0);
        this.setLayoutParams(lp);

        int childCount = getChildCount();
        // With a 964 px diameter and the 1/12 ratio, each child is measured as an exact 80 px
        // square.
        int childSize = (int) (mRadius * 2 * DEFAULT_CHILD_DIMENSION);
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() != View.GONE) {
                int makeMeasureSpec = MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
                view.measure(makeMeasureSpec, makeMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //根据半径和角度摆放list中的控件
        final int layoutRadius = this.mRadius;
        final int count = getChildCount();
        final int childCount = (int) (this.mRadius * 2 * DEFAULT_CHILD_DIMENSION);
        // Distance from the circle's center to each child's center: radius − half child −
        // mPadding, e.g. 482 − 40 − 0 = 442 px.
        final float childRadius = layoutRadius - childCount / 2f - mPadding;

        double currSAngle = mStartAngle;
        int visibleChildCount = 0;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() != View.GONE) {
                visibleChildCount++;
                // Angles run clockwise from the right, because view y grows downward; each child
                // sits mPaddingAngle before the previous one. With start 108 and step 9: 108, 99,
                // …, 0, then −9 wraps to 141.
                final int centerWidth = 150;//绘制角度范围150,顺时针为正,逆时针为负
                currSAngle %= centerWidth;//最大150度
                // Circle point minus half the child size gives the top-left corner; layoutRadius
                // is added because the view's center is at (r, r).
                int left = (int) Math.round(childRadius * Math.cos(Math.toRadians(currSAngle)) - (0.5f * childCount))
                        + layoutRadius;
                int top = (int) Math.round(childRadius * Math.sin(Math.toRadians(currSAngle)) - (0.5f * childCount))
                        + layoutRadius;
                view.layout(left, top, left + childCount, top + childCount);
                currSAngle -= mPaddingAngle;
                if (currSAngle < 0) {
                    currSAngle += centerWidth;
                }
            }
        }

        // The limit follows the number of visible children, so adding or hiding children changes
        // how far the user can rotate.
        calMaxLimitAngle(visibleChildCount);

        // 初始化中心点
        int rect = (int) (layoutRadius - layoutRadius * DEFAULT_CENTERITEM_DIMENSION);
        int rect2 = (int) (layoutRadius + layoutRadius * DEFAULT_CENTERITEM_DIMENSION);

        mNoclickableReg = new Region(rect, rect, rect2, rect2);
    }

    /**
     * 当item的个数为大于5个时，自动计算最大角度
     */
    private void calMaxLimitAngle(int count) {
        // Example: 7 visible children, min 108, step 9 → max 126. Below 5 children max equals min,
        // and since drags need an angle strictly between them, no drag moves anything.
        if (count < 5) {
            maxLimitAngle = minLimitAngle;
        } else {
            maxLimitAngle = minLimitAngle + (count - 5) * mPaddingAngle;
        }
    }

    public void setMenuItems(List<View> contents) {
        // A null or empty list leaves the current children in place; otherwise they are replaced
        // and the angle goes back to the default.
        if (contents == null || contents.size() == 0)
            return;

        removeAllViews();
        resetData();

        for (int i = 0; i < contents.size(); i++) {
            addView(contents.get(i));
        }
    }

    private void resetData() {
        mStartAngle = defaultStartAngle;
    }

    public void setDispatchListener(DispatchListener l) {
        mDispatchListener = l;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        final float x = event.getX();
        final float y = event.getY();
        // 如果是在自由点击区域,则不进行转盘旋转操作
        if (mNoclickableReg.contains((int) x, (int) y)) {
            if (mDispatchListener != null)
                return mDispatchListener.onDispath(event) ? true : false;
            else
                return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;

                mDownTime = System.currentTimeMillis();
                mTmpAngle = 0;

                // 如果当前在滚动状态，应该停止滚动
                if (isFling) {
                    this.removeCallbacks(mFlingRunnable);
                    isFling = false;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once horizontal movement exceeds the touch slop, the parent is told to stop
                // intercepting so it does not take over the drag.
                if (Math.abs(event.getX() - mLastX) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                // getAngle uses asin, which only yields −90..90, so in quadrants 2 and 3 the
                // difference is reversed to keep the rotation direction consistent.
                float start = getAngle(mLastX, mLastY);
                float end = getAngle(x, y);

                double beforeRotation = mStartAngle;
                DebugLog.logDebugWithTag(TAG, "beforRotation=" + beforeRotation);
                // 如果是一、四象限，则直接end-start，角度值都是正值
                if (getQuadrant(x, y) == 1 || getQuadrant(x, y) == 4) {
                    mStartAngle += end - start;
                    mTmpAngle += end - start;
                } else {
                    // 二、三象限，都是负值，且色角度值都是越来越小
                    mStartAngle += start - end;
                    mTmpAngle += start - end;
                }
                // A step that would reach or cross a limit is dropped entirely, not clamped;
                // mLastX/Y still advance so it is not replayed.
                if ((mStartAngle > minLimitAngle) && (mStartAngle < maxLimitAngle)) {
                    requestLayout();
                } else {
                    mStartAngle = beforeRotation;
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:

                // Average speed over the whole gesture: degrees since down × 1000 / ms elapsed.
                // For example, 30° in 200 ms gives 150°/s, which starts a fling.
                float anglePerSecond = mTmpAngle * 1000
                        / (System.currentTimeMillis() - mDownTime);
                DebugLog.logDebugWithTag(TAG, "anglePerSecond =----- " + anglePerSecond);
                if (Math.abs(anglePerSecond) > mFlingableValue && !isFling) {
                    DebugLog.logDebugWithTag(TAG, "mFlingRunnable 即将开始");
                    post(mFlingRunnable = new FlingRunnable(anglePerSecond));
                    return true;
                }

                // 如果当前旋转角度超过NOCLICK_VALUE屏蔽点击
                if (Math.abs(mTmpAngle) > NOCLICK_VALUE) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 计算触摸点相对圆心的角度
     */
    private float getAngle(float xTouch, float yTouch) {
        // Offsets from the circle's center at (mRadius, mRadius).
        double x = xTouch - (mRadius);
        double y = yTouch - (mRadius);
        return (float) (Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI);
    }

    /**
     * 根据触摸的位置，计算所在象限
     *
     * @param x
     * @param y
     * @return
     */
    private int getQuadrant(float x, float y) {
        int tmpX = (int) (x - mRadius);
        int tmpY = (int) (y - mRadius);
        // Screen y grows downward, so quadrant 1 is upper right (tmpY < 0) and 4 lower right;
        // points on an axis count toward 1/4 or 3/4.
        if (tmpX >= 0) {
            return tmpY >= 0 ? 4 : 1;
        } else {
            return tmpY >= 0 ? 3 : 2;
        }
    }

    private class FlingRunnable implements Runnable {

        private float speed = 10000;
        private boolean bounce = false;
        /**
         * Saved at construction so a bounce reverses with the original speed, not the damped one.
         */
        private float reverseSpeed;

        FlingRunnable(float speed, boolean bounce) {
            this.speed = speed;
            this.reverseSpeed = -speed;
            this.bounce = bounce;
        }

        FlingRunnable(float velocity) {
            this(velocity, false);
        }

        public void run() {
            isFling = true;
            // Each 16 ms frame adds speed/30 degrees and then divides speed by 1.0666. From 150°/s
            // the first step is 5°, and after about 17 frames the speed drops below 50.
            mStartAngle += (speed / 30);

            float flingDamp = 1.0666f;
            speed /= flingDamp;

            boolean overLimitBoundry = false;
            // Clamping to either limit ends the fling on this frame, after the clamped angle is
            // set.
            if (mStartAngle > maxLimitAngle) {
                mStartAngle = maxLimitAngle;
                overLimitBoundry = true;
            }

            if (mStartAngle < minLimitAngle) {
                mStartAngle = minLimitAngle;
                overLimitBoundry = true;
            }

            // The fling stops, or with bounce turns back once, on clamping to a limit or once the
            // speed drops below the fling threshold.
            boolean slow = Math.abs(speed) < mFlingableValue;
            if (!overLimitBoundry && !slow) {
                // Sets the flag so this frame's measure pass only sets the size.
                isFlingRequest=true;
                requestLayout();
                postDelayed(this, 16);
            } else if (bounce) {//反方向再fling一次
                bounce = false;
                speed = reverseSpeed;
                postDelayed(this, 100);
            } else {
                // The final requestLayout is not flagged, so the closing pass measures fully.
                removeCallbacks(this);
                isFling = false;
                requestLayout();
                return;
            }
        }
    }

    public void setFlingableValue(int value) {
        mFlingableValue = value;
    }

    public void setPadding(float padding) {
        mPadding = padding;
    }

    private int getDefaultWidth() {
        WindowManager WM = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        WM.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int heght = outMetrics.heightPixels;
        // Smaller of the display's width and height in px.
        return Math.min(width, heght);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps this view receiving the rest of any gesture its children do not
        // take, so move and up still rotate.
        return true;
    }

    public interface DispatchListener {
        boolean onDispath(MotionEvent event);
    }

    /**
     * Cancels any pending fling and, 800 ms later, flings at 100°/s with bounce. The angle moves
     * up until it reaches a limit or the speed drops below the threshold, then flings back at
     * −100°/s.
     */
    public void animateMenus() {
        try {
            if (mFlingRunnable != null)
                removeCallbacks(mFlingRunnable);
            postDelayed(mFlingRunnable = new FlingRunnable(100, true), 800L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
