/*
 * Shows a popup menu of strings next to an anchor view, with an arrow shifted sideways to point at
 * the anchor's center. show inflates the popup layout and fills its container through
 * MenuItemAdapter. It then gives the created EasyPopup back to the adapter, so a tapped row can
 * report its string and close the popup. Arrow alignment runs in the listener for the popup's
 * measured size, so the arrow's on-screen position is read only after layout.
 */
package com.evnotra.crazy.ui.im.view.longclickmenu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evnotra.crazy.R
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter
import com.evnotra.lib.utilandview.utils.DensityUtil
import com.evnotra.crazy.views.AdapterLinearLayout
import com.zyyoona7.popup.BasePopup
import com.zyyoona7.popup.EasyPopup

object LongClickMenuPopup {

    /**
     * 设置箭头对准锚点
     */
    private fun alignArrow(anchorView: View, popup: BasePopup<*>) {
        // Returns the screen x of a view's horizontal center: the left edge from
        // getLocationOnScreen plus half the width, e.g. left 100 and width 40 give 120.
        fun getViewCenterX(view: View): Int {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            return location[0] + view.width / 2
        }

        popup.findViewById<View>(R.id.ivArrow).run {
            val arrowCenterX = getViewCenterX(this)
            val anchorViewCenterX = getViewCenterX(anchorView)
            // Moves the arrow by the gap between the two centers, e.g. anchor center 300 and arrow
            // center 220 give translationX 80.
            translationX = (anchorViewCenterX - arrowCenterX).toFloat()
        }
    }


    @SuppressLint("InflateParams")
    fun show(anchorView: View, itemList: List<String>, itemClickListener: ((item: String) -> Unit)?): Boolean {
        // 构造数据
        val adapter = MenuItemAdapter(anchorView.context, itemList, itemClickListener)

        // The layout is inflated with a null root, so its root layout params are not resolved
        // against a parent; the SuppressLint above covers this lint warning.
        val popupView = LayoutInflater.from(anchorView.context).inflate(R.layout.chat_popup_layout, null)
        // The `!!` throws if chat_popup_layout has no llContainer view.
        popupView.findViewById<AdapterLinearLayout>(R.id.llContainer)!!.setAdapter(adapter)

        // 构造 PopupWindow
        val popup = EasyPopup.create(anchorView.context)
                .setContentView(popupView)

        // The adapter gets the popup only after it exists, because row clicks dismiss it; until
        // then popup is null and a click only calls the listener.
        adapter.popup = popup

        popup.setFocusAndOutsideEnable(true)

        // 设置箭头对准锚点
        popup.setOnRealWHAlreadyListener { popup, _, _, _, _ ->
            alignArrow(anchorView, popup)
        }
        // 显示 popup
        popup.showAtAnchorView(anchorView, 1, 0)

        return true
    }

    /**
     * Builds each row in code in getItemView rather than from a layout resource, which is why
     * getItemResource returns 0.
     */
    private class MenuItemAdapter(context: Context, datas: List<String>, val itemClickListener: ((item: String) -> Unit)?) : SimpleBaseAdapter<String>(context, datas) {

        var popup: EasyPopup? = null

        override fun getItemResource(viewType: Int): Int = 0

        override fun getItemView(parent: ViewGroup, viewType: Int): View {
            return TextView(parent.context).apply {
                textSize = 14f
                setTextColor(Color.WHITE)
                maxLines = 1
                gravity = Gravity.CENTER
                // Adds 15 dp of left and right padding, converted to pixels, and no vertical
                // padding.
                DensityUtil.dip2px(15f).let { p -> setPadding(p, 0, p, 0) }
            }
        }

        override fun onBindHolder(holder: SimpleBaseAdapter.ViewHolder, position: Int) {
            val item = getItem(position)
            (holder.itemView as TextView).text = item
            // The listener runs before the popup closes; with a null listener a tap only closes
            // the popup.
            holder.itemView.setOnClickListener {
                itemClickListener?.invoke(item)
                popup?.dismiss()
            }
        }
    }

}
