/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx): a RecyclerView with pull-to-refresh and
 * load-more. Dragging down at the top grows the refresh header and a release past its height calls
 * the OnRefreshListener; scrolling to the last row calls the OnLoadMoreListener. refreshComplete
 * ends either one, setNoMore stops further loading. Inside a CoordinatorLayout the pull only works
 * while the AppBarLayout is expanded (appbarState).
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;
import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.google.android.material.appbar.AppBarLayout;

public class LRecyclerView extends RecyclerView {
    private static final float DRAG_RATE = 2.0f;

    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean mNoMore;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private IRefreshHeader mRefreshHeader;
    private ILoadMoreFooter mLoadMoreFooter;
    private LRecyclerViewAdapter mWrapAdapter;
    private View mEmptyView;
    private float mLastY = -1;
    private float mSumOffSet;
    private int mPageSize;
    private String mLoadingHint = "正在加载...";
    private String mNoMoreHint = "已经全部为你呈现了";
    /** Written by the app bar listener (and by subclasses through reflection). */
    private AppBarStateChangeListener.State appbarState = AppBarStateChangeListener.State.EXPANDED;

    private final AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.getInnerAdapter().unregisterAdapterDataObserver(mEmptyObserver);
        }
        mWrapAdapter = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        if (mWrapAdapter != null) {
            if (mPullRefreshEnabled) mWrapAdapter.setRefreshHeader(obtainRefreshHeader());
            if (mLoadMoreEnabled) mWrapAdapter.setLoadMoreFooter(obtainLoadMoreFooter());
            mWrapAdapter.getInnerAdapter().registerAdapterDataObserver(mEmptyObserver);
        }
        super.setAdapter(adapter);
        checkEmpty();
    }

    private IRefreshHeader obtainRefreshHeader() {
        if (mRefreshHeader == null) mRefreshHeader = new SimpleRefreshHeader(getContext());
        return mRefreshHeader;
    }

    private ILoadMoreFooter obtainLoadMoreFooter() {
        if (mLoadMoreFooter == null) mLoadMoreFooter = new SimpleLoadMoreFooter(getContext());
        return mLoadMoreFooter;
    }

    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
        if (mWrapAdapter != null && mPullRefreshEnabled) mWrapAdapter.setRefreshHeader(refreshHeader);
    }

    public void setLoadMoreFooter(ILoadMoreFooter loadMoreFooter) {
        setLoadMoreFooter(loadMoreFooter, false);
    }

    /** isCustom: the footer is the app's own view and keeps its own layout params. */
    public void setLoadMoreFooter(ILoadMoreFooter loadMoreFooter, boolean isCustom) {
        mLoadMoreFooter = loadMoreFooter;
        if (!isCustom && loadMoreFooter.getFootView().getLayoutParams() == null) {
            loadMoreFooter.getFootView().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        loadMoreFooter.setOnClickLoadMoreListener(this::startLoadMore);
        if (mWrapAdapter != null && mLoadMoreEnabled) mWrapAdapter.setLoadMoreFooter(loadMoreFooter);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
        if (mWrapAdapter != null) mWrapAdapter.setRefreshHeader(enabled ? obtainRefreshHeader() : null);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (!enabled) mLoadingData = false;
        if (mWrapAdapter != null) mWrapAdapter.setLoadMoreFooter(enabled ? obtainLoadMoreFooter() : null);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkEmpty();
    }

    private void checkEmpty() {
        if (mEmptyView == null || mWrapAdapter == null) return;
        boolean empty = mWrapAdapter.getInnerAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
    }

    /** Calls the refresh listener (also while pulling is off), showing the refresh header when pulling is on. */
    public void refresh() {
        if (mRefreshing || mRefreshListener == null) return;
        mRefreshing = true;
        mNoMore = false;
        scrollToPosition(0);
        if (mRefreshHeader != null && mPullRefreshEnabled) mRefreshHeader.onRefreshing();
        mRefreshListener.onRefresh();
    }

    /** Refreshes even while a page is loading: the load is forgotten and the list starts over. */
    public void forceToRefresh() {
        if (mLoadingData && mLoadMoreFooter != null) mLoadMoreFooter.onComplete();
        mLoadingData = false;
        refresh();
    }

    /** Ends a refresh or a load-more; pageSize is the number of rows that request brought. */
    public void refreshComplete(int pageSize) {
        mPageSize = pageSize;
        if (mRefreshing) {
            mRefreshing = false;
            if (mRefreshHeader != null) mRefreshHeader.refreshComplete();
        }
        if (mLoadingData) {
            mLoadingData = false;
            if (mLoadMoreFooter != null) {
                if (mNoMore) mLoadMoreFooter.onNoMore();
                else mLoadMoreFooter.onComplete();
            }
        }
        checkEmpty();
    }

    /** Ends a refresh or load-more; no more pages are asked for when noMore is set or total rows are shown. */
    public void refreshComplete(int pageSize, int total, boolean noMore) {
        refreshComplete(pageSize);
        int shown = mWrapAdapter != null ? mWrapAdapter.getInnerAdapter().getItemCount() : 0;
        if (noMore || shown >= total) setNoMore(true);
    }

    /** Texts of the built-in load-more footer; an empty text keeps the default one. */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        if (!loading.isEmpty()) mLoadingHint = loading;
        if (!noMore.isEmpty()) mNoMoreHint = noMore;
    }

    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        mNoMore = noMore;
        if (mLoadMoreFooter != null) {
            if (noMore) mLoadMoreFooter.onNoMore();
            else mLoadMoreFooter.onComplete();
        }
    }

    private void startLoadMore() {
        if (mLoadMoreListener == null || !mLoadMoreEnabled || mRefreshing || mLoadingData || mNoMore) return;
        mLoadingData = true;
        if (mLoadMoreFooter != null) mLoadMoreFooter.onLoading();
        mLoadMoreListener.onLoadMore();
    }

    private int findLastVisiblePosition(LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = RecyclerView.NO_POSITION;
            for (int p : last) max = Math.max(max, p);
            return max;
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager manager = getLayoutManager();
        if (state != SCROLL_STATE_IDLE || manager == null || getAdapter() == null) return;
        int last = findLastVisiblePosition(manager);
        int count = getAdapter().getItemCount();
        // a load-more footer shows nothing (no height) until it loads: the row above it is the list's last
        if (mLoadMoreFooter != null && mLoadMoreFooter.getFootView().getHeight() == 0) count--;
        if (count > 0 && last >= count - 1) {
            startLoadMore();
        }
    }

    private boolean isHeaderOnTop() {
        if (mRefreshHeader == null || mWrapAdapter == null) return false;
        View header = mRefreshHeader.getHeaderView();
        return header.getParent() == this && getChildAdapterPosition(header) == 0 && header.getTop() >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) mLastY = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                mSumOffSet = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = (e.getRawY() - mLastY) / DRAG_RATE;
                mLastY = e.getRawY();
                mSumOffSet += deltaY;
                if (mPullRefreshEnabled && !mRefreshing && isHeaderOnTop()
                        && appbarState == AppBarStateChangeListener.State.EXPANDED) {
                    mRefreshHeader.onMove(deltaY, mSumOffSet);
                    if (mRefreshHeader.getVisibleHeight() > 0) return false;
                }
                break;
            default:
                mLastY = -1;
                if (mPullRefreshEnabled && !mRefreshing && isHeaderOnTop()
                        && appbarState == AppBarStateChangeListener.State.EXPANDED
                        && mRefreshHeader.onRelease() && mRefreshListener != null) {
                    mRefreshing = true;
                    mNoMore = false;
                    mRefreshListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof CoordinatorLayout)) {
            parent = parent.getParent();
        }
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout layout = (CoordinatorLayout) parent;
            for (int i = layout.getChildCount() - 1; i >= 0; i--) {
                if (layout.getChildAt(i) instanceof AppBarLayout) {
                    ((AppBarLayout) layout.getChildAt(i)).addOnOffsetChangedListener(new AppBarStateChangeListener() {
                        @Override
                        public void onStateChanged(AppBarLayout appBarLayout, State state) {
                            appbarState = state;
                        }
                    });
                    break;
                }
            }
        }
    }

    /** Header used when the app sets none: a line of text whose height follows the drag. */
    private static class SimpleRefreshHeader extends TextView implements IRefreshHeader {
        private final int mThreshold;
        private int mState;

        SimpleRefreshHeader(Context context) {
            super(context);
            mThreshold = Math.round(48 * context.getResources().getDisplayMetrics().density);
            setGravity(Gravity.CENTER);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            onReset();
        }

        private void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        @Override
        public void onReset() {
            mState = 0;
            setText("下拉刷新");
        }

        @Override
        public void onPrepare() {
            mState = 1;
            setText("释放立即刷新");
        }

        @Override
        public void onRefreshing() {
            mState = 2;
            setText("正在刷新...");
            setVisibleHeight(mThreshold);
        }

        @Override
        public void onMove(float offSet, float sumOffSet) {
            if (getVisibleHeight() > 0 || offSet > 0) {
                setVisibleHeight(getVisibleHeight() + Math.round(offSet));
                if (mState < 2) {
                    if (getVisibleHeight() > mThreshold) onPrepare();
                    else onReset();
                }
            }
        }

        @Override
        public boolean onRelease() {
            boolean refreshing = mState == 1;
            if (refreshing) onRefreshing();
            else if (mState != 2) setVisibleHeight(0);
            return refreshing;
        }

        @Override
        public void refreshComplete() {
            onReset();
            setVisibleHeight(0);
        }

        @Override
        public View getHeaderView() {
            return this;
        }

        @Override
        public int getVisibleHeight() {
            return getLayoutParams().height;
        }

        @Override
        public int getVisibleWidth() {
            return getWidth();
        }

        @Override
        public int getType() {
            return 0;
        }
    }

    /** Footer used when the app sets none: one line of text telling the load-more state. */
    private class SimpleLoadMoreFooter extends TextView implements ILoadMoreFooter {
        SimpleLoadMoreFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            onReset();
        }

        @Override
        public void onReset() {
            setVisibility(GONE);
        }

        @Override
        public void onLoading() {
            setVisibility(VISIBLE);
            setText(mLoadingHint);
        }

        @Override
        public void onComplete() {
            setVisibility(GONE);
        }

        @Override
        public void onNoMore() {
            setVisibility(VISIBLE);
            setText(mNoMoreHint);
        }

        @Override
        public View getFootView() {
            return this;
        }
    }
}
