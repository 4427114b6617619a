/*
 * Shows a symptom analysis panel built from menstrual records. It has three parts: a text summary
 * of one record, a two-column grid counting how often each body symptom appears, and a vertical
 * timeline of each record's cycle day, stage and symptoms. setData fills real content only when
 * the user has VIP or record-analysis VIP access. Otherwise the cover stays up, and its visibility
 * callback fills the same adapters with fixed samples through showDemo. Counting and mapping run
 * on an IO thread, and results are posted to a main-looper Handler before any adapter is touched.
 * The stage code from getStageType picks each timeline row's colors and label.
 */
package com.evnotra.crazy.ui.recordanalysis

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Completable
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.AnalysisSymptomViewBinding
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.entity.PeriodInfoEx
import com.evnotra.crazy.entity.ProStage
import com.evnotra.crazy.utils.GridItemDecoration
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.views.FlowLayout
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.evnotra.lib.utilandview.utils.DensityUtil
import util.DateUtils
import io.reactivex.schedulers.Schedulers

/**
 * Implements DateTextVisibility so the owning fragment can show or hide the date line through
 * setDateTxtVisible.
 */
class AnalysisSymptomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RecordAnalysisFragment.DateTextVisibility {
    // region 变量定义
    private val binding = AnalysisSymptomViewBinding
        .inflate(LayoutInflater.from(context), this)
    /**
     * Both adapters, like binding above, are initialized before the init block runs, which needs
     * them when wiring the two RecyclerViews.
     */
    private val statsAdapter = StatsAdapter(context)
    private val dailyAdapter = DailyAdapter(context)
    /**
     * Background work in setData posts adapter updates through this main-looper handler, because
     * RecyclerView adapters must be changed on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Stage codes are shared by getStageType, showDemo and DailyAdapter's color switch; any value
     * other than 1 to 3 is styled like STAGE_UNKNOW.
     */
    private val STAGE_YUEJIN = 1
    private val STAGE_PAILUAN = 2
    private val STAGE_LUANPAO = 3
    private var STAGE_UNKNOW = 0
    /**
     * Called when the cover's pay button is clicked; while null, those clicks do nothing.
     */
    var onClickPay: (() -> Unit)? = null
    // endregion

    // region 初始化与支付回调
    init {
        orientation = VERTICAL

        // Two columns of symptom counts; GridItemDecoration gets span count 2 and 10dp converted
        // to pixels.
        binding.allRecordStatsGrid.apply {
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridItemDecoration(2, 0, DensityUtil.dip2px(context, 10f)))
            adapter = statsAdapter
        }

        binding.allRecordGrid.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The decoration draws the timeline's vertical line and spaces the rows apart.
            addItemDecoration(DailyItemDecoration())
            adapter = dailyAdapter
        }

        binding.llNoVipCover.setOnClickPay {
            onClickPay()
        }
        // 初始化时根据VIP状态设置覆盖层状态
        binding.llNoVipCover.apply {
            // Access is needed only when both checks fail; a null bbs user info counts as no
            // record-analysis VIP because of the != true comparison.
            val isNeedVip = !SPUtil.isUserVip() && SPUtil.getInstance().getBbsUserInfo()?.isRecordAnalysisVip() != true
            showCover("了解自己 科学备孕", isNeedVip, "from_record_analysis")
        }

        // Sample data is shown through the cover's visibility callback, not directly here.
        binding.llNoVipCover.setOnVisibilityCallback {
            showDemo()
        }
    }

    /**
     * The pregnancy-stage manager decides first. If it gives neither menstruation nor ovulation,
     * the follicular check on `peri` yields STAGE_LUANPAO. Anything else falls back to
     * STAGE_UNKNOW.
     */
    fun getStageType(peri: PeriodInfoEx, date: Long): Int {
        // The date goes straight to the stage manager; peri is only used in the fallback branch.
        return when (PeriodStateManager.getInstance().getProStage(date)) {
            ProStage.YueJin -> STAGE_YUEJIN
            ProStage.PaiLuan -> STAGE_PAILUAN
            else -> if (peri.isInLuanPaoQi(date)) STAGE_LUANPAO else STAGE_UNKNOW
        }
    }

    fun onClickPay() {
        onClickPay?.invoke()
    }
    // endregion

    // region 示例数据展示
    fun showDemo() {
        binding.tvMyRecord.text = BaseAnalysisRecord.buildCommonText("第4天", "粉刺，乳房胀痛，腿酸 没胃口，性欲旺盛")
        binding.tvDate.text = BaseAnalysisRecord.buildDateText(DateUtils.nowSeconds())
        // Uses the same addAll(list, true) call as setData, so sample and real data fill the grid
        // the same way.
        statsAdapter.addAll(
            listOf(
                BaseAnalysisRecord.RecordItem("粉刺", "3"),
                BaseAnalysisRecord.RecordItem("痘痘", "1"),
                BaseAnalysisRecord.RecordItem("乳房胀痛", "4"),
                BaseAnalysisRecord.RecordItem("腿酸", "6")
            ), true
        )
        // Sample rows use the menstrual, ovulation and unknown stages, so three of the row styles
        // appear.
        dailyAdapter.addAll(
            listOf(
                DaySymptomItem(STAGE_YUEJIN, 1, listOf("乳房胀痛", "腿酸")),
                DaySymptomItem(STAGE_YUEJIN, 2, listOf("腿酸")),
                DaySymptomItem(STAGE_PAILUAN, 12, listOf("腹胀", "腰酸")),
                DaySymptomItem(STAGE_PAILUAN, 15, listOf("异常出血")),
                DaySymptomItem(STAGE_UNKNOW, 23, listOf("粉刺", "便秘")),
                DaySymptomItem(STAGE_UNKNOW, 25, listOf("乳房胀痛")),
            ), true
        )
    }
    // endregion

    // region 核心数据处理逻辑
    fun setBtnText(text: CharSequence?) {
        // Only forwards the text to the cover's button.
        binding.llNoVipCover.setBtnText(text)
    }

    /**
     * For non-VIP users this does nothing, so the cover state set in init stays. For an empty list
     * only showEmpty runs, and both adapters keep whatever they held before.
     */
    fun setData(recordList: List<Calendar>) {
        if (SPUtil.isUserVip() || SPUtil.getInstance().getBbsUserInfo()?.isRecordAnalysisVip() == true) {
            if (recordList.isEmpty()) {
                binding.llNoVipCover.showEmpty()
            } else {
                binding.llNoVipCover.visibility = View.GONE

                // 获取当前周期信息
                val currentPeriod = PeriodStateManager.getInstance().lastPeriodInfo!!
                // The summary uses the list's last element without sorting, so it is the newest
                // record only if the caller passes records in date order.
                val lastRecord = recordList.last()
                // Every day index here and below is counted within the one period from
                // lastPeriodInfo, which must be non-null; the !! above throws otherwise.
                val dayIndex = currentPeriod.getDayIndexInPeriod(lastRecord.date.toLong())
                // Symptom codes become names joined with the default ", " separator; for example,
                // codes for acne and leg ache give "acne, leg ache".
                val symptom = lastRecord.mensesBodySymptomList.joinToString {
                    Calendar.bodySymptomValue2Str(it)
                }
                binding.tvMyRecord.text = BaseAnalysisRecord.buildCommonText("第${dayIndex}天", symptom)
                binding.tvDate.text = BaseAnalysisRecord.buildDateText(lastRecord.date.toLong())
                // The two results are posted separately, so the stats grid can update before the
                // timeline rows do.
                Completable.fromAction {
                    // 统计症状数据
                    val statsList = mutableMapOf<Int, Int>().apply {
                        // Tally example: records with symptoms [1, 2] and [2] give {1: 1, 2: 2}.
                        // mutableMapOf keeps insertion order, so grid items follow the first
                        // appearance of each symptom.
                        recordList.flatMap { it.mensesBodySymptomList }.forEach { symptom ->
                            set(symptom, getOrDefault(symptom, 0) + 1)
                        }
                    }.map { (key, count) ->
                        BaseAnalysisRecord.RecordItem(
                            Calendar.bodySymptomValue2Str(key),
                            count.toString()
                        )
                    }

                    handler.post {
                        statsAdapter.addAll(statsList, true)
                    }

                    // 生成每日症状数据
                    val daySymptomItems = recordList.map { calendar ->
                        DaySymptomItem(
                            getStageType(currentPeriod, calendar.date.toLong()),
                            currentPeriod.getDayIndexInPeriod(calendar.date.toLong()),
                            calendar.mensesBodySymptomList.map { symptom -> Calendar.bodySymptomValue2Str(symptom) }
                        )
                    }

                    // Rows keep recordList's order, one per record, even when a record has no
                    // symptoms.
                    handler.post {
                        dailyAdapter.addAll(daySymptomItems, true)
                    }
                }.subscribeOn(Schedulers.io()).subscribe()
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the date takes no space when hidden.
     */
    override fun setDateTxtVisible(isVisible: Boolean) {
        binding.tvDate.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
    // endregion

    // region 适配器定义
    data class DaySymptomItem(
        val stage: Int,
        val dayIndex: Int,
        val symptoms: List<String>
    )

    /**
     * Binds each RecordItem's title to tvSymptom and its count string to tvCount.
     */
    inner class StatsAdapter(context: Context) :
        SimpleRecyclerviewAdapter<BaseAnalysisRecord.RecordItem>(context, null) {
        override fun getItemResource(viewType: Int): Int {
            return R.layout.analysis_symptom_stats_item
        }

        override fun onBindHolder(holder: SimpleRecyclerviewAdapter.CustomViewHolder, position: Int) {
            val item = getItem(position)
            holder.getAsTextView(R.id.tvSymptom).text = item.title
            holder.getAsTextView(R.id.tvCount).text = item.value
        }
    }

    /**
     * Renders one timeline row per DaySymptomItem, colored by its stage.
     */
    inner class DailyAdapter(context: Context, items: List<DaySymptomItem>? = null) :
        SimpleRecyclerviewAdapter<DaySymptomItem>(context, items) {
        override fun getItemResource(viewType: Int): Int {
            return R.layout.analysis_symptom_daily_item
        }

        @SuppressLint("SetTextI18n")
        override fun onBindHolder(holder: SimpleRecyclerviewAdapter.CustomViewHolder, position: Int) {
            val item = getItem(position)
            // The follicular stage shares the ovulation colors but has no label. Example: stage 2
            // with dayIndex 12 gives green text "第12天 排卵期" on a light green background.
            val (color, bgColor, name) = when (item.stage) {
                STAGE_YUEJIN -> Triple(
                    "#FF6C9A".toColorInt(),
                    "#FFF8FA".toColorInt(),
                    "经期"
                )
                STAGE_PAILUAN -> Triple(
                    "#49B76F".toColorInt(),
                    "#EDF8F1".toColorInt(),
                    "排卵期"
                )
                STAGE_LUANPAO -> Triple(
                    "#49B76F".toColorInt(),
                    "#EDF8F1".toColorInt(),
                    ""
                )
                else -> Triple(
                    "#F18B4E".toColorInt(),
                    "#FEF3ED".toColorInt(),
                    ""
                )
            }

            holder.itemView.apply {
                holder.getAsImageView(R.id.ivPoint).background.setTint(color)
                holder.getAsTextView(R.id.tvDay).setTextColor(color)
                // With an empty name the text ends in a trailing space, e.g. "第23天 ".
                holder.getAsTextView(R.id.tvDay).text = "第${item.dayIndex}天 $name"

                with(holder.getView<FlowLayout>(R.id.flRecords)) {
                    // Rows are recycled, so old tags must be cleared first; otherwise symptoms
                    // from an earlier item would pile up in this row.
                    removeAllViews()
                    item.symptoms.forEach { symptom ->
                        addView(createTagView(context, symptom, color))
                    }
                }

                // Tints the whole row's background with the stage's light color.
                background.setTint(bgColor)
            }
        }

        /**
         * Each tag is a plain TextView with 12sp text in the stage color and 5dp padding on all
         * sides.
         */
        private fun createTagView(context: Context, text: String, color: Int): TextView {
            return TextView(context).apply {
                this.text = text
                setTextColor(color)
                textSize = 12f
                setPadding(
                    DensityUtil.dip2px(context, 5f),
                    DensityUtil.dip2px(context, 5f),
                    DensityUtil.dip2px(context, 5f),
                    DensityUtil.dip2px(context, 5f)
                )
            }
        }
    }

    /**
     * Spaces the rows and draws a thin grey line down each one, forming a timeline.
     */
    inner class DailyItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Reused for every child in onDraw, so no Rect is created per frame.
         */
        private val bounds = Rect()
        private val linePaint = Paint().apply {
            color = "#ECECEC".toColorInt()
            isAntiAlias = true
            strokeWidth = 1f
        }

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // The first row gets no top gap; every other row gets 10dp above it.
            val spacing = if (position == 0) 0 else DensityUtil.dip2px(parent.context, 10f)
            outRect.set(0, spacing, 0, 0)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // The decorated bounds include the 10dp gap above each row, so the line segments of
            // adjacent rows meet and read as one continuous line, 10dp in from the left edge.
            parent.children.forEach { child ->
                parent.getDecoratedBoundsWithMargins(child, bounds)
                val x = bounds.left + DensityUtil.dip2px(parent.context, 10f)
                c.drawLine(
                    x.toFloat(),
                    bounds.top.toFloat(),
                    x.toFloat(),
                    bounds.bottom.toFloat(),
                    linePaint
                )
            }
        }
    }
    // endregion
}
