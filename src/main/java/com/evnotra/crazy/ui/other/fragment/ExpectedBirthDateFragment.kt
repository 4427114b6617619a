/*
 * Reads a date from the date picker and, on commit, moves it back 279 days and hands the date-only
 * result to the hosting ExpectedBirthDateActivity. The click listener builds the date,
 * calculateDueDate shifts it, and onStartDateSelected receives the year, month and day.
 */
package com.evnotra.crazy.ui.other.fragment

import android.os.Bundle
import android.view.View
import com.evnotra.crazy.databinding.ExpectedBirthdateFragmentBinding
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.other.activity.ExpectedBirthDateActivity
import hirondelle.date4j.DateTime
import util.DateUtils

class ExpectedBirthDateFragment : BaseViewBindingFragment<ExpectedBirthdateFragmentBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    private fun setupListeners() {
        binding.btnCommit.setOnClickListener {
            val dueDate =
                calculateDueDate(DateTime.forDateOnly(binding.datePickPregnant.year, binding.datePickPregnant.month + 1, binding.datePickPregnant.day)) ?: return@setOnClickListener
            // The host must be ExpectedBirthDateActivity; any other host makes this cast throw.
            with(requireActivity() as ExpectedBirthDateActivity) {
                onStartDateSelected(dueDate.year, dueDate.month, dueDate.day)
            }
        }
    }

    /**
     * 将所选日期往前推 279 天，得到开始日期
     *
     * @param lmp 所选日期
     * @return 只含日期部分的结果，所选日期为空时返回 null
     */
    fun calculateDueDate(lmp: DateTime?): DateTime? {

        lmp ?: return null

        val dueDate = lmp.minusDays(279)
        return DateUtils.toDateOnly(dueDate)
    }
}
