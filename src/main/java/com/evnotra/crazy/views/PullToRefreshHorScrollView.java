/*
 * A horizontal scroll view whose single child is a LinearLayout row, with an inflated header as
 * its first item. The header is hidden by a negative left padding equal to its measured width, and
 * it is revealed as the user drags right from the starting scroll position. onTouchEvent drives a
 * state machine (DONE, PULL_To_REFRESH, RELEASE_To_REFRESH, REFRESHING), and
 * changeHeaderViewByState applies each state to the header's padding, icon and animation. Entering
 * REFRESHING calls the refresh listener, and the header stays open until onRefreshComplete returns
 * it to DONE. Every down, move and up event is also offered to an OnScrollOverListener, which can
 * consume it before the superclass scrolls.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.lib.utilandview.utils.DensityUtil;

public class PullToRefreshHorScrollView extends HorizontalScrollView {

    private static final String TAG = "listview";

    /**
     * Static, so one flag is shared by every instance; the touch handler sets it to true whenever
     * a release starts a refresh.
     */
    public static boolean canRefleash = true;
    /**
     * 下拉刷新 提示View
     */
    private TextView tipsTextview;
    /**
     * Header row holding the tip text and progress icon; its left padding slides it in and out,
     * with -headContentWidth hiding it and 0 showing it fully.
     */
    private LinearLayout headView;

    // 实际的padding的距离与界面上偏移距离的比例
    private final static int RATIO = 3;

    private LayoutInflater inflater;

    /**
     * Measured once in addContentView; it is both the hiding offset and the pull distance, after
     * dividing by RATIO, needed to reach RELEASE_To_REFRESH.
     */
    private int headContentWidth;

    /**
     * View-relative X where the current pull began; the pull distance is always tempX - startX.
     */
    private int startX;

    /**
     * 初始化时的横向滚动位置
     */
    private int firstItemIndex;

    /**
     * True once startX is recorded for the current gesture; ACTION_UP clears it so the next
     * gesture records a fresh start.
     */
    private boolean isRecored;

    /**
     * Set when the pull crosses into RELEASE_To_REFRESH; cleared on release and when
     * PULL_To_REFRESH is shown again.
     */
    private boolean isBack;

    private ImageView ivProgress;
    private Animation rotateAnimation;

    /**
     * Values held in state; REFRESHING and LOADING both block the pull logic and the release
     * handling.
     */
    private final static int RELEASE_To_REFRESH = 0;
    private final static int PULL_To_REFRESH = 1;
    private final static int REFRESHING = 2;
    private final static int DONE = 3;
    private final static int LOADING = 4;

    // 实际状态
    private int state;

    private LinearLayout llContent;
    private int mBottomPosition;
    /**
     * Raw screen X of the previous event, used only to compute deltaX for onMotionMove; every exit
     * from onTouchEvent updates it.
     */
    private int mLastX;

    /**
     * 滚动到边界的监听。
     */
    public interface OnScrollOverListener {
        /**
         * 开始touch
         *
         * @param ev 事件
         * @return true：拦截并消费事件；false：不处理继续传递
         */
        boolean onMotionDown(MotionEvent ev);

        /**
         * 移动
         *
         * @param ev     事件
         * @param deltaX 与上一次触摸位置的水平差值
         * @return true：拦截并且消费事件，不再传递；false：不处理，继续传递
         */
        boolean onMotionMove(MotionEvent ev, int deltaX);

        /**
         * Up事件
         *
         * @param ev 事件
         * @return true：拦截并消费事件；false：不处理继续传递
         */
        boolean onMotionUp(MotionEvent ev);

        boolean onListViewTopAndPullDown(int delta);

        boolean onListViewBottomAndPullUp(int delta);
    }

    /**
     * The default returns false everywhere, so every event falls through to HorizontalScrollView
     * until setOnScrollOverListener replaces it.
     */
    private OnScrollOverListener mOnScrollOverListener = new OnScrollOverListener() {
        @Override
        public boolean onMotionDown(MotionEvent ev) {
            return false;            // 我不处理事件，即不拦截
        }

        @Override
        public boolean onMotionMove(MotionEvent ev, int delta) {
            return false;
        }

        @Override
        public boolean onMotionUp(MotionEvent ev) {
            return false;
        }

        @Override
        public boolean onListViewTopAndPullDown(int delta) {
            return false;
        }

        @Override
        public boolean onListViewBottomAndPullUp(int delta) {
            return false;
        }
    };

    /**
     * Always reports that it can scroll in both directions, whatever the content width.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }

    public PullToRefreshHorScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PullToRefreshHorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshHorScrollView(Context context) {
        super(context);
        init(context);
    }

    /**
     * addContentView runs before getScrollX is read, so firstItemIndex is the scroll position at
     * construction; pulls are only tracked when the view is back at that position.
     */
    private void init(Context context) {
        this.mBottomPosition = 0;
        inflater = LayoutInflater.from(context);
        addContentView();
        firstItemIndex = getScrollX();
        state = DONE;
    }

    private void addContentView() {
        // Inflated with a null parent, so it has no layout params yet and measureView falls back
        // to its own defaults.
        headView = (LinearLayout) inflater.inflate(R.layout.header_ptr_hsv, null);
        tipsTextview = (TextView) headView.findViewById(R.id.head_tipsTextView);
        ivProgress = (ImageView) headView.findViewById(R.id.iv_progress);
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.progress_rotate);
        // Measuring before any layout pass gives the width needed for the hiding padding right
        // away.
        measureView(headView);
        headContentWidth = headView.getMeasuredWidth();
        headView.setPadding(-1 * headContentWidth, 0, 0, 0);
        headView.invalidate();

        llContent = new LinearLayout(getContext());
        llContent.setOrientation(LinearLayout.HORIZONTAL);
        llContent.addView(headView);
        llContent.setGravity(Gravity.CENTER_VERTICAL);
        llContent.setDividerPadding(DensityUtil.dip2px(8.0F));
        addView(llContent);
    }

    public LinearLayout getLlContent() {
        return llContent;
    }

    /**
     * Rebuilding puts the header first in a new llContent; any reference to the old row obtained
     * from getLlContent is left detached.
     */
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        addContentView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action is not masked, so a second finger's pointer events match no case and go
        // straight to super.
        final int action = event.getAction();
        // Raw X is screen-based and feeds only deltaX; the pull distance uses view-relative getX.
        final int x = (int) event.getRawX();
        boolean consume;

        // 取消长按
        this.cancelLongPress();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Tracking starts only when the scroll position equals the initial one, that is,
                // when the row sits at its left edge.
                if (firstItemIndex == getScrollX() && !isRecored) {
                    isRecored = true;
                    startX = (int) event.getX();
                    DebugLog.d(TAG, "在down时候记录当前位置");
                }

                mLastX = x;

                // 把事件转发
                consume = mOnScrollOverListener.onMotionDown(event);
                if (consume) {
                    mLastX = x;
                    return consume;
                }
                break;

            case MotionEvent.ACTION_UP:
                // Releasing during a refresh changes nothing; the header stays open until
                // onRefreshComplete.
                if (state != REFRESHING && state != LOADING) {
                    int lastState = this.state;

                    // The PULL check runs before the RELEASE check, so a release makes at most one
                    // transition: short pulls snap back to DONE and long ones start refreshing.
                    if (this.state == PULL_To_REFRESH) {
                        this.state = DONE;
                        changeHeaderViewByState();
                        DebugLog.d(TAG, "由下拉刷新状态，到done状态");
                    }
                    if (this.state == RELEASE_To_REFRESH) {
                        // changeHeaderViewByState pins the padding to 0 and calls onRefresh
                        // synchronously here.
                        this.state = REFRESHING;
                        changeHeaderViewByState();
                        canRefleash = true;
                        DebugLog.d(TAG, "由松开刷新状态，到done状态");
                    }
                }
                isRecored = false;
                isBack = false;

                // 把事件转发
                consume = mOnScrollOverListener.onMotionUp(event);
                if (consume) {
                    mLastX = x;
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled pull returns the header to DONE without starting a refresh.
                if (state == PULL_To_REFRESH || state == RELEASE_To_REFRESH) {
                    state = DONE;
                    changeHeaderViewByState();
                }
                isRecored = false;
                isBack = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int tempX = (int) event.getX();

                // 下拉刷新
                if (showRefresh) {
                    // Covers gestures whose down happened while the row was scrolled away and
                    // which reached the left edge during the move.
                    if (!isRecored && firstItemIndex == getScrollX()) {
                        DebugLog.d(TAG, "在move时候记录下位置");
                        isRecored = true;
                        startX = tempX;
                    }

                    if (state != REFRESHING && isRecored && state != LOADING) {

                        // 可以松手去刷新了
                        if (state == RELEASE_To_REFRESH) {
                            // 往回推了，推到了足够掩盖head的程度，但是还没有推到全部掩盖的地步
                            if (((tempX - startX) / RATIO < headContentWidth)
                                    && tempX - startX > 0) {
                                // Example: with headContentWidth 60, dragging back to 150 px gives
                                // 150/3 = 50, which is below 60, so the state drops to
                                // PULL_To_REFRESH.
                                state = PULL_To_REFRESH;
                                changeHeaderViewByState();
                            }
                            // 一下子推到头了
                            else if (tempX - startX <= 0) {
                                state = DONE;
                                changeHeaderViewByState();
                                DebugLog.d(TAG, "由松开刷新状态转变到done状态");
                            }
                        }
                        // 还没有到达显示松开刷新的时候,DONE或者是PULL_To_REFRESH状态
                        if (state == PULL_To_REFRESH) {
                            // 拉到可以进入RELEASE_TO_REFRESH的状态
                            if ((tempX - startX) / RATIO >= headContentWidth) {
                                // With headContentWidth 60, a drag of at least 180 px is needed;
                                // integer division makes 179/3 = 59, which stays in
                                // PULL_To_REFRESH.
                                state = RELEASE_To_REFRESH;
                                isBack = true;
                                changeHeaderViewByState();
                                DebugLog.d(TAG, "由done或者下拉刷新状态转变到松开刷新");
                            } else if (tempX - startX <= 0) {
                                state = DONE;
                                changeHeaderViewByState();
                                DebugLog.d(TAG, "由DOne或者下拉刷新状态转变到done状态");
                            }
                        }
                        // Checked after the other states, so a single move can go from DONE to
                        // PULL_To_REFRESH but reaches RELEASE only on a later event.
                        if (state == DONE && (tempX - startX) > 0) {
                            state = PULL_To_REFRESH;
                            changeHeaderViewByState();
                        }

                        // 更新headView的paddingLeft
                        if (state == PULL_To_REFRESH) {
                            // Example: drag 90 with width 60 gives 30 - 60 = -30, leaving 30 of
                            // the header's 60 px visible.
                            int paddingLeft = (tempX - startX) / RATIO + (-1 * headContentWidth);
                            headView.setPadding(paddingLeft, 0, 0, 0);

                        }

                        // 更新headView的paddingLeft
                        if (state == RELEASE_To_REFRESH) {
                            // Same formula past the threshold: drag 240 with width 60 gives 80 -
                            // 60 = 20, opening a 20 px gap left of the fully shown header.
                            int paddingLeft = (tempX - startX) / RATIO - headContentWidth;
                            headView.setPadding(paddingLeft, 0, 0, 0);
                        }
                    }
                }

                // 当前没有内容，则直接调回parent函数
                if (this.getChildCount() == 0) {
                    return super.onTouchEvent(event);
                }

                // 水平移动
                int deltaX = x - mLastX;

                // 把事件转发
                consume = mOnScrollOverListener.onMotionMove(event, deltaX);
                if (consume) {
                    mLastX = x;
                    return true;
                }
                break;
        }

        // Unconsumed events of every kind reach the scroll view here after mLastX is updated.
        mLastX = x;
        return super.onTouchEvent(event);
    }

    /**
     * The listener is called on every down, move and up, so it must be non-null.
     */
    public void setOnScrollOverListener(OnScrollOverListener l) {
        mOnScrollOverListener = l;
    }

    /**
     * 设置滚动到底部时是否自动加载的标志.
     */
    public void setAutoLoadAtButtom(boolean autoload) {
        isAutoloadAtButtom = autoload;
    }

    /**
     * With the fallback params the first spec comes out UNSPECIFIED, so the header measures at its
     * natural width.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.height);
        int lpWidth = p.width;
        int childWidthSpecSize;
        if (lpWidth > 0) {
            childWidthSpecSize = MeasureSpec.makeMeasureSpec(lpWidth, MeasureSpec.EXACTLY);
        } else {
            childWidthSpecSize = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childWidthSpecSize);
    }

    /**
     * When false, the move handler skips pull tracking, but the release handling still runs on
     * whatever state is current.
     */
    public boolean showRefresh = true;
    private boolean isAutoloadAtButtom = false;

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Returns the header to its hidden padding and stops the rotation; call it when the refresh
     * work ends.
     */
    public void onRefreshComplete() {
        state = DONE;
        changeHeaderViewByState();

    }

    /**
     * Opens the header without a gesture and, through changeHeaderViewByState, also invokes
     * onRefresh.
     */
    public void showRefreshView() {
        state = REFRESHING;
        changeHeaderViewByState();
    }

    /**
     * Only DONE and REFRESHING set the padding; in the two pull states the move handler sets it
     * afterwards from the drag distance.
     */
    private void changeHeaderViewByState() {
        switch (state) {
            case RELEASE_To_REFRESH:
                ivProgress.setImageResource(R.drawable.common_img_borefreshloading);
                ivProgress.clearAnimation();
                tipsTextview.setVisibility(View.VISIBLE);

                DebugLog.d(TAG, "当前状态，松开刷新");

                break;
            case PULL_To_REFRESH:
                ivProgress.setImageResource(R.drawable.common_img_borefreshdropdown);
                ivProgress.clearAnimation();
                tipsTextview.setVisibility(View.VISIBLE);
                // 是由RELEASE_To_REFRESH状态转变来的
                if (isBack) {
                    isBack = false;
                }
                DebugLog.d(TAG, "当前状态，下拉刷新");
                break;
            case REFRESHING:
                headView.setPadding(0, 0, 0, 0);
                ivProgress.setImageResource(R.drawable.common_img_borefreshloading);
                ivProgress.clearAnimation();
                ivProgress.startAnimation(rotateAnimation);
                // Runs on the calling thread every time REFRESHING is entered, whether from a
                // release or from showRefreshView.
                onRefreshListener.onRefresh();
                DebugLog.d(TAG, "当前状态,正在刷新...");
                break;
            case DONE:
                headView.setPadding(-1 * headContentWidth, 0, 0, 0);
                ivProgress.clearAnimation();
                DebugLog.d(TAG, "当前状态，done");
                break;
            default:
                break;
        }
    }

    /**
     * The default does nothing, so a refresh only shows the spinning header until a listener is
     * set.
     */
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {

        public void onRefresh() {
        }

    };

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }
}
