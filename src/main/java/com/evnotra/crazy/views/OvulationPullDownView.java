package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView inside a pull-to-refresh frame: pulling the list down from its top past a threshold, or a
 * call such as {@link #refreshView()}, shows the header (the list's own first header view) and calls
 * {@link OnPullDownListener#onRefresh()}; a scroll of the user's that ends at the bottom, with auto-load on, calls
 * {@link OnPullDownListener#onMore()} and shows the footer until the caller reports the page with
 * {@link #notifyDidMore()}. {@link #setEnding(boolean)} marks the last page.
 */
public class OvulationPullDownView extends LinearLayout {

    /** Told when the user (or the code) asks for a fresh first page or for the next page. */
    public interface OnPullDownListener {
        void onRefresh();

        void onMore();
    }

    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "松开刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";
    private static final String TEXT_LOADING_MORE = "正在加载...";
    private static final String TEXT_ENDING = "没有更多了";

    private final TextView headerView;
    private final ListView listView;
    private final TextView footerView;
    private final int touchSlop;
    private final int refreshThreshold;

    private OnPullDownListener onPullDownListener;
    private boolean autoLoadAtBottom;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean headerShown = true;
    private boolean footerShown = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean ending;
    private int minItemsToFetchMore;

    private float downY;
    private boolean dragging;

    public OvulationPullDownView(Context context) {
        this(context, null);
    }

    public OvulationPullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshThreshold = (int) (60 * density);

        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setText(TEXT_PULL);
        headerView.setVisibility(GONE);
        LinearLayout headerFrame = new LinearLayout(context); // the list's first header, as its callers count positions
        headerFrame.addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        listView.addHeaderView(headerFrame, null, false);

        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setText(TEXT_LOADING_MORE);
        footerView.setVisibility(GONE);
        LinearLayout footerFrame = new LinearLayout(context);
        footerFrame.addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView.addFooterView(footerFrame, null, false);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (autoLoadAtBottom && scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public ListView getListView() {
        return listView;
    }

    public void setOnPullDownListener(OnPullDownListener listener) {
        onPullDownListener = listener;
    }

    /** Whether the user's scroll to the bottom of the list asks for the next page by itself. */
    public void setAutoLoadAtButtom(boolean autoLoad) {
        autoLoadAtBottom = autoLoad;
    }

    /** Turns fetching the next page on or off; it runs only while the list holds at least minItems rows. */
    public void enableFetchMore(boolean enable, int minItems) {
        loadMoreEnabled = enable;
        minItemsToFetchMore = minItems;
        if (!enable) {
            footerView.setVisibility(GONE);
        }
    }

    /** Marks whether the last page has been loaded; while ended, no further page is asked for. */
    public void setEnding(boolean isEnding) {
        ending = isEnding;
        loadingMore = false;
        setFooterTextView();
        if (ending && footerShown && listView.getCount() > listView.getHeaderViewsCount() + listView.getFooterViewsCount()) {
            footerView.setVisibility(VISIBLE);
        } else if (!ending) {
            footerView.setVisibility(GONE);
        }
    }

    /** Puts the footer's text in line with the current state: loading the next page, or no more pages. */
    public void setFooterTextView() {
        footerView.setText(ending ? TEXT_ENDING : TEXT_LOADING_MORE);
    }

    // ---- refresh ----

    /** Shows the refreshing header and asks the listener for the first page. */
    public void refreshView() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (headerShown) {
            setHeaderHeight(refreshThreshold);
            headerView.setText(TEXT_REFRESHING);
        }
        listView.setSelection(0);
        if (onPullDownListener != null) {
            onPullDownListener.onRefresh();
        }
    }

    public void autoRefresh() {
        refreshView();
    }

    public void startRefresh() {
        refreshView();
    }

    public void startLoad() {
        refreshView();
    }

    public void showLoadingView() {
        refreshView();
    }

    /** Ends the refresh: hides the header and lets the next pull or page start. */
    public void refreshComplete() {
        refreshing = false;
        hideLoadingView();
    }

    public void notifyRefreshComplete() {
        refreshComplete();
    }

    public void finishRefresh() {
        refreshComplete();
    }

    public void hideLoadingView() {
        setHeaderHeight(0);
        headerView.setText(TEXT_PULL);
    }

    public void resetHeader() {
        refreshing = false;
        hideLoadingView();
    }

    public void setShowHeader() {
        headerShown = true;
    }

    public void setHideHeader() {
        headerShown = false;
        hideLoadingView();
    }

    public void enableRefresh() {
        refreshEnabled = true;
    }

    public void disableRefresh() {
        refreshEnabled = false;
    }

    // ---- load more ----

    /** Ends loading the next page: hides the footer unless the list has ended. */
    public void notifyDidMore() {
        loadingMore = false;
        setFooterTextView();
        if (!ending) {
            footerView.setVisibility(GONE);
        }
    }

    public void notifyLoadMoreComplete() {
        notifyDidMore();
    }

    public void notifyMoreComplete() {
        notifyDidMore();
    }

    public void finishLoadMore() {
        notifyDidMore();
    }

    public void hidePullMoreView() {
        footerView.setVisibility(GONE);
    }

    public void resetFooter() {
        loadingMore = false;
        ending = false;
        setFooterTextView();
        footerView.setVisibility(GONE);
    }

    public void setShowFooter() {
        footerShown = true;
    }

    public void setHideFooter() {
        footerShown = false;
        footerView.setVisibility(GONE);
    }

    public void enableLoadMore() {
        loadMoreEnabled = true;
    }

    public void disableLoadMore() {
        loadMoreEnabled = false;
        footerView.setVisibility(GONE);
    }

    private void loadMore() {
        int rows = listView.getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount();
        if (!loadMoreEnabled || ending || loadingMore || refreshing || rows <= 0 || rows < minItemsToFetchMore) {
            return;
        }
        loadingMore = true;
        setFooterTextView();
        if (footerShown) {
            footerView.setVisibility(VISIBLE);
        }
        if (onPullDownListener != null) {
            onPullDownListener.onMore();
        }
    }

    // ---- pulling ----

    private boolean listAtTop() {
        if (listView.getChildCount() == 0) {
            return true;
        }
        return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!refreshEnabled || !headerShown || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && listAtTop()) {
                    dragging = true;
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
                int pulled = (int) Math.max(0, (ev.getY() - downY) / 2);
                setHeaderHeight(Math.min(pulled, refreshThreshold * 2));
                headerView.setText(pulled >= refreshThreshold ? TEXT_RELEASE : TEXT_PULL);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && (ev.getY() - downY) / 2 >= refreshThreshold) {
                    refreshView();
                } else {
                    hideLoadingView();
                }
                return true;
            default:
                return true;
        }
    }

    private void setHeaderHeight(int height) {
        LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
        lp.height = height;
        headerView.setLayoutParams(lp);
        headerView.setVisibility(height > 0 ? View.VISIBLE : View.GONE);
    }
}
