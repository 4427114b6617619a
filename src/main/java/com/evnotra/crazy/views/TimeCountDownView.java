package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A text that counts down the time left, once a second, as prefix + HH:MM:SS + suffix; it stops at
 * 00:00:00. The time left is set in milliseconds with {@link #setTime(long)}; a negative value shows zero.
 */
public class TimeCountDownView extends AppCompatTextView {

    private static final long SECOND = 1000L;

    private String prefix = "";
    private String suffix = "";
    private long endAtMillis;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endAtMillis - System.currentTimeMillis();
            show(left);
            if (left > 0) {
                // Wakes at the next whole second of the time left, when the shown value changes.
                long delay = left % SECOND;
                postDelayed(this, delay == 0 ? SECOND : delay);
            } else {
                counting = false;
            }
        }
    };

    public TimeCountDownView(Context context) {
        super(context);
    }

    public TimeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPrefixAndSuffix(String prefix, String suffix) {
        this.prefix = prefix == null ? "" : prefix;
        this.suffix = suffix == null ? "" : suffix;
        show(endAtMillis - System.currentTimeMillis());
    }

    /** Starts counting down from the given time left, in milliseconds. */
    public void setTime(long millisLeft) {
        removeCallbacks(tick);
        endAtMillis = System.currentTimeMillis() + Math.max(0, millisLeft);
        counting = millisLeft > 0;
        tick.run();
    }

    private void show(long millisLeft) {
        long seconds = Math.max(0, (millisLeft + SECOND - 1) / SECOND);
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        setText(prefix + time + suffix);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (counting) {
            removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
