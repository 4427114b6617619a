package com.evnotra.crazy.ui.recordanalysis

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import com.evnotra.crazy.databinding.AnalysisPressureViewBinding
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.crazy.utils.SPUtil
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * 记录分析 - 压力分析：本次经期记录的压力(1 轻松, 2 轻度压力, 3 重度压力)的占比环形图。
 */
class AnalysisPressureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), RecordAnalysisFragment.DateTextVisibility {

    private val binding = AnalysisPressureViewBinding.inflate(LayoutInflater.from(context), this)

    private val mainHandler = Handler(Looper.getMainLooper())

    private val colors = intArrayOf("#A1DFCA".toColorInt(), "#F9DD81".toColorInt(), "#FF6C9A".toColorInt())

    var onClickPay: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        binding.tvLabel1.text = Calendar.PRESSURE_ARRAY[0]
        binding.tvLabel4.text = Calendar.PRESSURE_ARRAY[2]
        binding.llNoVipCover.apply {
            setOnClickPay { onClickPay?.invoke() }
            val isVip = SPUtil.isUserVip() || SPUtil.getInstance().getBbsUserInfo()?.isRecordAnalysisVip == true
            setOnVisibilityCallback { showDemo() }
            setup("了解自己 科学备孕", !isVip, "from_record_analysis")
        }
    }

    fun setData(recordList: List<Calendar>) {
        val isVipUser = SPUtil.isUserVip() || SPUtil.getInstance().getBbsUserInfo()?.isRecordAnalysisVip == true
        if (!isVipUser) return
        val records = recordList.filter { it.menses_pressure in 1..3 }
        if (records.isEmpty()) {
            binding.llNoVipCover.showEmpty()
            return
        }
        binding.llNoVipCover.isGone = true

        val newest = records.last()
        val dayIndex = PeriodStateManager.getInstance().lastPeriodInfo?.getDayIndexInPeriod(newest.date.toLong()) ?: -1
        binding.tvMyRecord.text = BaseAnalysisRecord.buildCommonText("第${dayIndex}天", newest.pressureTxt)
        binding.tvDate.text = BaseAnalysisRecord.buildDateText(newest.date.toLong())

        Completable.fromAction {
            val counts = IntArray(3)
            for (record in records) counts[record.menses_pressure - 1]++
            mainHandler.post { showCounts(counts) }
        }.subscribeOn(Schedulers.computation()).subscribe()
    }

    /** counts[i] is the number of days recorded with pressure i + 1; the most frequent is highlighted. */
    @SuppressLint("SetTextI18n")
    private fun showCounts(counts: IntArray) {
        val total = counts.sum()
        val most = counts.indices.maxByOrNull { counts[it] } ?: 0
        val segments = counts.indices.map {
            AnalysisDoughnutChartView.Segment(counts[it].toDouble() / total, colors[it], it == most)
        }
        binding.adchartView.setData(segments)
        binding.tvRecordType.text = Calendar.PRESSURE_ARRAY[most]
        binding.tvRecordType.setTextColor(colors[most])
        binding.tvRecordType.setCompoundDrawablesWithIntrinsicBounds(Calendar.pressureValue2Icon(most + 1), 0, 0, 0)
        binding.tvRecordPercent.text = String.format("%.1f%%", counts[most] * 100.0 / total)
        binding.tvDays.text = total.toString()
        binding.tvDaysLabel.text = "记录天数"
    }

    private fun showDemo() {
        binding.tvMyRecord.text = BaseAnalysisRecord.buildCommonText("第4天", Calendar.PRESSURE_ARRAY[1])
        showCounts(intArrayOf(3, 5, 1))
    }

    override fun setDateTxtVisible(visible: Boolean) {
        binding.tvDate.visibility = if (visible) VISIBLE else GONE
    }
}
