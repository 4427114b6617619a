/*
 * Shows one pregnancy week's change page: the cover, content nodes, baby head-to-foot length and
 * weight, and the clock-in state with avatars. On view creation the fragment reads the pregnancy
 * mark date and wires the submit button to clock in. It then observes the view model's result and
 * loading LiveData and asks it to load the week. Any WeeklyChange kept in the saved-state bundle
 * is passed back, so a restore skips the request. Each success rebinds the whole page, including
 * after a clock-in; the loading flag shows or hides a progress dialog.
 */
package com.evnotra.crazy.ui.weekdaychange

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.evnotra.crazy.R
import com.evnotra.crazy.entity.UidAndAvatar
import com.evnotra.crazy.entity.WeeklyChange
import com.evnotra.crazy.utils.StatusResult

import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.databinding.WeekChangeBinding
import com.evnotra.crazy.ui.base.BaseBindingFragment
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.crazy.utils.DialogUtils
import util.DateUtils
import app.util.StringUtils

/**
 * 每周变化tab fragment
 */
class WeekChangeFragment(private val week: Int = 0) :
    BaseBindingFragment<WeekChangeBinding>() {

    // 第一次加载的时间戳
    var firstLoadTime: Long? = null

    /**
     * Scoped to this fragment, so each week tab holds its own view model and data.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(WeekChangeViewModel::class.java)
    }

    /**
     * Lazy, so the dialog is built against the activity only when the first loading change
     * arrives.
     */
    private val progressDialog by lazy { DialogUtils.createProgressDialog(requireActivity(), null) }

    private val saveKey = "WeeklyChange"

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores whatever is loaded at that moment, which is null if no success has been published
        // yet.
        outState.putSerializable(saveKey, viewModel.result.value?.data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The week number passed to the constructor is formatted into the tab title string.
        binding.tvTitle.text = getString(R.string.week_change_tab_title, week)

        // 怀孕标记日期
        val pregnantMarkDate = PeriodStateManager.getInstance().state.periodInfo?.pregnantDay
        // Without a pregnancy day, the empty string goes to both the load and the clock-in
        // requests.
        val pregnantMarkDateStr = if (pregnantMarkDate != null) DateUtils.getJsonDate(pregnantMarkDate) else ""
        // The date string is captured once here; a later change to the period state is not seen
        // until the view is recreated.
        binding.btnSubmit.setOnClickListener { v: View -> onSubmitClick(pregnantMarkDateStr, v) }

        viewModel.result.observe(viewLifecycleOwner) { result: StatusResult<WeeklyChange> ->
            handleResult(
                result
            )
        }
        viewModel.loading.observe(viewLifecycleOwner) { b: Boolean -> handleLoading(b) }
        // A null from the bundle, or no bundle at all, makes the view model fetch from the server.
        viewModel.loadChange(week, pregnantMarkDateStr, savedInstanceState?.getSerializable(saveKey) as WeeklyChange?)
    }

    private fun onSubmitClick(dateStr: String, v: View) {
        viewModel.clockIn(dateStr)
    }

    /**
     * Only SUCCESS results bind; error results leave the page as it was.
     */
    private fun handleResult(result: StatusResult<WeeklyChange>) {
        if (result.status == StatusResult.Status.SUCCESS) {
            // Recorded on the first success only, so the rebind after a clock-in keeps the
            // original time.
            if (firstLoadTime == null) {
                firstLoadTime = System.currentTimeMillis()
            }
            val change = result.data!!
            bindChange(change)
        }
    }

    private fun handleLoading(loading: Boolean) {
        if (loading) {
            DialogUtils.showDialog(progressDialog)
        } else {
            DialogUtils.dismissDialog(progressDialog)
        }
    }

    /**
     * The head stays plain and the content goes on the next line at 20dp, bold and coloured. For
     * example, a weight of 35 renders the label, then a styled "约35g".
     */
    private fun buildStyledText(head: String, content: String): CharSequence =
        SpannableStringBuilder(head).append("\n").append(StringUtils.applySpans(
            content,
            AbsoluteSizeSpan(20, true),
            StyleSpan(Typeface.BOLD),
            ForegroundColorSpan(Color.parseColor("#FF86AA")),
        ))

    private fun bindUsers(usersList: List<UidAndAvatar>?) {
        // The current user counts as clocked in when their stored uid appears in the users list.
        val succ = usersList?.find { it.uid == SPUtil.getInstance().getUid() }
        // The button and the success panel are mutually exclusive, both driven by that single
        // match.
        binding.btnSubmit.visibility = if (succ == null) View.VISIBLE else View.GONE
        binding.clSuccess.visibility = if (succ == null) View.GONE else View.VISIBLE
        // Fills the three avatar views from the first three users in list order. getOrNull yields
        // null for missing entries, so with two users the third view is given a null URL.
        if (succ != null && !usersList.isNullOrEmpty()) {
            ImageLoader.with(requireContext()).load(usersList.getOrNull(0)?.avatar)
                .placeholder(R.drawable.head_default_woman)
                .into(binding.ivAvatar1)
            ImageLoader.with(requireContext()).load(usersList.getOrNull(1)?.avatar)
                .placeholder(R.drawable.head_default_woman)
                .into(binding.ivAvatar2)
            ImageLoader.with(requireContext()).load(usersList.getOrNull(2)?.avatar)
                .placeholder(R.drawable.head_default_woman)
                .into(binding.ivAvatar3)
        }
    }

    private fun bindChange(change: WeeklyChange) {
        val cover = change.cover_pic
        // The view is hidden for a null or empty cover, but the load below still runs with that
        // value.
        binding.ivCover.visibility = if (cover.isNullOrEmpty()) View.GONE else View.VISIBLE
        ImageLoader.with(requireContext()).load(change.cover_pic).into(binding.ivCover)

        // A new adapter is built on every bind, so clock-in results also redraw the node list.
        binding.llNodes.setAdapter(WeekChangeAdapter(requireContext(), change.content))

        binding.tvHeadFootLength.text = buildStyledText("宝宝头脚长", "约${change.head_foot_length}mm")
        binding.tvBabyWeight.text = buildStyledText("宝宝体重", "约${change.baby_weight}g")

        bindUsers(change.users_list)
    }
}
