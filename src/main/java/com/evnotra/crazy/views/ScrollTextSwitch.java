/*
 * Cycles a TextSwitcher through a list of texts, showing the next one every two seconds with a
 * slide animation, and reports clicks as list positions. A main-thread Handler drives the loop:
 * each AUTO_RUN_TEXT message shows datas[index % size], advances index and queues the next
 * message. setDatas replaces the list and starts the loop at once. Detaching drops the pending
 * tick, and attaching queues one again when there is data. makeView builds the TextViews the
 * switcher alternates between, using the current gravity and textSize.
 */
package com.evnotra.crazy.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.evnotra.crazy.R;

import java.util.ArrayList;
import java.util.List;

public class ScrollTextSwitch<T extends CharSequence> extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public static final int AUTO_RUN_TEXT = 0X11;

    public static final int DELAY_TIME = 2 * 1000;

    public Context mContext;

    public List<T> datas;

    /**
     * Count of ticks since the last setDatas and never wrapped. The handler reads it modulo the
     * list size, and the text on screen is the one for index - 1.
     */
    public int index;

    public int gravity = Gravity.CENTER;

    public int textSize = 15;

    public OnTextSwitchItemClickListener onTextSwitchItemClickListener;

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case AUTO_RUN_TEXT:
                    // An empty list ends the loop, because no next tick is queued. Only setDatas
                    // starts it again; a detach stops it and the next attach resumes it.
                    if (datas.size() != 0) {
                        int size = datas.size();
                        setText(datas.get(index % size));
                        index++;

                        // Dropping any queued tick before posting keeps at most one AUTO_RUN_TEXT
                        // message in the queue, so the interval stays two seconds.
                        mHandler.removeMessages(AUTO_RUN_TEXT);
                        mHandler.sendEmptyMessageDelayed(AUTO_RUN_TEXT, DELAY_TIME);
                    }

                    break;
            }
        }

    };

    public ScrollTextSwitch(Context context) {
        this(context, null);
    }

    public ScrollTextSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        datas = new ArrayList<>();
        setFactory(this);
        Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.trans_bottom_to_top_in_fast_pregnancy);
        Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.trans_bottom_to_top_out_fast_pregnancy);
        setInAnimation(in);
        setOutAnimation(out);

    }

    public void clearDatas() {
        datas.clear();
        setText("");
    }

    @Override
    public View makeView() {

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        TextView textView = new TextView(mContext);
        textView.setTextSize(textSize);
        textView.setLayoutParams(params);
        textView.setOnClickListener(v -> {
            if (onTextSwitchItemClickListener != null) {
                // Maps the tick count back to the item on screen. With 3 texts and index 4, the
                // last tick showed datas[3 % 3], and click_index is (3 % 3) + 1 = 1, so position 0
                // is reported. Before the first tick (index 0) it reports size - 1, and on an
                // empty list it reports -1.
                int click_index = datas.isEmpty() || index == 0 ? datas.size() : (index - 1) % datas.size() + 1;
                onTextSwitchItemClickListener.onItemClick(click_index - 1);
            }
        });

        return textView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hasMessages check avoids starting a second loop while a tick is still queued. The
        // delay keeps the text shown on attach for one full period.
        if (datas.size() != 0 && !mHandler.hasMessages(AUTO_RUN_TEXT)) {
            mHandler.sendEmptyMessageDelayed(AUTO_RUN_TEXT, DELAY_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeMessages(AUTO_RUN_TEXT);
        super.onDetachedFromWindow();
    }


    public void setDatas(@NonNull List<T> list) {
        datas.clear();
        datas.addAll(list);
        index = 0;
        // Removing first and then sending with no delay shows item 0 right away and restarts the
        // two-second rhythm from this call.
        mHandler.removeMessages(AUTO_RUN_TEXT);
        mHandler.sendEmptyMessage(AUTO_RUN_TEXT);

    }


    /**
     * Also rewrites the layout gravity of the existing child TextViews, because makeView reads the
     * field only when a view is created.
     */
    public ScrollTextSwitch<T> setGravity(int gravity) {
        this.gravity = gravity;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.gravity = gravity;
                view.setLayoutParams(params);
            }
        }

        return this;
    }

    public void setOnTextSwitchItemClickListener(@Nullable OnTextSwitchItemClickListener onTextSwitchItemClickListener) {
        this.onTextSwitchItemClickListener = onTextSwitchItemClickListener;
    }

    public interface OnTextSwitchItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Only stores the size for makeView; child views that already exist keep their text size.
     */
    public ScrollTextSwitch<T> setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }
}
