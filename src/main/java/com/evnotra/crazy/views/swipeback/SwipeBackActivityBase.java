/*
 * Contract for an activity whose content can be swiped away: it exposes its swipe layout, switches
 * swiping on or off, and scrolls out then finishes.
 */
package com.evnotra.crazy.views.swipeback;

/**
 * Base class for SwipeBackActivity, including {@link #scrollToFinishActivity},
 * {@link #setSwipeBackEnable} and {@link #getSwipeBackLayout()}.
 */
public interface SwipeBackActivityBase {

	public SwipeBackLayout getSwipeBackLayout();

	public void setSwipeBackEnable(boolean enable);

	/**
	 * Scroll out contentView and finish the activity
	 */
	public void scrollToFinishActivity();

}
