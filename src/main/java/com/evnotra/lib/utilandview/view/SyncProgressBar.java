package com.evnotra.lib.utilandview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The sync progress bar, 0 to {@link #getMaxProgress()}. It moves either in steps given by
 * {@link #increase(int)}, or by time after {@link #start()}: one point per tick until it is paused, resumed
 * or full. Every change is reported to the listeners.
 */
public class SyncProgressBar extends View {

    /** Told of each new progress value. */
    public interface OnProgressListener {
        void onProgressChanged(SyncProgressBar progressBar, int value);
    }

    /** Told of each new progress value. */
    public interface OnProgressChange {
        void onProgressChanged(SyncProgressBar progressBar, int progress);
    }

    private static final int MAX_PROGRESS = 100;
    private static final long TICK_MILLIS = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final List<OnProgressChange> changeListeners = new ArrayList<>();
    private OnProgressListener onProgressListener;
    private int progress;
    private boolean timeDriven;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            setProgress(progress + 1);
            if (progress < MAX_PROGRESS) {
                postDelayed(this, TICK_MILLIS);
            } else {
                running = false;
            }
        }
    };

    public SyncProgressBar(Context context) {
        this(context, null);
    }

    public SyncProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFEEEEEE);
        progressPaint.setColor(0xFFFF6C9A);
    }

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }

    public void addOnProgressChangeListener(OnProgressChange listener) {
        changeListeners.add(listener);
    }

    public int getMaxProgress() {
        return MAX_PROGRESS;
    }

    public boolean isMaxProgress() {
        return progress >= MAX_PROGRESS;
    }

    public boolean isFinished() {
        return isMaxProgress();
    }

    /** Starts moving by time from the current value. */
    public void start() {
        timeDriven = true;
        resume();
    }

    /** Stops moving by time; {@link #resume()} goes on from the same value. */
    public void pause() {
        running = false;
        removeCallbacks(tick);
    }

    /** Goes on moving by time, if the bar was started that way and is not full. */
    public void resume() {
        if (!timeDriven || running || isMaxProgress()) {
            return;
        }
        running = true;
        postDelayed(tick, TICK_MILLIS);
    }

    /**
     * Moves the bar forward by the given amount, at most to the maximum. Called from another thread (the sync
     * screens' background event subscribers), the step is taken on the bar's own thread, where its listeners touch
     * their views.
     */
    public void increase(int amount) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setProgress(progress + amount);
        } else {
            post(() -> setProgress(progress + amount));
        }
    }

    /** Back to 0, stopped, neither stepped nor timed. */
    public void reset() {
        pause();
        timeDriven = false;
        setProgress(0);
    }

    private void setProgress(int value) {
        progress = Math.max(0, Math.min(MAX_PROGRESS, value));
        invalidate();
        if (onProgressListener != null) {
            onProgressListener.onProgressChanged(this, progress);
        }
        for (OnProgressChange l : new ArrayList<>(changeListeners)) {
            l.onProgressChanged(this, progress);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        rect.right = left + (right - left) * progress / MAX_PROGRESS;
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }

    public int getProgress() {
        return progress;
    }
}
