/*
 * Picks the anchor for a vertical layout. Among attached child views that the canvas reports as
 * inside and that are not being removed, it takes the one with the lowest adapter position and
 * moves that view's top up to the smallest decorated top seen. adjustAnchor then widens a found
 * anchor to the canvas's left and right borders, so the anchor spans the full width.
 */
package app.anchor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChildViewsIterable;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

import canvas.LayoutCanvas;

/**
  * Search the top position chip view
 */
public class TopAnchorFinder extends BaseAnchorFinder {

    public ChildViewsIterable childViews;

    public TopAnchorFinder(RecyclerView.LayoutManager layoutManager
            , LayoutCanvas sizeProvider) {
        super(layoutManager, sizeProvider);

        this.childViews = new ChildViewsIterable(layoutManager);
    }

    @Override
    public AnchorViewState findAnchor() {
        AnchorViewState anchorViewState = AnchorViewState.getNotFoundState();
        int lowestPosition = Integer.MAX_VALUE;
        int topOffset = Integer.MAX_VALUE;

        for (View view : childViews) {
            AnchorViewState state = super.toAnchorState(view);
            int position = layoutManager.getPosition(view);
            int top = layoutManager.getDecoratedTop(view);

            Rect viewRect = new Rect(state.getAnchorViewRect());

            if (getSizeProvider().isInside(viewRect)) {
                if (!state.isRemoving()) {
                    // Position and top are tracked separately, so the chosen view and the smallest
                    // top can come from different views; for example, position 5 at top 40 and
                    // position 3 at top 60 give an anchor at position 3 with top 40.
                    if (lowestPosition > position) {
                        lowestPosition = position;
                        anchorViewState = state;
                    }
                    if (topOffset > top) {
                        topOffset = top;
                    }
                }
            }
        }

        if (!anchorViewState.isNotFoundState()) {
            //if we found anchor view, let's assume, that empty area finishes at
            // top offset of anchor view
            anchorViewState.getAnchorViewRect().top = topOffset;
            anchorViewState.setPosition(lowestPosition);
        }
        return anchorViewState;
    }

    @Override
    public void adjustAnchor(AnchorViewState anchorViewState) {
        // A not-found state is returned untouched, with its rectangle not widened.
        if (!anchorViewState.isNotFoundState()) {
            Rect anchorRect = anchorViewState.getAnchorViewRect();

            //left and right are taken from the canvas borders
            anchorRect.left = getSizeProvider().getLeftBorder();
            anchorRect.right = getSizeProvider().getRightBorder();
        }
    }
}
