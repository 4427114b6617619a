/*
 * Draws one marker drawable in a RecyclerView at the leading edge of the list, spanning the full
 * cross-axis size, and reserves matching space before the item at adapter position 0.
 * getItemOffsets makes the gap and onDraw paints the drawable into it, taking the vertical or
 * horizontal path from the stored orientation. The drawable defaults to the theme's list divider.
 * getColorItemDecoration swaps it for a solid colour fill, whose intrinsic size sets the marker
 * thickness.
 */
package com.evnotra.crazy.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 根据颜色、size画出起始点
 */

public class BeginItemDecoration extends RecyclerView.ItemDecoration{
    public static final  int HORIZONTAL = 0;
    public static final  int VERTICAL = 1;

    private Drawable mDivider;

    /**
     * Theme attribute read in the constructor to get a default drawable before setDrawable
     * replaces it.
     */
    private static final int[] ATTRS = new int[] {android.R.attr.listDivider};

    private int mOrientation;

    /**
     * Reused by both draw paths, so no Rect is allocated on each draw.
     */
    private final Rect mBounds = new Rect();

    public BeginItemDecoration(Context context, int orientation){
        // The TypedArray is recycled right after reading. setOrientation then checks the argument
        // and throws for anything but 0 or 1.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    /**
     * Sets the {@link Drawable} for this divider.
     *
     * @param drawable Drawable that should be used as a divider.
     */
    public void setDrawable(@NonNull Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager or attached children there is nothing to measure, and
        // getChildAt(0) below would return null.
        if (parent.getLayoutManager() == null || parent.getChildCount() == 0
                || parent.getChildAdapterPosition(parent.getChildAt(0)) != 0) {
            return;
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    @SuppressLint("NewApi")
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // save and restore bracket the clipRect, so the clipping does not affect later drawing on
        // this canvas.
        canvas.save();
        final int left;
        final int right;
        //noinspection AndroidLintNewApi - NewApi lint fails to handle overrides.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        // The marker's top is child 0's decorated top, which includes the space added by
        // getItemOffsets, so the drawable at its intrinsic height fills that gap.
        View view = parent.getChildAt(0);
        parent.getDecoratedBoundsWithMargins(view,mBounds);
        final int top = mBounds.top;
        final int bottom = mBounds.top + mDivider.getIntrinsicHeight();
        mDivider.setBounds(left, top, right, bottom);
        mDivider.draw(canvas);
        canvas.restore();
    }

    @SuppressLint("NewApi")
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        //noinspection AndroidLintNewApi - NewApi lint fails to handle overrides.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }
        View view = parent.getChildAt(0);
        // Mirrors the vertical path turned sideways: the marker starts at child 0's decorated left
        // edge and is as wide as the drawable's intrinsic width.
        parent.getLayoutManager().getDecoratedBoundsWithMargins(view,mBounds);
        final int left = mBounds.left;
        final int right = mBounds.left + mDivider.getIntrinsicWidth();
        mDivider.setBounds(left, top, right, bottom);
        mDivider.draw(canvas);

        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Only adapter position 0 gets an offset; every other item keeps zero insets. The
        // horizontal left inset uses the intrinsic width, which equals the drawn width.
        if (parent.getChildAdapterPosition(view) == 0) {
            if (mOrientation == VERTICAL) {
                outRect.set(0, mDivider.getIntrinsicHeight(), 0, 0);
            } else {
                outRect.set(mDivider.getIntrinsicWidth(), 0, 0, 0);
            }
        }
    }

    /**
     * 获取颜色起始图标
     * @param color 图标颜色
     * @param widthHeight 宽高
     * @param oritation 方向 水平、垂直
     * @return
     */
    public static RecyclerView.ItemDecoration getColorItemDecoration(Context context, int color,int widthHeight,int oritation){
        // The constructor first loads the theme divider, then setDrawable replaces it with a
        // colour fill. Its intrinsic width and height both equal widthHeight, so the marker is
        // that many pixels thick.
        BeginItemDecoration decoration = new BeginItemDecoration(context,oritation);
        PaintDrawable paintDrawable = new PaintDrawable(color);
        paintDrawable.setIntrinsicHeight(widthHeight);
        paintDrawable.setIntrinsicWidth(widthHeight);
        decoration.setDrawable(paintDrawable);
        return decoration;
    }
}
