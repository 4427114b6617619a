package com.evnotra.crazy.ui.motherbabychange

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ChangeDetailFragmentBinding
import com.evnotra.crazy.entity.WeeklyChange
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.utils.SPUtil

/**
 * One week page of MotherBabyChangeFragment: the mother's and the baby's changes of that week,
 * switched by the two tabs, and the readers who have read it.
 */
class ChangeDetailFragment : BaseViewBindingFragment<ChangeDetailFragmentBinding>() {

    val viewModel by lazy { ViewModelProvider(this).get(ChangeDetailViewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.init(requireArguments().getInt(KEY_WEEK))
        binding.tvMother.setOnClickListener { showMother(true) }
        binding.tvBaby.setOnClickListener { showMother(false) }
        binding.btnSubmit.setOnClickListener { viewModel.clockIn() }
        showMother(true)
        viewModel.change.observe(viewLifecycleOwner) { refreshDetail(it) }
        viewModel.refreshPage()
    }

    private fun showMother(mother: Boolean) {
        binding.tvMother.isChecked = mother
        binding.tvBaby.isChecked = !mother
        binding.ivMother.isVisible = mother
        binding.mcvMother.isVisible = mother
        binding.ivBaby.isVisible = !mother
        binding.fvBabyChange.isVisible = !mother
        binding.flBabyBottom.isVisible = !mother
    }

    /** Binds the given week's change, or the last loaded one when null. */
    fun refreshDetail(change: WeeklyChange?) {
        val data = change ?: viewModel.change.value ?: return
        binding.mcvMother.setNodeData(data.getMotherChange())
        binding.fvBabyChange.setData(data)
        // The current user has read this week when their uid is among the readers.
        val read = data.users_list?.any { it.uid == SPUtil.getInstance().getUid() } == true
        binding.btnSubmit.isVisible = !read
        binding.clSuccess.isVisible = read
        val heads = listOf(binding.ivHead1, binding.ivHead2, binding.ivHead3)
        heads.forEachIndexed { index, head ->
            Glide.with(this).load(data.users_list?.getOrNull(index)?.avatar)
                .placeholder(R.drawable.head_default_woman).into(head)
        }
    }

    /** Switches to the mother's tab and scrolls to her record analysis. */
    fun scrollToAnalysis() {
        showMother(true)
        binding.nsvMain.smoothScrollTo(0, binding.mcvMother.getAnalysisTop())
    }

    companion object {
        private const val KEY_WEEK = "KEY_WEEK"

        @JvmStatic
        fun newInstance(week: Int): ChangeDetailFragment = ChangeDetailFragment().apply {
            arguments = Bundle().apply { putInt(KEY_WEEK, week) }
        }
    }
}
