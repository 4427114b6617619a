/*
 * Weight overview screen, shown inside CommonActivity and locked to portrait. initUI wires the
 * title bar, chart, chart-type radio group and buttons to WeightMainViewModel. onViewCreated then
 * observes three LiveData streams: viewState fills the text views, chartState configures the
 * chart, and status decides whether to show a notification dialog, open the initial setup screen
 * or scroll the chart. Data is reloaded on every resume and after each weight-entry dialog reports
 * back.
 */
package com.evnotra.crazy.module.weight.presentation.main

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import chart.ChartType
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.WeightMainFragmentBinding
import com.evnotra.crazy.module.weight.presentation.allrecords.WeightAllRecordActivity
import com.evnotra.crazy.ui.weight.BigWeightChartActivity
import com.evnotra.crazy.ui.weight.WeightHelpActivity
import com.evnotra.crazy.module.weight.presentation.initial.InitWeightActivity
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.DialogUtils
import com.evnotra.crazy.utils.Tools
import com.evnotra.crazy.utils.extention.clickWithDebounce
import com.evnotra.lib.utilandview.extension.dp
import com.evnotra.lib.utilandview.extension.onClick
import com.evnotra.lib.utilandview.utils.DensityUtil
import app.util.StatusBarUtil
import kotlin.jvm.JvmStatic

class WeightMainFragment : BaseViewBindingFragment<WeightMainFragmentBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Passes this fragment class and an empty Intent to CommonActivity.startWithIntent; no
            // extras are needed because the fragment loads everything through its view model.
            CommonActivity.startWithIntent(
                context, WeightMainFragment::class.java, Intent()
            )
        }
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it is not shared with the
     * host activity or other fragments; lazy creation waits until the first access in
     * onViewCreated.
     */
    private val viewModel: WeightMainViewModel by lazy {
        ViewModelProvider(this)[WeightMainViewModel::class.java]
    }

    private fun initUI() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setStatusBarDarkMode(requireActivity(), false)
        binding.apply {
            tbvTitleBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The title bar's top margin is set to the status bar height.
                topMargin = DensityUtil.getStatusBarHeight2()
            }
            tbvTitleBar.binding.apply {
                tvTitle.setTextColor(Color.WHITE)
                ivRight.setImageResource(R.drawable.sl_hormone_help)
                ivRight.visibility = View.VISIBLE
                // The help icon forwards to tvSuggestValue so every way of opening help goes
                // through that view's single debounced handler.
                ivRight.onClick {
                    tvSuggestValue.performClick()
                }
            }

            nwcvChart.setXUnitSize(50.dp)
            // When the chart hits its left edge, older data is requested with loadPrevious; any
            // other edge calls loadNext.
            nwcvChart.onEdgeReachedCallback = { isLeft ->
                if (isLeft) {
                    viewModel.loadPrevious()
                } else {
                    viewModel.loadNext()
                }
            }

            // Only the three known ids change the chart type; any other id, such as -1 when the
            // group is cleared, is ignored.
            rgType.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rbDay -> viewModel.changeChartType(ChartType.DAY)
                    R.id.rbWeek -> viewModel.changeChartType(ChartType.WEEK)
                    R.id.rbMonth -> viewModel.changeChartType(ChartType.MONTH)
                }
            }

            tvCurrWeight.onClick {
                // viewState can still be null before its first emission, in which case the dialog
                // receives a null date.
                val currentState : WeightMainViewState? = viewModel.viewState.value
                InputWeightDialog.showDialog(
                    fm = childFragmentManager,
                    date = currentState?.recordTimestamp,
                    callback = {
                        viewModel.refresh()
                    }
                )
            }
            tvAllRecords.onClick {
                WeightAllRecordActivity.start(requireContext())
            }
            // Unlike tapping the current weight, this passes no date, so the dialog falls back to
            // its own default.
            ibInsertRecord.onClick {
                // the dialog's default date is used here
                InputWeightDialog.showDialog(
                    fm = childFragmentManager,
                    callback = {
                        viewModel.refresh()
                    }
                )
            }

            tvNotify.onClick {
                showWeightRemindDialog()
            }

            tvSuggest.onClick {
                tvSuggestValue.performClick()
            }
            tvSuggestValue.clickWithDebounce {
                WeightHelpActivity.launch(requireContext())
            }
            ibEnLarge.onClick {
                BigWeightChartActivity.launch(requireContext())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onViewCreated, so returning
        // from the record list or the setup screen reloads the data.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()

        // Called on each view creation, so a recreated view (for example after coming back from
        // the back stack) starts a fresh load.
        viewModel.initData()

        binding.apply {

            viewModel.viewState.observe(
                viewLifecycleOwner) { viewState ->
                    tvResult.visibility = if (viewState.weightResult == null) View.INVISIBLE else View.VISIBLE

                    viewState.weightResult?.let {
                        tvResult.setText(it.text)
                        tvResult.setTextColor(it.color)
                    }
                    setViewState(viewState)
                }
            viewModel.chartState.observe(
                viewLifecycleOwner) { viewState ->
                    nwcvChart.setCharts(viewState.charts)
                    nwcvChart.setEdgeOverScrollFlags(viewState.startOverScrollEnable, viewState.endOverscrollEnable)
                    nwcvChart.setXAxis(viewState.xAxis)
                    // The y range is passed twice: once as the value range and again, together
                    // with the x range, as the chart bounds.
                    nwcvChart.setValueRange(
                        viewState.yRange.start,
                        viewState.yRange.end
                    )

                    nwcvChart.setChartBounds(
                        viewState.xRange.start,
                        viewState.xRange.end,
                        viewState.yRange.start,
                        viewState.yRange.end
                    )

                    tvChartLabel.visibility = if (viewState.showLegend) View.VISIBLE else View.GONE
                }

            // Only the three listed states trigger an action; any other status leaves the screen
            // unchanged.
            viewModel.status.observe(viewLifecycleOwner) { state ->
                if (state == WeightMainStatus.Loading) {
                    DialogUtils.tryShowNotificationDialog(requireActivity(), 3, false)
                } else if (state == WeightMainStatus.Idle) {
                    // Idle opens the initial weight setup screen on top of this one.
                    InitWeightActivity.start(requireContext())
                } else if (state == WeightMainStatus.Content) {
                    // post defers the scroll until the chart has handled the data set by the
                    // chartState observer.
                    nwcvChart.post {
                        nwcvChart.fullScrollToEdge(false)
                    }
                }
            }
        }
    }

    fun showWeightRemindDialog() {
        val dialog = WeightRemindDialogFragment()
        // Confirming the reminder dialog only asks the view model to update; the reminder text is
        // refreshed through viewState.
        dialog.onConfirm = {
            viewModel.updateRemind()
        }
        // The dialog is shown on the activity under the tag "weight_remind".
        Tools.showDialogFragment(
            requireActivity(),
            dialog,
            "weight_remind"
        )
    }
    /** Shows the texts of the state: the weight, its date, the BMI or gain slot, the suggestion and the reminder. */
    private fun setViewState(viewState: WeightMainViewState) {
        binding.apply {
            tvCurrWeight.text = viewState.weightValue
            tvWeightUnit.text = viewState.weightUnit
            tvDate.text = viewState.recordDate
            tvBmi.text = viewState.bmiOrAddWeightLabel
            tvBmiValue.text = viewState.bmiOrAddWeightValue
            tvSuggest.text = viewState.suggestLabel
            tvSuggestValue.text = viewState.suggestValue
            tvNotify.text = viewState.notifyText
        }
    }
}
