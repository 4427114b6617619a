/*
 * Shows a long-press menu as a popup tied to an anchor view. The strings become one-line white
 * text rows in the popup layout's container through PopupMenuAdapter. The adapter is handed the
 * popup while it is being built, so a tap can both report the chosen string and close the menu.
 * Once the popup has its real size, alignArrow moves the arrow so that it sits under the anchor's
 * horizontal center.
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

object PopupMenuUtil {

    /**
     * 显示长点击菜单
     */
    @SuppressLint("InflateParams")
    fun showMenu(anchorView: View, itemList: List<String>, callback: ((String) -> Unit)?):Boolean {
        val menuAdapter = PopupMenuAdapter(anchorView.context, itemList, callback)
        val contentView = LayoutInflater.from(anchorView.context)
            .inflate(R.layout.chat_popup_layout, null)
        // The inflated layout must contain llContainer, because the !! throws if it is missing.
        contentView.findViewById<AdapterLinearLayout>(R.id.llContainer)!!.setAdapter(menuAdapter)
        EasyPopup.create(anchorView.context)
            .setContentView(contentView)
            .apply { menuAdapter.popupMenu = this }
            .setFocusAndOutsideEnable(true)
            .setOnRealWHAlreadyListener { popup, realWidth, realHeight, withChange, heightChange ->
                alignArrow(anchorView, popup)
            }
            .showAtAnchorView(anchorView, 1, 0)
        // Always returns true, which a long-click listener reads as the event being consumed.
        return true
    }

    /**
     * 使ivArrow与anchorView对齐
     */
    fun alignArrow(anchorView: View, basePopup: BasePopup<*>) {
        val ivArrow = basePopup.findViewById<View>(R.id.ivArrow)
        val arrowCoordinate = IntArray(2)
        ivArrow.getLocationOnScreen(arrowCoordinate)
        val arrowCenter = arrowCoordinate[0] + ivArrow.width / 2
        val coordinate = IntArray(2)
        anchorView.getLocationOnScreen(coordinate)
        val centerX = coordinate[0] + anchorView.width / 2
        // For example, with the anchor at x=100 and width 200 its center is 200, and with the
        // arrow at x=40 and width 20 its center is 50. The delta of 150 then shifts the arrow 150
        // pixels right.
        val delta = centerX - arrowCenter
        ivArrow.translationX = delta.toFloat()
    }

    class PopupMenuAdapter(context: Context, datas: List<String>, val callback: ((String) -> Unit)?) :
        SimpleBaseAdapter<String>(context, datas) {

        /**
         * Stays null until showMenu sets it, and while it is null a tap only runs the callback.
         */
        var popupMenu: EasyPopup? = null

        /**
         * No layout resource is given, because getItemView builds each row in code.
         */
        override fun getItemResource(viewType: Int): Int = 0

        override fun getItemView(parent: ViewGroup, viewType: Int): View {
            return TextView(parent.context).apply {
                textSize = 14f
                setTextColor(Color.WHITE)
                maxLines = 1
                gravity = Gravity.CENTER
                val padding = DensityUtil.dip2px(15f)
                setPadding(padding, 0, padding, 0)
            }
        }

        override fun onBindHolder(holder: SimpleBaseAdapter.ViewHolder, position: Int) {
            val data = getItem(position)
            val view = holder.itemView as TextView
            view.text = data
            // The callback receives the row's string before the popup is dismissed.
            view.setOnClickListener {
                callback?.invoke(data)
                popupMenu?.dismiss()
            }
        }
    }
}
