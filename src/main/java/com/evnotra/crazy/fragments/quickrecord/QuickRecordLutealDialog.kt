package com.evnotra.crazy.fragments.quickrecord

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import util.DateUtils
import app.util.ToastUtils
import com.evnotra.crazy.databinding.MainQuickRecordLutealBinding
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.ui.base.FullScreenDialogFragment2
import com.evnotra.crazy.ui.calendar.CalendarOptionAdapter
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.GridItemDecoration
import com.evnotra.crazy.utils.Tools
import com.evnotra.lib.utilandview.utils.DensityUtil

/**
 * Quick record of the luteal phase: today's body symptoms, stored like the calendar's symptom
 * record (comma-joined one-based codes of Calendar.BODY_SYMPTOM_ARRAY).
 */
class QuickRecordLutealDialog : FullScreenDialogFragment2<MainQuickRecordLutealBinding>() {

    companion object {
        fun newInstance() = QuickRecordLutealDialog()
    }

    private var symptoms: List<Int> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireDialog().setCancelable(false)
        binding.tvTitle.text = "黄体期"
        with(binding.rvSymptom) {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridItemDecoration(3, DensityUtil.dip2px(8f), DensityUtil.dip2px(10f)))
            isNestedScrollingEnabled = false
            adapter = CalendarOptionAdapter(Calendar.BODY_SYMPTOM_ARRAY, true).apply {
                setSelected(emptyList()) { symptoms = it }
            }
        }
        binding.btnSave.setOnClickListener { save() }
        binding.btnSkip.setOnClickListener {
            AnalyticsEvents.logJumpoutJumpout("关闭")
            AnalyticsEvents.logJumpoutClick("不再出现")
            dismiss()
            QuickRecordDialogHelper.markQuickRecordHidden()
        }
        QuickRecordDialogHelper.animateStaggered(listOf(binding.tvTitle, binding.tvContent, binding.tvSymptom, binding.rvSymptom))
        binding.btnSave.startAnimation(QuickRecordDialogHelper.createFadeInAnimation())
        binding.btnSkip.startAnimation(QuickRecordDialogHelper.createFadeInAnimation())
    }

    private fun save() {
        AnalyticsEvents.logJumpoutClick("保存")
        if (symptoms.isEmpty()) {
            ToastUtils.postShowShort("请选择对应选项后再进行保存")
            return
        }
        val db = DbNormalUtils.getInstance(requireContext())
        val calendar = db.getCalendarOnDayOrNew(DateUtils.getLocalNowTimeStamp())
        calendar.menses_bodysymptom = Tools.join(",", symptoms) { (it + 1).toString() }
        db.updateCalendarSyncStatus(calendar)
        dismiss()
    }
}
