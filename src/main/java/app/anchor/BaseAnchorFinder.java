/*
 * Shared base for anchor finders. It holds the layout manager and the canvas that supplies view
 * rectangles, and it turns a child view into an AnchorViewState built from the view's position and
 * rectangle. Subclasses supply findAnchor and adjustAnchor.
 */
package app.anchor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

import canvas.LayoutCanvas;

public abstract class BaseAnchorFinder implements AnchorFinder {

    public RecyclerView.LayoutManager layoutManager;

    public LayoutCanvas sizeProvider;

    public BaseAnchorFinder(RecyclerView.LayoutManager layoutManager
            , LayoutCanvas sizeProvider) {
        this.layoutManager = layoutManager;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public AnchorViewState notFound() {
        return AnchorViewState.getNotFoundState();
    }

    /**
     * The position comes from the layout manager and the rectangle from the canvas, so both fields
     * must be set before this is called.
     */
    public AnchorViewState toAnchorState(View anchorView) {
        int position = layoutManager.getPosition(anchorView);
        Rect viewRect = sizeProvider.getViewRect(anchorView);
        return new AnchorViewState(position, viewRect);
    }

    public LayoutCanvas getSizeProvider() {
        return sizeProvider;
    }
}
