package com.evnotra.crazy.ui.analysis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.databinding.AnalysisCompareActivityBinding
import com.evnotra.crazy.entity.PeriodInfoEx
import com.evnotra.crazy.ui.base.BaseViewBindingActivity
import com.evnotra.crazy.ui.newpay.SmallVipViewModel
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.ui.vip2.VipBuyActivity
import com.evnotra.crazy.utils.AnalyticsEvents
import util.DateUtils
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.lib.utilandview.extension.setViewClickListener

/**
 * Ovulation comparison: LH paper, temperature and symptom layers of one period in one chart, each
 * layer switched by its check box. Without the ovulation analysis right the chart stays hidden and
 * the upgrade guide is shown instead.
 */
class AnalysisCompareActivity : BaseViewBindingActivity<AnalysisCompareActivityBinding>() {

    private val vipViewModel: SmallVipViewModel by lazy {
        ViewModelProvider(this)[SmallVipViewModel::class.java].apply {
            setFunctionType("ovulation_analysis")
        }
    }

    private var period: PeriodInfoEx? = null

    companion object {
        @JvmStatic
        fun start(context: Context, from: String = "", showPay: Boolean = false) {
            val intent = Intent(context, AnalysisCompareActivity::class.java)
            intent.putExtra("KEY_FROM", from)
            intent.putExtra("is_show_pay", showPay)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsEvents.logOvulationFrom(intent.getStringExtra("KEY_FROM") ?: "")
        setViewClickListener(binding.ibBack) { onBackPressedDispatcher.onBackPressed() }
        val helpLink = CrazyApplication.getInstance().getConfigEntry()?.measuringHelpLink
        binding.ivRight.isVisible = !helpLink.isNullOrEmpty()
        setViewClickListener(binding.ivRight) {
            CommonActivity.openUrl(this, CrazyApplication.getInstance().getConfigEntry()?.measuringHelpLink)
        }
        setViewClickListener(binding.tvUpgradeVip) { VipBuyActivity.startWithPay(this, true) }
        // Every layer starts shown; the export copy is only laid out for a shared image, never shown here.
        binding.testAnalysisChartExportView.isVisible = false
        binding.cbPaper.isChecked = true
        binding.cbTemp.isChecked = true
        binding.cbZZ.isChecked = true
        binding.cbPaper.setOnCheckedChangeListener { _, _ -> applyDisplayOptions() }
        binding.cbTemp.setOnCheckedChangeListener { _, _ -> applyDisplayOptions() }
        binding.cbZZ.setOnCheckedChangeListener { _, _ -> applyDisplayOptions() }
        setViewClickListener(binding.tvPeriodPicker) {
            PeriodPickerDialog.show(supportFragmentManager, period) { showPeriod(it) }
        }
        PeriodStateManager.getInstance().getLastPeriodInfo()?.let { showPeriod(it) }
        if (intent.getBooleanExtra("is_show_pay", false) && !vipViewModel.isVip()) {
            VipBuyActivity.startWithPay(this, true)
        }
    }

    /** Checked on every resume, so a purchase made meanwhile shows the chart on return. */
    override fun onResume() {
        super.onResume()
        val vip = vipViewModel.isVip()
        binding.flChart.isVisible = vip
        binding.llLabels.isVisible = vip
        binding.flNoVipGuide.isVisible = !vip
        binding.tvUpgradeVip.isVisible = !vip
    }

    private fun showPeriod(info: PeriodInfoEx) {
        period = info
        binding.tvPeriodPicker.text = "${DateUtils.formatDateDash(info.firstDate)}--周期${info.periodDays}天"
        binding.flChart.setPeriod(info, binding.cbPaper.isChecked, binding.cbZZ.isChecked, binding.cbTemp.isChecked)
    }

    private fun applyDisplayOptions() {
        binding.flChart.setDisplayOptions(binding.cbPaper.isChecked, binding.cbZZ.isChecked, binding.cbTemp.isChecked)
    }
}
