package com.evnotra.crazy.ui.pregnantcheckreport.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ReportEditFragmentBinding
import com.evnotra.crazy.databinding.ReportEditSubItemBinding
import com.evnotra.crazy.db.AntenatalFile
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.entity.AnalysisImageBean
import com.evnotra.crazy.entity.AntenatalArchiveBean
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.ui.pregnantcheckreport.AntenatalMergeViewModel
import com.evnotra.crazy.ui.pregnantcheckreport.ItemFieldBean
import com.evnotra.crazy.ui.pregnantcheckreport.detail.BabyItemHelpFragment
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.utils.Tools
import com.evnotra.lib.utilandview.base.EasyRecyclerViewAdapter
import com.evnotra.lib.utilandview.utils.watcher.SimpleTextWatcher
import hirondelle.date4j.DateTime
import util.DateUtils

/**
 * Enters one check report of an antenatal archive: check date (the pregnancy week and day follow
 * from the archive's due date), next check date, the mother's weight and fundus height, the fetal
 * measures and weight, the doctor's advice, the B-scan tips and the report pictures. A picture's
 * analysis fills in what it read; when it read nothing a banner says so. Saving files the report on
 * this device under the archive, where the archive home lists it.
 */
class ReportEditFragment : BaseViewBindingFragment<ReportEditFragmentBinding>() {

    private val archive by lazy {
        requireActivity().intent.getSerializableExtra(EXTRA_ARCHIVE) as AntenatalArchiveBean
    }

    /** Urls of the uploaded report pictures; empty for a report typed in directly. */
    private val urls: List<String> by lazy {
        requireActivity().intent.getStringArrayListExtra(EXTRA_URLS).orEmpty()
    }

    private val analysis by lazy {
        requireActivity().intent.getSerializableExtra(EXTRA_ANALYSIS) as AnalysisImageBean?
    }

    private val mergeVm: AntenatalMergeViewModel by lazy {
        ViewModelProvider(this)[AntenatalMergeViewModel::class.java]
    }

    /** Epoch seconds of the day checked; today unless picked. */
    private var checkDate = DateUtils.todaySeconds()

    /** Epoch seconds of the next check; 0 while not set. */
    private var nextCheckDate = 0L

    private val motherWeight = ItemFieldBean.createWeight()

    /** Grams; 0 while not entered. */
    private var babyWeight = 0

    private val motherItems = listOf(ItemFieldBean.createFundusHeight())

    private val babyItems = ItemFieldBean.default

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tbvTitleBar.setTitle("编辑报告")
        binding.tbvTitleBar.binding.tvRight.run {
            text = "保存"
            visibility = View.VISIBLE
            setOnClickListener { save() }
        }

        fillFromAnalysis()

        binding.rvMother.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMother.adapter = FieldAdapter(motherItems)
        binding.rvBaby.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBaby.adapter = FieldAdapter(babyItems)
        binding.rvImgs.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvImgs.adapter = EasyRecyclerViewAdapter(requireContext(), R.layout.report_edit_img_item, urls) { holder, url, _ ->
            ImageLoader.with(holder.itemView).load(url).into(holder.itemView as ImageView)
        }
        binding.rvImgs.isVisible = urls.isNotEmpty()

        binding.tvCheckDate.setOnClickListener {
            pickDate(checkDate) {
                checkDate = it
                bindDates()
            }
        }
        binding.tvNextCheckDate.setOnClickListener {
            pickDate(if (nextCheckDate > 0) nextCheckDate else checkDate) {
                nextCheckDate = it
                bindDates()
            }
        }
        binding.tvMotherWeight.setOnClickListener {
            inputNumber("体重(kg)", motherWeight.itemValue, true) {
                motherWeight.itemValue = it
                bindWeights()
            }
        }
        binding.tvBabyWeight.setOnClickListener {
            inputNumber("胎儿体重(g)", if (babyWeight > 0) babyWeight.toString() else "", false) {
                babyWeight = it.toIntOrNull() ?: 0
                bindWeights()
            }
        }
        binding.tvBabyItemTips.setOnClickListener { BabyItemHelpFragment.show(requireContext()) }
        binding.ibCloseRetry.setOnClickListener { binding.bzllRetry.isVisible = false }
        bindDates()
        bindWeights()
    }

    /**
     * Takes the first fetus the analysis read (a report row holds one); fundus height comes back in
     * millimetres and is shown in centimetres.
     */
    private fun fillFromAnalysis() {
        val bean = analysis ?: return
        // Gson leaves a missing list null despite the type.
        val item = if (bean.is_analyse) bean.data?.firstOrNull() else null
        binding.bzllRetry.isVisible = item == null
        binding.tvRetry.text = "未能识别出报告内容，请手动录入"
        item ?: return
        val read = AntenatalFile().also { item.updateAntenatalFile(it) }
        val values = ItemFieldBean.fromAntenatalFile(read).associateBy { it.type }
        babyItems.forEach { field -> values[field.type]?.let { field.itemValue = it.itemValue } }
        if (read.fundusheight > 0) {
            motherItems.first { it.type == ItemFieldBean.TYPE_FUNDUS_HEIGHT }.itemValue =
                StringUtils.formatOneDecimal(read.fundusheight / 10.0)
        }
        binding.etBscanTips.setText(read.tips)
    }

    private fun bindDates() {
        binding.tvCheckDate.text = DateUtils.formatMillis(checkDate * 1000L, "yyyy-MM-dd")
        val (week, day) = mergeVm.calcGestationWeekDay(archive.due_date.toLong(), checkDate)
        binding.tvWeekDay.text = "孕${week}周${day}天"
        binding.tvNextCheckDate.text = if (nextCheckDate > 0) {
            DateUtils.formatMillis(nextCheckDate * 1000L, "yyyy-MM-dd")
        } else {
            "未设置"
        }
    }

    private fun bindWeights() {
        binding.tvMotherWeight.text = if (motherWeight.itemValue.isNotEmpty()) "${motherWeight.itemValue}kg" else "--kg"
        binding.tvBabyWeight.text = if (babyWeight > 0) "${babyWeight}g" else "---g"
    }

    private fun pickDate(initSeconds: Long, onPicked: (Long) -> Unit) {
        val dialog = DialogDatePickerFragment.newInstance("选择日期")
        dialog.setInitDate(DateUtils.fromSecondsLocal(initSeconds))
        dialog.setOnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            onPicked(DateUtils.toEpochSecondsOf(DateTime.forDateOnly(year, monthOfYear, dayOfMonth)))
        }
        Tools.showDialogFragment(requireActivity(), dialog, "DialogDatePickerFragment")
    }

    private fun inputNumber(title: String, value: String, decimal: Boolean, onInput: (String) -> Unit) {
        val input = EditText(requireContext())
        input.inputType = if (decimal) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            InputType.TYPE_CLASS_NUMBER
        }
        input.setText(value)
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onInput(input.text.toString().trim()) }
            .show()
    }

    /**
     * The measures go through ItemFieldBean.fillAntenatalFile, so a value out of its range is not
     * stored.
     */
    private fun save() {
        val (week, day) = mergeVm.calcGestationWeekDay(archive.due_date.toLong(), checkDate)
        val file = AntenatalFile().apply {
            fileid = archive.id
            date = checkDate
            this.week = week
            this.day = day
            babyweight = babyWeight
            nextcheckdate = nextCheckDate
            suggest = binding.etDoctorAdvice.text.toString().trim()
            tips = binding.etBscanTips.text.toString().trim()
            setImgs(urls)
            createtime = DateUtils.nowSeconds()
        }
        (listOf(motherWeight) + motherItems + babyItems).forEach { it.fillAntenatalFile(file) }
        DbNormalUtils.getInstance(requireContext()).saveAntenatalFile(file)
        requireActivity().finish()
    }

    /** One measure per row: name, value typed in, unit. */
    private class FieldAdapter(private val items: List<ItemFieldBean>) : RecyclerView.Adapter<FieldAdapter.Holder>() {

        class Holder(val binding: ReportEditSubItemBinding) : RecyclerView.ViewHolder(binding.root) {
            var item: ItemFieldBean? = null

            init {
                binding.etItemValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                binding.etItemValue.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        item?.itemValue = s?.toString()?.trim().orEmpty()
                    }
                })
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ReportEditSubItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // Detached while the old row's text is replaced, so the previous item keeps its value.
            holder.item = null
            holder.binding.tvItemName.text = item.itemName
            holder.binding.tvItemUnit.text = item.itemUnit
            holder.binding.etItemValue.setText(item.itemValue)
            holder.item = item
        }
    }

    companion object {
        private const val EXTRA_ARCHIVE = "AntenatalArchiveBean"
        private const val EXTRA_URLS = "urls"
        private const val EXTRA_ANALYSIS = "AnalysisImageBean"

        /** bean is the analysis of the one picture in urls, or null. */
        fun start(context: Context, archive: AntenatalArchiveBean, urls: List<String>, bean: AnalysisImageBean?) {
            val intent = Intent().apply {
                putExtra(EXTRA_ARCHIVE, archive)
                putStringArrayListExtra(EXTRA_URLS, ArrayList(urls))
                putExtra(EXTRA_ANALYSIS, bean)
            }
            CommonActivity.startWithIntent(context, ReportEditFragment::class.java, intent)
        }
    }
}
