/*
 * Shows the recorded periods in a vertical list, in the reverse of the order PeriodStateManager
 * holds them. When the manager reports no period info, an empty view with a link to the calendar
 * is shown and the list is hidden. The adapter is built once with layout mode 0, and the back
 * button closes the hosting activity.
 */
package com.evnotra.crazy.ui.periodanalysis

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnotra.crazy.databinding.HistoryPeriodListFragmentBinding
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.calendar.CalendarActivity
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.PeriodStateManager
import app.util.StatusBarUtil

class HistoryPeriodListFragment : BaseViewBindingFragment<HistoryPeriodListFragmentBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            CommonActivity.start(context, HistoryPeriodListFragment::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBarUtil.setStatusBarColors(requireActivity(), Color.parseColor("#FF8C8C"), Color.BLACK, false)

        binding.btnBack.setOnClickListener(::onBackClick)

        binding.emptyView.tvGoRecord.setOnClickListener(::onGoRecordClick)

        binding.emptyView.root.isVisible = PeriodStateManager.getInstance().hasNoPeriodInfo()
        // INVISIBLE rather than GONE keeps the list's space in the layout while the empty view
        // shows.
        binding.rvHistoryPeriod.visibility = if (PeriodStateManager.getInstance().hasNoPeriodInfo()) View.INVISIBLE else View.VISIBLE

        // reversed() returns a new list, so the last stored entry appears at the top and the
        // adapter does not hold the manager's own list.
        val periodInfos = PeriodStateManager.getInstance().periodInfos.reversed()

        binding.rvHistoryPeriod.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvHistoryPeriod.adapter = HistoryPeriodInfoAdapter(requireContext(), periodInfos, layoutMode = 0)
    }

    fun onBackClick(v: View) {
        requireActivity().finish()
    }

    fun onGoRecordClick(v: View) {
        // The host activity is finished before the calendar opens, so going back from the calendar
        // skips this screen.
        requireActivity().finish()
        CalendarActivity.start(requireContext())
    }
}
