/*
 * Fits a single line of text to _Height by bisecting the text size, then truncates the text to
 * _Width with a trailing ellipsis at the chosen size.
 */
package com.duanqu.qupai.stage.android;

import android.text.StaticLayout;
import android.text.TextUtils;

public final class TextLineDrawable extends OutlineTextDrawable {

    // binary search for the text size whose single-line layout height fits _Height
    @Override
    protected StaticLayout layout() {

        float txt, max = _Height, min = 0;

        do {
            txt = (max + min) / 2;

            // Layouts built with Integer.MAX_VALUE are only measured for height; the returned
            // layout is always rebuilt from the ellipsized text.
            final StaticLayout one = makeLayout(txt, Integer.MAX_VALUE);

            if (txt == min) {
                return makeLayout(TextUtils.ellipsize(_Text, _TextPaint, _Width, TextUtils.TruncateAt.END), txt);
            }
            if (txt == max) {
                txt = min;
                // The layout at min is built and dropped right before ellipsize measures with
                // _TextPaint; keep this order.
                makeLayout(txt, Integer.MAX_VALUE);
                return makeLayout(TextUtils.ellipsize(_Text, _TextPaint, _Width, TextUtils.TruncateAt.END), txt);
            }
            final int height = one.getHeight();

            if (height < _Height) {
                min = txt;
                continue;
            }
            if (height > _Height) {
                max = txt;
                continue;
            }
            // one should ellipsize
            return makeLayout(TextUtils.ellipsize(_Text, _TextPaint, _Width, TextUtils.TruncateAt.END), txt);
        } while(true);
    }
}
