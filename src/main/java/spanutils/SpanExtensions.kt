package spanutils

import android.text.SpannableString
import app.util.StringUtils

/**
 * The text with every given span (size, colour, style...) applied over its whole length, e.g.
 * "天".applySpans(AbsoluteSizeSpan(30), ForegroundColorSpan(Color.GRAY)).
 */
fun CharSequence.applySpans(vararg spans: Any): SpannableString = StringUtils.applySpans(this, *spans)

/** The same as text.applySpans(spans), for callers that pass the text first. */
@JvmName("applySpansTo")
fun applySpans(text: CharSequence, vararg spans: Any): SpannableString = StringUtils.applySpans(text, *spans)
