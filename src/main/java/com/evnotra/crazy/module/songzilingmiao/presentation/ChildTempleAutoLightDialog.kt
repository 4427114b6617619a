/*
 * Shows a full-screen dialog for automatic lamp renewal: the user picks a count in the goods view,
 * sees the total price and the renewal period, and pays through ChildTemplePayDialogFragment. The
 * start time comes from the fragment arguments and is clamped by a lazy property to no earlier
 * than the current second. doBusiness installs the goods-view listener before it sets the first
 * count and wires the close and pay buttons. The preview and the payment info both read the same
 * price and count pair, so the amount paid matches the total shown when the button is clicked.
 */
package com.evnotra.crazy.module.songzilingmiao.presentation

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import util.DateUtils
import app.util.StringUtils
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ChildtempleAutoLightDialogBinding
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessPayInfo
import com.evnotra.crazy.module.songzilingmiao.presentation.views.GongpinSelectView
import com.evnotra.crazy.ui.dialog.BaseDialogFragment
import com.evnotra.crazy.utils.extention.clickWithDebounce
import com.evnotra.lib.utilandview.extension.showToast
import kotlin.jvm.JvmStatic

/**
 * 自动续灯 Dialog
 */
@StabilityInferred(parameters = 0)
class ChildTempleAutoLightDialog : BaseDialogFragment<ChildtempleAutoLightDialogBinding>() {

    companion object {
        private const val ARG_TIME_KEY = "KEY_TIME"

        @JvmStatic
        fun newInstance(time: Long): ChildTempleAutoLightDialog {
            val dialog = ChildTempleAutoLightDialog()
            // Putting the time in the arguments bundle lets the FragmentManager restore it when
            // the dialog is recreated.
            val args = bundleOf(ARG_TIME_KEY to time)
            dialog.arguments = args
            return dialog
        }

        fun show(fragmentManager: FragmentManager, time: Long) {
            newInstance(time).show(fragmentManager, "ChildTempleAutoLightDialog")
        }
    }

    // 起始时间不早于当前时间
    private val startTime: Long by lazy {
        // A missing argument reads as 0, which is always earlier than now. For example, time 100
        // with now 1000 gives a startTime of 1000.
        val time = getArguments()?.getLong(ARG_TIME_KEY) ?: 0L
        val now = DateUtils.currentSeconds()
        if (time < now) now else time
    }

    override fun initWindow() {
        val dialog = getDialog()
        if (dialog != null) {
            //使dialog可以宽屏居中
            val window = dialog.window
            window?.let {
                // Both dimensions match the parent, so the colored background covers the whole
                // screen around the centered content.
                it.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                val params = it.attributes
                params.gravity = Gravity.CENTER
                it.attributes = params
                it.setBackgroundDrawable(ColorDrawable().apply {
                    color = Color.parseColor("#9C000000")
                })
            }
        }
    }

    override fun initStyle() {
        // 设置dialog样式
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.Dialog_FullWidth_BottomInAndOut2
        )
    }

    override fun doBusiness() {
        initGoodsView()
        bindClicks()
    }

    private fun bindClicks() {
        binding.run {

            ivClose.clickWithDebounce {
                dismissAllowingStateLoss()
            }

            btnLight.clickWithDebounce {
                // The child fragment manager ties the pay dialog to this dialog. Only onPaySuccess
                // is overridden, so failures use the interface's empty default.
                ChildTemplePayDialogFragment.PayDialogFactory.show3(childFragmentManager
                , buildPayInfo()
                , object : ChildTemplePayDialogFragment.PaymentListener {
                        override fun onPaySuccess(payType: Int) {
                            // The pay dialog dismisses itself on success. This line closes the
                            // renewal dialog under it.
                            dismissAllowingStateLoss()
                            this@ChildTempleAutoLightDialog.showToast("续灯成功")

                        }
                    } )
            }
        }
    }

    private fun initGoodsView() {
        binding.run {
            viewGoods.gpSelectListener = object : GongpinSelectView.OnNumChangeListener{
                @SuppressLint("SetTextI18n")
                override fun onNumChanged(num: Int) {
                    // The first value of the pair is a unit price in cents and the second is the
                    // count, which is used as days.
                    val pair =  viewGoods.currentPriceAndNum
                    val price = pair.first * pair.second
                    // For example, a price of 600 with a count of 3 gives 1800 cents, and 1800 /
                    // 100.0 is 18.0, formatted with two decimals.
                    tvPrice.text = "合计 ￥${StringUtils.formatTwoDecimals(price / 100.0)}元"
                    // The end time adds the count times 86400 seconds. For example, 3 adds 259200
                    // to startTime, and both times are formatted in GMT+8.
                    tvTip.text = "将在${DateUtils.formatInGmt8("yyyy年MM月dd日 HH:mm",startTime)} " +
                            "为您自动续灯至\n" +
                            DateUtils.formatInGmt8("yyyy年MM月dd日 HH:mm",
                                startTime + pair.second * 86400)
                }
            }
            // This sets the starting count after the listener is installed.
            viewGoods.currentNum = 1
        }
    }

    private fun buildPayInfo(): BlessPayInfo {
        val pair = binding.viewGoods.currentPriceAndNum
        val priceInCent = pair.first * pair.second
        // The count goes along as the lighting parameter, next to the total in cents.
        val additionalParams = BlessPayInfo.LightCaseParams(pair.second)

        return BlessPayInfo(
            "crazy_lingmiao_lighting",
            priceInCent,
            additionalParams
        )
    }
}
