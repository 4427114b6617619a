/*
 * Lets a host expose its swipe-back layout, toggle swipe-back and scroll to finish.
 */
package app.swipeback;

import com.evnotra.crazy.views.swipeback.SwipeBackLayout;

public interface SwipeBackHost {
    SwipeBackLayout getSwipeBackLayout();

    public void scrollToFinishActivity();

    void setSwipeBackEnable(boolean enable);
}
