/*
 * Builds StaticLayouts from one shared TextPaint plus alignment, line spacing and font padding
 * settings, and chooses a text size for a box by bisecting between 0 and the box height. Each
 * fitting method halves the range until the layout height matches exactly or the float midpoint
 * stops moving. It then falls back to the lower bound, the last size tried that was not too tall.
 * getLayout sets the shared paint's text size on every call, so after a fit the paint holds the
 * chosen size.
 */
package com.duanqu.qupai.android.text;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class LayoutBuilder {
    /**
     * Shared by every layout built here; each getLayout call overwrites its text size.
     */
    private final TextPaint _Paint = new TextPaint();
    private boolean _IncludeFontPadding = true;
    private float _LineSpacingAdd = 0.0F;
    private float _LineSpacingMultiplier = 1.0F;
    private Layout.Alignment _Alignment = Layout.Alignment.ALIGN_CENTER;
    private CharSequence _Text;

    public TextPaint getPaint() {
        return _Paint;
    }

    public void setText(CharSequence text) {
        _Text = text;
    }

    public CharSequence getText() {
        return _Text;
    }

    public void setIncludeFontPadding(boolean include) {
        _IncludeFontPadding = include;
    }

    public void setLineSpacing(float add, float multi) {
        _LineSpacingAdd = add;
        _LineSpacingMultiplier = multi;
    }

    public void setAlignment(Layout.Alignment alignment) {
        _Alignment = alignment;
    }

    /**
     * The text must be set first; the paint keeps text_size after the call.
     */
    private StaticLayout getLayout(float text_size, int width) {
        _Paint.setTextSize(text_size);
        return new StaticLayout(
                _Text, _Paint, width,
                _Alignment,
                _LineSpacingMultiplier, _LineSpacingAdd, _IncludeFontPadding);
    }
    private StaticLayout getLayout(float text_size, int width, CharSequence text) {
        _Paint.setTextSize(text_size);
        return new StaticLayout(
                text, _Paint, width,
                _Alignment,
                _LineSpacingMultiplier, _LineSpacingAdd, _IncludeFontPadding);
    }

    /**
     * Fits the text on one line. The text is measured at an unbounded width so it never wraps, and
     * only the height drives the search; the result is then ellipsized to width at the chosen
     * size. Example: for height 40 the first try is 20, and a 23-pixel layout raises min_size to
     * 20, so the next try is 30.
     */
    public StaticLayout layoutSingleLine(final int width, final int height, TextUtils.TruncateAt where) {

        float min_size = 0.0F;
        float max_size = height;

        // Ends on an exact height match, or once the midpoint rounds to one of the bounds, which
        // repeated float halving reaches.
        for(;;) {
            float text_size = (min_size + max_size) / 2;

            StaticLayout lay = getLayout(text_size, Integer.MAX_VALUE);
            if (text_size != min_size && text_size == max_size) {
                // the search hit the upper bound: fall back to the lower bound
                text_size = min_size;
                lay = getLayout(text_size, Integer.MAX_VALUE);
            }
            if (text_size == min_size) {
                // The ellipsize argument is evaluated before getLayout runs, so it measures with
                // the paint size set by the layout just built, which equals text_size.
                return getLayout(text_size, width, TextUtils.ellipsize(_Text, _Paint, width, where));
            }

            int l_height = lay.getHeight();
            if (l_height < height ) {
                min_size = text_size;
            } else if (l_height > height) {
                max_size = text_size;
            } else {
                return getLayout(text_size, width, TextUtils.ellipsize(_Text, _Paint, width, where));
            }
        }
    }

    /**
     * Wraps the text to width. A layout taller than height lowers max_size and a shorter one
     * raises min_size.
     */
    public StaticLayout layoutInside(final int width, final int height) {
        float min_size = 0.0F;
        float max_size = height;

        for(;;) {
            float text_size = (min_size + max_size) / 2;
            StaticLayout lay = getLayout(text_size, width);
            if (text_size == min_size) {
                return lay;
            }
            // A size equal to max_size was either found too tall or never tried, so min_size is
            // used instead.
            if (text_size == max_size) {
                // the search hit the upper bound: fall back to the lower bound
                return getLayout(min_size, width);
            }

            int l_height = lay.getHeight();
            if (l_height < height ) {
                min_size = text_size;
            } else if (l_height > height) {
                max_size = text_size;
            } else {
                return lay;
            }
        }
    }

    public StaticLayout layoutInsideSingleLine(final int width, final int height) {

        float min_size = 0.0F;
        float max_size = height;

        for(;;) {
            float text_size = (min_size + max_size) / 2;

            StaticLayout lay = getLayout(text_size, width);
            if (text_size == min_size) {
                return lay;
            }
            if (text_size == max_size) {
                // the search hit the upper bound: fall back to the lower bound
                return getLayout(min_size, width);
            }

            // Any wrap counts as too large, so the result stays on one line unless even the
            // smallest size tried wraps.
            if (lay.getLineCount() > 1 ) {
                max_size = text_size;

            } else {
                int l_height = lay.getHeight();

                if (l_height < height) {
                    min_size = text_size;

                } else if (l_height > height) {
                    max_size = text_size;

                } else {
                    return lay;
                }
            }
        }
    }
}
