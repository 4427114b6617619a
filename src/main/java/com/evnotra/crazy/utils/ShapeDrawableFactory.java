package com.evnotra.crazy.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.lib.utilandview.utils.DensityUtil;

/** Drawables built in code for pop-up hints. */
public final class ShapeDrawableFactory {

    private ShapeDrawableFactory() {
    }

    /**
     * A dark rounded bubble with a small arrow, for a hint shown beside a view. The arrow sits on
     * the bottom edge when arrowOnBottom is true, else on the top edge; its tip is arrowOffsetDp
     * from the right edge (0 centres it).
     */
    public static Drawable createBubbleDrawable(Context context, boolean arrowOnBottom, int arrowOffsetDp) {
        return new BubbleDrawable(arrowOnBottom, DensityUtil.dip2px(arrowOffsetDp),
                DensityUtil.dip2px(6), DensityUtil.dip2px(4));
    }

    private static final class BubbleDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final boolean arrowOnBottom;
        private final int arrowOffset;
        private final int arrowSize;
        private final int radius;

        BubbleDrawable(boolean arrowOnBottom, int arrowOffset, int arrowSize, int radius) {
            this.arrowOnBottom = arrowOnBottom;
            this.arrowOffset = arrowOffset;
            this.arrowSize = arrowSize;
            this.radius = radius;
            paint.setColor(Color.parseColor("#CC333333"));
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float top = arrowOnBottom ? b.top : b.top + arrowSize;
            float bottom = arrowOnBottom ? b.bottom - arrowSize : b.bottom;
            float tipX = arrowOffset > 0 ? b.right - arrowOffset : b.exactCenterX();
            path.reset();
            path.addRoundRect(new RectF(b.left, top, b.right, bottom), radius, radius, Path.Direction.CW);
            if (arrowOnBottom) {
                path.moveTo(tipX - arrowSize, bottom);
                path.lineTo(tipX, b.bottom);
                path.lineTo(tipX + arrowSize, bottom);
            } else {
                path.moveTo(tipX - arrowSize, top);
                path.lineTo(tipX, b.top);
                path.lineTo(tipX + arrowSize, top);
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
