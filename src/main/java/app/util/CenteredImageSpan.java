/*
 * An ImageSpan whose draw centres the drawable vertically on the line's font box instead of
 * resting it on the baseline. It reads the drawable's current bounds, so those must be set first,
 * as createImageText does.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 考虑字体大小的类，保证图片与字符相对居中
 */
public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int transY;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // fm.top is negative, above baseline y. With y 100, top -40, bottom 10 and image height
        // 20: 100-40+25-10 = 75, so the image spans 75 to 95, centred on the box middle 85.
        transY = (int) (y + fm.top + (fm.bottom - fm.top) / 2f - b.getBounds().height() / 2f);
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
