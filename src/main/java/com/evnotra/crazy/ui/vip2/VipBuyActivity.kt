/*
 * Shows the VIP purchase screen to users who are not yet VIP; existing VIPs are sent on to
 * VipHomeActivity before any UI is built. Otherwise onCreate builds the static text, the rating
 * list and the fading title bar, attaches observers to Vip2ViewModel, and only then requests the
 * index data. When that data arrives it fills the rights (filtered by pregnancy state), the
 * ratings and the VipPayDialog goods, and then either starts a purchase automatically or loads a
 * promotion. The intent extras showPay and from are shared by the observers and by
 * onActivityResult, and they decide whether the automatic purchase and the promotion dialogs
 * appear.
 */
package com.evnotra.crazy.ui.vip2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.databinding.VipBuyActivityBinding
import com.evnotra.crazy.ui.base.BaseViewBindingActivity
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.StatusResult
import com.evnotra.crazy.utils.Tools
import util.DateUtils
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.lib.utilandview.extension.dpToPx
import com.evnotra.lib.utilandview.extension.observeData
import com.evnotra.lib.utilandview.extension.onClick
import com.evnotra.lib.utilandview.extension.showToast
import com.google.android.material.appbar.AppBarLayout
import app.util.StatusBarUtil
import kotlin.math.abs

class VipBuyActivity : BaseViewBindingActivity<VipBuyActivityBinding>() {

    private val ratingAdapter by lazy { VipRatingAdapter(this) }

    private val viewModel by lazy { ViewModelProvider(this)[Vip2ViewModel::class.java] }

    /**
     * Set from the intent in onCreate and cleared after the first automatic purchase, so later
     * index emissions do not buy again.
     */
    private var showPay = false

    // 来源：由首页的vip弹窗引入(FROM_HOME)时不显示推广弹窗
    private val from by lazy {
        intent.getIntExtra(FROM_EXTRA_KEY, FROM_UNKNOWN)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The VIP redirect runs before the intent is read or the UI is set up, and the return
        // skips all of that setup for VIP users.
        val bbsUserInfo = SPUtil.getInstance().getBbsUserInfo()
        if (bbsUserInfo != null && bbsUserInfo.isVip) {
            //已经是vip了，跳到会员面板页面
            VipHomeActivity.startFromActivity(this, showPay)
            finish()
            return
        }
        showPay = intent.getBooleanExtra(PAY_EXTRA_KEY, false)
        // Starts with light status bar mode off, to match the white back arrow and title shown
        // while the title bar background is transparent.
        StatusBarUtil.setLightStatusBar(this, false)
        initUI()
        initObserver()
        // Runs after initObserver so the first index result already has its observers attached.
        fetchVipIndex()
    }

    override fun initUI() {
        binding.let {
            it.ivBack.onClick { onBackPressedDispatcher.onBackPressed() }
            //备孕介绍
            it.tvIntro.text = SpannableStringBuilder("备孕不是一场孤独的等待，\n而是在科学指引下主动靠近希望的过程。\n\n无论你现在处于备孕的哪个阶段，\n疯狂造人都能为你提供")
                .append("专业的支持，\n助你告别备孕焦虑。")
                .apply {
                    // Colors characters 59 to 74 of the joined intro text; changing either string
                    // shifts which words get the highlight.
                    setSpan(ForegroundColorSpan(Color.parseColor("#FF8CAF")), 59, 75, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            //会员标题
            val highlightStart = "畅享全部高级权益".indexOf("高级")
            it.tvVipTitle.text = SpannableStringBuilder("畅享全部高级权益")
                .apply {
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF8CAF")),
                        highlightStart,
                        highlightStart + 2,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

            //会员配置权益列表
            it.rvRating.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            it.rvRating.addItemDecoration(Tools.createSpaceItemDecoration(this, 0, dpToPx(8), 0))
            // Stops the horizontal list from passing nested scroll events to its parent.
            it.rvRating.isNestedScrollingEnabled = false
            it.rvRating.adapter = ratingAdapter

            //titbar透明渐变设置
            it.viewTitleBg.alpha = 0f
            it.viewTitleBg.setBackgroundColor(Color.WHITE)
            it.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                updateTitleAlpha(appBarLayout, verticalOffset)
            })
        }
    }

    private fun initObserver() {
        viewModel.run {
            vipIndex.observeData(this@VipBuyActivity) {
                if (it.status == StatusResult.Status.SUCCESS) {
                    val vipIndexData = it.data!!
                    // Bit mask matched against each right's pregnancy_status. For example, a right
                    // with status 3 shows in both states, while status 1 shows only when not
                    // pregnant.
                    val statusMask = (if (PeriodStateManager.instance.state.isPregnant()) 2 else 1)
                    binding.vipConfigView.setData(vipIndexData.right.filter {
                        (it.pregnancy_status and statusMask) != 0
                    })
                    ratingAdapter.addAll(vipIndexData.comment, true)
                    with(payDialog) {
                        setGoods(vipIndexData.vip_list)
                        // The index LiveData can emit more than once; this check stops the same
                        // dialog fragment from being shown twice.
                        if (!isAdded) {
                            show(supportFragmentManager, "VipPayDialog")
                        }
                    }
                    if (showPay) {
                        // The 500 ms delay gives the pay dialog time to be added before its first
                        // goods item is selected and bought.
                        binding.root.postDelayed({
                            payDialog.selectAndBuy(0)
                        }, 500)
                        showPay = false
                        // Returning here skips the promotion request while an automatic purchase
                        // is running.
                        return@observeData
                    }
                    //只有不是首页的vip弹窗引入的时候，才加载推广弹窗
                    if (from != FROM_HOME) {
                        //请求type=vip_index的推广数据
                        loadDiscount("vip_index")
                    }
                }
            }
            getVipFlag().observeData(this@VipBuyActivity) {
                // A true flag means the user now has VIP, so the screen is swapped for the VIP
                // home without a transition.
                if (it) {
                    VipHomeActivity.startFromActivity(this@VipBuyActivity, false)
                    // 禁用转场动画
                    overridePendingTransition(0, 0)
                    finish()
                }
            }

            //优惠弹窗逻辑
            discountEntityLiveData.observeData(this@VipBuyActivity) {
                // No discount dialog appears while an automatic purchase is still pending.
                if (showPay) return@observeData

                if (it.page_form.is_show && it.list.isNotEmpty()) {
                    VipDiscountDialog.show(
                        supportFragmentManager,
                        VipDiscountDialog.DialogType.NORMAL,
                        it,
                        null
                    )
                    // Preselects the first discounted goods in the pay dialog so it matches the
                    // promotion just shown.
                    payDialog.selectGoodsByKey(it.list.first().key)
                }
            }
        }
    }

    /**
     * 更新标题透明度
     * @param appBarLayout AppBarLayout实例
     * @param verticalOffset 当前偏移量
     */
    private fun updateTitleAlpha(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The alpha is the collapse distance divided by the title background height. For example,
        // an offset of -60 with a height of 120 gives 0.5, which still takes the white branch
        // because the test is strictly greater than 0.5.
        val alpha = abs(verticalOffset).toFloat() / binding.viewTitleBg.height
        binding.viewTitleBg.alpha = alpha
        if (alpha > 0.5) {
            // 当透明度超过0.5时返回键与标题设置为黑色
            binding.ivBack.setColorFilter(Color.BLACK)
            binding.tvTitle.setTextColor(Color.BLACK)
            StatusBarUtil.setLightStatusBar(this, true)
            binding.ivBack.alpha = alpha
            binding.tvTitle.alpha = alpha
        } else {
            binding.ivBack.setColorFilter(Color.WHITE)
            binding.tvTitle.setTextColor(Color.WHITE)
            StatusBarUtil.setLightStatusBar(this, false)
            binding.ivBack.alpha = 1 - alpha
            binding.tvTitle.alpha = 1 - alpha
        }
    }

    /**
     * Created lazily the first time the index observer touches it, even though it is declared
     * after its uses.
     */
    private val payDialog by lazy {
        VipPayDialog.newInstance()
    }

    private fun fetchVipIndex() {
        viewModel.loadIndexData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 1274 are handled. PAY_RESULT defaults to 0, so a missing
        // extra is treated like the failure case.
        if (requestCode == 1274) {
            if (resultCode == RESULT_OK && data != null) {
                val payResult = data.getIntExtra("PAY_RESULT", 0)
                val payMsg = data.getStringExtra("PAY_MSG")
                val payLogId = data.getStringExtra("PAY_LOG_ID")
                if (!payMsg.isNullOrEmpty()) {
                    showToast(this, payMsg)
                }
                when (payResult) {
                    -1 -> {
                        val index =
                            CrazyApplication.getInstance().configEntry?.app_index_vip_preferential
                        // The cancel-payment promotion needs the app config's preferential entry
                        // to be present and marked as shown.
                        if (index == null || !index.isShow) {
                            return
                        }

                        if (from == FROM_HOME) {
                            //由首页的vip弹窗进来的时候，不需要显示推广弹窗了
                            return
                        }

                        // The cancel flag is stored before the discount data is checked, so it is
                        // saved even if no dialog is shown.
                        SPUtil.setCancelVipPay(true)
                        //取消支付后显示推广弹窗
                        viewModel.discountEntityLiveData.value?.let {
                            // Only the first discount entry is looked at, because the loop always
                            // breaks after one pass. If that entry has no my_price, the time stays
                            // 0, the remaining time comes out negative, and no dialog appears.
                            var preferentialTime = 0
                            for (vipDiscountEntity in it.list) {
                                vipDiscountEntity.my_price?.let { myPrice ->
                                    preferentialTime = myPrice.preferential_time
                                }
                                break
                            }
                            // 推广优惠剩余时间
                            val discountRemain: Long =
                                preferentialTime * 1000L - System.currentTimeMillis()
                            if (discountRemain > 0 && !SPUtil.isTodayShowCancelVipPayDialog()) {
                                VipDiscountDialog.show(
                                    supportFragmentManager,
                                    VipDiscountDialog.DialogType.CANCEL_PAY,
                                    it,
                                    viewModel.vipIndex.value?.data?.right
                                )
                                // Marks today's cancel-pay offer as shown, so it appears at most once a day.
                                SPUtil.setTodayShowCancelVipPayDialog(DateUtils.formatToday())
                            }
                        }
                    }

                    0 -> {
                        showToast(this, "支付失败")
                    }

                    1 -> {
                        // On success, VIP status is reloaded; the getVipFlag observer then handles
                        // the switch to the VIP home.
                        viewModel.loadUserVipStatus()
                    }
                }
            }
        }
    }

    companion object {
        // 是否展示支付
        const val PAY_EXTRA_KEY: String = "is_show_pay"

        // 来源
        const val FROM_EXTRA_KEY: String = "from"

        /**
         * FROM_UNKNOWN is also the default when the intent has no from extra. FROM_HOME turns off
         * both promotion dialogs.
         */
        const val FROM_UNKNOWN: Int = 0
        const val FROM_HOME: Int = 1

        /**
         * 你也可以用以下静态帮助方法：
         *
         * VipBuyActivity.start(context);
         * VipBuyActivity.startWithPay(context, true);
         */
        @JvmOverloads
        @JvmStatic
        fun start(context: Context) {
            startWithPayAndFrom(context, false, FROM_UNKNOWN)
        }

        @JvmOverloads
        @JvmStatic
        fun startWithPay(context: Context, isShowPay: Boolean) {
            startWithPayAndFrom(context, isShowPay, FROM_UNKNOWN)
        }

        @JvmOverloads
        @JvmStatic
        fun startWithPayAndFrom(context: Context, isShowPay: Boolean, from: Int = FROM_UNKNOWN) {
            val intent = Intent(context, VipBuyActivity::class.java)
            intent.putExtra(PAY_EXTRA_KEY, isShowPay)
            intent.putExtra(FROM_EXTRA_KEY, from)
            if (context !is Activity) {
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
