/*
 * Cycles through a list of text items in a TextSwitcher, moving to the next item every three
 * seconds with a bottom-to-top slide. setData replaces the list, resets the index and restarts a
 * handler message that reschedules itself. Each tick applies gravity and the optional left
 * drawable, shows the item at the index, then advances the index with wraparound. A click reports
 * the position of the item just shown, worked out from the already advanced index.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.evnotra.crazy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用：代码调用 setData
 */
public class FlipTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Index of the item the next tick will show; after a tick it points one past the displayed
     * item.
     */
    private int mIndex; // 当前下标
    private List<TextAble> ads = new ArrayList<>();
    private static final int WAIT_TIME = 3000;
    /**
     * Applied to both child views on every tick and when they are created, so setGravity takes
     * effect from the next tick.
     */
    private int gravity = Gravity.RIGHT | Gravity.CENTER;
    private ItemDataListener itemDataListener;
    /**
     * The what value of the periodic message; setData cancels the running loop by removing
     * messages with this value.
     */
    private static final int AUTO_RUN_FLIP_TEXT = 11;
    private Drawable drawableLeft;

    public FlipTextView(Context context) {
        super(context);
        init();
    }

    public FlipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // setFactory calls makeView to build the two views the switcher alternates between, so it
        // must come before any text is set.
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.trans_bottom_to_top_in_fast));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.trans_bottom_to_top_out_fast));
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == AUTO_RUN_FLIP_TEXT) {
                if (ads.size() > 0) {
                    // Only the current child gets the drawable; each of the two children receives
                    // it on a tick where it is the current one.
                    if (null != drawableLeft) {
                        ((TextView) getCurrentView()).setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                    }
                    // Rescheduling happens only while the list is non-empty, so an empty list
                    // stops the loop after this tick.
                    mHandler.sendEmptyMessageDelayed(AUTO_RUN_FLIP_TEXT, WAIT_TIME);
                    TextAble textAble = ads.get(mIndex);
                    // 解决 居右滚动问题
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getCurrentView().getLayoutParams();
                    lp.gravity = gravity;
                    getCurrentView().invalidate();
                    FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) getNextView().getLayoutParams();
                    lp2.gravity = gravity;
                    getNextView().invalidate();
                    // setText puts the text on the next view and switches to it, running the in
                    // and out animations.
                    setText(textAble.getText());
                }
                // Wraps after the last item. With three items the ticks show 0, 1, 2, then the
                // index goes from 3 back to 0. With an empty list, 1 exceeds -1, so it returns to
                // 0.
                mIndex++;
                if (mIndex > ads.size() - 1) {
                    mIndex = 0;
                }
                // 点击时回调当前显示的条目
                setOnClickListener(view -> dispatchItemClick(view));
            }
        }

        private void dispatchItemClick(View view) {
            if (null != itemDataListener) {

                // The shown position is mIndex - 1, or the last position when the index has
                // wrapped to 0. With three items, after item 2 is shown mIndex is 0, so
                // onItemClick(2) fires.
                if (mIndex == 0) {
                    itemDataListener.onItemClick(ads.size() - 1);
                    return;
                }
                itemDataListener.onItemClick(mIndex - 1);
            }

        }
    };

    @Override
    public View makeView() {
        //居右
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_flip_todo, null);
        TextView tv = (TextView) inflate.findViewById(R.id.tv_flip);
        // New views start with no drawables; the left drawable is added later by the ticks.
        tv.setCompoundDrawables(null, null, null, null);
        tv.setLayoutParams(params);
        return inflate;
    }

    /**
     * Items are copied into the internal list, so later changes to datas do not reach the display.
     * The first tick runs at once rather than after the wait.
     */
    public void setData(@NonNull List<? extends TextAble> datas, @Nullable ItemDataListener itemDataListener) {
        this.itemDataListener = itemDataListener;
        if (ads.size() > 0) {
            ads.clear();
        }
        ads.addAll(datas);
        mIndex = 0;
        mHandler.removeMessages(AUTO_RUN_FLIP_TEXT);
        mHandler.sendEmptyMessage(AUTO_RUN_FLIP_TEXT);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mHandler.removeMessages(AUTO_RUN_FLIP_TEXT);
        if (ads.size() > 0) {
            mHandler.sendEmptyMessage(AUTO_RUN_FLIP_TEXT);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeMessages(AUTO_RUN_FLIP_TEXT);
        super.onDetachedFromWindow();
    }

    /**
     * Wraps each plain CharSequence in a TextAble and hands the list to setData.
     */
    public void setCharSequenceData(@NonNull List<CharSequence> datas, @Nullable final ItemDataListener itemDataListener) {
        List<TextAble> data = new ArrayList<>();
        for (CharSequence textAble : datas) {
            data.add(new CharSequenceTextAble(textAble));
        }
        setData(data, itemDataListener);
    }

    public interface TextAble {
        /**
         * 返回要显示的文字
         */
        @Nullable
        CharSequence getText();
    }

    public interface ItemDataListener {
        /**
         * 点击接口
         */
        void onItemClick(int position);
    }


    private class CharSequenceTextAble implements TextAble {
        private CharSequence text;

        public CharSequenceTextAble(CharSequence text) {
            this.text = text;
        }

        @Nullable
        @Override
        public CharSequence getText() {
            return text;
        }
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Takes a drawable resource id; the drawable appears from the next tick.
     */
    public void setDrawableLeft(int drawableLeft) {
        this.drawableLeft = ContextCompat.getDrawable(getContext(), drawableLeft);
    }
}
