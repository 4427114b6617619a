/*
 * Places the visible children as equal squares on a circle around the view's centre and turns
 * drags into rotation. The first child sits at mStartAngle and each next one mPaddingAngle degrees
 * further back. dispatchTouchEvent turns finger movement into an angle change, adds it to
 * mStartAngle while it stays strictly between minLimitAngle and maxLimitAngle, and asks for a new
 * layout. A fast release posts FlingRunnable, which keeps moving mStartAngle with decaying speed
 * and sets isFlingRequest so that onMeasure skips re-measuring the children. Each onLayout also
 * recomputes maxLimitAngle from the visible child count and rebuilds the central region whose
 * touches go to the DispatchListener.
 */
package com.evnotra.lib.utilandview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.evnotra.lib.utilandview.R;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.List;

/**
 * 继承Viewgroup实现类似抽屉效果
 * 1).onMesure确定生产的子View的大小【可根据自己需求改】，onLayout()方法中，确定父View的大小，然后循环进行子View的布局添加
 */
public class ArcScrollView extends ViewGroup {
    private final String TAG = "ArcScrollView";
    // 弧形的半径
    private int mRadius;
    /**
     * 布局的起始角度
     */
    private double mStartAngle;
    /**
     * Degrees used as the attribute fallback and restored by setStartAngleDefault and resetData.
     */
    private float defaultStartAngle = 108f;
    /**
     * 是否处于fling
     */
    private boolean isFling;
    // 默认的子view占弧形的半径的比例
    private float DEFAULT_CHILD_DIMENSION;
    // listview部分不可点击的默认占弧形的半径的比例
    private float DEFAULT_CENTERITEM_DIMENSION;
    // 中心line到listview的最大最小角度
    private double minLimitAngle;
    private double maxLimitAngle;

    // 每几度显示一个item
    private double mPaddingAngle;
    /**
     * Ratio of the diameter that initData turns into mPadding.
     */
    private float DEFAULT_PADDING_LAYOUT;
    /**
     * Pixels by which each child centre is pulled in from the circle edge in onLayout.
     */
    private float mPadding;

    /**
     * 后期惯性实现
     */
    private FlingRunnable mFlingRunnable;
    /**
     * Degrees dragged since ACTION_DOWN, with the quadrant sign rule applied; it drives both the
     * release speed and click suppression.
     */
    private float mTmpAngle;
    private long mDownTime;
    /**
     * Degrees per second a release must exceed to start a fling, and the speed below which a fling
     * stops.
     */
    private final int FLINGABLE_VALUE = 50;
    /**
     * Degrees of accumulated drag above which ACTION_UP is consumed, so children get no click.
     */
    private final int NOCLICK_VALUE = 3;
    private int mFlingableValue = FLINGABLE_VALUE;
    private float mLastX;
    private float mLastY;
    /**
     * Static and public, so a change affects every instance that computes mOffset afterwards.
     */
    public static int ARC_DEFAULT_OFFSET = 710;
    /**
     * Pixels, applied as a negative top margin in onMeasure, which shifts the view upward.
     */
    private int mOffset = 0;
    private DispatchListener mDispatchListener = null;

    public ArcScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor initData is skipped, so mRadius stays 0 and the view measures as 0
        // by 0.
        if (isInEditMode()) {
            return;
        }
        initData(context, attrs);
        // This is View's int overload; the float setPadding further down, which sets mPadding, is
        // a different method.
        setPadding(0, 0, 0, 0);
    }

    public double getStartAngle() {
        return mStartAngle;
    }

    /**
     * Like the other angle setters this does not request a layout, so the value shows on the next
     * layout pass.
     */
    public void setStartAngle(double mStartAngle) {
        this.mStartAngle = mStartAngle;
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

    public void setCenterVertOffset(int startOffset) {
        // startOffset is in pixels; with 0 the view sits 100 dp higher than with
        // setCenterVertDefault.
        mOffset = DensityUtil.dip2px(100 + ARC_DEFAULT_OFFSET) - startOffset;
        requestLayout();
    }

    public void setCenterVertDefault() {
        mOffset = DensityUtil.dip2px(ARC_DEFAULT_OFFSET);
        requestLayout();
    }

    public void setStartAngleDefault() {
        mStartAngle = defaultStartAngle;
        requestLayout();
    }

    private void initData(Context context, AttributeSet attrs) {
        mOffset = DensityUtil.dip2px(ARC_DEFAULT_OFFSET);
        //读取形状属性
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ArcScrollView);
        // The radius attribute is read as a plain number of dp and converted to pixels on the next
        // line.
        mRadius = arr.getInt(R.styleable.ArcScrollView_arc_Radius, 482);
        //dp转px
        mRadius = DensityUtil.dip2px(mRadius);
        // 获取子view大小(占整个弧形的半径的比例)
        DEFAULT_CHILD_DIMENSION = arr.getFloat(R.styleable.ArcScrollView_arc_Child_Size, 0.083333336f);
        // 获取中心无法点击部分的大小比例
        DEFAULT_CENTERITEM_DIMENSION = arr.getFloat(R.styleable.ArcScrollView_arc_Center_Child_Size, 0.6666667f);
        // 获取padding大小比例
        DEFAULT_PADDING_LAYOUT = arr.getFloat(R.styleable.ArcScrollView_arc_Padding_Layout, 0f);
        // listview的起始角度
        mStartAngle = arr.getDimension(R.styleable.ArcScrollView_arc_Layout_Start_Angle, defaultStartAngle);
        // 相邻两个view的角度数（以弧心为顶点）
        mPaddingAngle = arr.getDimension(R.styleable.ArcScrollView_arc_Layout_Padding_Angle, 9);
        // listview 在屏幕上滑动的最小、最大角度
        minLimitAngle = arr.getDimension(R.styleable.ArcScrollView_arc_Layout_MinLimit_Angle, 108);
        maxLimitAngle = arr.getDimension(R.styleable.ArcScrollView_arc_Layout_MaxLimit_Angle, 126);
        arr.recycle();
        // The padding ratio is scaled by the diameter; setPadding(float) can replace it later.
        mPadding = DEFAULT_PADDING_LAYOUT * mRadius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is always a square with the circle's diameter as its side, whatever the
        // parent's specs say.
        setMeasuredDimension(mRadius * 2, mRadius * 2);
        // 惯性滚动触发的重新布局不再重新测量子View
        if (isFlingRequest) {
            isFlingRequest = false;
            return;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The left margin puts the view centre, at x = mRadius, 14 dp right of half the screen
        // width relative to the parent's left edge.
        params.setMargins(DensityUtil.getScreenSize().x / 2 - mRadius + DensityUtil.dip2px(14f), -mOffset, 0, 0);
        setLayoutParams(params);

        int count = getChildCount();
        // 每一个child的大小
        int childSize = (int) (mRadius * 2 * DEFAULT_CHILD_DIMENSION);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            int makeMeasureSpec = MeasureSpec.makeMeasureSpec(childSize,
                    MeasureSpec.EXACTLY);
            // EXACTLY on both axes makes every child a square of childSize, whatever its own
            // layout params.
            child.measure(makeMeasureSpec, makeMeasureSpec);
        }
    }

    /**
     * 把每一个子View布局摆放到圆首尾相连的圆周上
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int layoutRadius = mRadius;
        // Laying out the child views
        final int childCount = getChildCount();
        int left, top;
        // 每一个child的大小
        int cWidth = (int) (mRadius * 2 * DEFAULT_CHILD_DIMENSION);

        double tmpAgle = mStartAngle;
        // Angles wrap modulo 150, not 360. Starting at 108 with a 9 degree step, children sit at
        // 108, 99 … 9, 0, then 141.
        int anglePerDegree = 150;
        // 计算，中心点到menu中心的距离
        float tmp = layoutRadius - cWidth / 2f - mPadding;

        // 遍历设置每个可见子View的位置
        int i = 0;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Only visible children are counted; calMaxLimitAngle uses the count.
            i++;
            // 角度对anglePerDegree取模
            tmpAgle %= anglePerDegree;
            // 计算每个item左上角的坐标
            left = layoutRadius
                    + (int) Math.round(tmp
                    * Math.cos(Math.toRadians(tmpAgle))
                    - 0.5f * cWidth);
            top = layoutRadius
                    + (int) Math.round(tmp
                    * Math.sin(Math.toRadians(tmpAgle))
                    - 0.5f * cWidth);

            child.layout(left, top, left + cWidth, top + cWidth);

            tmpAgle -= mPaddingAngle;

            if (tmpAgle < 0) {
                tmpAgle += anglePerDegree;
            }

        }
        //修改显示数据后，重新修改最大滑动角度
        calMaxLimitAngle(i);

        //设置不可点击区域
        final int menuSpan = (int) (layoutRadius - DEFAULT_CENTERITEM_DIMENSION * layoutRadius);
        int startArea = menuSpan;
        int endArea = (int) (layoutRadius + DEFAULT_CENTERITEM_DIMENSION * layoutRadius);
        mNoclickableReg = new Region(startArea, startArea, endArea, endArea);
    }

    /**
     * With fewer than 5 visible children, max equals min, so the strict range check in
     * dispatchTouchEvent rejects every drag. With 8 children and a 9 degree step, max is min + 27.
     */
    private void calMaxLimitAngle(int change) {
        if (change < 5) {
            maxLimitAngle = minLimitAngle;
        } else {
            maxLimitAngle = minLimitAngle + (change - 5) * mPaddingAngle;
        }
    }

    /**
     * 添加menu项.
     *
     * @param items
     */
    public void setMenuItems(List<View> items) {

        // A null or empty list leaves the current children in place.
        if (items == null || items.size() == 0) {
            return;
        }

        removeAllViews();

        resetData();

        for (int i = 0; i < items.size(); i++) {
            addView(items.get(i));

        }
    }

    private void resetData() {
        mStartAngle = defaultStartAngle;
    }

    public void setDispatchListener(DispatchListener l) {
        mDispatchListener = l;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        float xx = ev.getX();
        float yy = ev.getY();

        // This needs a prior onLayout to have built the region. Touches inside it skip rotation
        // and children; they are consumed unless a listener returns false.
        if (mNoclickableReg.contains((int) xx, (int) yy)) {
            return mDispatchListener == null || mDispatchListener.onDispath(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = xx;
                mLastY = yy;
                mDownTime = System.currentTimeMillis();
                mTmpAngle = 0;

                // A touch during a fling stops it, and the down event is consumed rather than
                // passed to children.
                if (isFling) {

                    removeCallbacks(mFlingRunnable);
                    isFling = false;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // getAngle only sees vertical position, so the same finger motion changes it in
                // opposite directions on the two halves; the quadrant test below flips the sign.
                float start = getAngle(mLastX, mLastY);
                float end = getAngle(xx, yy);
                // 如果是一、四象限，滑动角度记录负值
                double beforRotation = this.mStartAngle;
                Log.d(TAG, "beforRotation=" + beforRotation);
                if (getQuadrant(xx, yy) == 1 || getQuadrant(xx, yy) == 4) {
                    this.mStartAngle = this.mStartAngle + (end - start);
                    mTmpAngle += (end - start);
                } else {
                    // 二、三象限，滑动角度记录正值，因为end== （-180~0），另外start - end的值也不一样
                    this.mStartAngle = this.mStartAngle + (start - end);
                    mTmpAngle += (start - end);
                }
                // The bounds are strict, and a move that would leave them is undone entirely
                // rather than clamped.
                if (this.mStartAngle > minLimitAngle && this.mStartAngle < maxLimitAngle) {
                    // 重新布局布局任务来了
                    requestLayout();
                } else {
                    this.mStartAngle = beforRotation;
                }
                mLastX = xx;
                mLastY = yy;
                break;
            case MotionEvent.ACTION_UP:
                long eclapsedTime = System.currentTimeMillis() - mDownTime;
                // For example, 30 degrees in 200 ms gives 150 degrees per second, which is above
                // the default 50 and starts a fling.
                float anglePerMillis = mTmpAngle / eclapsedTime;
                float anglePerSecond = 1000 * anglePerMillis;
                // 获得手指滑动的角速度anglePerSecond（度/秒）
                Log.d(TAG, "anglePerSecond =----- " + anglePerSecond);

                if (Math.abs(anglePerSecond) > mFlingableValue && !isFling) {
                    Log.d(TAG, "mFlingRunnable 即将开始");
                    mFlingRunnable = new FlingRunnable(anglePerSecond);
                    post(mFlingRunnable);
                    return true;
                }

                // 滑动角度超过阈值时中断点击事件
                if (Math.abs(mTmpAngle) > NOCLICK_VALUE) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据触摸的位置，计算角度
     */
    private float getAngle(float xFloat, float yFloat) {
        double x = xFloat - (mRadius);
        double y = yFloat - (mRadius);
        // asin of y over the distance gives the angle from the horizontal in -90..90, the same for
        // mirrored left and right points.
        return (float) (Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI);
    }

    /**
     * 根据当前位置计算象限
     */
    private int getQuadrant(float xmFloat, float ymFloat) {
        // With y growing downward, quadrant 1 is upper right, 4 lower right, 2 upper left and 3
        // lower left; points with x = 0 count as right.
        int x = (int) (xmFloat - mRadius);
        int y = (int) (ymFloat - mRadius);
        if (x >= 0) {
            return y >= 0 ? 4 : 1;
        } else {
            return y >= 0 ? 3 : 2;
        }
    }

    // ----------累积角度惯性处理 start--------------------------------------------------------

    private boolean isFlingRequest = false;

    /**
     * 逐渐减速地转动菜单，模拟惯性滚动
     */
    private class FlingRunnable implements Runnable {
        // 自定义速度大小
        private float mSpeed = 10000f;
        // bounce
        private boolean mBounce = false;

        // 初始默认速度，顺时针方向
        FlingRunnable(float speed, boolean bounce) {
            mSpeed = speed;
            mReverseSpeed = -speed;
            mBounce = bounce;
        }

        // 初始默认速度，顺时针方法
        FlingRunnable(float speed) {
            this(speed, false);
        }

        private float mReverseSpeed;

        @Override
        public void run() {
            isFling = true;
            // 不断改变mStartAngle，让其滚动，/30为了避免滚动太快
            mStartAngle += (mSpeed / 30);

            // 逐渐减小这个值
            mSpeed /= 1.0666F;
            boolean over = false;
            // The fling stops, or with bounce turns back once, on clamping to a limit or once the
            // speed drops below the fling threshold.
            if (mStartAngle > maxLimitAngle) {
                over = true;
                mStartAngle = maxLimitAngle;
            }

            if (mStartAngle < minLimitAngle) {
                over = true;
                mStartAngle = minLimitAngle;
            }
            // Uses the same threshold that started the fling.
            boolean slow = Math.abs(mSpeed) < mFlingableValue;
            if (!over && !slow) {
                // 未到达边界，继续滚动
                isFlingRequest = true;
                requestLayout();
                postDelayed(this, 16);
            } else if (mBounce) {
                mBounce = false;
                mSpeed = mReverseSpeed;
                postDelayed(this, 100);
            } else {
                removeCallbacks(this);
                isFling = false;
                // isFlingRequest stays false here, so this final pass measures the children again.
                requestLayout();
            }
        }
    }


    /*
        下面是不可点击的部分
     */

    private Region mNoclickableReg;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the gesture coming to this view when no child takes the down event.
        return true;
    }

    public interface DispatchListener {
        public boolean onDispath(MotionEvent ev);
    }

    // 触发惯性滚动的最小角速度
    public void setFlingableValue(int flingableValue) {
        // Degrees per second; it both starts a fling on release and stops a running one.
        mFlingableValue = flingableValue;
    }


    public void setPadding(float DpPadding) {
        // The value is stored as given and used as pixels in onLayout, without dp conversion or a
        // layout request.
        mPadding = DpPadding;
    }


    private int getDefaultWidth() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;

        // Returns the smaller screen dimension in pixels.
        return Math.min(widthPixels, heightPixels);
    }


    /**
     * 开始渐变动画入口
     */
    public void animateMenus() {
        try {
            // Any pending fling is cancelled first. A bounce fling at 100 degrees per second then
            // starts after 800 ms, swings forward until it slows or clamps, and comes back once.
            if (mFlingRunnable != null) removeCallbacks(mFlingRunnable);
            mFlingRunnable = new FlingRunnable(100f, true);
            postDelayed(mFlingRunnable, 800);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
