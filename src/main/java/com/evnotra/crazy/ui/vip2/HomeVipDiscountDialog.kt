/*
 * Shows a VIP discount offer passed in through the fragment arguments. It fills the title, button
 * text and price from app_index_vip_preferential, and starts a countdown from the first list
 * item's preferential_time. For example, a preferential_time 90 s after now becomes 90 × 1000 ms
 * minus the current time, so setTime gets 90000 ms. The dialog closes only through the close or
 * buy buttons.
 */
package com.evnotra.crazy.ui.vip2

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.HomeVipDiscountDialogBinding
import com.evnotra.crazy.entity.VipDiscountEntity
import com.evnotra.crazy.ui.dialog.BaseDialogFragment
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.extention.formatHundredthsWhole
import com.evnotra.crazy.utils.extention.clickWithDebounce
import com.evnotra.lib.utilandview.extension.dp

class HomeVipDiscountDialog : BaseDialogFragment<HomeVipDiscountDialogBinding>() {

    /**
     * Read once, on first access, from the bundle that show fills, so the dialog has to be opened
     * through show.
     */
    private val discountData: VipDiscountEntity by lazy {
        arguments?.getSerializable(EXTRA_DATA) as VipDiscountEntity
    }

    companion object {
        const val EXTRA_DATA = "extra_data"

        fun show(fm: FragmentManager, entity: VipDiscountEntity) {
            HomeVipDiscountDialog().apply {
                arguments = bundleOf(EXTRA_DATA to entity)
            }.show(fm, "HomeVipDiscountDialog")
        }
    }

    private fun initUI() {
        binding.apply {
            ivClose.clickWithDebounce {
                dismissAllowingStateLoss()
            }
            // Opens the offer link, then dismisses; dismissAllowingStateLoss lets the dismiss go
            // through even after state has been saved.
            btnBuy.clickWithDebounce {
                CommonActivity.openUrl(requireContext(), discountData.app_index_vip_preferential.button_link)
                dismissAllowingStateLoss()
            }
            tvTitle.text = discountData.app_index_vip_preferential.title
            btnBuy.text = discountData.app_index_vip_preferential.button_text
            tvPrice.text = formatHundredthsWhole(discountData.app_index_vip_preferential.price)
            // preferential_time is in seconds; a missing value counts as 0
            tvCountDown.setTime((discountData.list.firstOrNull()?.my_price?.preferential_time ?: 0) * 1000L
                - System.currentTimeMillis())
        }
    }

    override fun initWindow() {
        dialog?.window?.setLayout(265.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initStyle() {
        setStyle(STYLE_NORMAL, R.style.DialogStyleThermometer_Transparent)
    }

    override fun doBusiness() {
        // Back presses and taps outside the dialog then leave it open.
        isCancelable = false
        initUI()
    }
}
