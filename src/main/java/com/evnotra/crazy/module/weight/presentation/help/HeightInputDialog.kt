/*
 * Lets the user enter a height with one decimal place through four digit pickers and returns it as
 * a Float. The height is held as an integer count of tenths. That count is split into hundreds,
 * tens, ones and decimal digits when the view is created, and the digits are recombined on confirm
 * before being passed to callback.
 */
package com.evnotra.crazy.module.weight.presentation.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evnotra.crazy.databinding.DHeightInputBinding
import com.evnotra.crazy.ui.dialog.StyledDialogFragment
import com.evnotra.lib.utilandview.extension.onClick
import com.evnotra.lib.utilandview.view.picker.NumberPicker
import kotlin.math.round

class HeightInputDialog : StyledDialogFragment() {

    companion object {
        /**
         * Counted in tenths, so 1600 shows as 160.0.
         */
        const val DEFAULT_HEIGHT = 1600
    }

    var callback: ((kg: Float) -> Unit)? = null

    /**
     * 初始身高
     */
    private var heightTenths = DEFAULT_HEIGHT

    /**
     * 设置初始身高
     */
    fun setHeight(height: Float) {
        // Rounds to the nearest tenth, so 165.37 becomes 1654. It must be called before the view
        // is created to affect the initial pickers.
        heightTenths = round(height * 10).toInt()
    }

    private fun NumberPicker.configurePickers(maxValue: Int, minValue: Int) {
        setMaxValue(maxValue)
        setMinValue(minValue)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DHeightInputBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DHeightInputBinding.bind(view)

        binding.np100.configurePickers(2, 0)
        binding.np10.configurePickers(9, 0)
        binding.np1.configurePickers(9, 0)
        binding.npAfterPoint.configurePickers(9, 0)

        // Example with 1654: 1654/1000 = 1, 1654%1000/100 = 6, 1654%100/10 = 5 and 1654%10 = 4,
        // which reads as 165.4.
        binding.np100.value = heightTenths / 1000
        binding.np10.value = heightTenths % 1000 / 100
        binding.np1.value = heightTenths % 100 / 10
        binding.npAfterPoint.value = heightTenths % 10

        binding.tvCancel.onClick {
            dismiss()
        }

        binding.tvConfig.onClick {
            dismiss()
            // This reverses the split: digits 1, 6, 5 and 4 give 1654, and dividing by 10f yields
            // 165.4.
            val fl =
                binding.np100.value * 1000 + binding.np10.value * 100 + binding.np1.value * 10 + binding.npAfterPoint.value
            callback?.invoke(fl / 10f)
        }
    }
}
