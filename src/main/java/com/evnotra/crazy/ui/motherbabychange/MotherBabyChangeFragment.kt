/*
 * Hosts a 43-page pager, one ChangeDetailFragment per week 0 to 42, with a tab strip titled by
 * week. On view creation it takes the starting week from the launching intent, or else from
 * PeriodStateManager's pregnancy day count. It then attaches the tab mediator and can post an
 * AnalysisScrollRunnable. The adapter keeps soft references to the fragments it creates so that
 * runnable can reach the shown page. start writes the intent extras that this fragment reads back.
 */
package com.evnotra.crazy.ui.motherbabychange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.util.StatusBarUtil
import com.evnotra.crazy.databinding.MotherBabyChangeFragmentBinding
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.lib.utilandview.utils.DensityUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.SoftReference

class MotherBabyChangeFragment : BaseViewBindingFragment<MotherBabyChangeFragmentBinding>() {

    inner class ChangeAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * A position gets an entry only when createFragment runs for it, and the GC may clear a
         * referent, so lookups can yield null.
         */
        private val fragmentRefs =
            mutableMapOf<Int, SoftReference<ChangeDetailFragment>>()

        /**
         * Pages 0 to 42, matching the coerceIn range in onViewCreated.
         */
        override fun getItemCount(): Int = 43

        override fun createFragment(position: Int): ChangeDetailFragment {
            val fragment = ChangeDetailFragment.newInstance(position)
            fragmentRefs[position] = SoftReference(fragment)
            return fragment
        }

        fun getFragments(): MutableMap<Int, SoftReference<ChangeDetailFragment>> {
            return fragmentRefs
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setLightStatusBar(requireActivity(), true)
        binding.tbvTitleBar.updatePadding(top = DensityUtil.getStatusBarHeight2())
        val adapter = ChangeAdapter(this)
        binding.vpContent.adapter = adapter
        // -1 means no week was given; start stores -1 when week is null.
        var currentWeek = requireActivity().intent.getIntExtra(KEY_WEEK, -1)
        if (currentWeek < 0) {
            val periodState = PeriodStateManager.getInstance().state
            // Integer division gives whole weeks; for example, pregnantDay 100 gives week 14.
            currentWeek = periodState.pregnantDay / 7
        }
        // Keeps the index on a real page; for example, 45 becomes 42.
        val currentItem = currentWeek.coerceIn(0, 42)
        binding.vpContent.currentItem = currentItem
        addTabListener()
        TabLayoutMediator(binding.tbLayout, binding.vpContent) { tab, position ->
            setTabTitle(tab, position)
        }.attach()
        if (requireActivity().intent.getBooleanExtra(KEY_ANALYSIS_POSITION, false)) {
            // If the current page's fragment has no live reference when the 300 ms delay ends, the
            // runnable does nothing.
            binding.root.postDelayed(
                AnalysisScrollRunnable(
                    adapter,
                    this
                ), 300L
            )
        }
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // The position is used directly as the week number, so the first tab is week 0.
        tab.text = "孕${position}周"
    }

    fun addTabListener() {
        binding.tbLayout.addOnTabSelectedListener(TabScaleListener())
    }

    companion object {
        const val KEY_WEEK = "KEY_WEEK"
        const val KEY_ANALYSIS_POSITION = "KEY_ANALYSIS_POSITION"

        /**
         * Gives AnalysisScrollRunnable the fragment's binding so it can read the pager's current
         * item.
         */
        @JvmStatic
        fun bindingOf(fragment: MotherBabyChangeFragment): MotherBabyChangeFragmentBinding {
            return fragment.binding
        }

        @JvmOverloads
        @JvmStatic
        fun start(context: Context, analysis: Boolean = false, week: Int? = null) {
            val intent = Intent()
            intent.putExtra(KEY_WEEK, week ?: -1)
            intent.putExtra(KEY_ANALYSIS_POSITION, analysis)
            CommonActivity.startWithIntent(
                context,
                MotherBabyChangeFragment::class.java,
                intent
            )
        }
    }
}
