package com.evnotra.lib.utilandview.view.roundview;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The rounded, filled and optionally stroked background that the BZRound views share: read from their
 * attributes (background colour, corner radius, stroke width and colour) and kept up to date on change.
 */
final class RoundBackground {

    private final View view;
    private final GradientDrawable drawable = new GradientDrawable();
    private int backgroundColor;
    private float cornerRadius;
    private int strokeWidth;
    private int strokeColor;

    RoundBackground(View view, TypedArray a, int colorIndex, int radiusIndex, int strokeWidthIndex, int strokeColorIndex) {
        this.view = view;
        if (a != null) {
            backgroundColor = a.getColor(colorIndex, 0);
            cornerRadius = a.getDimension(radiusIndex, 0f);
            strokeWidth = a.getDimensionPixelSize(strokeWidthIndex, 0);
            strokeColor = a.getColor(strokeColorIndex, 0);
        }
    }

    /** Puts the drawable behind the view unless the layout gave it its own background and no round attributes. */
    void attach() {
        if (view.getBackground() == null || backgroundColor != 0 || cornerRadius > 0f || strokeWidth > 0) {
            apply();
        }
    }

    void setBackgroundColor(int color) {
        backgroundColor = color;
        apply();
    }

    void setCornerRadius(float radius) {
        cornerRadius = radius;
        apply();
    }


    private void apply() {
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
        view.invalidate();
    }

    /**
     * Rounds each corner on its own: top-left, top-right, bottom-left, bottom-right. A later colour
     * or radius change (apply) makes the corners uniform again.
     */
    void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        view.setBackground(drawable);
    }
}
