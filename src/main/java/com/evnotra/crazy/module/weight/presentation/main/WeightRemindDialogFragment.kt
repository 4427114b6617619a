/*
 * Dialog where the user ticks weekdays for weight reminders; choices are persisted through SPUtil
 * and alarms are reset through AlarmNotifier. On view creation the seven day views are cleared and
 * rechecked from the stored string. Confirming saves and dismisses, then calls onConfirm, while
 * the left button only dismisses.
 */
package com.evnotra.crazy.module.weight.presentation.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evnotra.crazy.databinding.FWeightRemindBinding
import com.evnotra.crazy.ui.dialog.StyledDialogFragment
import com.evnotra.crazy.utils.AlarmNotifier
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.views.CustomDayView
import com.evnotra.lib.utilandview.extension.onClick

class WeightRemindDialogFragment : StyledDialogFragment() {

    var onConfirm: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FWeightRemindBinding.inflate(inflater, container, false)
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FWeightRemindBinding.bind(view)

        // This order fixes the stored numbering, from Sunday as 1 to Saturday as 7, and both save
        // and restore depend on it.
        val weekDayViews = listOf(
            binding.daySunday,
            binding.dayMonday,
            binding.dayTuesday,
            binding.dayWednesday,
            binding.dayThursday,
            binding.dayFriday,
            binding.daySaturday
        )

        // 还原状态
        restoreRemindDays(weekDayViews)

        binding.tvLeft.onClick {
            dismiss()
        }
        binding.tvRight.onClick {
            // Saving happens before dismiss and onConfirm, so the stored days and alarms are
            // already updated when the callback runs.
            saveRemindDays(weekDayViews)
            dismiss()
            onConfirm?.invoke()
        }
    }

    /**
     * 保存提醒时间
     */
    private fun saveRemindDays(list: List<CustomDayView>) {
        val weekDayList = list.mapIndexed { index, dayView ->
            if (dayView.isChecked) index + 1 else -1
        }
        // 空数组
        if (weekDayList.isEmpty()) {
            SPUtil.getInstance().weightRemindDays = ""
            AlarmNotifier.setWeightAlarm(requireContext().applicationContext, true)
        } else {
            // Unchecked days were mapped to -1 and are filtered out, so with Sunday and Tuesday
            // checked this yields "1,3".
            val result = weekDayList.filter { it != -1 }.joinToString(",")
            SPUtil.getInstance().weightRemindDays = result

            AlarmNotifier.setWeightAlarm(requireContext().applicationContext, true)
            AlarmNotifier.setWeightAlarm(requireContext().applicationContext, false)
        }
    }

    /**
     * 还原提醒日期
     */
    private fun restoreRemindDays(list: List<CustomDayView>) {
        // Every view is cleared first, so a day ends up checked only if the stored string lists
        // it.
        list.onEach { dayView ->
            dayView.isChecked = false
        }
        val weightRemindDays = SPUtil.getInstance().weightRemindDays
        val weightRemindDayList =
            weightRemindDays.split(",").mapNotNull { it.toIntOrNull() }
        // Stored numbers are 1-based, so 3 checks list index 2 (Tuesday). Pieces that aren't
        // integers were dropped above, and getOrNull skips any number outside 1..7.
        weightRemindDayList.onEach { index ->
            list.getOrNull(index - 1)?.isChecked = true
        }
    }
}
