/*
 * Shows the VIP rights as swipeable pages with a synced SlidingTabLayout, the price, and a pay
 * button. onCreate sets up the pager and listeners first; loadData then fills prices, chooses
 * which purchase views show, attaches pages and tabs, and jumps to the right whose id matches the
 * launch extra. The pay click starts CommonPayActivity with the loaded price. onActivityResult
 * handles its outcome: on success it refreshes the stored user info, marks the user as VIP, opens
 * VipHomeActivity and closes this page.
 */
package com.evnotra.crazy.ui.vip

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.evnotra.crazy.entity.VipRightBean
import com.evnotra.crazy.ui.base.BaseViewBindingActivity
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.ui.other.activity.CommonPayActivity
import com.evnotra.lib.utilandview.utils.DensityUtil
import com.google.android.material.tabs.TabLayoutMediator
import com.evnotra.crazy.databinding.ActivityVipIntroductionBinding
import com.evnotra.crazy.https.BlessApi
import com.evnotra.crazy.https.HttpApi
import com.evnotra.crazy.ui.vip2.VipHomeActivity
import com.evnotra.crazy.https.BlessAppEntityObserver
import com.evnotra.crazy.utils.ThirdLoginTypes
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.PeriodStateManager
import app.util.StatusBarUtil
import app.util.ToastUtils

/**
 * VIP 权益介绍与购买页
 */
class VipIntroductionActivity : BaseViewBindingActivity<ActivityVipIntroductionBinding>() {
    // 根据 不同的 rightId 跳转到对应的权益说明
    private val introductionId: Int by lazy { intent.getIntExtra(KEY_INTRODUCTION_ID, 0) }
    /**
     * Stays 0 until loadData's response sets it; the pay click reads it for both the amount and
     * the JSON total_fee.
     */
    private var vipPrice: Int = 0
    override fun initUI() {
        binding.viewPager.run {
            offscreenPageLimit = 1
            (getChildAt(0) as RecyclerView).apply {
                val padding = DensityUtil.dip2px(20f)
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
            }
            CompositePageTransformer().apply {
                addTransformer(ScalePageTransformer())
                addTransformer(MarginPageTransformer(DensityUtil.dip2px(10f)))
                setPageTransformer(this)
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Each scroll frame moves the tab indicator, so the bitmap slides with the
                    // swipe rather than jumping on page change.
                    binding.tabLayout.redrawIndicator(position, positionOffset)
                }
            })
        }
        binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // 友盟统计埋点
        addUmengStateToTabLayout()
    }

    private fun loadData() {
        BlessApi.getVipRights(this).subscribe(object : BlessAppEntityObserver<VipRightBean>() {
            @SuppressLint("SetTextI18n")
            override fun onNext(vipRight: VipRightBean) {
                super.onNext(vipRight)
                // Divides by 100f before display, e.g. cost_price 19900 shows "¥199.0".
                binding.tvOriginalPrice.text = "¥${vipRight.cost_price / 100f}"
                vipPrice = vipRight.set_price
                binding.tvPrice.text = "${vipPrice / 100f}"
                if (SPUtil.getInstance().isVip()) {
                    binding.tvVipLimitCount.visibility = View.GONE
                    binding.ctlVip.visibility = View.GONE
                    binding.tvVipFullEntry.visibility = View.GONE
                    binding.tvAgreeAgreement.visibility = View.GONE
                } else {
                    // quota 0 must be checked first: otherwise 0 > member_count fails and it falls
                    // to the full branch. Example: quota 100, member_count 40 shows "限额100名" with
                    // the pay button; member_count 100 hides pay and shows the full notice.
                    when {
                        vipRight.quota == 0 -> {
                            binding.tvVipLimitCount.visibility = View.GONE
                            binding.ctlVip.visibility = View.VISIBLE
                            binding.tvVipFullEntry.visibility = View.GONE
                        }
                        vipRight.quota > vipRight.member_count -> {
                            binding.tvVipLimitCount.visibility = View.VISIBLE
                            binding.ctlVip.visibility = View.VISIBLE
                            binding.tvVipFullEntry.visibility = View.GONE
                            binding.tvVipLimitCount.text = "限额${vipRight.quota}名"
                        }
                        else -> {
                            binding.tvVipLimitCount.visibility = View.GONE
                            binding.ctlVip.visibility = View.GONE
                            binding.tvVipFullEntry.visibility = View.VISIBLE
                            binding.tvVipFullEntry.text = "${vipRight.quota}个VIP付费名额已满额\n敬请期待下期名额开放"
                        }
                    }
                }
                binding.viewPager.adapter = VipRightPagerAdapter(vipRight, this@VipIntroductionActivity)
                TabLayoutMediator(binding.tabLayout, binding.viewPager,
                        { tab, position -> tab.text = vipRight.bz_vip_right[position].right_name }).attach()
                // Must follow attach(), because the mediator creates the tabs that setCustomView
                // fills.
                binding.tabLayout.setCustomView(vipRight.bz_vip_right)
                var position = 0
                val size = vipRight.bz_vip_right.size - 1
                if (size >= 0)
                    // Picks the first right whose id equals introductionId and falls back to 0;
                    // e.g. ids [3, 5, 7] with introductionId 5 selects page 1.
                    for (i in 0..size) {
                        if (introductionId == vipRight.bz_vip_right[i].id) {
                            position = i
                            break
                        }
                    }
                binding.viewPager.currentItem = position
            }
        })
    }

    private fun setOnClickListener() {
        binding.btnBack.setOnClickListener {
            AnalyticsEvents.reportEvent("vipv8.8.0", "ALL", "购买页_返回按钮")
            finish()
        }
        binding.ctlVip.setOnClickListener {
            AnalyticsEvents.reportEvent("vipv8.8.0", "ALL", "购买页_支付按钮")
            val pregnancyCode = PeriodStateManager.getInstance().currentStateType
            // The JSON extra repeats vipPrice as total_fee and adds the current state type from
            // PeriodStateManager.
            CommonPayActivity.startPay(this, "11", vipPrice, "晨星VIP会员购买", "免费问诊*备孕指导",
                    "{\"type\":12,\"total_fee\":$vipPrice,\"pregnancy_code\":$pregnancyCode}")
        }
        binding.tvAgreeAgreement.setOnClickListener { CommonActivity.openUrl(this, ThirdLoginTypes.USER_AGREEMENT_URL) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1274 with RESULT_OK is handled; a null intent or any other result code does
        // nothing.
        if (data == null) return
        when (requestCode) {
            1274 // vip 购买
            -> if (resultCode == Activity.RESULT_OK) {
                // A PAY_RESULT of 1 counts as success; any other value, including a missing extra,
                // shows the failure toast. The VIP flag is set at once, while the user info
                // refresh finishes asynchronously.
                if (1 == data.getIntExtra("PAY_RESULT", 0)) {
                    HttpApi.getBbsUserInfo(context).subscribe(UserInfoObserver())
                    SPUtil.setUserIsVip(true)
                    ToastUtils.showShort("购买成功")
                    VipHomeActivity.start(context)
                    finish()
                } else {
                    ToastUtils.showShort("购买失败")
                }
            }
        }

    }

    override fun onClick(v: View?) {

    }

    // 添加统计数据到TAB
    private fun addUmengStateToTabLayout() {
        // Works alongside the TextSizeTabListener that SlidingTabLayout registers itself, so each
        // selection both resizes text and reports.
        binding.tabLayout.addOnTabSelectedListener(TabAnalyticsListener())
    }

    companion object {
        private const val KEY_INTRODUCTION_ID = "introduction_id"

        @JvmStatic
        fun launch(context: Context, introductionId: Int) {
            val intent = Intent(context, VipIntroductionActivity::class.java)
            intent.putExtra(KEY_INTRODUCTION_ID, introductionId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(this)
        // The listeners and pager setup come before loadData, so the response finds the pager
        // callbacks already registered.
        initUI()
        setOnClickListener()
        loadData()
    }
}
