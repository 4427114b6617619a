/*
 * Draws divider lines between the cells of a RecyclerView grid and reserves room for them. onDraw
 * paints a line under and to the right of every visible child. getItemOffsets uses the span count
 * and the adapter item count to decide how much space each cell gives up: the last row keeps right
 * and bottom space, the last column keeps none, and other cells keep only right space. Both use
 * the divider's intrinsic width and height as the line thickness.
 */
package com.evnotra.crazy.ui.mall.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridDecoration extends RecyclerView.ItemDecoration {

	private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
	private Drawable mDivider;

	public GridDecoration(Context context, Drawable divider) {
		final TypedArray a = context.obtainStyledAttributes(ATTRS);
		this.mDivider = divider;
		a.recycle();
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		drawHorizontal(c, parent);
		drawVertical(c, parent);
	}

	/**
	 * Returns -1 when the layout manager is neither a GridLayoutManager nor a
	 * StaggeredGridLayoutManager.
	 */
	private int getSpanCount(RecyclerView parent) {
		int spanCount = -1;
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
		}
		return spanCount;
	}

	public void drawHorizontal(Canvas c, RecyclerView parent) {
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			final int left = child.getLeft() - params.leftMargin;
			// Extending right by one divider width lets this line also fill the corner where it
			// meets the vertical line at the child's right.
			final int right = child.getRight() + params.rightMargin + mDivider.getIntrinsicWidth();
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + mDivider.getIntrinsicHeight();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}

	public void drawVertical(Canvas c, RecyclerView parent) {
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			final int top = child.getTop() - params.topMargin;
			final int bottom = child.getBottom() + params.bottomMargin;
			// The vertical line starts just past the child's right margin and spans the child's
			// height including its margins.
			final int left = child.getRight() + params.rightMargin;
			final int right = left + mDivider.getIntrinsicWidth();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}


	private boolean isLastColum(RecyclerView parent, int pos, int spanCount, int childCount) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
				return true;
			}
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
			if (orientation == StaggeredGridLayoutManager.VERTICAL) {
				if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
					return true;
				}
			} else {
				// In horizontal staggered grids the last column is the trailing partial group: 7
				// items with span 3 round down to 6, so position 6 counts as last.
				childCount = childCount - childCount % spanCount;
				// 如果是最后一列，则不需要绘制右边
				if (pos >= childCount)
					return true;
			}
		}
		return false;
	}

	private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			// Finds where the last row starts: with 7 items and span 3 the bound is 6, so
			// position 6 and above form the last row; with 6 items the bound is 3.
			childCount = childCount - ((childCount - 1) % spanCount + 1);
			if (pos >= childCount)// 是最后一行
				return true;
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
			// StaggeredGridLayoutManager 且纵向滚动
			if (orientation == StaggeredGridLayoutManager.VERTICAL) {
				childCount = childCount - childCount % spanCount;
				// 是最后一行
				if (pos >= childCount)
					return true;
			} else {
				// StaggeredGridLayoutManager 且横向滚动
				if ((pos + 1) % spanCount == 0) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
		int spanCount = getSpanCount(parent);
		int childCount = parent.getAdapter().getItemCount();
		// The last-row check runs first, so a cell in both the last row and the last column gets
		// the last-row offsets.
		if (isLastRaw(parent, itemPosition, spanCount, childCount)) {
			outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
		} else if (isLastColum(parent, itemPosition, spanCount, childCount)) {// 如果是最后一列，则不需要绘制右边
			outRect.set(0, 0, 0, 0);
		} else {
			outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
		}
	}
}
