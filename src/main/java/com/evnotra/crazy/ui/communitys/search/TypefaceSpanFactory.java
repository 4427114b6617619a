/*
 * Wraps a Typeface in a new Android TypefaceSpan, so callers can style a text range with that
 * font.
 */
package com.evnotra.crazy.ui.communitys.search;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class TypefaceSpanFactory {

    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

}
