/*
 * A card view that shows how a period's records split across three pressure levels, as a doughnut
 * chart plus styled text for the day count, the share of the leading level and a description.
 * Construction fills it with fixed sample values through bindSample. A later bindPressure call
 * replaces them with shares computed from real counts. Both paths build the same three-segment
 * list, highlight one segment and use its share in the large red percentage.
 */
package com.evnotra.crazy.ui.periodanalysis

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.evnotra.crazy.databinding.PressureAnalysisViewBinding
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.ui.recordanalysis.AnalysisDoughnutChartView.Segment
import com.evnotra.lib.utilandview.utils.DensityUtil

import app.util.StringUtils

import kotlin.math.max


private fun CharSequence.applySpans(vararg spans: Any) = StringUtils.applySpans(this, *spans)

class PressureAnalysisView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    // Inflated with this view as parent, and declared before the init block so it exists when
    // bindSample runs.
    val binding = PressureAnalysisViewBinding.inflate(LayoutInflater.from(context), this)

    val lowColor: Int = Color.parseColor("#8DCEB8")
    val midColor: Int = Color.parseColor("#F9DD81")
    val highColor: Int = Color.parseColor("#FF6C9A")

    // Level (1..3) with the largest share; on a tie the higher level wins.
    fun dominantLevel(low: Double, mid: Double, high: Double): Int {
        // The when compares each share with max by equality, so the checks run from high to low.
        // With all shares 0, max equals high and the result is 3.
        val max = max(low, max(mid, high))
        return when (max) {
            high -> 3
            mid -> 2
            else -> 1
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindPressure(pressureMap: Map<Int, Int>, recordList: ArrayList<Int>) {
        // An empty list leaves every widget as it was, such as the sample from init. It also keeps
        // the divisions below from dividing by zero.
        if (recordList.isNotEmpty()) {
            // Shares divide by the number of records, not by the sum of the map's counts, so they
            // need not add up to 1. For example, 10 records with {1:3, 3:4} give 0.3, 0 and 0.4.
            // Keys outside 1..3 are ignored.
            val low = pressureMap.getOrDefault(1, 0).toDouble() / recordList.size
            val mid = pressureMap.getOrDefault(2, 0).toDouble() / recordList.size
            val high = pressureMap.getOrDefault(3, 0).toDouble() / recordList.size
            val dominantLevel = dominantLevel(low, mid, high)
            val data = listOf(
                Segment(low, lowColor, dominantLevel == 1),
                Segment(mid, midColor, dominantLevel == 2),
                Segment(high, highColor, dominantLevel == 3)
            )
            binding.adchartView.setData(data)

            binding.tvRecordDays.text = SpannableStringBuilder().apply {
                append(recordList.size.toString().applySpans(AbsoluteSizeSpan(DensityUtil.sp2px(20F)), ForegroundColorSpan(Color.parseColor("#FF6C9A"))))
                append("天".applySpans(AbsoluteSizeSpan(DensityUtil.sp2px(10F)), ForegroundColorSpan(Color.parseColor("#333333"))))
            }
            binding.tvMaxPercentType.text = Calendar.pressureValue2Str(dominantLevel) + "占比"

            // dominantLevel is always 1 to 3, so exactly one segment is highlighted. The number is
            // formatted with the default locale to one decimal, e.g. 0.4 gives "40.0".
            val maxPercent = data.firstOrNull { it.isHighlighted }?.ratio() ?: 0.0
            binding.tvPressurePercent.text = SpannableStringBuilder().apply {
                append(String.format("%.1f", maxPercent * 100).applySpans(AbsoluteSizeSpan(DensityUtil.sp2px(20F)), ForegroundColorSpan(Color.parseColor("#FF6C9A"))))
                append("%".applySpans(AbsoluteSizeSpan(DensityUtil.sp2px(10F)), ForegroundColorSpan(Color.parseColor("#333333"))))
            }
            // Hidden for levels 1 and 2. The text is rewritten only for level 3, so earlier text
            // stays but is not visible.
            binding.tvDesc.isVisible = dominantLevel == 3
            if (dominantLevel == 3) {
                binding.tvDesc.text =
                    "上一个周期的记录，有" + String.format("%.1f", maxPercent * 100) + "%的时间处于压力状态中，慢性压力或中毒压力会干扰月经周期。原因是：荷尔蒙黄体酮在月经周期中扮演着重要的角色，它影响月经规律、排卵和经前期综合征状，不规则的水平会产生焦虑、抑郁、情绪波动、脑雾和睡眠障碍等副作用。可以破坏黄体酮水平的一件事是皮质醇，也称为压力荷尔蒙。慢性压力产生的高水平皮质醇会消耗卵巢产生的黄体酮，并严重扰乱月经周期。\n" +
                            "\n" +
                            "锻炼和优质睡眠是重要的身体调节器，具有减压益处。就像剧烈运动可以缓解压力一样，睡眠不足也会诱发压力。"
            }
        }
    }

    // Runs after the binding and color properties above are initialized, so bindSample can use
    // them.
    init {
        bindSample()
    }

    @SuppressLint("SetTextI18n")
    fun bindSample() {
        // Fixed values whose highlighted 0.543 segment matches the "54.3" text below.
        // tvMaxPercentType is not set here, so it keeps its layout value.
        val data = listOf(
            Segment(0.354, lowColor, false),
            Segment(0.103, midColor, false),
            Segment(0.543, highColor, true)
        )
        binding.adchartView.setData(data)

        binding.tvRecordDays.text = SpannableStringBuilder().apply {
            append(
                "8".applySpans(
                    AbsoluteSizeSpan(DensityUtil.sp2px(20F)), ForegroundColorSpan(
                        Color.parseColor("#FF6C9A")
                    )
                )
            )
            append("天".applySpans(AbsoluteSizeSpan(DensityUtil.sp2px(10F)), ForegroundColorSpan(Color.parseColor("#333333"))))
        }
        binding.tvPressurePercent.text = SpannableStringBuilder().apply {
            append("54.3".applySpans(AbsoluteSizeSpan(DensityUtil.sp2px(20F)), ForegroundColorSpan(Color.parseColor("#FF6C9A"))))
            append("%".applySpans(AbsoluteSizeSpan(DensityUtil.sp2px(10F)), ForegroundColorSpan(Color.parseColor("#333333"))))
        }
        binding.tvDesc.isVisible = true
        binding.tvDesc.text = "上周期所记录的时间中，有54.3%的时间处于重度压力中，过多压力会影响内分泌的波动，从而导致周期的不规律"
    }


}
