package com.evnotra.crazy.ui.vip

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Shrinks the pages beside the current one of a ViewPager2, so the right cards of the VIP intro show
 * the neighbouring cards smaller at the edges.
 */
class ScalePageTransformer(private val minScale: Float = 0.9f) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val scale = 1f - (1f - minScale) * abs(position).coerceAtMost(1f)
        page.scaleX = scale
        page.scaleY = scale
    }
}
