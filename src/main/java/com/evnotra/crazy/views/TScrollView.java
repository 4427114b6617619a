/*
 * A ScrollView that forwards every scroll change to a listener and also reports when scrolling
 * stops. The first change schedules scrollerTask, and every change stamps lastScrollUpdate. The
 * task re-posts itself until a full delay passes with no new change.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 自定义ScrollView，可监听滚动及滚动结束
 */
public class TScrollView extends ScrollView {

	public TScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public TScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TScrollView(Context context) {
		super(context);
	}

	/**
	 * Quiet period that counts as the end of a scroll; it is also the re-check interval.
	 */
	private long delayMillis = 100; // millis

	ScrollViewListener scrollViewListener = null;

	/**
	 * -1 means no end check is pending; otherwise this holds the time of the latest scroll change.
	 */
	private long lastScrollUpdate = -1;

	private Runnable scrollerTask = new Runnable() {
		public void run() {

			long currentTime = System.currentTimeMillis();
			// Example: last change at 1000 ms, a check at 1050 re-posts; a check at 1150 sees 150
			// > 100, resets to -1 and fires onScrollEnd once.
			if (currentTime - lastScrollUpdate > (delayMillis)) {
				lastScrollUpdate = -1;
				if (scrollViewListener != null) {
					scrollViewListener.onScrollEnd();
				}
			} else
				postDelayed(this, delayMillis);
		}
	};

	public interface ScrollViewListener {

		void onScrollChange(View scrollView, int x, int y, int oldx, int oldy);

		void onScrollEnd();

	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChange(this, x, y, oldx, oldy);
		}
		// Only one task is in flight at a time; later changes just move the timestamp forward.
		if (lastScrollUpdate == -1) {
			postDelayed(scrollerTask, delayMillis);

		}
		lastScrollUpdate = System.currentTimeMillis();
	}
}
