/*
 * Styles a TitleBarView to sit below the status bar with a white title and a white help icon;
 * tapping the icon runs the optional callback first, then opens HormoneHelpActivity with argument
 * 3.
 */
package com.evnotra.crazy.module.ovarian_reserve.presentation.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.evnotra.crazy.R
import com.evnotra.crazy.ui.hormone.HormoneHelpActivity
import com.evnotra.crazy.views.TitleBarView
import com.evnotra.lib.utilandview.extension.onClick
import com.evnotra.lib.utilandview.utils.DensityUtil

object TitleBarHelper {
    fun configTitleBar(titleBarView: TitleBarView, umengAction: (() -> Unit)? = null) {
        // Assigning layoutParams back, rather than only changing them, makes the view lay out
        // again with the new top margin.
        titleBarView.layoutParams = (titleBarView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = DensityUtil.getStatusBarHeight2() }

        titleBarView.binding.run {
            tvTitle.setTextColor(Color.WHITE)
            ivRight.isVisible = true
            ivRight.setImageResource(R.drawable.sl_common_help)
            ivRight.imageTintList = ColorStateList.valueOf(Color.WHITE)

            ivRight.onClick {
                umengAction?.invoke()
                HormoneHelpActivity.launch(titleBarView.context, 3)
            }
        }
    }
}
