/*
 * Shows one day's tip with a check-in button and a daily reminder button. The day in the arguments
 * sets the title, the week strip and the tip request made through DailyTipViewModel. That view
 * model's tip and loading LiveData drive the content, the button and a progress dialog. Reminder
 * state comes from the activity-scoped DailyAndWeekChangeViewModel. The loaded tip is kept in
 * saved state, so a recreated page can skip the request.
 */
package com.evnotra.crazy.ui.weekdaychange

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import app.util.AppInfoUtil
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.DaliyTipFragmentBinding
import com.evnotra.crazy.entity.DailyTip
import com.evnotra.crazy.entity.DailyTipRemind
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.utils.DialogUtils
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.StatusResult
import com.evnotra.crazy.views.LoadingDialog
import com.evnotra.lib.utilandview.extension.onClick
import kotlin.math.floor

/**
 * Description: 页面 美孕小贴士 孕周变化中的Tips
 */
@Suppress("LocalVariableName")
class DailyTipFragment(day: Int = 0) :
    BaseViewBindingFragment<DaliyTipFragmentBinding>() {

    init {
        arguments = Bundle().apply { putInt("day", day) }
    }

    /** Kept in the arguments, which come back to a page the framework recreates through the no-argument constructor. */
    val day: Int get() = requireArguments().getInt("day")

    private val viewModel: DailyTipViewModel by lazy { ViewModelProvider(this)[DailyTipViewModel::class.java] }
    private val activityViewModel: DailyAndWeekChangeViewModel by lazy { ViewModelProvider(requireActivity())[DailyAndWeekChangeViewModel::class.java] }

    private val progressDialog: LoadingDialog by lazy {
        DialogUtils.createLoadingDialog(requireActivity(), null)
    }

    /**
     * The hint is hidden when this page is not the activity's current day, when the reminder
     * button was pressed before, or when notifications are enabled.
     */
    private fun shouldHideTip(): Boolean {
        return (requireActivity() as DailyAndWeekChangeActivity?)?.currentDay != day ||
                SPUtil.isDailyTipReminderBtnClicked() || AppInfoUtil.isNotificationEnabled(
            requireContext()
        )
    }

    private fun bindSubmitButton(tip: DailyTip) {
        // Once the tip is read, the button shows the check-in count and is disabled, so a second
        // check-in can't be sent.
        val read = tip.hasRead()
        binding.btnSubmit.apply {
            text =
                if (read) "${tip.users_count} 位姐妹打卡" else "阅读完成,打卡"
            isChecked = read
            isEnabled = !read
        }
    }

    /**
     * 如果从未提醒的时候，显示“提醒我”
     */
    fun bindRemindButton(remind: DailyTipRemind?) {
        // The reminder counts as on only when system notifications are enabled and the saved
        // reminder is opened; a null remind counts as off.
        val opened = AppInfoUtil.isNotificationEnabled(requireContext()) &&
                remind?.isRemindOpened() ?: false
        binding.btnRemider.apply {
            text = if (opened) "${remind?.hour.formatTimePart()}:${remind?.min.formatTimePart()} 提醒" else "提醒我"
            isChecked = opened
        }
    }

    private fun bindTip(tip: DailyTip) {
        binding.tvContent.text = tip.content
        bindSubmitButton(tip)
    }

    /**
     * Pads to two digits: 7 gives 07, 12 stays 12, and null gives an empty string.
     */
    private fun Int?.formatTimePart(): String = if (this != null) {
        if (this > 9) "$this" else "0$this"
    } else ""

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the loaded tip, or null if none has loaded yet, so that onViewCreated can hand it
        // back to loadTip.
        outState.putSerializable(stateKey, viewModel.tip.value?.data)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding.tvTitle.text = getString(R.string.daily_tip_page_title, day)
        // Week index by whole weeks: day 15 gives floor(2.14) = 2, and day 6 gives 0.
        binding.psv1.setWeek(floor(day / 7F).toInt())

        binding.btnSubmit.onClick { viewModel.clockIn() }
        binding.btnRemider.onClick {
            // The clicked flag is saved, so the hint stays hidden on later checks in
            // shouldHideTip.
            binding.tvTip.isGone = true
            SPUtil.setDailyTipReminderBtnClicked(true)
            (requireActivity() as DailyAndWeekChangeActivity?)?.showTipReminderDialog()
        }
        binding.tvTip.isGone = shouldHideTip()

        viewModel.tip.observe(viewLifecycleOwner) {
            if (it.status == StatusResult.Status.SUCCESS) {
                openedAt ?: run { openedAt = System.currentTimeMillis() }
                bindTip(it.data!!)
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) DialogUtils.showSafely(progressDialog) else DialogUtils.dismissSafely(
                progressDialog
            )

        }

        activityViewModel.dailyTipRemind.observe(viewLifecycleOwner) { remind ->
            bindRemindButton(remind)
        }

        // With a saved tip the view model publishes it without a request; otherwise it fetches the
        // tip for this day.
        viewModel.loadTip(
            day, bundle?.getSerializable(stateKey) as DailyTip?
        )
    }

    private var openedAt: Long? = null

    private val stateKey = "DailyTip"
}
