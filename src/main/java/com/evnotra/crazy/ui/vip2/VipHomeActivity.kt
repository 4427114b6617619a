/*
 * Shows the VIP home screen: a list of rights, coupons, a VIP card and a pay dialog, all filled
 * from the view model's index data. The companion helpers start it with an `is_show_pay` extra.
 * `onCreate` reads that extra, sets up the views and observers, then requests the index data. Each
 * successful result rebuilds the screen and either dismisses the pay dialog (forever VIP) or shows
 * it with the goods list. A reload is triggered by a true VIP flag or by `onNewIntent`. A
 * successful payment result in `onActivityResult` calls `loadUserVipStatus`.
 */
package com.evnotra.crazy.ui.vip2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evnotra.crazy.databinding.VipHomeActivityBinding
import com.evnotra.crazy.entity.VipMemberBean
import com.evnotra.crazy.ui.base.BaseViewBindingActivity
import com.evnotra.crazy.ui.im.ConversationActivity
import com.evnotra.crazy.ui.vip.VipConfigAdapter
import com.evnotra.crazy.ui.vip.VipCouponAdapter
import com.evnotra.crazy.utils.GridItemDecoration
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.StatusResult
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.lib.utilandview.extension.dpToPx
import com.evnotra.lib.utilandview.extension.observeData
import com.evnotra.lib.utilandview.extension.showToast
import com.evnotra.lib.utilandview.utils.DensityUtil
import com.google.android.material.appbar.AppBarLayout
import app.util.StatusBarUtil
import kotlin.math.abs

class VipHomeActivity : BaseViewBindingActivity<VipHomeActivityBinding>() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, isShowPay: Boolean = false) {
            val intent = Intent(context, VipHomeActivity::class.java)
            intent.putExtra("is_show_pay", isShowPay)
            // Starting an activity from an application or service context requires `NEW_TASK`;
            // activity contexts join the caller's task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startFromActivity(activity: Activity, isShowPay: Boolean = false, animate: Boolean = true) {
            val intent = Intent(activity, VipHomeActivity::class.java)
            intent.putExtra("is_show_pay", isShowPay)
            activity.startActivity(intent)
            // Overriding with 0, 0 right after `startActivity` suppresses the enter and exit
            // transition animations.
            if (!animate) {
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Consumed once: read from the launch intent in `onCreate` and cleared after the delayed
     * auto-buy, so later reloads of the index data do not start another purchase.
     */
    private var showPayOnStart = false

    val configAdapter: VipConfigAdapter by lazy { VipConfigAdapter(this) }
    val couponAdapter: VipCouponAdapter by lazy { VipCouponAdapter(this) }

    private val viewModel: Vip2ViewModel by lazy { ViewModelProvider(this)[Vip2ViewModel::class.java] }

    /**
     * A single lazily created dialog reused across every reload; the `isAdded` checks below keep
     * it from being shown twice or dismissed when not attached.
     */
    private val payDialog by lazy { VipPayDialog.newInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightStatusBar(this, false)

        showPayOnStart = intent.getBooleanExtra("is_show_pay", false)

        initUI()
        bindClickListeners()
        observeViewModel()

        refreshData()
    }

    /**
     * Only the data is reloaded; the new intent's `is_show_pay` extra is not read here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        refreshData()
    }

    private fun refreshData() {
        viewModel.loadIndexData()
    }

    override fun initUI() {
        binding.rvCoupon.addItemDecoration(
            GridItemDecoration(
                3,
                DensityUtil.dip2px(getContext(), 5f),
                DensityUtil.dip2px(getContext(), 16f)
            )
        )
        binding.rvCoupon.isNestedScrollingEnabled = false
        binding.rvCoupon.adapter = couponAdapter

        // 处理上滑渐变
        binding.viewTitleBg.setAlpha(0f)
        binding.viewTitleBg.setBackgroundColor(Color.WHITE)
        // Rate is scroll distance over the title background height. With a height of 120 px, an
        // offset of -60 gives 0.5 and an offset of -90 gives 0.75, which is also the background
        // alpha.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset: Int ->
            val toolBarPositionY = abs(verticalOffset).toFloat()
            val rate = toolBarPositionY / binding.viewTitleBg.height

            binding.viewTitleBg.setAlpha(rate)
            // Up to and including half, the back icon and title stay white and fade out as the
            // background fades in. Past half, they switch to black, the status bar turns light,
            // and they fade back in. At 0.75 they are black with alpha 0.75; at 0.5 they are white
            // with alpha 0.5.
            if (rate > 0.5) {
                binding.ivBack.setColorFilter(Color.BLACK)
                binding.tvTitle.setTextColor(Color.BLACK)
                StatusBarUtil.setLightStatusBar(this, true)
                binding.ivBack.setAlpha(rate)
                binding.tvTitle.setAlpha(rate)
            } else {
                binding.ivBack.setColorFilter(Color.WHITE)
                binding.tvTitle.setTextColor(Color.WHITE)
                StatusBarUtil.setLightStatusBar(this, false)
                binding.ivBack.setAlpha(1 - rate)
                binding.tvTitle.setAlpha(1 - rate)
            }
        })
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivVipCustomer.setOnClickListener {
            ConversationActivity.launch(getContext(), 38068014)
        }
    }

    private fun observeViewModel() {
        viewModel.vipIndex.observeData(this) { statusResult ->
            when (statusResult.status) {
                StatusResult.Status.SUCCESS -> {
                    // Assumes every `SUCCESS` result carries data; a null here throws.
                    val vipIndexData = statusResult.data!!
                    val vipInfo = vipIndexData.vip_info
                    vipInfo?.let {
                        binding.vipCardView.bindVipInfo(it.time_end)
                    }

                    val isPregnancy = PeriodStateManager.getInstance().state.isPregnant()
                    // `pregnancy_status` is treated as a bit mask. Value 1 matches when not
                    // pregnant and 2 when pregnant, so a right with 3 appears in both states and
                    // one with 2 only during pregnancy.
                    val statusFilter = if (isPregnancy) 2 else 1

                    binding.vipConfig.setData(vipIndexData.right.filter { (it.pregnancy_status and statusFilter) != 0 })

                    binding.tvCouponTitle.visibility = if (vipIndexData.coupon.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.rvCoupon.visibility = if (vipIndexData.coupon.isNotEmpty()) View.VISIBLE else View.GONE

                    // Coupon entries are copied field by field into the adapter's bean type before
                    // being handed to the adapter.
                    couponAdapter.addAll(vipIndexData.coupon.map {
                        VipMemberBean.BzVipCouponBean(
                            it.id,
                            it.coupon_name,
                            it.coupon_icon,
                            it.coupon_price,
                            it.coupon_type,
                            it.coupon_url,
                            it.original_price
                        )
                    }, true)

                    val bbsUserInfo = SPUtil.getInstance().getBbsUserInfo()
                    // Forever VIPs get no bottom padding and no pay dialog. Everyone else gets 230
                    // dp of bottom padding while the dialog is shown with the current goods list.
                    if (bbsUserInfo != null && (bbsUserInfo.isForeverVip())) {
                        binding.llyContainerBottom.setPadding(dpToPx(15), 0, dpToPx(15), 0)
                        if (payDialog.isAdded) payDialog.dismiss()
                    } else {
                        binding.llyContainerBottom.setPadding(dpToPx(15), 0, dpToPx(15), dpToPx(230))
                        payDialog.setGoods(vipIndexData.vip_list)
                        if (!payDialog.isAdded) payDialog.show(supportFragmentManager, "VipPayDialog")
                        // The 500 ms delay gives the dialog's fragment transaction time to attach
                        // before `selectAndBuy` is called with index 0.
                        if (showPayOnStart) {
                            binding.root.postDelayed({
                                payDialog.selectAndBuy(0)
                                showPayOnStart = false
                            }, 500)
                        }
                    }
                }

                else -> {}
            }
        }

        // Only a true flag triggers a reload; false values are ignored.
        viewModel.getVipFlag().observeData(this) {
            if (it) refreshData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1274 with `RESULT_OK` and non-null data is handled. Any non-empty
        // message is toasted, and a `PAY_RESULT` of 1 triggers `loadUserVipStatus`. A missing
        // `PAY_RESULT` defaults to 0 and does nothing further.
        if (requestCode == 1274 && resultCode == RESULT_OK && data != null) {
            val payResult = data.getIntExtra("PAY_RESULT", 0)
            val payMsg = data.getStringExtra("PAY_MSG")
            data.getStringExtra("PAY_LOG_ID")
            if (payMsg != null && payMsg.isNotEmpty()) {
                showToast(this, payMsg)
            }
            if (payResult == 1) {
                viewModel.loadUserVipStatus()
            }
        }
    }
}
