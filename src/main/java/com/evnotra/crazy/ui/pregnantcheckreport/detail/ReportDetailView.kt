/*
 * Shows one antenatal check record as a white rounded card: gestational week, the mother's weight
 * and the baby's weight with result icons, a private note, fetal measurement chips with high or
 * low markers, and the doctor's advice. Set exportMode and onGoEditClickCallback before calling
 * bindData, because bindData reads both while it fills the views. In export mode the cover bitmap
 * is shown and the help icon on the abnormal label is hidden. Each empty-state image forwards its
 * click to the same edit callback.
 */
package com.evnotra.crazy.ui.pregnantcheckreport.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ReportDetailViewBinding
import com.evnotra.crazy.db.AntenatalFile
import com.evnotra.crazy.ui.pregnantcheckreport.ItemFieldBean
import com.evnotra.lib.utilandview.base.EasyRecyclerViewAdapter
import com.evnotra.lib.utilandview.extension.dp
import app.util.StringUtils

class ReportDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout directly under this LinearLayout.
     */
    private val binding = ReportDetailViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * bindData reads this only while it runs, so changing it later has no effect until the next
     * bindData call.
     */
    var exportMode = false //导出模式
    var onGoEditClickCallback: View.OnClickListener? = null

    /**
     * Created on first use, when bindData asks it for the mother's weight result.
     */
    private val helper by lazy { MotherWeightHelper() }

    /**
     * Each chip is the item layout's root TextView, and its text is set straight from a
     * CharSequence that may contain an inline icon.
     */
    private val babyItemAdapter by lazy {
        EasyRecyclerViewAdapter<CharSequence>(context, R.layout.report_detail_baby_item_view, null) { holder, item, _ ->
            (holder.itemView as TextView).text = item
        }
    }

    init {
        orientation = VERTICAL
        setPadding(12.dp, 0, 12.dp, 15.dp)
        setBackgroundResource(R.drawable.bg_white_box_r10)
        initViews()
    }

    /**获取胎儿指标结果*/
    fun getItemResult(antenatal: AntenatalFile, typeId: Int): Int {
        // Type ids 4 to 7 map to the BPD, AC, HC and FL results. Any other type returns 0, which
        // bindData treats as normal.
        return when (typeId) {
            4 -> {
                antenatal.getBPDResult()
            }

            5 -> {
                antenatal.getACResult()
            }

            6 -> {
                antenatal.getHCResult()
            }

            7 -> {
                antenatal.getFLResult()
            }

            else -> 0
        }
    }

    fun getConditionIconRes(result: Int): Int {
        // A result of 1 marks a high value and -1 a low one. 0 means no icon, and buildItemText
        // then returns plain text.
        return when (result) {
            1 -> R.drawable.ic_cjb_condition_ss
            -1 -> R.drawable.ic_cjb_condition_xj
            else -> 0
        }
    }

    fun buildItemText(content: String, imgRes: Int): CharSequence {
        return if (imgRes != 0) {
            StringUtils.createImageText(content, AppCompatResources.getDrawable(context, imgRes), false)
        } else {
            content
        }
    }

    /**
     * For 2 low items and 1 high item this returns "2项较低, 1项较高". When both counts are zero it
     * returns an empty string, and bindData hides the label in that case.
     */
    fun buildUnNormalSummary(lowerNum: Int, higherNum: Int): CharSequence {
        var unNormalSummary = ""
        if (lowerNum > 0) {
            unNormalSummary += "${lowerNum}项较低"
        }

        if (higherNum > 0) {
            if (unNormalSummary.isNotEmpty()) unNormalSummary += ", "
            unNormalSummary += "${higherNum}项较高"
        }
        return unNormalSummary
    }

    fun buildWeekDayText(week: Int, day: Int): CharSequence {
        // For week 12 and day 3 this gives "12周+3", with the "+3" at 14dp. When day is 0, only
        // "12周" is shown.
        val ss = SpannableStringBuilder("${week}周")
        if (day > 0) {
            ss.append("+$day", AbsoluteSizeSpan(14, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ss
    }

    /**获取增重结果的icon*/
    fun getWeightResultIcon(weightResultType: Int): Int {
        // A weight result of -1 maps to one icon, 0 to another and 1 to a third. Any other value
        // gives 0, and setImageResource then leaves no image.
        return when (weightResultType) {
            -1 -> R.drawable.cjb_condition_pd
            0 -> R.drawable.cjb_condition_bz
            1 -> R.drawable.cjb_condition_pg
            else -> 0
        }
    }

    fun initViews() {
        binding.rvBabyItems.apply {
            // The chips wrap horizontally into rows. Scrolling is off, so the list lays out every
            // chip inside the card.
            layoutManager = ChipsLayoutManager.newBuilder(context).setOrientation(ChipsLayoutManager.HORIZONTAL).setScrollingEnabled(false).build()
            addItemDecoration(SpacingItemDecoration(8.dp, 10.dp))
            adapter = babyItemAdapter
        }

        binding.tvUnNormal.setOnClickListener {
            BabyItemHelpFragment.show(context)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(antenatalFile: AntenatalFile, bitmap: Bitmap? = null) {
        // 封面，仅导出模式下显示
        binding.ivCover.setImageBitmap(bitmap)
        // The bitmap is set in every mode, but it only shows when exportMode is true.
        binding.ivCover.isVisible = exportMode

        // 孕周
        binding.tvWeekDay.text = buildWeekDayText(antenatalFile.week, antenatalFile.day)
        // 妈妈体重
        binding.tvMotherWeight.text = if (antenatalFile.weight > 0) {
            "${StringUtils.formatOneDecimal(antenatalFile.weight / 1000.0)}kg"
        } else {
            "--kg"
        }
        // The weight value is divided by 1000 and shown with one decimal, so 56500 is shown as
        // 56.5kg.
        val weightResultIconRes = getWeightResultIcon(helper.getWeightResult(antenatalFile))
        binding.ivMotherWeightResult.setImageResource(weightResultIconRes)
        // 胎儿体重
        binding.tvBabyWeight.text = if (antenatalFile.babyweight > 0) {
            "${antenatalFile.babyweight}g"
        } else {
            "---g"
        }
        val babyWeightResultIconRes = getWeightResultIcon(antenatalFile.babyWeightResult)
        binding.ivBabyWeightResult.setImageResource(babyWeightResultIconRes)
        // 悄悄话
        binding.tvTips.text = antenatalFile.tips
        // The note text and its empty placeholder are always shown in turn: exactly one of the two
        // is visible.
        binding.tvTips.isVisible = !antenatalFile.tips.isNullOrBlank()
        binding.ivTipsEmpty.isVisible = antenatalFile.tips.isNullOrBlank()
        binding.ivTipsEmpty.setOnClickListener {
            onGoEditClickCallback?.onClick(it)
        }
        // 胎儿期指标
        var unNormalLowNum = 0
        var unNormalHighNum = 0
        // Besides building the chip texts, this map counts low and high results as a side effect.
        // The counts are then used for the abnormal label below.
        val babyItemsTexts = ItemFieldBean.fromAntenatalFile(antenatalFile, true).map {
            val itemResult = getItemResult(antenatalFile, it.type)
            if (itemResult == -1) {
                unNormalLowNum++
            } else if (itemResult == 1) {
                unNormalHighNum++
            }
            val conditionIconRes = getConditionIconRes(itemResult)
            buildItemText("${it.itemName} ${it.itemValue} ${it.itemUnit}", conditionIconRes)
        }
        babyItemAdapter.addAll(babyItemsTexts, true)
        // The chip list is hidden when there are no items, and the empty placeholder takes its
        // place.
        binding.rvBabyItems.isVisible = babyItemsTexts.isNotEmpty()
        binding.ivBabyItemsEmpty.isVisible = babyItemsTexts.isEmpty()
        binding.ivBabyItemsEmpty.setOnClickListener {
            onGoEditClickCallback?.onClick(it)
        }
        // 指标异常标签
        val endDrawableRes = if (exportMode) {
            0
        } else {
            R.drawable.common_icon_instruction_twjl
        }
        binding.tvUnNormal.setCompoundDrawablesWithIntrinsicBounds(0, 0, endDrawableRes, 0)
        binding.tvUnNormal.text = buildUnNormalSummary(unNormalLowNum, unNormalHighNum)
        // The label is visible only when at least one measurement is low or high.
        binding.tvUnNormal.isVisible = (unNormalLowNum + unNormalHighNum) > 0
        // 医生建议
        binding.tvDoctorAdvice.text = antenatalFile.suggest
        // This follows the same rule as the note: the advice text or its empty placeholder is
        // shown, never both.
        binding.tvDoctorAdvice.isVisible = !antenatalFile.suggest.isNullOrBlank()
        binding.ivAdviceEmpty.isVisible = antenatalFile.suggest.isNullOrBlank()
        binding.ivAdviceEmpty.setOnClickListener {
            onGoEditClickCallback?.onClick(it)
        }
    }

}
