/*
 * Shows up to MAX_LENGTH circular avatars overlapping in a row, and cycles them like a ticker when
 * more URLs are supplied. setAvatars builds the children and leaves the unused URLs queued in
 * avatarList. start posts animationRunnable, which slides every child left by one step. When the
 * last child's slide ends, the leftmost avatar is recycled to the right end with the next queued
 * URL and the runnable is posted again. stop removes the pending post of the runnable, and a slide
 * still running when stop or setAvatars is called does not post it again.
 */
package com.evnotra.crazy.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedList;
import java.util.List;

public class TranslateAvatarsLayout extends FrameLayout {

    /**
     * childSize is the avatar edge in dp and chongdie the overlap in dp, so each avatar starts
     * childSize - chongdie = 15 dp to the right of the previous one.
     */
    int MAX_LENGTH = 6;
    int childSize = 20;
    int chongdie = 5;

    /**
     * 数据Q
     */
    private LinkedList<String> avatarList;
    /**
     * True only when some URLs are left queued to rotate in; the runnable checks it on every run,
     * so start does nothing visible otherwise.
     */
    private boolean isCanScroll = false;
    private boolean isRunning = false;

    /**
     * 轮播动过
     */
    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isCanScroll) return;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                // All children animate at once with the same 500 ms duration, so only the last
                // child's end listener is used to trigger the recycle step.
                getTrans2(childAt, i == childCount - 1);
            }
        }
    };

    public TranslateAvatarsLayout(Context context) {
        super(context);
        init();
    }

    public TranslateAvatarsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TranslateAvatarsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TranslateAvatarsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        avatarList = new LinkedList<>();
    }

    /**
     * Stops pending rotation and rebuilds from scratch; a null list just leaves the layout empty.
     */
    public void setAvatars(@Nullable List<String> list){
        stop();
        avatarList.clear();
        removeAllViews();
        if (list != null)
        avatarList.addAll(list);
        isCanScroll = avatarList.size() > MAX_LENGTH;

        // Example: 9 URLs give 6 children, with 3 URLs left in avatarList and scrolling on; 6 or
        // fewer URLs give no scrolling and an empty queue.
        int length = Math.min(MAX_LENGTH,avatarList.size());
        for (int k = 0; k < length; k++) {
            // 设置头像资源
            CircleImageView avatarView = new CircleImageView(getContext());
            // Must be fetched before addView, since the margin is derived from the current child
            // count.
            FrameLayout.LayoutParams layoutParams = getlayoutParams();
            avatarView.setLayoutParams(layoutParams);
            String avatarUrl = avatarList.pop();
            ImageLoader.getInstance().loadImage(getContext(),avatarUrl,avatarView);
            // The URL is stored in the view's tag so the recycle step can send it back to the
            // queue.
            avatarView.setTag(avatarUrl);
            addView(avatarView);
        }
    }

    private LayoutParams getlayoutParams() {
        int wh = DensityUtil.dip2px(childSize);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(wh, wh);
        // Child k sits at k * 15 dp; with 5 children present, the next one goes to 75 dp.
        params.leftMargin = getChildCount() * DensityUtil.dip2px(childSize - chongdie);
        return params;
    }



    private void getTrans2(final View v, final boolean isLast) {
        final int w = DensityUtil.dip2px(childSize - chongdie);
        final LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
        // Animates leftMargin one step to the left and re-lays out on each frame; child 0 moves
        // from 0 to -15 dp, past the start edge.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutParams.leftMargin, layoutParams.leftMargin - w)
                .setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LayoutParams params = (LayoutParams) v.getLayoutParams();
                int leftMargin = (int) animation.getAnimatedValue();
                params.leftMargin = leftMargin;
                requestLayout();
            }
        });
        if (isLast) {
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!isRunning || v.getParent() != TranslateAvatarsLayout.this) return;
                    // Child 0 now sits at -15 dp. It is removed, its URL is appended to the queue
                    // and the queue's head is loaded into it, so the queue works as a ring.
                    ImageView csv = (ImageView) getChildAt(0);
                    removeView(csv);
                    String oldUrl = (String) csv.getTag();
                    avatarList.add(oldUrl);
                    String url = avatarList.pop();
                    ImageLoader.getInstance().loadImage(getContext(),url, csv);
                    csv.setTag(url);
                    // With five children left this yields 75 dp, the slot the last avatar just
                    // vacated; the view reappears there with a 100 ms scale-in from its centre.
                    csv.setLayoutParams(getlayoutParams());
                    addView(csv);
                    csv.startAnimation(getAddAnimation());
                    // Schedules the next cycle one second after this one finishes.
                    internalPost();
                }
            });
        }
        valueAnimator.start();
    }

    private Animation getAddAnimation() {
        Animation addAnimtion = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        addAnimtion.setDuration(100);
        return addAnimtion;
    }

    public void start(){
        isRunning = true;
        internalPost();
    }

    private void internalPost(){
        // Removing first keeps at most one pending run, so repeated start calls don't stack
        // cycles.
        removeCallbacks(animationRunnable);
        // postOnAnimationDelayed exists only from API 16, so older devices fall back to
        // postDelayed.
        if (Build.VERSION.SDK_INT >= 16) {
            postOnAnimationDelayed(animationRunnable,1000);
        } else {
            postDelayed(animationRunnable,1000);
        }
    }

    public void stop() {
        isRunning = false;
        removeCallbacks(animationRunnable);
    }
}
