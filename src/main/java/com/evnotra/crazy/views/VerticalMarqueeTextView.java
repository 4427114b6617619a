package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Rolling notice line of the VIP discount dialog: it shows one line of a list at a time and, once started,
 * rolls to the next line (sliding up) every few seconds, wrapping round at the end.
 */
public class VerticalMarqueeTextView extends AppCompatTextView {

    public VerticalMarqueeTextView(Context context) {
        super(context);
    }

    public VerticalMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Time each line stays before the next one rolls in. */
    private static final long FLIP_INTERVAL_MS = 3000L;
    private static final long ROLL_DURATION_MS = 300L;

    private final List<String> textList = new ArrayList<>();
    private int currentIndex;
    private boolean flipping;

    private final Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            if (!flipping) return;
            if (textList.size() < 2) {
                postDelayed(this, FLIP_INTERVAL_MS);
                return;
            }
            currentIndex = (currentIndex + 1) % textList.size();
            // Slide the old line up and out, swap the text, then slide the new line up from below.
            animate().translationY(-getHeight()).alpha(0f).setDuration(ROLL_DURATION_MS / 2).withEndAction(() -> {
                setText(textList.get(currentIndex));
                setTranslationY(getHeight());
                animate().translationY(0f).alpha(1f).setDuration(ROLL_DURATION_MS / 2).start();
            }).start();
            postDelayed(this, FLIP_INTERVAL_MS);
        }
    };

    /** Replaces the lines and shows the first one; a running roll goes on with the new lines. */
    public void setTextList(List<String> list) {
        textList.clear();
        if (list != null) textList.addAll(list);
        currentIndex = 0;
        setText(textList.isEmpty() ? "" : textList.get(0));
    }

    /** Starts rolling through the lines; with fewer than two lines the text stays still. */
    public void startFlip() {
        stopFlip();
        flipping = true;
        postDelayed(flipTask, FLIP_INTERVAL_MS);
    }

    public void stopFlip() {
        flipping = false;
        removeCallbacks(flipTask);
        animate().cancel();
        setTranslationY(0f);
        setAlpha(1f);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopFlip();
        super.onDetachedFromWindow();
    }
}
