/*
 * A compound input row made of a value field, a unit label, a unit hint and a triangle icon, all
 * inflated into this ConstraintLayout. XML attributes set the title, subtitle and bottom-line
 * visibility once, at construction. Callers fill the row through updateValueAndUnit and read it
 * back as plain text through getValue and getUnit. One click listener is shared by the unit label,
 * the hint and the triangle.
 */
package com.evnotra.crazy.ui.hcgtrend.views

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.HcgRecordItemInputViewBinding
import app.util.StringUtils

class HcgRecordItemInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = HcgRecordItemInputViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The bottom line stays visible when the attribute is absent, and the typed array is recycled
     * only after all three reads.
     */
    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.HcgRecordItemInputView)
        binding.vBottomLine.visibility =
            if (obtainStyledAttributes.getBoolean(R.styleable.HcgRecordItemInputView_showBottomLineV,
                    true)
            ) VISIBLE else INVISIBLE
        binding.tvTitle.text =
            obtainStyledAttributes.getString(R.styleable.HcgRecordItemInputView_titleTxtV)
        binding.tvSubTitle.text =
            obtainStyledAttributes.getString(R.styleable.HcgRecordItemInputView_subTitleTxtV)
        obtainStyledAttributes.recycle()
    }

    fun rotateTriangle(isOpenMenu: Boolean) {
        // The triangle turns to 270 degrees when the menu opens and back to 90 degrees when it
        // closes, animating from its current angle.
        binding.ivTriangle.animate().rotation(if (isOpenMenu) 270f else 90f)
    }

    fun updateValueAndUnit(value: Float?, unit: String?) {
        setValue(value)
        setUnit(unit)
    }

    /**
     * Returns the raw field text, which is an empty string after setValue received null or a value
     * of zero or less.
     */
    fun getValue() = binding.etItemValue.text.toString()

    fun getUnit() = binding.tvItemUnit.text.toString()

    fun setFilters(inputFilters: Array<InputFilter>) {
        binding.etItemValue.filters = inputFilters
    }

    fun setOnUnitClickCallback(onClickListener: View.OnClickListener?) {
        binding.tvItemUnit.setOnClickListener(onClickListener)
        binding.tvItemUnitHint.setOnClickListener(onClickListener)
        binding.ivTriangle.setOnClickListener(onClickListener)
    }

    fun setUnit(unit: String?) {
        binding.tvItemUnit.text = unit
        // Null and empty units both hide the label, but isInvisible keeps its layout space.
        binding.tvItemUnit.isInvisible = unit.isNullOrEmpty()
        // The hint takes the unit's place while no unit is shown
        binding.tvItemUnitHint.isInvisible = !binding.tvItemUnit.isInvisible
    }

    fun setValue(value: Float?) {
        val showVal = when {
            // Null, zero and negative values all clear the field instead of showing a number.
            value == null || value <= 0 -> ""
            // Whole numbers show without a decimal part, e.g. 12.0 shows as "12"; other values
            // such as 12.5 go through StringUtils.formatFloat.
            value.toInt().toFloat() == value -> {
                value.toInt().toString()
            }
            else -> {
                StringUtils.formatFloat(value)
            }
        }
        binding.etItemValue.setText(showVal)
    }
}
