/*
 * Shows a looping feed of items that enter at the bottom of this layout, climb one step at a time,
 * then fade out. A runnable reposts itself every 2000 ms. Each run pops one item from a stack and
 * asks the caller's ViewFactory for its view, reusing views from a pool. It then adds the view
 * bottom-aligned and starts a chain of bottom-margin animations. When a chain ends, the view is
 * removed and pooled. The loop stops when the stack is empty, no factory is set or the view is
 * detached; addData or reattachment restarts it once some animation has run.
 */
package com.evnotra.crazy.views.DanMu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.evnotra.crazy.entity.LiveDanMu;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 首页 弹幕View  增加点赞信息
 */

public class IndexDanMu extends FrameLayout {

    /**
     * Number of upward steps each item takes after entering; also sets the repost interval,
     * keep_num * 500 = 2000 ms.
     */
    private final int keep_num = 4;
    /**
     * Replaced in init with 40 dp in pixels; each animation step shifts the bottom margin by this
     * much.
     */
    private int space = 150; // 位移距离
    private final int anim_time = 800; // 维持时间 ms
    private final int dm_intrv = 1200; // 滚动间隔时间  ms
    private View lastItemView;
    /**
     * Set for the most recently started item; non-null means playback has run at least once, which
     * addData and onAttachedToWindow use to decide whether to restart.
     */
    private AnimatorSet animatorSet;

    /**
     * Pending items, popped from the top: setDatas pushes in reverse to keep list order, while
     * addData items go on top and are shown next.
     */
    private Stack<DanMuInfo> datas;
    /**
     * Views removed after their animation finished, handed back to the factory for reuse.
     */
    private Stack<View> recycledViewPool;
    private ViewFactory viewFactroy;
    private boolean isDetachFromeWindow = false;
    /**
     * True from play() until a run of the runnable finds nothing it can show.
     */
    private boolean isLooping = false;
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {

            if (datas.isEmpty() || viewFactroy == null || isDetachFromeWindow) {
                isLooping = false;
                return;
            }

            DanMuInfo danMuInfo = datas.pop();

            final View view = getItemView(danMuInfo);

            // -2 is WRAP_CONTENT for both sizes; the fresh params start the bottom margin at 0,
            // which the first step captures as its base.
            LayoutParams layoutParams = new LayoutParams(-2, -2);
            layoutParams.gravity = Gravity.BOTTOM;
            // Kept invisible while it is added and its animation chain is built; startAnim shows
            // it.
            view.setVisibility(INVISIBLE);
            addView(view, layoutParams);

            startAnim(view);

            // The 2000 ms interval matches each later step's 1200 ms delay plus 800 ms run, so
            // older items rise one step as each new one enters.
            postOnAnimationDelayed(this, keep_num * 500);
        }
    };

    /**
     * Builds or rebinds an item view; recycledPoolView is a pooled view with alpha reset to 1, or
     * null when the pool is empty.
     */
    public interface ViewFactory {
        @NonNull View getView(ViewGroup container, @Nullable View recycledPoolView, @NonNull DanMuInfo dm);
    }

    public IndexDanMu(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public IndexDanMu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IndexDanMu(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public IndexDanMu(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        datas = new Stack<>();
        space = DensityUtil.dip2px(40);
        recycledViewPool = new Stack<>();
    }

    /**
     * Last step: after the 1200 ms pause, rises by space while alpha goes from 1 to 0 over the
     * same 800 ms.
     */
    @NonNull
    private AnimatorSet getMoveAnimEnd(View view) {
        AnimatorSet animatorSet = new AnimatorSet();

        ValueAnimator moveAnim = getBaseMoveAnim(view, 0, space);

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        alphaAnim.setDuration(anim_time);

        animatorSet.playTogether(moveAnim, alphaAnim);
        animatorSet.setStartDelay(dm_intrv);

        return animatorSet;
    }

    @NonNull
    private ValueAnimator getMoveAnimMidder(View view) {
        ValueAnimator valueAnimator = getBaseMoveAnim(view, 0, space);

        valueAnimator.setStartDelay(dm_intrv);

        return valueAnimator;
    }

    @NonNull
    private ValueAnimator getMoveAnimStart(View view) {
        return getBaseMoveAnim(view, -space, space);
    }

    /**
     * Animates bottomMargin as base plus a value running from start to start + space; e.g. the
     * entry step goes from base - space to base, and each later step from base to base + space.
     */
    @NonNull
    private ValueAnimator getBaseMoveAnim(View view, int start, int space) {
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(new int[]{start, start + space});
        valueAnimator.setDuration(anim_time);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            // Captured on this animator's first frame, so each step in the chain builds on the
            // margin the previous step left.
            public int baseMargin = Integer.MIN_VALUE;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();

                if (baseMargin == Integer.MIN_VALUE) {
                    baseMargin = layoutParams.bottomMargin;
                }
                layoutParams.bottomMargin = baseMargin + (int) animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });
        return valueAnimator;
    }

    /**
     * Chains one entry step, keep_num - 1 middle steps and one end step: with keep_num 4 the
     * margin goes from -space to 4 * space over 800 + 3 * 2000 + 2000 = 8800 ms.
     */
    private void startAnim(View view) {
        animatorSet = new AnimatorSet();

        ArrayList<Animator> array = new ArrayList<>();

        array.add(getMoveAnimStart(view));

        for (int i = 1; i < keep_num; i++) {
            array.add(getMoveAnimMidder(view));
        }

        array.add(getMoveAnimEnd(view));
        animatorSet.playSequentially(array);

        // Once faded out, the view leaves the layout and waits in the pool for a later item.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
                recycledViewPool.push(view);
            }
        });

        animatorSet.start();
        view.setVisibility(VISIBLE);
    }

    private View getItemView(DanMuInfo item) {
        View convertView = null;
        if (!recycledViewPool.isEmpty()) {
            convertView = recycledViewPool.pop();
            // The end step left it at alpha 0, so full opacity is restored before reuse.
            convertView.setAlpha(1);
        }
        return viewFactroy.getView(this, convertView, item);
    }

    /**
     * Schedules the runnable for the next animation frame; items and a factory must be set first,
     * or that run ends the loop at once.
     */
    public void play() {
        isLooping = true;
        postOnAnimation(runnable);
    }

    /**
     * Null is ignored; new items land on top of any still queued, so they play before the older
     * ones.
     */
    public void setDatas(List<? extends DanMuInfo> datas) {
        if (datas != null) {
            for (int i = datas.size() - 1; i >= 0 ; i--) {
                this.datas.add(datas.get(i));
            }
        }
    }

    public void setViewFactory(ViewFactory viewFactroy) {
        this.viewFactroy = viewFactroy;
    }

    public void setDatasAndViewFactory(List<? extends DanMuInfo> datas, ViewFactory viewFactroy) {
        setDatas(datas);
        setViewFactory(viewFactroy);
    }

    /**
     * Pushed on top, so this item is the next one shown.
     */
    public void addData(LiveDanMu.DataEntity2 item) {
        datas.add(item);

        // Restarts playback only if an animation has run before and the loop has stopped; before
        // the first play this just queues the item.
        if (this.animatorSet != null && !isLooping) {
            play();
        }
    }

    /**
     * Queues a "like" entry carrying the given user name, a fixed message text and the current
     * time.
     */
    public void addDanMuLike(String userName) {
        LiveDanMu.DataEntity2 dataEntity = new LiveDanMu.DataEntity2();
        // The timestamp is stored in seconds so it fits in an int.
        dataEntity.setDateline((int) (System.currentTimeMillis() / 1000));

        LiveDanMu.DataEntity2.MessageEntity messageEntity = new LiveDanMu.DataEntity2.MessageEntity();
        messageEntity.setContent("为主播 点了个赞");
        messageEntity.setType("like");

        dataEntity.setMessage(messageEntity);
        dataEntity.setUsername(userName);

        addData(dataEntity);
    }

    /**
     * Resumes a stopped loop, but only once some item has already been animated.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isDetachFromeWindow = false;
        if (this.animatorSet != null && !isLooping) {
            play();
        }
    }

    /**
     * The runnable checks this flag on its next run and ends the loop there.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isDetachFromeWindow = true;
    }
}
