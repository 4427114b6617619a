/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): wraps one content view. When
 * the content is scrolled to its top, pulling down moves it and shows the refresh header above it;
 * a release past the header's height starts a refresh (OnRefreshListener) and finishRefresh puts
 * the content back.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader mRefreshHeader;
    private OnRefreshListener mRefreshListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private float mDownY;
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) removeView(mRefreshHeader.getView());
        mRefreshHeader = header;
        View view = header.getView();
        view.setVisibility(INVISIBLE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    /** Pulling up to load more is not offered by this stand-in; the flag is kept for callers. */
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mRefreshing && mRefreshHeader != null) mRefreshHeader.onFinish(this, true);
        mRefreshing = false;
        moveContent(0);
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mRefreshHeader == null || child != mRefreshHeader.getView()) return child;
        }
        return null;
    }

    private int headerHeight() {
        return mRefreshHeader == null ? 0 : mRefreshHeader.getView().getHeight();
    }

    private void moveContent(float offset) {
        mOffset = Math.max(0, offset);
        View content = content();
        if (content != null) content.setTranslationY(mOffset);
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            header.setVisibility(mOffset > 0 ? VISIBLE : INVISIBLE);
            header.setTranslationY(mOffset - header.getHeight());
        }
    }

    private boolean canPull() {
        View content = content();
        return mEnableRefresh && !mRefreshing && mRefreshHeader != null && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && canPull()) {
            return event.getY() - mDownY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!canPull()) return false;
                moveContent((event.getY() - mDownY) * DRAG_RATE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (canPull() && mOffset >= headerHeight() && headerHeight() > 0) {
                    mRefreshing = true;
                    moveContent(headerHeight());
                    mRefreshHeader.onStartAnimator(this, headerHeight(), headerHeight() * 2);
                    if (mRefreshListener != null) mRefreshListener.onRefresh(this);
                } else if (!mRefreshing) {
                    moveContent(0);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
