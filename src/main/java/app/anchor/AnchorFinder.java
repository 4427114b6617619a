package app.anchor;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

/**
 * Find view which can be the anchor
 */
public interface AnchorFinder {
    /**
     * @return anchor. Can be not found
     */
    AnchorViewState findAnchor();

    /**
     * @return view state which indicates that anchor hasn't found
     */
    AnchorViewState notFound();

    /**
     * Implementations stretch a found anchor's rect to the canvas borders on the axis findAnchor
     * leaves alone.
     */
    void adjustAnchor(AnchorViewState anchorViewState);
}
