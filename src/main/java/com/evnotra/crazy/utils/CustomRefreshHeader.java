/*
 * Pull-to-refresh header driven through IRefreshHeader: the list calls onMove while the finger
 * drags, onRelease when it lifts, and refreshComplete when loading ends. Dragging changes the
 * height of an inflated inner container, and that height is the header's visible height. Once it
 * passes mMeasuredHeight, state goes from 0 to 1. Release then either starts refreshing (state 2,
 * held at mMeasuredHeight) or animates back to 0. refreshComplete shows state 3, collapses after
 * 200 ms and returns to state 0 about 500 ms after that.
 */
package com.evnotra.crazy.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.interfaces.IRefreshHeader;

public class CustomRefreshHeader extends LinearLayout implements IRefreshHeader {

    private ImageView mIvProgress;
    private TextView mHeadTipsTextView;
    private LinearLayout mContainer;
    private LinearLayout llTop;

    /**
     * Threshold recorded once in initView: a visible height above it arms refreshing, and a
     * refreshing header is animated to exactly this height.
     */
    public int mMeasuredHeight;
    // 0 下拉可以刷新, 1 松手立即刷新, 2 正在刷新, 3 刷新完成
    private int mState = 0;
    /**
     * Runs the delayed collapse and state reset started by refreshComplete and reset.
     */
    private android.os.Handler mHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Text shown on entering state 1; it can be replaced with setReleaseToRefreshTip before the
     * next pull.
     */
    private String releaseToRefreshTip;

    public CustomRefreshHeader(Context context) {
        super(context);
        initView();
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shared by all three constructors, so every instance starts with a zero-height container and
     * a measured threshold.
     */
    private void initView() {
        // 初始情况，设置下拉刷新view高度为0
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0, 0);

        mContainer = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_custom_refresh_header, null);
        // The container starts at height 0, so nothing shows until onMove grows it; bottom gravity
        // keeps it aligned to the header's bottom edge while its height changes.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);

        // These lookups search the inflated layout, which is reachable only because it was added
        // as a child just above.
        mIvProgress = (ImageView) findViewById(R.id.iv_progress);
        mHeadTipsTextView = (TextView) findViewById(R.id.head_tipsTextView);
        llTop = (LinearLayout) findViewById(R.id.ll_refresh_top);

        measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mMeasuredHeight = getMeasuredHeight();
        releaseToRefreshTip = "松手立即刷新";
    }

    /**
     * A repeated state returns early, so texts and icons change only on real transitions. Only
     * entering 2 also animates, to mMeasuredHeight.
     */
    public void setState(int state) {
        if (state == mState) return;

        switch (state) {
            case 2:
                mHeadTipsTextView.setText("正在刷新数据中...");
                mIvProgress.setImageResource(R.drawable.common_img_borefreshloading);
                smoothScrollTo(mMeasuredHeight);
                break;
            case 3:
                mHeadTipsTextView.setText(R.string.refresh_done);
                mIvProgress.setImageResource(R.drawable.common_img_borefreshdropdown);
                break;
            case 1:
                if (mState != 1) {
                    mHeadTipsTextView.setText(releaseToRefreshTip);
                    mIvProgress.setImageResource(R.drawable.common_img_borefreshloading);
                }
                break;
            case 0:
                // Going straight from refreshing to 0 records the state without relabelling; reset
                // normally passes through 3 first.
                if (mState != 2) {
                    mHeadTipsTextView.setText("下拉可以刷新");
                    mIvProgress.setImageResource(R.drawable.common_img_borefreshdropdown);
                }
                break;
            default:
                break;
        }
        mState = state;
    }

    public void setReleaseToRefreshTip(String releaseToRefreshTip) {
        this.releaseToRefreshTip = releaseToRefreshTip;
    }

    /**
     * Animates the container height from the current visible height to destHeight over 300 ms,
     * writing each value through setVisibleHeight.
     */
    private void smoothScrollTo(int destHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(300).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        llTop.setBackgroundColor(color);
    }

    public void setVisibleHeight(int height) {
        // Negative heights are clamped because onMove adds negative offsets that can overshoot
        // zero.
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    public int getState() {
        return mState;
    }

    @Override
    public void onReset() {
        setState(0);
    }

    @Override
    public void onPrepare() {
        setState(1);
    }

    @Override
    public void onRefreshing() {
        setState(2);
    }

    @Override
    public void onMove(float offSet, float sumOffSet) {
        // A positive offset grows the header only while its top is at 0. A negative one shrinks it
        // only while something is visible, after first re-laying the header at top 0. Example with
        // mMeasuredHeight 100: visible 90 plus offset 15 gives 105, so onPrepare sets state 1; a
        // following offset of -10 gives 95, so onReset sets state 0.
        int top = getTop();
        if (offSet > 0 && top == 0) {
            setVisibleHeight(((int) offSet) + getVisibleHeight());
        } else if (offSet < 0 && getVisibleHeight() > 0) {
            layout(getLeft(), 0, getRight(), getHeight());
            setVisibleHeight(((int) offSet) + getVisibleHeight());
        }
        // Dragging never changes states 2 and 3, so a refresh in progress keeps its label.
        if (mState <= 1) {
            if (getVisibleHeight() > mMeasuredHeight) {
                onPrepare();
            } else {
                onReset();
            }
        }
    }

    @Override
    public boolean onRelease() {
        boolean isRefreshing = false;

        // The height is read before setState(2), which starts its own animation.
        int height = getVisibleHeight();
        if (getVisibleHeight() > mMeasuredHeight && mState < 2) {
            isRefreshing = true;
            setState(2);
        }

        if (mState == 2) {
            if (height > mMeasuredHeight) {
                smoothScrollTo(mMeasuredHeight);
            }
        }
        // A release below the threshold always collapses to 0, and the method returns false.
        if (mState != 2) {
            smoothScrollTo(0);
        }
        // A refreshing header settles at mMeasuredHeight whether it was just armed or was already
        // refreshing.
        if (mState == 2) {
            smoothScrollTo(mMeasuredHeight);
        }

        return isRefreshing;
    }

    @Override
    public void refreshComplete() {
        setState(3);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reset();
            }
        }, 200);
    }

    /**
     * Also callable directly: it collapses at once, and the state becomes 0 only 500 ms later.
     */
    public void reset() {
        smoothScrollTo(0);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(0);
            }
        }, 500);
    }

    @Override
    public int getVisibleHeight() {
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        return lp.height;
    }

    @Override
    public int getVisibleWidth() {
        return 0;
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getType() {
        return 0;
    }
}
