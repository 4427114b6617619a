/*
 * Shows a locked analysis screen with one of three randomly chosen unlock pitches, a scrolling
 * danmu banner and a bottom bar that opens VipBuyActivity. onCreate builds the UI, subscribes to
 * the danmu list before asking the view model to load it, and, when launched with showPay, taps
 * the bottom bar by itself after 500 ms. onResume checks VIP status each time the screen comes to
 * the front; once the user is VIP it forwards to AnalysisCompareActivity with the original
 * KEY_FROM value and closes this screen.
 */
package com.evnotra.crazy.ui.analysis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.AnalysisCompareUnlockActivityBinding
import com.evnotra.crazy.ui.base.BaseViewBindingActivity
import com.evnotra.crazy.ui.newpay.SmallVipViewModel
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.ui.vip2.VipBuyActivity
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.lib.utilandview.extension.dpToPx
import com.evnotra.lib.utilandview.extension.setViewClickListener
import com.evnotra.lib.utilandview.extension.setViewHeight

class AnalysisCompareUnlockActivity : BaseViewBindingActivity<AnalysisCompareUnlockActivityBinding>() {

    private val viewModel: AnalysisCompareVModel by lazy {
        ViewModelProvider(this)[AnalysisCompareVModel::class.java]
    }
    /**
     * The function type is set once, when the view model is first fetched on the first onResume.
     */
    private val vipViewModel: SmallVipViewModel by lazy {
        ViewModelProvider(this)[SmallVipViewModel::class.java].apply {
            setFunctionType("ovulation_analysis")
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, from: String = "", showPay: Boolean = false) {
            val intent = Intent(context, AnalysisCompareUnlockActivity::class.java)
            intent.putExtra("KEY_FROM", from)
            intent.putExtra("is_show_pay", showPay)
            // A context that is not an Activity has no task to start into, so the new activity
            // needs its own task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Chosen once per activity instance, so the image, button text and analytics label all
     * describe the same variant (0, 1 or 2).
     */
    private val unlockType by lazy {
        (0..2).random()
    }

    private val showPay by lazy { intent.getBooleanExtra("is_show_pay", false) }

    override fun initUI() {
        super.initUI()
        initTitle()
        updateUnlockText()
        // Posting waits for layout so the scroll view has a measured height; for example, 2010 px
        // gives an image height of 1300 px.
        binding.ivScreen.post {
            setViewHeight(binding.ivScreen, (binding.scrollView.height * (130.0 / 201.0)).toInt())
        }
        setViewClickListener(binding.clyBottom) {
            VipBuyActivity.startWithPayAndFrom(this, true)
            // The event label is picked from the same unlockType that set the visible pitch.
            AnalyticsEvents.logVipUnlockButton(
                when (unlockType) {
                    0 -> "测排分析羞耻"
                    1 -> "测排分析过来人"
                    2 -> "测排分析狙击"
                    else -> ""
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        // Subscribing before the load request lets the list that loadDanmu produces reach the
        // banner.
        observeDanmu()
        viewModel.loadDanmu()
        if (showPay) {
            // performClick runs the bottom bar's listener, so the purchase screen opens and the
            // event is logged exactly as for a real tap.
            binding.root.postDelayed({
                binding.clyBottom.performClick()
            }, 500)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from VipBuyActivity, so a finished
        // purchase sends the user straight on to the analysis.
        if (vipViewModel.isVip()) {
            val from = intent.getStringExtra("KEY_FROM")
            AnalysisCompareActivity.start(this, from ?: "")
            finish()
        }
    }

    private fun updateUnlockText() {
        when (unlockType) {
            0 -> {
                binding.ivBottomText.setImageResource(R.drawable.ic_cpfx_unlock_text_1)
                binding.btnUnlock.text = "解锁功能"
            }

            1 -> {
                binding.ivBottomText.setImageResource(R.drawable.ic_cpfx_unlock_text_2)
                binding.btnUnlock.text = "找准排卵时刻"
            }

            2 -> {
                binding.ivBottomText.setImageResource(R.drawable.ic_cpfx_unlock_text_3)
                binding.btnUnlock.text = "一击即中"
            }
        }
    }

    private fun initTitle() {
        setViewClickListener(binding.ibBack) { onBackPressedDispatcher.onBackPressed() }

        val measuringHelpLink = CrazyApplication.getInstance().getConfigEntry()?.measuringHelpLink
        // The help icon shows only when the config has a non-empty link; the link is read again at
        // click time.
        binding.ivRight.isVisible = measuringHelpLink.isNullOrEmpty().not()
        setViewClickListener(binding.ivRight) {
            val resultUrl = CrazyApplication.getInstance().getConfigEntry()?.measuringHelpLink
            CommonActivity.openUrl(this@AnalysisCompareUnlockActivity, resultUrl)
        }
    }

    private fun observeDanmu() {
        // Every emission sets up the layout again and adds the new list before starting playback.
        viewModel.getDanmuList().observe(this) {
            binding.danmuLayout.apply {
                setTimeInterval(1000)
                setRemoveTime(3500)
                setDanMuLines(2)//弹幕出来的行数
                setRecycle(true)//是否重复播放弹幕
                setValidHeightSpace(dpToPx(76))
                addDanmuList(it)//添加弹幕集合
                startDanmu()
            }
        }
    }
}
