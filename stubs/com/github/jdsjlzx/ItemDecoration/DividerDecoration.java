/*
 * Stand-in for LRecyclerView's DividerDecoration (com.github.jdsjlzx): draws a horizontal divider of
 * a given height, colour and side padding below each content row of a vertical list. Rows of the
 * LRecyclerViewAdapter wrapper (refresh header, headers, footers, load-more footer) get none.
 */
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int mHeight;
    private final int mPadding;
    private final Paint mPaint = new Paint();

    private DividerDecoration(int height, int padding, int color) {
        mHeight = height;
        mPadding = padding;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean isContentRow(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) return false;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter instanceof LRecyclerViewAdapter) {
            return ((LRecyclerViewAdapter) adapter).isContentPosition(position);
        }
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isContentRow(parent, view) ? mHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - mPadding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isContentRow(parent, child)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }

    public static class Builder {
        private final Context mContext;
        private float mHeight = 1f;
        private float mPadding;
        private int mColor = 0xFFE5E5E5;

        public Builder(Context context) {
            mContext = context;
        }

        /** Divider height in pixels. */
        public Builder setHeight(float pixels) {
            mHeight = pixels;
            return this;
        }

        /** Left and right padding in pixels. */
        public Builder setPadding(float pixels) {
            mPadding = pixels;
            return this;
        }

        public Builder setColor(int color) {
            mColor = color;
            return this;
        }

        public Builder setColorResource(int resource) {
            return setColor(ContextCompat.getColor(mContext, resource));
        }

        public DividerDecoration build() {
            return new DividerDecoration(Math.round(mHeight), Math.round(mPadding), mColor);
        }
    }
}
