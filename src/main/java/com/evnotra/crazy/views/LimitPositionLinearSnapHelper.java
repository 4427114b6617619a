/*
 * Snaps a RecyclerView to the child nearest its center, like LinearSnapHelper, but for a
 * LinearLayoutManager it picks only children whose adapter position keeps about half a screen of
 * items on each side. Near either end of the list, the items at the very edges are never chosen.
 * Orientation helpers are built on first use for whichever axis the layout manager scrolls, and
 * the snap distance is left to the base class.
 */
package com.evnotra.crazy.views;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 与图片浏览效果相似的RecyclerView效果的规范类，用于只显示某些图片位置的限制，即改写滑动时出现中心元素。
 * @see LinearSnapHelper
 */

public class LimitPositionLinearSnapHelper extends LinearSnapHelper {

    // Orientation helpers are lazily created.
    @Nullable
    public OrientationHelper mVerticalHelper;
    @Nullable
    public OrientationHelper mHorizontalHelper;

    @Override
    @Nullable
    public View findSnapView(@NonNull RecyclerView.LayoutManager layoutManager) {
        // Layout managers other than LinearLayoutManager get the base class's unrestricted choice.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollVertically()) {
                return findCenterView(layoutManager, getVerticalHelper(layoutManager));
            } else if (layoutManager.canScrollHorizontally()) {
                return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
            }
            // A layout manager that scrolls on neither axis yields no snap target.
            return null;
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        // Built from the first layout manager passed in and reused on later calls.
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }

    /**
     * 判断最中间View
     */
    private View findCenterView(@NonNull RecyclerView.LayoutManager layoutManager,
                                @NonNull OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            // With no attached children there is nothing to snap to.
            return null;
        }
        int center;
        // With clipping the center is measured inside the padding; otherwise it is half of the end
        // coordinate.
        if (layoutManager.getClipToPadding()) {
            center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            center = helper.getEnd() / 2;
        }
        int absClosest = Integer.MAX_VALUE;
        View view = null;

        //限制可作为中心的位置范围
        int itemCount = layoutManager.getItemCount();
        // Eligible positions lie strictly between these bounds. Example: 3 children and 10 items
        // give 3/2-1 = 0 and 10-1 = 9, so positions 1 to 8 may snap and positions 0 and 9 never
        // do.
        int currentLocationPre = childCount / 2 - 1;
        int currentLocationAfter = itemCount - childCount / 2;

        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
            int absDistance = Math.abs(childCenter - center);
            //if child center is closer than previous closest
            int position = layoutManager.getPosition(child);
            // The nearest child outside the range is skipped; if no attached child is in range,
            // the result is null and no snap happens.
            if (absDistance < absClosest && position > currentLocationPre && position < currentLocationAfter) {
                absClosest = absDistance;
                view = child;
            }
        }
        return view;
    }
}
