package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps one scrolling child (from the layout) between a header and a footer: pulling the child down from its
 * top past a threshold refreshes ({@link OnHeaderRefreshListener}), pulling it up from its bottom loads more
 * ({@link OnFooterRefreshListener}). The header or footer stays shown until the matching *Complete call.
 */
public class PullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_HEADER = 1;
    private static final int STATE_PULL_FOOTER = 2;

    private final TextView headerView;
    private final TextView footerView;
    private final int touchSlop;
    private final int threshold;
    private View content;
    private boolean headerEnabled = true;
    private boolean footerEnabled = true;
    private boolean headerRefreshing;
    private boolean footerRefreshing;
    private int pullState = STATE_IDLE;
    private float downY;
    private OnHeaderRefreshListener onHeaderRefreshListener;
    private OnFooterRefreshListener onFooterRefreshListener;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        headerView = makeIndicator(context);
        footerView = makeIndicator(context);
    }

    private static TextView makeIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildCount() > 0 ? getChildAt(0) : null;
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        onHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        onFooterRefreshListener = listener;
    }

    /** Turns pulling down to refresh and pulling up to load more on or off. */
    public void setPullEnable(boolean header, boolean footer) {
        headerEnabled = header;
        footerEnabled = footer;
    }

    /** Hides the header and the footer at once, whatever their state. */
    public void setInVisiable() {
        headerRefreshing = false;
        footerRefreshing = false;
        setIndicatorHeight(headerView, 0, null);
        setIndicatorHeight(footerView, 0, null);
    }

    public void onHeaderRefreshComplete() {
        headerRefreshing = false;
        setIndicatorHeight(headerView, 0, null);
    }

    public void onFooterRefreshComplete() {
        footerRefreshing = false;
        setIndicatorHeight(footerView, 0, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || headerRefreshing || footerRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullState = STATE_IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && headerEnabled && !content.canScrollVertically(-1)) {
                    pullState = STATE_PULL_HEADER;
                } else if (dy < -touchSlop && footerEnabled && !content.canScrollVertically(1)) {
                    pullState = STATE_PULL_FOOTER;
                }
                break;
            default:
                break;
        }
        return pullState != STATE_IDLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pullState == STATE_IDLE) {
            return super.onTouchEvent(ev);
        }
        int distance = (int) Math.abs(ev.getY() - downY) / 2;
        boolean header = pullState == STATE_PULL_HEADER;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setIndicatorHeight(header ? headerView : footerView, Math.min(distance, threshold * 2),
                        distance >= threshold ? "松开刷新" : (header ? "下拉刷新" : "上拉加载更多"));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pullState = STATE_IDLE;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance >= threshold) {
                    if (header) {
                        headerRefreshing = true;
                        setIndicatorHeight(headerView, threshold, "正在刷新...");
                        if (onHeaderRefreshListener != null) {
                            onHeaderRefreshListener.onHeaderRefresh(this);
                        }
                    } else {
                        footerRefreshing = true;
                        setIndicatorHeight(footerView, threshold, "正在加载...");
                        if (onFooterRefreshListener != null) {
                            onFooterRefreshListener.onFooterRefresh(this);
                        }
                    }
                } else {
                    setIndicatorHeight(header ? headerView : footerView, 0, null);
                }
                return true;
            default:
                return true;
        }
    }

    private void setIndicatorHeight(TextView indicator, int height, CharSequence text) {
        if (text != null) {
            indicator.setText(text);
        }
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.height = height;
        indicator.setLayoutParams(lp);
        indicator.setVisibility(height > 0 ? VISIBLE : GONE);
    }
}
