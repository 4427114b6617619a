/*
 * Shows a rounded bleeding-day analysis card whose charts are either filled in or hidden behind a
 * cover view. setData defers its work to the bar chart's message queue. A user with VIP privilege
 * and at least two stored periods gets volume and bar charts compared against the second-to-last
 * period. A VIP user with fewer periods gets a cleared bar chart and a cover spanning the whole
 * card. Anyone else gets a cleared chart and the unlock cover.
 */
package com.evnotra.crazy.ui.periodanalysis

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.BloodAnalysisViewBinding
import com.evnotra.crazy.entity.AnalysisPeriodBean
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.lib.utilandview.utils.DensityUtil
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout

@StabilityInferred(parameters = 0)
class BloodAnalysisView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BZRoundConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = BloodAnalysisViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Converted from 20dp to pixels once, at construction, and shared by all three cover layouts.
     */
    private val coverRadius = DensityUtil.dip2px(20f).toFloat()

    /**
     * Read only inside setData's posted block, so a value assigned later reaches the cover on the
     * next setData call.
     */
    var onClickPay: (() -> Unit)? = null

    fun setData(
        hasVipPrivilege: Boolean,
        bloodDaysBean: AnalysisPeriodBean.BloodDaysBean?,
        dayValueList: List<AnalysisPeriodBean.DayValueBean>?,
    ) {
        // The block runs later on the view's message queue, so the period list is read at that
        // time rather than when setData is called.
        binding.bloodDaysBarChartView.post {
            with(binding) {
                analysisCoverView.setOnClickPay(onClickPay)
                if (hasVipPrivilege) {
                    analysisCoverView.isVisible = false
                    val periodList = PeriodStateManager.getInstance().periodInfos
                    // Compare against the previous period; needs at least two recorded periods
                    if (periodList.size > 1) {
                        // With three stored periods, index 1 is used for both charts.
                        bloodVolumeView.setData(
                            dayValueList, periodList[periodList.size - 2]
                        ) {
                            // Runs as the volume view's completion callback, so the cover is
                            // repositioned only after that view has taken the data.
                            layoutCoverBelowDivider()
                        }
                        bloodDaysBarChartView.setData(bloodDaysBean, periodList[periodList.size - 2].bloodDays)
                    } else {
                        bloodDaysBarChartView.clear()
                        layoutCoverFull()
                    }
                } else {
                    bloodDaysBarChartView.clear()
                    showUnlockCover()
                }
            }
        }
    }

    fun layoutCoverBelowDivider() {
        // Reset comes before the new constraints and radii are applied.
        binding.analysisCoverView.reset()
        with(binding.analysisCoverView) {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = R.id.vDiver
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams = params
            // The first two radii are zero and the last two are coverRadius.
            setRadius(0f, 0f, coverRadius, coverRadius)
        }
    }

    fun layoutCoverFull() {
        binding.analysisCoverView.reset()
        with(binding.analysisCoverView) {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams = params
            setCornerRadius(coverRadius)
        }
    }

    fun showUnlockCover() {
        with(binding.analysisCoverView) {
            // Unlike the other two layouts, this path calls setup instead of reset before
            // constraining the cover to the full card.
            setup("了解自己 高效备孕", true, "from_cycle_analysis")
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams = params
            setCornerRadius(coverRadius)
        }
    }

    fun setBtnText(text: CharSequence?) {
        // Only changes the cover's button text, not its layout.
        binding.analysisCoverView.setBtnText(text)
    }
}
