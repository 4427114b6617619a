/*
 * Shows the daily tips as a tabbed pager with one page per day, opened at the user's current day.
 * It also controls the daily reminder through a chain of dialogs. Its ViewModel loads the data
 * while a loading dialog follows its loading flag, and the reminder state is refreshed on each
 * resume. The public showTipReminderDialog first checks notification permission, then asks for a
 * time. Setting a time saves it, and cancelling leads to a close confirmation that can switch the
 * reminder off.
 */
package com.evnotra.crazy.ui.weekdaychange

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.util.AppInfoUtil
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.DailyAndWeekChangeActivityBinding
import com.evnotra.crazy.ui.base.BaseViewBindingActivity
import com.evnotra.crazy.ui.dialog.CommonDialogFragment
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment
import com.evnotra.crazy.ui.other.activity.NotifyPermissionGuideActivity
import com.evnotra.crazy.utils.DialogUtils
import com.evnotra.crazy.utils.PeriodStateManager

class DailyAndWeekChangeActivity : BaseViewBindingActivity<DailyAndWeekChangeActivityBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, DailyAndWeekChangeActivity::class.java)
            // A non-Activity context has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK there, or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel by lazy { ViewModelProvider(this)[DailyAndWeekChangeViewModel::class.java] }

    // Current day, clamped to the 1..294 range the adapter covers
    var currentDay = 0
        private set

    /**
     * Built on first show, with this activity as its context.
     */
    private val progressDialog by lazy { DialogUtils.createLoadingDialog(this, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBack.tvTitle.text = "每日贴士"
        binding.titleBack.btnBack.setOnClickListener { finish() }
        binding.titleBack.viewLineBottom.visibility = View.GONE

        // Tab labels come from the adapter's getPageTitle.
        binding.xtlTab.setupWithViewPager(binding.vpMain)
        val adapter = DailyAndWeekChangeAdapter(this)
        binding.vpMain.adapter = adapter
        // Clamping keeps positionOf from returning -1. For example, a day of 0 opens day 1 and 300
        // opens day 294.
        currentDay = PeriodStateManager.getInstance().state.pregnantDay.coerceIn(1, 294)
        // Jumps without animation. Days map to position day - 1, so day 40 opens page 39.
        binding.vpMain.setCurrentItem(adapter.positionOf(currentDay), false)

        // Bound to this activity's lifecycle: true shows the loading dialog and false dismisses
        // it.
        viewModel.loadingLiveData().observe(this) {
            if (it) DialogUtils.showSafely(progressDialog) else DialogUtils.dismissSafely(progressDialog)
        }
        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only at creation, so the shown reminder
        // follows changes made elsewhere.
        viewModel.refreshRemind()
    }

    private fun showCloseConfirmDialog() {
        CommonDialogFragment().apply {
            setTitle("确认关闭?")
            setMessage("关闭提醒后，收不到每日贴士通知")
            setLeftButtonText("确定")
            setRightButtonText("取消")
            // The dialog is dismissed on either button, and closeRemind runs only when the flag is
            // true.
            setOnDialogButtonClickListener { commonDialogFragment, b ->
                commonDialogFragment.dismiss()
                if (b) {
                    viewModel.closeRemind()
                }
            }
        }.show(supportFragmentManager, "CommonDialogFragment")
    }

    fun showTipReminderDialog() {
        if (!AppInfoUtil.isNotificationEnabled(this)) {
            showNotifyPermissionDialog()
            return
        }

        // Defaults to 10:00 when no reminder value has loaded yet.
        val (hour, minute) = viewModel.remindLiveData().value.let {
            if (it == null) 10 to 0 else it.hour to it.min
        }
        DailyTipReminderDialog.show(supportFragmentManager, hour, minute, object : DailyTipReminderDialog.TimeSetCallback {
            override fun onTimeSet(hour: Int, minute: Int) {
                viewModel.setRemindTime(hour, minute)
            }

            // Cancelling the time picker does not close the reminder directly; it asks for
            // confirmation first.
            override fun onCancel() {
                showCloseConfirmDialog()
            }
        })
    }

    fun showNotifyPermissionDialog() {
        CommonDialogStyle2Fragment.newInstance().apply {
            setShowPicRes(R.drawable.common_img_forbox_positive)
            setMessage("消息通知已关闭，点击去设置开启通知。")
            setLeftButtonText("取消")
            setRightButtonText("去设置")
            setRightButtonTextColor(Color.parseColor("#FF668C"))
            setOnDialogButtonClickListener { commonDialogFragment, b ->
                commonDialogFragment.dismiss()
                // The permission guide opens only when the flag is false.
                if (!b) {
                    NotifyPermissionGuideActivity.start(requireContext())
                }
            }
        }.show(supportFragmentManager, "CommonDialogStyle2Fragment")
    }
}
