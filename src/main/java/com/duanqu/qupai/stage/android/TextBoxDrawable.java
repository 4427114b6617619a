/*
 * Fits wrapped text to the box height by bisecting the text size between 0 and _Height.
 */
package com.duanqu.qupai.stage.android;

import android.text.StaticLayout;

public final class TextBoxDrawable extends OutlineTextDrawable {

    // binary search for the text size whose layout height fits _Height
    @Override
    protected StaticLayout layout() {

        float txt, max = _Height, min = 0;

        do {
            txt = (max + min) / 2;

            final StaticLayout one = makeLayout(txt);

            // Once the float midpoint equals min or max the range cannot shrink, so the layout at
            // min, the largest size measured below _Height, is returned.
            if (txt == min) {
                return one;
            }
            if (txt == max) {
                return makeLayout(min);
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
            return one;
        } while(true);
    }
}
