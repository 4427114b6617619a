package com.evnotra.crazy.views.listcells;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.evnotra.crazy.entity.GroupChatPostEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bubble on a group chat card of the post list that shows the chat's latest messages one after
 * another ("name: text"), moving on every few seconds while the bound lifecycle is started and
 * pausing while it is stopped.
 */
public class GroupChatCardBubbleView extends FrameLayout {

    private static final long SWITCH_INTERVAL_MS = 2500;

    private final List<GroupChatPostEntity.ListBean.ImGroupMsgListBean> messages = new ArrayList<>();
    private final TextView tvBubble;
    private int index;
    private boolean started;
    private LifecycleOwner boundOwner;

    private final Runnable switcher = new Runnable() {
        @Override
        public void run() {
            if (messages.size() > 1) {
                index = (index + 1) % messages.size();
                showCurrent();
                tvBubble.setAlpha(0f);
                tvBubble.animate().alpha(1f).setDuration(300).start();
            }
            if (started) {
                postDelayed(this, SWITCH_INTERVAL_MS);
            }
        }
    };

    private final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            start();
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            stop();
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            stop();
            owner.getLifecycle().removeObserver(this);
            if (boundOwner == owner) {
                boundOwner = null;
            }
        }
    };

    public GroupChatCardBubbleView(Context context) {
        this(context, null);
    }

    public GroupChatCardBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupChatCardBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        tvBubble = new TextView(context);
        tvBubble.setSingleLine(true);
        tvBubble.setEllipsize(TextUtils.TruncateAt.END);
        tvBubble.setTextColor(Color.parseColor("#333333"));
        tvBubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvBubble.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F5F5F5"));
        bg.setCornerRadius(pad * 2);
        tvBubble.setBackground(bg);
        addView(tvBubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Replaces the messages and shows the first one. */
    public void setMessages(List<GroupChatPostEntity.ListBean.ImGroupMsgListBean> list) {
        messages.clear();
        if (list != null) {
            messages.addAll(list);
        }
        index = 0;
        showCurrent();
    }

    /** Cycles the messages while the owner is started; a row rebound to another owner moves over. */
    public void bindLifecycle(LifecycleOwner owner) {
        if (boundOwner == owner) {
            return;
        }
        if (boundOwner != null) {
            boundOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        stop();
        boundOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    private void showCurrent() {
        if (messages.isEmpty()) {
            tvBubble.setText("");
            return;
        }
        GroupChatPostEntity.ListBean.ImGroupMsgListBean msg = messages.get(index);
        String name = msg.nick_name == null ? "" : msg.nick_name;
        String text = msg.msg_text == null ? "" : msg.msg_text;
        tvBubble.setText(name.isEmpty() ? text : name + "：" + text);
    }

    private void start() {
        if (!started) {
            started = true;
            postDelayed(switcher, SWITCH_INTERVAL_MS);
        }
    }

    private void stop() {
        started = false;
        removeCallbacks(switcher);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A recycled row comes back attached while its owner is still started.
        if (boundOwner != null && boundOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
