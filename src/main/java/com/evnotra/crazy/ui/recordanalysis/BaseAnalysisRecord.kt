package com.evnotra.crazy.ui.recordanalysis

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.BaseAnalysisRecordViewBinding
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.views.imageselect.SimpleRecyclerviewAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 记录分析的一张卡片：标题、最近一条记录、本次经期的全部记录和子类的图表(chartLayout)。
 * 非会员看到遮罩和子类的示例数据。
 */
abstract class BaseAnalysisRecord @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /** One recorded day: the recorded text, the day label and the dot colour (0 = none). */
    data class RecordItem(val title: String?, val value: String?, val color: Int = 0)

    companion object {
        private const val HIGHLIGHT_COLOR = "#FF6C9A"

        /** The date of a record (epoch seconds) as shown under the card title. */
        @JvmStatic
        fun buildDateText(date: Long): CharSequence =
            SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(Date(date * 1000))

        /** "我的记录：" followed by the day label and the highlighted record text. */
        @JvmStatic
        fun buildCommonText(dayText: String, recordText: String?): CharSequence {
            val builder = SpannableStringBuilder("我的记录：").append(dayText).append(" ")
            val start = builder.length
            builder.append(recordText ?: "")
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor(HIGHLIGHT_COLOR)),
                start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return builder
        }
    }

    abstract val titleText: String
    abstract val titleIcon: Int
    abstract val vipTips: String
    abstract val chartLayout: Int

    /** The pay button of the cover was clicked. */
    abstract fun onPayClick()

    /** Fills the card with sample values, shown behind the cover to non-members. */
    abstract fun showDemoData()

    protected val binding: BaseAnalysisRecordViewBinding

    val uiHandler = Handler(Looper.getMainLooper())

    private val recordAdapter: RecordAdapter

    var recordList: List<RecordItem> = emptyList()
        set(value) {
            field = value
            recordAdapter.replaceAll(value)
            binding.allRecordGrid.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        }

    init {
        orientation = VERTICAL
        binding = BaseAnalysisRecordViewBinding.inflate(LayoutInflater.from(context), this)
        binding.tvTitle.text = titleText
        binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(titleIcon, 0, 0, 0)

        recordAdapter = RecordAdapter(context)
        binding.allRecordGrid.layoutManager = GridLayoutManager(context, 4)
        binding.allRecordGrid.adapter = recordAdapter

        val chartView = LayoutInflater.from(context).inflate(chartLayout, binding.flChart, false)
        binding.flChart.addView(chartView)
        bindChartView(chartView)

        binding.llNoVipCover.setOnClickPay { onPayClick() }
        binding.llNoVipCover.setOnVisibilityCallback { showDemoData() }
        val isVip = SPUtil.isUserVip() || SPUtil.getInstance().getBbsUserInfo()?.isRecordAnalysisVip == true
        binding.llNoVipCover.setup(vipTips, !isVip, "from_record_analysis")
    }

    /** Called once with the inflated chartLayout; subclasses bind their chart views here. */
    open fun bindChartView(chartView: View) {
    }

    /** Shows the newest record: its date, its day in the period and what was recorded. */
    fun setLatestRecord(date: Long, dayText: String, recordText: String?) {
        binding.tvDate.text = buildDateText(date)
        binding.tvMyRecord.text = buildCommonText(dayText, recordText)
    }

    /** Members without records in this period get the cover's empty state. */
    fun showEmptyState() {
        recordList = emptyList()
        binding.tvMyRecord.text = ""
        binding.tvDate.text = ""
        binding.llNoVipCover.showEmpty()
    }

    /** Real data is being built: the cover goes away and the record line says so. */
    fun showLoading() {
        binding.llNoVipCover.visibility = View.GONE
        binding.tvMyRecord.text = "加载中…"
    }

    private class RecordAdapter(context: Context) :
        SimpleRecyclerviewAdapter<RecordItem>(context, null) {
        override fun getItemResource(position: Int): Int = R.layout.analysis_view_common_sub_item

        override fun onBindHolder(holder: SimpleRecyclerviewAdapter.CustomViewHolder, position: Int) {
            val item = getItem(position)
            val content: TextView = holder.getView(R.id.tvContent)
            content.text = item.title
            if (item.color != 0) {
                content.setCompoundDrawablesWithIntrinsicBounds(DotDrawable(item.color), null, null, null)
            } else {
                content.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            holder.getView<TextView>(R.id.tvDayIndex).text = item.value
        }
    }

    /** A small filled circle in a record's colour, drawn before its text. */
    private class DotDrawable(color: Int) : android.graphics.drawable.ShapeDrawable(android.graphics.drawable.shapes.OvalShape()) {
        init {
            paint.color = color
            intrinsicWidth = 24
            intrinsicHeight = 24
        }
    }
}
