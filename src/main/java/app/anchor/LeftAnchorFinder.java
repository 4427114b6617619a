package app.anchor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChildViewsIterable;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

import canvas.LayoutCanvas;

/**
 * Search the left position chip view
 */
public class LeftAnchorFinder extends BaseAnchorFinder {

    public ChildViewsIterable childViews;

    public LeftAnchorFinder(RecyclerView.LayoutManager layoutManager
            , LayoutCanvas sizeProvider) {
        super(layoutManager, sizeProvider);

        this.childViews = new ChildViewsIterable(layoutManager);
    }

    @Override
    public AnchorViewState findAnchor() {
        AnchorViewState anchorViewState = AnchorViewState.getNotFoundState();
        int lowestPosition = Integer.MAX_VALUE;
        int leftOffset = Integer.MAX_VALUE;
        int rightOffset = Integer.MIN_VALUE;

        // The anchor is the view with the lowest adapter position among views inside the canvas
        // that are not being removed. The left and right offsets cover all such views, not only
        // the anchor.
        for (View view : childViews) {
            AnchorViewState state = super.toAnchorState(view);
            int position = layoutManager.getPosition(view);
            int left = layoutManager.getDecoratedLeft(view);
            int right = layoutManager.getDecoratedRight(view);

            // The inside check works on a copy, so the anchor state's own rect is left unchanged
            // by the test.
            Rect viewRect = new Rect(state.getAnchorViewRect());

            if (getSizeProvider().isInside(viewRect)) {

                if (!state.isRemoving()){

                    //search min position of the view
                    if(lowestPosition > position) {
                        lowestPosition = position;
                        anchorViewState = state;
                    }

                    //left offset - choose the lowest value
                    if(leftOffset > left) {
                        leftOffset = left;
                        rightOffset = right;
                    } else if(leftOffset == left) {
                        //we have several chips in left corner.
                        //Choose the most wide one
                        rightOffset = Math.max(rightOffset, right);
                    }

                }
            }
        }

        // Example: views at left 0 with right 120, and left 0 with right 200, give left 0 and
        // right 200, whichever of them holds the lowest position.
        if (!anchorViewState.isNotFoundState()) {
            //if we found anchor view, let's assume, that empty area finishes at
            // left and right offsets of anchor view
            anchorViewState.getAnchorViewRect().left = leftOffset;
            anchorViewState.getAnchorViewRect().right = rightOffset;
            anchorViewState.setPosition(lowestPosition);
        }
        return anchorViewState;
    }

    /**
     * Only a found anchor is stretched, and the shared not-found state stays as it is.
     */
    @Override
    public void adjustAnchor(AnchorViewState anchorViewState) {
        if (!anchorViewState.isNotFoundState()) {
            Rect anchorRect = anchorViewState.getAnchorViewRect();

            //top and bottom are taken from the canvas borders
            anchorRect.top = getSizeProvider().getTopBorder();
            anchorRect.bottom = getSizeProvider().getBottomBorder();
        }
    }
}
