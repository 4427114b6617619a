/*
 * A TabLayout that paints a bitmap as a sliding indicator under its tabs. The page host calls
 * redrawIndicator with the ViewPager2 scroll position, which turns tab widths plus margins into
 * translationDx/translationDy and invalidates; dispatchDraw then paints the bitmap at that offset.
 * setCustomView must run after the tabs exist, because it gives each tab a TextView and pads every
 * tab view by margin, which redrawIndicator counts.
 */
package com.evnotra.crazy.ui.vip

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evnotra.crazy.R
import com.evnotra.crazy.entity.VipRightBean
import com.evnotra.lib.utilandview.utils.DensityUtil
import com.google.android.material.tabs.TabLayout

class SlidingTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    private val indicatorIcon: Bitmap?
    private val indicatorIconWidth: Int
    private val indicatorIconHeight: Int

    //位移值
    private var translationDx = 0f
    private var translationDy = 0f

    //间距
    private val margin = DensityUtil.dip2px(12f)

    private fun getTabView(bean: VipRightBean.BzVipRightBean): View {
        val tv = View.inflate(context, R.layout.item_tab, null) as TextView
        tv.text = bean.right_name
        tv.textSize = 16f
        return tv
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (indicatorIcon == null) return
        if (canvas != null) {
            // save/restore keeps the translation away from the tabs that super.dispatchDraw draws
            // afterwards, on top of the bitmap.
            canvas.save()
            canvas.translate(translationDx, translationDy)
            canvas.drawBitmap(indicatorIcon, 0f, 0f, null)
            canvas.restore()
        }
        super.dispatchDraw(canvas)
    }

    fun redrawIndicator(index: Int, positionOffset: Float) {
        var selectedCount = 0
        if (index > 0) {
            for (i in 0 until index)
                selectedCount += (getTabAt(i)?.customView?.width ?: 0) + margin + margin
        }
        val selectedWidth = (getTabAt(index)?.customView?.width ?: 0) + margin + margin
        var nextWidth = 0
        val ll = getChildAt(0) as LinearLayout
        if (index + 1 < ll.childCount) {
            nextWidth = getTabAt(index + 1)?.customView?.width ?: 0
        }
        // Example with margin 24, icon width 20, every custom view 60 wide, index 1 and offset
        // 0.5: selectedCount 108, selectedWidth 108, so dx = 108 + 44 + 30 = 182. dy puts the
        // bitmap's bottom on the layout's bottom.
        translationDx = selectedCount + (selectedWidth - indicatorIconWidth) / 2f + nextWidth * positionOffset
        translationDy = (bottom - top).toFloat() - indicatorIconHeight
        invalidate()
    }

    fun setCustomView(bzVipRight: List<VipRightBean.BzVipRightBean>) {
        for (i in 0..bzVipRight.size - 1) {
            getTabAt(i)?.customView = getTabView(bzVipRight[i])
        }
        // Child 0 is the strip holding the tab views; this padding is the margin redrawIndicator
        // adds twice per tab.
        val tabs = getChildAt(0) as LinearLayout
        val count = tabs.childCount
        if (count > 0)
            for (j in 0..count - 1) {
                val tab = tabs.getChildAt(j)
                tab.setPadding(margin, 0, margin, 0) //tabLayout 这里调整tab之间的距离
                tab.invalidate()
            }
    }


    init {
        indicatorIcon = BitmapFactory.decodeResource(resources, R.drawable.personal_tab_triangle)
        indicatorIconWidth = indicatorIcon?.width ?: 0
        indicatorIconHeight = indicatorIcon?.height ?: 0
        // From here on the text size follows selection; getTabView starts every tab at 16.
        addOnTabSelectedListener(TextSizeTabListener())
    }
}
