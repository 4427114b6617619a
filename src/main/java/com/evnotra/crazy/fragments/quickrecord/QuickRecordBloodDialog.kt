/*
 * A full-screen dialog that records today's menstrual flow amount and color. Each option list's
 * selection callback turns the chosen index into a stored code kept in a field. Save writes both
 * codes into the calendar entry for now and dismisses the dialog. Skip dismisses it and calls
 * QuickRecordDialogHelper.markQuickRecordHidden. Back presses and outside taps do not close it.
 */
package com.evnotra.crazy.fragments.quickrecord

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import util.DateUtils
import app.util.ToastUtils
import com.evnotra.crazy.databinding.MainQuickRecordBloodBinding
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.ui.base.FullScreenDialogFragment2
import com.evnotra.crazy.ui.calendar.CalendarOptionAdapter
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.GridItemDecoration
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.lib.utilandview.utils.DensityUtil

class QuickRecordBloodDialog : FullScreenDialogFragment2<MainQuickRecordBloodBinding>() {

    companion object {
        fun newInstance() = QuickRecordBloodDialog()
    }

    /**
     * This code is written to calendar.bloodvolume, and its values do not follow list order (see
     * setupBloodVolume).
     */
    private var bloodVolume: Int = 0 // 0=未选
    private var bloodColor: Int = 0  // 0=未选，1-5=颜色序号

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, back or an outside tap could close the dialog without going through Save
        // or Skip.
        requireDialog().setCancelable(false)

        // 设置标题
        val cycleDay = getCycleDay()
        // The day number comes from periodDay in the current PeriodStateManager state.
        binding.tvTitle.text = "月经期，第${cycleDay}天"

        // 设置经量列表
        setupBloodVolume()

        // 设置颜色列表
        setupBloodColor()

        // 保存按钮
        binding.btnSave.setOnClickListener {
            onSaveClicked(it)
        }

        // 跳过按钮
        binding.btnSkip.setOnClickListener {
            onSkipClicked(it)
        }

        // 动画入场
        animateViews()
    }

    fun setupBloodVolume() {
        with(binding.rvBloodVolume) {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridItemDecoration(3, DensityUtil.dip2px(8f), DensityUtil.dip2px(10f)))
            isNestedScrollingEnabled = false
        }
        val data = listOf("量少", "正常", "量多")
        // setSelected starts with nothing chosen. Its callback receives the selected indices, and
        // only the first one is used.
        binding.rvBloodVolume.adapter = CalendarOptionAdapter(data.toTypedArray(), false).apply {
            setSelected(emptyList()) {
                AnalyticsEvents.logJumpoutMenstruation("经期血量")
                val index = it.firstOrNull()
                // The mapping is intentionally not index plus one. The first option stores 2, the
                // second stores 1, the third stores 3, and an empty selection stores 0. For
                // example, tapping 量多 stores 3.
                bloodVolume = when (index) {
                    0 -> 2   // 量少
                    1 -> 1   // 正常
                    2 -> 3   // 量多
                    else -> 0
                }
            }
        }
    }

    fun setupBloodColor() {
        with(binding.rvBloodColor) {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridItemDecoration(3, DensityUtil.dip2px(8f), DensityUtil.dip2px(10f)))
            isNestedScrollingEnabled = false
        }
        val data = listOf("黑棕色", "暗红色", "鲜红色", "粉红色", "灰色")
        // bloodColor 设为 index+1
        binding.rvBloodColor.adapter = CalendarOptionAdapter(data.toTypedArray(), false).apply {
            setSelected(emptyList()) {
                AnalyticsEvents.logJumpoutMenstruation("流血颜色")
                // For example, choosing 鲜红色 at index 2 stores 3, and clearing the selection stores
                // 0.
                bloodColor = if (it.isNotEmpty()) it[0] + 1 else 0  // 1-5, 0=未选
            }
        }
    }

    private fun onSaveClicked(v: View) {
        saveRecord()
    }

    private fun onSkipClicked(v: View) {
        skipRecord()
    }

    fun saveRecord() {
        AnalyticsEvents.logJumpoutClick("保存")
        // One choice is enough to save. Choosing volume 1 with no color saves volume 1 and color
        // 0.
        if (bloodVolume == 0 && bloodColor == 0) {
            ToastUtils.postShowShort("请选择对应选项后再进行保存")
            return
        }

        val nowSeconds = DateUtils.getLocalNowTimeStamp()
        // The entry returned for the current local timestamp gets both codes and is then handed to
        // updateCalendarSyncStatus before the dialog closes.
        val calendar = DbNormalUtils.getInstance(requireContext())
            .getCalendarOnDayOrNew(nowSeconds)
        calendar.bloodvolume = bloodVolume
        calendar.menses_bloodcolor = bloodColor

        DbNormalUtils.getInstance(requireContext()).updateCalendarSyncStatus(calendar)
        dismiss()
    }

    fun skipRecord() {
        AnalyticsEvents.logJumpoutJumpout("关闭")
        AnalyticsEvents.logJumpoutClick("不再出现")
        dismiss()
        // Runs after dismiss, on every skip.
        QuickRecordDialogHelper.markQuickRecordHidden()
    }

    fun getCycleDay(): Int {
        return PeriodStateManager.getInstance().state.periodDay
    }

    fun animateViews() {
        // The views are listed top to bottom and staggered as one group, while each button gets
        // its own fade-in animation.
        val views = listOf(
            binding.tvTitle,
            binding.tvContent,
            binding.tvBloodVolume,
            binding.rvBloodVolume,
            binding.tvBloodColor,
            binding.rvBloodColor
        )
        QuickRecordDialogHelper.animateStaggered(views)
        binding.btnSave.startAnimation(QuickRecordDialogHelper.createFadeInAnimation())
        binding.btnSkip.startAnimation(QuickRecordDialogHelper.createFadeInAnimation())
    }
}
