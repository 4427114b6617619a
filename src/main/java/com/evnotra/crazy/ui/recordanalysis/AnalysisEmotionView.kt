/*
 * A vertical layout that shows the emotion breakdown for a list of calendar records: a doughnut
 * chart of negative, neutral and positive shares, the dominant emotion, and the day-in-period and
 * date of the last record. setData checks VIP status first. It fills the last-record texts on the
 * calling thread, counts emotion categories on the IO scheduler, and posts the chart and labels
 * back through mainHandler. For non-VIP users the cover stays up, and its visibility callback
 * fills the view with fixed demo figures through showDemo.
 */
package com.evnotra.crazy.ui.recordanalysis

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.AnalysisEmotionViewBinding
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.ui.recordanalysis.AnalysisDoughnutChartView.Segment
import com.evnotra.crazy.ui.recordanalysis.RecordAnalysisFragment.DateTextVisibility
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.lib.utilandview.utils.DensityUtil
import app.util.StringUtils
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
Description：情绪分析页面
 */
class AnalysisEmotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), DateTextVisibility {

    /**
     * Inflating with this as the parent makes the layout's views direct children of this
     * LinearLayout.
     */
    private val binding = AnalysisEmotionViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Carries results computed on the IO scheduler back to the main thread, where the views must
     * be updated.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val positiveColor = "#A1DFCA".toColorInt()
    /**
     * The chart segments and the emotion label share these colors. The neutral and negative values
     * carry a CC alpha byte in ARGB form.
     */
    private val neutralColor = "#CCF9DD81".toColorInt()
    private val negativeColor = "#CCFF6C9A".toColorInt()

    var onClickPay: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        binding.apply {
            adchartView.setSelectedStroke(DensityUtil.dip2px(context, 34f))
            adchartView.setUnSelectedStroke(DensityUtil.dip2px(context, 17f))
            adchartView.setWhiteStroke(DensityUtil.dip2px(context, 4f))

            llNoVipCover.apply {
                setOnClickPay {
                    // Resolves to the member function below, not the property, so the callback
                    // runs only if it has been set.
                    this@AnalysisEmotionView.onClickPay()
                }
                // Uses the same VIP test as setData. Passing !isVip means VIP users get no cover.
                val isVip = SPUtil.isUserVip() || SPUtil.getInstance().getBbsUserInfo()?.isRecordAnalysisVip == true
                setup("了解自己 科学备孕", !isVip, "from_record_analysis")
                setOnVisibilityCallback {
                    showDemo()
                }
            }
        }
    }

    fun onClickPay() {
        onClickPay?.invoke()
    }

    fun setBtnText(text: CharSequence?) {
        binding.llNoVipCover.setBtnText(text)
    }

    @SuppressLint("SetTextI18n")
    fun setData(recordList: List<Calendar>) {
        val isVipUser =
            SPUtil.isUserVip() || SPUtil.getInstance().getBbsUserInfo()?.isRecordAnalysisVip == true
        // Non-VIP users return here without touching the views, so whatever the cover and demo
        // show stays in place.
        if (!isVipUser) return

        // The early return must come before last() and the period lookup, because last() throws on
        // an empty list.
        if (recordList.isEmpty()) {
            binding.llNoVipCover.showCover()
            return
        }
        binding.llNoVipCover.isGone = true

        // The !! throws if no last-period info exists, so callers must have period data loaded
        // first.
        val periodInfo = PeriodStateManager.getInstance().lastPeriodInfo!!
        val newDate = recordList.last()

        // Treats the last element of recordList as the record to describe, so the caller's
        // ordering decides which record that is.
        val dayIndex = periodInfo.getDayIndexInPeriod(newDate.date.toLong())
        binding.tvMyRecord.text = BaseAnalysisRecord.buildCommonText("第${dayIndex}天", newDate.emotionTxt)
        binding.tvDate.text = BaseAnalysisRecord.buildDateText(newDate.date.toLong())

        Completable.fromAction {
            val emotionCountMap = mutableMapOf<String, Int>()
            for (record in recordList) {
                // Codes outside 1–9 count toward the list size but fall into no category. For
                // codes 2, 5, 8 and 0, each share is 0.25 and the three shares sum to 0.75.
                val type = getEmotionType(record.menses_emotion)
                emotionCountMap[type] = emotionCountMap.getOrDefault(type, 0) + 1
            }
            // 各种情绪的占比
            val negativePercent = emotionCountMap.getOrDefault("负面情绪", 0) / recordList.size.toDouble()
            val neutralPercent = emotionCountMap.getOrDefault("中性情绪", 0) / recordList.size.toDouble()
            val positivePercent = emotionCountMap.getOrDefault("正面情绪", 0) / recordList.size.toDouble()
            // 主要的情绪
            val mostEmotionType = getMostEmotionType(negativePercent, neutralPercent, positivePercent)

            // Segments are ordered neutral, negative, positive. Exactly one is highlighted, the
            // one matching mostEmotionType.
            val chartData = listOf(
                Segment(
                    neutralPercent,
                    neutralColor,
                    mostEmotionType == "中性情绪"
                ),
                Segment(
                    negativePercent,
                    negativeColor,
                    mostEmotionType == "负面情绪"
                ),
                Segment(
                    positivePercent,
                    positiveColor,
                    mostEmotionType == "正面情绪"
                ),
            )

            mainHandler.post {
                binding.tvRecordEmotion.text = mostEmotionType
                // The label color is derived from the text just set, which is always one of the
                // three category names.
                binding.tvRecordEmotion.setTextColor(getEmotionColor(binding.tvRecordEmotion.text.toString()))
                val drawableRes = getEmotionDrawable(mostEmotionType)
                binding.tvRecordEmotion.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)

                // Uses the highlighted segment's share for the count text. The 0.0 fallback
                // applies only if no segment is highlighted.
                val selectedPercent = chartData.firstOrNull { it.isHighlighted }?.ratio() ?: 0.0
                binding.tvRecordCount.text = buildCountText(recordList.size, selectedPercent)
                binding.adchartView.setData(chartData)
            }
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    @SuppressLint("SetTextI18n")
    fun showDemo() {
        binding.apply {
            tvMyRecord.text = BaseAnalysisRecord.buildCommonText("第4天", "平静")

            tvRecordEmotion.text = "正面情绪"
            tvRecordEmotion.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.analysis_emotion_positive,
                0,
                0,
                0
            )

            // The demo shares sum to 1.0 (0.329 + 0.13 + 0.541), and the highlighted positive
            // segment matches the label set above.
            val chartData = listOf(
                Segment(0.329, neutralColor, false),
                Segment(0.13, negativeColor, false),
                Segment(0.541, positiveColor, true),
            )
            val selectedPercent = chartData.firstOrNull { it.isHighlighted }?.ratio() ?: 0.0
            binding.tvRecordCount.text = buildCountText(4, selectedPercent)

            binding.adchartView.setData(chartData)

        }
    }

    /**
     * Lets the containing screen show or hide the date line.
     */
    override fun setDateTxtVisible(visible: Boolean) {
        binding.tvDate.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Returning 0 for an unknown name means no left drawable is set.
     */
    fun getEmotionDrawable(emotion: String): Int {
        return when (emotion) {
            "正面情绪" -> R.drawable.analysis_emotion_positive
            "中性情绪" -> R.drawable.analysis_emotion_neutral
            "负面情绪" -> R.drawable.analysis_emotion_negative
            else -> 0
        }
    }

    fun getEmotionColor(emotion: String): Int {
        return when (emotion) {
            "正面情绪" -> positiveColor
            "中性情绪" -> neutralColor
            "负面情绪" -> negativeColor
            else -> positiveColor
        }
    }

    /**
     * Codes 1–4 are negative, 5–6 neutral and 7–9 positive. Anything else, including 0 and 10,
     * gives " ".
     */
    fun getEmotionType(menses_emotion: Int) = when {
        menses_emotion in 1 until 5 -> "负面情绪"
        menses_emotion in 5 until 7 -> "中性情绪"
        menses_emotion in 7 until 10 -> "正面情绪"
        else -> " "
    }

    fun getMostEmotionType(negativePercent: Double, neutralPercent: Double, positivePercent: Double): String {
        // The maximum is compared back by equality in order, so ties favor positive, then
        // negative. Neutral wins only when it is strictly highest. For example, 0.4, 0.2, 0.4
        // gives positive.
        return when (maxOf(negativePercent, neutralPercent, positivePercent)) {
            positivePercent -> "正面情绪"
            negativePercent -> "负面情绪"
            else -> "中性情绪"
        }
    }

    /**
     * Produces "记录了N天情绪", a line break, then "P%的时间处于", with N and P in pink. The emotion name
     * itself sits in tvRecordEmotion. A share of 0.541 is scaled to 54.1 before formatting.
     */
    fun buildCountText(totalCount: Int, selectedPercent: Double): CharSequence {
        val selectedPercentStr = "${StringUtils.formatOneDecimal(selectedPercent * 100)}%"
        return SpannableStringBuilder("记录了")
            .append(
                "${totalCount}天",
                ForegroundColorSpan("#FF6C9A".toColorInt()),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            .append("情绪\n")
            .append(
                selectedPercentStr,
                ForegroundColorSpan("#FF6C9A".toColorInt()),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            .append("的时间处于")
    }
}
