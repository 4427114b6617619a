/*
 * Shows a rotating ticker of text ads, one at a time, with a slide-up animation and an icon on the
 * left. A main-thread Handler message drives the loop. Each time it is handled, it schedules the
 * next tick, shows the ad at mIndex as HTML-coloured text, advances mIndex with wrap-around, and
 * rebinds a click listener on the caller's view so that it reports the index of the ad now shown.
 * setData replaces the list and starts at once. Attaching to a window restarts the loop, and
 * detaching cancels it. setData must come first because the handler uses the view and listener it
 * supplies.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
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
import com.evnotra.crazy.entity.TextAd;

import java.util.ArrayList;
import java.util.List;

public class FeedFlowFlipTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private static final int AUTO_RUN_FLIP_TEXT = 11;
    /**
     * Delay between ticks in milliseconds. handleMessage repeats the same value as a literal.
     */
    private static final int WAIT_TIME = 3000;
    /**
     * Applied to both switcher children on every tick, so a setGravity call takes effect at the
     * next tick.
     */
    private int gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
    private ItemDataListener itemDataListener;
    /**
     * Index of the next ad to show. After each tick it has already moved one past the ad on
     * screen.
     */
    private int mIndex;
    /**
     * TextSwitcher calls makeView once for each of its two children, so this holds only the last
     * child created.
     */
    private TextView mTvFlip;
    private Context mContext;
    private List<TextAd.Content> ads = new ArrayList();
    /**
     * Created on the constructing thread, normally the UI thread, which all view updates here
     * need.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == AUTO_RUN_FLIP_TEXT) {
                Drawable d = getResources().getDrawable(R.drawable.notice_icon);
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                // With an empty list no further message is queued, so the rotation stops until
                // setData or a reattach restarts it.
                if (ads.size() > 0) {
                    ((TextView) getCurrentView().findViewById(R.id.tv_flip)).setCompoundDrawables(d, null, null, null);
                    ((TextView) getNextView().findViewById(R.id.tv_flip)).setCompoundDrawables(d, null, null, null);
                    // Queued before the text is set, so the 3 s rhythm holds even if rendering
                    // this ad is slow.
                    mHandler.sendEmptyMessageDelayed(AUTO_RUN_FLIP_TEXT, 3000L);
                    TextAd.Content data = ads.get(mIndex);
                    ((LayoutParams) getCurrentView().getLayoutParams()).gravity = gravity;
                    getCurrentView().invalidate();
                    ((LayoutParams) getNextView().getLayoutParams()).gravity = gravity;
                    getNextView().invalidate();
                    FeedFlowFlipTextView.this.setText(Html.fromHtml("<font color='" + data.ad_color + "'>" + data.ad_text + "</font>"));
                } else {
                    mTvFlip.setCompoundDrawables(null, null, null, null);
                }
                mIndex++;
                // Wrap example: with 3 ads and mIndex 2, the third ad is shown, mIndex becomes 3,
                // which exceeds 2, so it resets to 0. On an empty list mIndex also goes back to 0.
                if (mIndex > ads.size() - 1) {
                    mIndex = 0;
                }
                // The listener is rebuilt each tick but reads mIndex at click time. With 3 ads and
                // mIndex 0, the click reports 2, which is the ad last shown.
                view.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        // mIndex 已指向下一条，点击的是前一条
                        if (mIndex == 0) {
                            itemDataListener.onItemClick(ads.size() - 1);
                        } else {
                            itemDataListener.onItemClick(mIndex - 1);
                        }
                    }
                });
            }
        }
    };
    private View view;

    public FeedFlowFlipTextView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public FeedFlowFlipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.trans_bottom_to_top_in_fast));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.trans_bottom_to_top_out_fast));
    }

    public View makeView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        // Each child gets its own inflated layout containing tv_flip. handleMessage looks that
        // TextView up in both children.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_flip_todo, null);
        mTvFlip = (TextView) v.findViewById(R.id.tv_flip);
        mTvFlip.setLayoutParams(params);
        return v;
    }

    /**
     * Affects only the last child made, so the other child keeps its icon until the next tick sets
     * it again.
     */
    public void setIconHidden() {
        mTvFlip.setCompoundDrawables(null, null, null, null);
    }

    /**
     * data must not be null, because ArrayList.addAll throws NullPointerException on null.
     */
    public void setData(List<TextAd.Content> data, ItemDataListener itemDataListener, View view) {
        this.view = view;
        this.itemDataListener = itemDataListener;
        if (ads.size() > 0) {
            ads.clear();
        }
        ads.addAll(data);
        mIndex = 0;
        // Dropping any pending tick first keeps a single loop running, so repeated setData calls
        // do not speed up the rotation.
        mHandler.removeMessages(AUTO_RUN_FLIP_TEXT);
        mHandler.sendEmptyMessage(AUTO_RUN_FLIP_TEXT);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts after a detach, which removed pending ticks. The hasMessages check avoids
        // starting a second loop if setData already queued one.
        if (ads.size() > 0 && !mHandler.hasMessages(AUTO_RUN_FLIP_TEXT)) {
            mHandler.sendEmptyMessageDelayed(AUTO_RUN_FLIP_TEXT, WAIT_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeMessages(AUTO_RUN_FLIP_TEXT);
        super.onDetachedFromWindow();
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public interface ItemDataListener {
        void onItemClick(int position);
    }
}
