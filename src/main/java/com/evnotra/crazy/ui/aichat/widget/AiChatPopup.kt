/*
 * Shows a small action menu of MoreType entries just above an anchor view. show reads the anchor's
 * visible bounds, builds a list backed by PickerAdapter, and places a new PopupWindow centered
 * horizontally over the anchor so that its bottom meets the anchor's top. Tapping a row first
 * dismisses the popup and then passes the chosen MoreType to the caller. Each call to show
 * replaces the window and binding kept from the previous one, so dismiss only closes the latest
 * popup.
 */
package com.evnotra.crazy.ui.aichat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.AiChatMorePopupBinding
import com.evnotra.crazy.databinding.CommonTextItemBinding
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter
import com.evnotra.lib.utilandview.extension.dpToPx
import androidx.core.content.ContextCompat
import com.evnotra.lib.utilandview.extension.onClick

class AiChatPopup {

    private var popupWindow: PopupWindow? = null

    private var binding: AiChatMorePopupBinding? = null

    /**
     * title becomes the row text, and icon is a drawable resource shown at the row's start.
     */
    enum class MoreType(val title: String, val icon: Int) {
        REPORT("举报", R.drawable.ic_jubao),
        DELETE("删除", R.drawable.ic_delete),
        COPY("复制", R.drawable.ic_copy),
    }

    @SuppressLint("InflateParams")
    fun show(
        context: Context,
        parent: View,
        data: List<MoreType>,
        onItemClick: (MoreType) -> Unit,
    ) {
        val rect = Rect().also {
            // The rect is filled with the anchor's visible bounds in window coordinates, which
            // showAtLocation with NO_GRAVITY uses for its offsets.
            parent.getGlobalVisibleRect(it)
        }

        binding = AiChatMorePopupBinding.inflate(LayoutInflater.from(context))

        val adapter = PickerAdapter(context, data)
        adapter.onItemClick = { item ->
            dismiss()
            onItemClick.invoke(item)
        }

        binding!!.root.setAdapter(adapter)

        val width = dpToPx(167)
        // The height is used only for positioning, because the window itself wraps its content; it
        // assumes each row is 46dp tall.
        val height = dpToPx(46) * data.size
        popupWindow = PopupWindow(width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            contentView = binding!!.root
            isOutsideTouchable = true
        }
        // Shown centered above the anchor view
        popupWindow!!.showAtLocation(
            parent,
            Gravity.NO_GRAVITY,
            rect.centerX() - width / 2,
            rect.top - height
        )
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    class PickerAdapter(
        context: Context,
        data: List<MoreType>
    ) : SimpleBaseAdapter<MoreType>(context, data) {

        var onItemClick: ((MoreType) -> Unit)? = null

        /**
         * Both paddings are converted from dp once per adapter, not on every bind.
         */
        private val drawablePadding: Int = dpToPx(7)
        private val verticalPadding: Int = dpToPx(12)

        override fun getItemResource(position: Int): Int = R.layout.common_text_item

        @SuppressLint("UseCompatTextViewDrawableApis")
        override fun onBindHolder(holder: SimpleBaseAdapter.ViewHolder, position: Int) {
            val type = getItem(position)
            val binding = CommonTextItemBinding.bind(holder.itemView)
            binding.root.apply {
                // Tints the start icon gray so every row's icon uses the same color.
                this.compoundDrawableTintList =
                    context.getColorStateList(R.color.color_999999)
                compoundDrawablePadding = drawablePadding
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, type.icon), null, null, null
                )
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                // Rows get 12dp of vertical padding and no horizontal padding.
                setPadding(0, verticalPadding, 0, verticalPadding)
                text = type.title
                // The listener is set again on every bind, so a reused row always reports the type
                // at its current position.
                onClick {
                    onItemClick?.invoke(type)
                }
            }
        }
    }
}
