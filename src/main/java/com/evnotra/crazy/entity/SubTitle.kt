/*
 * Builds a subtitle's display text from show_type: either the plain content or a styled
 * served-count line.
 */
package com.evnotra.crazy.entity

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan

import com.evnotra.crazy.R

data class SubTitle(
    val served_num: Int = 0,  //开通人数，展示类型为1时，需要展示人数。
    val content: String?,
    val show_type: Int  //：0（纯文字 已开启、待补充等）；1（已服务XX人）
): JsonTag {
    /**
     * Type 1 gives "已服务", an icon, then the count in blue; any other type returns content, which
     * may be null.
     */
    fun getSubTitleContent(context: Context): CharSequence? {
        // Centre alignment for the icon needs Android Q, so older versions align it to the bottom.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan.ALIGN_CENTER else ImageSpan.ALIGN_BOTTOM
        return when(show_type) {
            1->SpannableStringBuilder("已服务   ")
                .append("img", ImageSpan(context,R.drawable.yy_icon_yfwrs,flag), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append(" $served_num", ForegroundColorSpan(Color.parseColor("#1D50A2")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            else->content
        }
    }
}
