package com.evnotra.crazy.ui.hcgtrend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnotra.crazy.activity.EarlyPregnancyModifyActivity
import com.evnotra.crazy.databinding.HcgTrendBarViewBinding
import com.evnotra.crazy.databinding.HcgTrendFragmentBinding
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.db.EarlyPregnancy
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.hcgtrend.views.BarUiState
import com.evnotra.crazy.ui.hcgtrend.views.HcgTrendResultUiState
import com.evnotra.crazy.ui.newpay.SmallVipViewModel
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.ui.vip2.VipBuyActivity
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.lib.utilandview.utils.DensityUtil
import util.DateUtils

/**
 * HCG trend of the early-pregnancy reports saved in the local DB: one bar per report date, the
 * growth rate of the selected date against about two days before (HcgRateCalculator) and the
 * list of all values. The rate is a paid function ("hcg_trend"): without it the result stays
 * locked and the unlock block leads to the VIP page.
 */
class HcgTrendFragment : BaseViewBindingFragment<HcgTrendFragmentBinding>() {

    private val vipViewModel: SmallVipViewModel by lazy {
        ViewModelProvider(this)[SmallVipViewModel::class.java].apply {
            setFunctionType("hcg_trend")
        }
    }

    private val barAdapter = BarAdapter { selectDate(it.timestamp) }
    private val listAdapter = HcgTrendListAdapter()

    /** Reports with a date, oldest first. */
    private var records: List<EarlyPregnancy> = emptyList()

    /** The date whose result is shown; null picks the latest report. */
    private var selectedDate: Long? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent = requireActivity().intent
        if (intent.hasExtra(KEY_DATE)) {
            selectedDate = intent.getLongExtra(KEY_DATE, 0L)
        }
        binding.tbvTitleBar.setTitle("HCG趋势分析")
        binding.rvChart.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvChart.adapter = barAdapter
        binding.rvDatas.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDatas.adapter = listAdapter
        binding.ivShare.isVisible = false
        binding.ivShareTip.isVisible = false
        binding.ivDemoDataTag.isVisible = false

        binding.tvInsertBtn.setOnClickListener {
            // A new report, the same way the add-report page opens the editor.
            val editIntent = Intent(requireContext(), EarlyPregnancyModifyActivity::class.java)
            editIntent.putExtra("hormone_from", 4)
            startActivity(editIntent)
        }
        val unlock = View.OnClickListener { VipBuyActivity.startWithPay(requireContext(), true) }
        binding.ivNoVip.setOnClickListener(unlock)
        binding.tvNoVip.setOnClickListener(unlock)
        binding.ivNoVipCoupon.setOnClickListener(unlock)

        if (intent.getBooleanExtra(KEY_SHOW_PAY, false) && !vipViewModel.isVip()) {
            binding.root.postDelayed({ if (view.isAttachedToWindow) binding.tvNoVip.performClick() }, 500)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume: a report added or the function bought meanwhile shows at once.
        loadRecords()
        render()
    }

    private fun loadRecords() {
        records = DbNormalUtils.getInstance(requireContext()).getEarlyPregnanciesOrdered(false)
            .filter { it.date > 0 }
    }

    private fun selectDate(date: Long) {
        selectedDate = date
        render()
    }

    private fun render() {
        val isVip = vipViewModel.isVip()
        val hasData = records.isNotEmpty()
        val current = records.lastOrNull { it.date == selectedDate } ?: records.lastOrNull()

        binding.ivVipEmptyChar.isVisible = !hasData
        binding.rvChart.isVisible = hasData

        val maxHcg = records.maxOfOrNull { it.standardHCGValue } ?: 0f
        barAdapter.setItems(records.map {
            val hcg = it.standardHCGValue
            BarUiState(
                result = if (hcg > 0f) formatValue(hcg) else "",
                dateTxt = DateUtils.formatDateOfSeconds(it.date).substring(5),
                timestamp = it.date,
                percent = if (maxHcg > 0f) hcg / maxHcg else 0f,
                isFake = false,
                isSelected = it === current
            )
        })

        listAdapter.setItems(records.asReversed().map {
            HcgTrendListAdapter.HcgTrendItem(
                date = DateUtils.formatDateOfSeconds(it.date),
                weekDay = PeriodStateManager.getInstance().formatPregnancyWeeks(it.date),
                hcg = if (it.hcg > 0f) formatValue(it.standardHCGValue) else null,
                hcgUnit = if (it.hcg > 0f) it.hcg_unit else null,
                p = if (it.prog > 0f) formatValue(it.prog) else null,
                pUnit = if (it.prog > 0f) it.prog_unit else null,
                e2 = if (it.e2 > 0f) formatValue(it.e2) else null,
                e2Unit = if (it.e2 > 0f) it.e2_unit else null,
            )
        })

        // Unpaid: the result stays locked behind the unlock block.
        binding.htrResult.isVisible = isVip && current != null
        setLockVisible(!isVip)
        binding.ivNoVipCoupon.isVisible =
            !isVip && requireActivity().intent.getLongExtra(KEY_COUPON_ID, 0L) > 0L
        val inviteCode = requireActivity().intent.getStringExtra(KEY_INVITE_CODE)
        binding.tvNoVipTip2.isVisible = !isVip && !inviteCode.isNullOrEmpty()
        binding.tvNoVipTip2.text = if (inviteCode.isNullOrEmpty()) "" else "兑换码 $inviteCode 已复制，兑换后即可查看"
        if (isVip && current != null) {
            binding.htrResult.setData(buildResult(current))
        }
    }

    private fun setLockVisible(visible: Boolean) {
        binding.groupNoVip.isVisible = visible
        binding.ivNoVip.isVisible = visible
        binding.tvNoVip.isVisible = visible
        binding.tvNoVipTip.isVisible = visible
        if (visible) {
            binding.tvNoVip.text = "解锁HCG趋势分析"
            binding.tvNoVipTip.text = "查看HCG隔天增长速率和评估建议"
        }
    }

    /** Rates the selected report against the one about two days before it. */
    private fun buildResult(current: EarlyPregnancy): HcgTrendResultUiState {
        val rate = HcgRateCalculator.calculateDailyRate(current, records)
        val validCount = records.count { it.hcg > 0f }
        val pregnancyDay = PeriodStateManager.getInstance().getPregnancyDayIndex(current.date)
        val isSingleTest = validCount < 2
        val result = HcgRateCalculator.buildRateResult(
            hcg = rate,
            isAfterWeek8 = pregnancyDay >= 56,
            isHighBloodValue = current.standardHCGValue >= 10000f,
            isTodayMissing = current.hcg <= 0f,
            isSingleTest = isSingleTest,
            useDoubleTestRule = validCount == 2,
            isNotComparable = !isSingleTest && rate.isNaN()
        )
        val rateStr = if (result.rate.isNaN()) null else String.format("%.2f倍", result.rate)
        return HcgTrendResultUiState(rateStr, result.level, result.desc)
    }

    private fun formatValue(value: Float): String =
        if (value.toInt().toFloat() == value) value.toInt().toString() else String.format("%.2f", value)

    /** The bars of the chart: height follows the hcg value, a tap selects that date. */
    private class BarAdapter(private val onClick: (BarUiState) -> Unit) :
        RecyclerView.Adapter<BarAdapter.Holder>() {

        private val items = mutableListOf<BarUiState>()

        fun setItems(list: List<BarUiState>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val root = ConstraintLayout(parent.context)
            root.layoutParams = ViewGroup.LayoutParams(
                DensityUtil.dip2px(parent.context, 48f), DensityUtil.dip2px(parent.context, BAR_AREA_DP + 40f)
            )
            return Holder(HcgTrendBarViewBinding.inflate(LayoutInflater.from(parent.context), root), root)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val b = holder.binding
            b.tvResult.text = item.result
            b.tvDate.text = item.dateTxt
            b.vBar.isSelected = item.isSelected
            b.vBar.setBackgroundColor(if (item.isSelected) 0xFFFF7EA6.toInt() else 0xFFFFC5D7.toInt())
            b.vBar.updateLayoutParams {
                height = (DensityUtil.dip2px(holder.itemView.context, BAR_AREA_DP) * item.percent).toInt()
            }
            holder.itemView.setOnClickListener { onClick(item) }
        }

        override fun getItemCount(): Int = items.size

        class Holder(val binding: HcgTrendBarViewBinding, root: View) : RecyclerView.ViewHolder(root)
    }

    companion object {
        private const val BAR_AREA_DP = 120f
        private const val KEY_INVITE_CODE = "KEY_INVITE_CODE"
        private const val KEY_COUPON_ID = "KEY_COUPON_ID"
        private const val KEY_FROM_WEB = "KEY_FROM_WEB"
        private const val KEY_DATE = "KEY_DATE"
        private const val KEY_SHOW_PAY = "KEY_SHOW_PAY"

        /**
         * Opens the trend page in CommonActivity. inviteCode: a shared VIP code already copied for
         * the user; couponId: a member coupon offered on the unlock block; date: the report date
         * to show first; showPayDialog: open the pay page at once when locked.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            inviteCode: String? = null,
            couponId: Long? = null,
            fromWeb: Boolean = false,
            date: Long? = null,
            showPayDialog: Boolean = false,
        ) {
            val intent = Intent()
            intent.putExtra(KEY_INVITE_CODE, inviteCode)
            intent.putExtra(KEY_COUPON_ID, couponId ?: 0L)
            intent.putExtra(KEY_FROM_WEB, fromWeb)
            if (date != null) {
                intent.putExtra(KEY_DATE, date)
            }
            intent.putExtra(KEY_SHOW_PAY, showPayDialog)
            CommonActivity.startWithIntent(context, HcgTrendFragment::class.java, intent)
        }
    }
}
