/*
 * Clickable text span that opens its URL through CommonActivity.openUrl, using the clicked view's
 * context.
 */
package com.evnotra.crazy.utils

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.evnotra.crazy.ui.other.activity.CommonActivity

class UrlClickableSpan @JvmOverloads constructor(
    private val url: String,
    val color: Int = Color.parseColor("#507DAE")
) : ClickableSpan() {
    override fun onClick(widget: View) {
        CommonActivity.openUrl(widget.context, url)
    }

    /**
     * Replaces the default link style with the chosen colour and no underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
