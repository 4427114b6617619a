/*
 * Shows a full-screen dialog that cannot be cancelled and asks the user about discharge and sex
 * during the ovulation stage. Each selection callback stores its answer in `baiDaiStatus` or
 * `sameRoom`. `save` writes those answers into today's calendar entry and can add a sex record.
 * The skip button closes the dialog and saves the helper's never-show-again flag. The title shows
 * which day of the ovulation range today is.
 */
package com.evnotra.crazy.fragments.quickrecord

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import util.DateUtils
import app.util.ToastUtils
import com.evnotra.crazy.databinding.MainQuickRecordOvulBinding
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.ui.base.FullScreenDialogFragment2
import com.evnotra.crazy.ui.calendar.CalendarOptionAdapter
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.GridItemDecoration
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.lib.utilandview.utils.DensityUtil

class QuickRecordOvulDialog : FullScreenDialogFragment2<MainQuickRecordOvulBinding>() {

    companion object {
        fun newInstance() = QuickRecordOvulDialog()
    }

    /**
     * 0 means nothing is chosen; otherwise the value is the chosen option's index plus 1, so from
     * 1 to 5.
     */
    var baiDaiStatus: Int = 0
    /**
     * null means no answer, true means the first option was picked and false means the second.
     */
    var sameRoom: Boolean? = null

    /**
     * 保存记录
     */
    private fun save() {
        AnalyticsEvents.logJumpoutClick("保存")
        // At least one of the two questions must be answered; otherwise a toast is shown and the
        // dialog stays open.
        if (baiDaiStatus == 0 && sameRoom == null) {
            ToastUtils.postShowShort("请选择对应选项后再进行保存")
            return
        }

        val calendar = DbNormalUtils.getInstance(requireContext())
            .getCalendarOnDayOrNew(DateUtils.getLocalNowTimeStamp())
        // The status is written even when it is 0, which happens when only the sex question was
        // answered, so today's stored status is replaced.
        calendar.baidai_status = baiDaiStatus
        DbNormalUtils.getInstance(requireContext())
            .updateCalendarSyncStatus(calendar)
        // Only a yes answer adds a sex record; a no answer writes nothing.
        if (sameRoom == true) {
            DbNormalUtils.getInstance(requireContext())
                .insertSexOnDay(DateUtils.getLocalNowTimeStamp())
        }
        dismiss()
    }

    /**
     * 关闭弹窗并不再提示
     */
    private fun closeAndNeverShowAgain() {
        AnalyticsEvents.logJumpoutJumpout("关闭")
        AnalyticsEvents.logJumpoutClick("不再出现")
        dismiss()
        // The skip flag is saved after the dismiss call, so every later `shouldShowQuickRecord`
        // check returns false.
        QuickRecordDialogHelper.markQuickRecordHidden()
    }

    /**
     * 计算排卵期天
     */
    private fun calcOvulationDay(): Int {
        val pi = PeriodStateManager.getInstance().lastPeriodInfo
        val ovulaPeriod = pi?.ovulaPeriodRange
        if (ovulaPeriod != null) {
            val ovulaStart = ovulaPeriod.start
            // The +1 makes the first day of the range day 1; if the range started yesterday, the
            // title says day 2.
            return ovulaStart.numDaysFrom(DateUtils.today()) + 1
        }
        // With no ovulation range the title shows day 0.
        return 0
    }

    private fun animateViews() {
        binding.apply {
            // The list order sets the stagger, with each later view starting 200 ms after the one
            // before it.
            QuickRecordDialogHelper.animateStaggered(
                listOf(
                    tvTitle,
                    tvContent,
                    tvBaiDai,
                    rvBaiDai,
                    vDiver,
                    tvContent2,
                    tvSex,
                    rvSex
                )
            )
            // The buttons do not follow the stagger; each fades in after the fixed
            // `ANIM_START_OFFSET`.
            btnSave.startAnimation(QuickRecordDialogHelper.createFadeInAnimation())
            btnSkip.startAnimation(QuickRecordDialogHelper.createFadeInAnimation())
        }
    }

    fun setupBaiDaiList() {
        binding.rvBaiDai.apply {
            layoutManager = GridLayoutManager(context, 3)
            val spacing = DensityUtil.dip2px(8f)
            val verticalSpacing = DensityUtil.dip2px(10f)
            addItemDecoration(GridItemDecoration(3, spacing, verticalSpacing))
            isNestedScrollingEnabled = false
            adapter = CalendarOptionAdapter(listOf("干燥", "粘稠", "乳液状", "水状", "蛋清状").toTypedArray(), false).apply {
                setSelected(emptyList()) {
                    AnalyticsEvents.logJumpoutOvulation("白带状况")
                    // Only the first selected index is used. For example, picking the third option
                    // (index 2) stores 3.
                    baiDaiStatus = if (it.isNotEmpty()) it[0] + 1 else 0
                }
            }
        }
    }

    fun setupSexList() {
        binding.rvSex.apply {
            layoutManager = GridLayoutManager(context, 3)
            val spacing = DensityUtil.dip2px(8f)
            val verticalSpacing = DensityUtil.dip2px(10f)
            addItemDecoration(GridItemDecoration(3, spacing, verticalSpacing))
            isNestedScrollingEnabled = false
            adapter = CalendarOptionAdapter(listOf("是", "否").toTypedArray(), false).apply {
                setSelected(emptyList()) {
                    AnalyticsEvents.logJumpoutOvulation("同房")
                    // The answer follows the last selected index, where index 0 means true; with
                    // no selection it goes back to null.
                    sameRoom = if (it.isEmpty()) null else it.last() == 0
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only the save and skip
        // buttons dismiss it.
        requireDialog().setCancelable(false)
        val ovulDay = calcOvulationDay()
        binding.tvTitle.text = "排卵期，第${ovulDay}天"

        setupBaiDaiList()
        setupSexList()

        binding.btnSave.setOnClickListener { save() }
        binding.btnSkip.setOnClickListener { closeAndNeverShowAgain() }

        animateViews()
    }
}
