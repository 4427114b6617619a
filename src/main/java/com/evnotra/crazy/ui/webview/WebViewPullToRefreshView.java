package com.evnotra.crazy.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Pull-down-to-refresh frame around a web page. When its content is scrolled to the top, a
 * downward drag moves the content down (at half the finger's distance) and shows a hint above it;
 * released past the threshold it stays open, shows that it is refreshing and calls the
 * OnRefreshWebViewListener. refreshFinish closes it again.
 */
public class WebViewPullToRefreshView extends FrameLayout {

    private static final long CLOSE_DURATION_MS = 200;

    private final TextView tvHeader;
    private final int touchSlop;
    private final int threshold;
    private OnRefreshWebViewListener onRefreshListener;
    private float downY;
    private boolean dragging;
    private boolean refreshing;
    private float offset;

    public WebViewPullToRefreshView(Context context) {
        this(context, null);
    }

    public WebViewPullToRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewPullToRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        tvHeader = new TextView(context);
        tvHeader.setGravity(Gravity.CENTER);
        tvHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvHeader.setVisibility(INVISIBLE);
        addView(tvHeader, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshWebViewListener listener) {
        onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Ends the refresh (the page finished loading) and closes the header. */
    public void refreshFinish(int result) {
        refreshing = false;
        moveContent(0, true);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != tvHeader) {
                return child;
            }
        }
        return null;
    }

    private boolean contentAtTop() {
        View content = content();
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && ev.getY() - downY > touchSlop && contentAtTop()) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveContent(Math.max(0, (ev.getY() - downY) / 2f), false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset >= threshold) {
                    refreshing = true;
                    moveContent(threshold, true);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                } else {
                    moveContent(0, true);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveContent(float y, boolean animate) {
        offset = y;
        tvHeader.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
        tvHeader.setText(refreshing ? "正在刷新..." : (y >= threshold ? "释放立即刷新" : "下拉刷新"));
        tvHeader.setTranslationY(y - threshold);
        View content = content();
        if (content == null) {
            return;
        }
        if (animate) {
            content.animate().translationY(y).setDuration(CLOSE_DURATION_MS).start();
        } else {
            content.setTranslationY(y);
        }
    }
}
