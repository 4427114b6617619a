/*
 * Spaces fixed-width cells in colNum columns. On first use it computes a padding that splits the
 * leftover width evenly into colNum+1 gaps. That padding goes left of first-column items, and
 * spaceInPx goes below every item. Example: width 1080, cellWidth 300, colNum 3 gives (1080-900)/4
 * = 45.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 第一列左侧留白，每个条目底部留出 spaceInPx 的间距。
 */
public class NX3ItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    private int spaceInPx;
    /**
     * Zero means not yet computed; once non-zero it is reused, so later width changes are not
     * reflected.
     */
    private int leftRightPadding = 0;
    private int cellWidth = 0;
    private int colNum;

    /**
     * NX3ItemDecoration
     *
     * @param context
     * @param colNum  num of columns
     * @param spanPx  line/rol space in pixel
     */
    public NX3ItemDecoration(Context context, int colNum, int spanPx, int itemWidth) {
        this.mContext = context;
        this.colNum = colNum;
        this.spaceInPx = spanPx;
        this.cellWidth = itemWidth;
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //没有线，只有留白。不需要实现这个方法。
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Items without an adapter position get no offsets.
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        // Guards pos % colNum against a zero divisor.
        if (colNum <= 0) {
            return;
        }

        if (leftRightPadding == 0) {
            int viewWidth = parent.getMeasuredWidth();
            leftRightPadding = (viewWidth - cellWidth * colNum) / (colNum + 1);
        }
        outRect.set(pos % colNum == 0 ? leftRightPadding : 0,
                0,
                0,
                spaceInPx);
    }
}
