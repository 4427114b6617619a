/*
 * RecyclerView grid spacing: horizontalSpace is shared between columns so every item gives up the
 * same total width. verticalSpace goes below each item except those flagged by the last-row test.
 */
package com.evnotra.crazy.utils;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpace;
    private int verticalSpace;
    private int spanCount;

    public GridItemDecoration(int spanCount, int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildAdapterPosition(view);
        int column = pos % spanCount;

        // Example with spanCount 3 and space 30: column 0 gets left 0 and right 10, column 1 gets
        // 10 and 10, column 2 gets 20 and 0.
        outRect.left = horizontalSpace * column / spanCount;
        outRect.right = horizontalSpace - horizontalSpace * (column + 1) / spanCount;


        int totalCount = parent.getAdapter().getItemCount();
        // Example with 6 items and 3 spans: positions 3, 4 and 5 share the row of the last item,
        // so they get no bottom space. With 7 items, only position 6 is in that row.
        int lastColumn = pos / spanCount == (totalCount - 1) / spanCount ? 1 : 0;

        outRect.top = 0;
        outRect.bottom = lastColumn != 0 ? 0 : verticalSpace;

    }
}
