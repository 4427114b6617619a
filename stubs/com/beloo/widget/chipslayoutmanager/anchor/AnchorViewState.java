/*
 * Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager.anchor): the adapter
 * position and bounds of the view a layout pass is anchored to, or the shared "not found" state.
 */
package com.beloo.widget.chipslayoutmanager.anchor;

import android.graphics.Rect;

public class AnchorViewState {
    private static final AnchorViewState NOT_FOUND = new AnchorViewState(null, null);

    private Integer mPosition;
    private final Rect mAnchorViewRect;
    private boolean mRemoving;

    public AnchorViewState(Integer position, Rect anchorViewRect) {
        mPosition = position;
        mAnchorViewRect = anchorViewRect;
    }

    public static AnchorViewState getNotFoundState() {
        return NOT_FOUND;
    }

    public boolean isNotFoundState() {
        return mAnchorViewRect == null;
    }

    public Rect getAnchorViewRect() {
        return mAnchorViewRect;
    }

    public void setPosition(Integer position) {
        mPosition = position;
    }

    /** Whether the anchor view is being removed by an item animation. */
    public boolean isRemoving() {
        return mRemoving;
    }
}
