/*
 * Shows a bottom sheet of VIP products, lets the user pick one, and starts payment for it. The
 * product list comes from the fragment arguments or from setGoods and feeds the inner adapter. The
 * adapter's selectedPosition is the one piece of selection state, shared by row highlighting,
 * refreshPrice and the buy button. Each selection change goes through refreshPrice, which rewrites
 * the button text, discount banner and countdown. The buy handler then reads that button text to
 * choose between the upgrade price and the normal price.
 */
package com.evnotra.crazy.ui.vip2

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.VipGoodsItemBinding
import com.evnotra.crazy.databinding.VipPayDialogBinding
import com.evnotra.crazy.entity.VipIndexData
import com.evnotra.crazy.https.ApiUrls
import com.evnotra.crazy.ui.dialog.BaseBottomDialogFragment
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.ui.other.activity.CommonPayActivity
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.extention.formatHundredthsOneDecimal
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.evnotra.lib.utilandview.extension.setOnClick
import com.evnotra.lib.utilandview.extension.showToast

/**
 * Vip 支付选择窗口
 */
class VipPayDialog : BaseBottomDialogFragment() {

    /**
     * Bound in onViewCreated; refreshPrice and selectAndBuy use it, so they must not run before
     * the view exists.
     */
    private lateinit var binding: VipPayDialogBinding

    /**
     * Stays null until setGoods runs; if it is still null in onViewCreated, it is filled from the
     * arguments.
     */
    private var goods: List<VipIndexData.VipItem>? = null // 项目数据

    /**
     * The adapter's constructor calls requireContext(), so this lazy value must first be read
     * while the fragment is attached, as onViewCreated does.
     */
    private val adapter by lazy { VipGoodsAdapter() }
    /**
     * Read once on first use, so this dialog instance does not see later changes to the stored
     * user.
     */
    private val userInfo by lazy { SPUtil.getInstance().getBbsUserInfo() }

    companion object {
        const val GOODS_ARG_KEY = "KEY_GOODS"

        @JvmStatic
        fun newInstance(goods: List<VipIndexData.VipItem>? = null) =
            VipPayDialog().apply {
                arguments = bundleOf(GOODS_ARG_KEY to goods)
            }

        /**
         * @param goods 产品信息
         */
        @JvmStatic
        fun showDialog(fm: FragmentManager, goods: List<VipIndexData.VipItem>) {
            VipPayDialog().apply {
                arguments = bundleOf(GOODS_ARG_KEY to goods)
            }.show(fm, "VipPayDialog")
        }
    }

    /**
     * 商品列表适配
     */
    inner class VipGoodsAdapter : SimpleRecyclerviewAdapter<VipIndexData.VipItem>(
        requireContext(), null
    ) {

        /**
         * Index into data of the chosen product, shared with refreshPrice and the buy handler; it
         * starts at 0, so the first row is selected by default.
         */
        var selectedPosition: Int = 0

        override fun getItemResource(viewType: Int): Int {
            return R.layout.vip_goods_item
        }

        @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
        override fun onBindHolder(holder: CustomViewHolder, position: Int) {
            val vipGoodsItemBinding = VipGoodsItemBinding.bind(holder.itemView)
            val itemData = data[position] // 第 position 个商品

            vipGoodsItemBinding.tvTitle.text = itemData.title // 商品标题
            vipGoodsItemBinding.tvDesc.text = itemData.desc // 商品文案

            if (itemData.upgrade == 1) { // 如果是 VIP 升级
                // 显示升级价 和 原价
                vipGoodsItemBinding.tvPrice.text =
                    formatHundredthsOneDecimal(itemData.upgrade_price) // 可升级VIP价格
                vipGoodsItemBinding.tvOriginalPrice.text = formatHundredthsOneDecimal(itemData.price) // 原价
                // Adds strike-through to tvPrice's flags, so the original price shows crossed out
                // beside the upgrade price.
                vipGoodsItemBinding.tvOriginalPrice.paintFlags =
                    vipGoodsItemBinding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                vipGoodsItemBinding.tvOriginalPrice.visibility = View.VISIBLE
            } else { // 否则，只保留优惠价
                vipGoodsItemBinding.tvPrice.text =
                    formatHundredthsOneDecimal(itemData.my_price?.preferential_price ?: itemData.price)
                vipGoodsItemBinding.tvOriginalPrice.visibility = View.GONE // 移除原价
            }

            //选中效果
            if (selectedPosition == position) {
                vipGoodsItemBinding.root.setBackgroundResource(R.drawable.vip_goods_bg_selected)
                vipGoodsItemBinding.tvPrice.setTextColor(Color.parseColor("#FF7171"))
                vipGoodsItemBinding.tvPriceUnit.setTextColor(Color.parseColor("#FF7171"))
            } else {
                vipGoodsItemBinding.root.setBackgroundResource(R.drawable.vip_goods_bg_normal)
                vipGoodsItemBinding.tvPrice.setTextColor(Color.parseColor("#263238"))
                vipGoodsItemBinding.tvPriceUnit.setTextColor(Color.parseColor("#263238"))
            }

            //点击修改
            vipGoodsItemBinding.root.setOnClick {
                // Uses the position captured when this row was bound; rebinding every row moves
                // the highlight, and refreshPrice sets the button text the buy handler reads.
                selectedPosition = position
                notifyDataSetChanged()
                this@VipPayDialog.refreshPrice()
            }
        }
    }

    //region Fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Dialog_FullWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.vip_pay_dialog, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Every back event is consumed, so the dialog never cancels itself; only ACTION_UP is
        // forwarded to the activity's dispatcher, so one press is handled once.
        requireDialog().setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //物理返回 与 titlebar和虚拟返回 统一处理 逻辑
                if (event.action == KeyEvent.ACTION_UP) requireActivity().onBackPressedDispatcher.onBackPressed()
                true
            } else {
                false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // With the flags below, an outside touch does not close the dialog and is not blocked: it
        // reaches the windows behind, and the background is not dimmed.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.run {
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            )
            setDimAmount(0f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VipPayDialogBinding.bind(view)

        // 未通过 setGoods 设置商品时，从参数中读取
        if (goods == null) {
            goods = arguments?.getSerializable(GOODS_ARG_KEY) as List<VipIndexData.VipItem>?
        }

        binding.rvGoods.adapter = adapter
        goods?.let { adapter.addAll(it, true) }

        // 查看会员服务协议
        binding.tvAgreementLink.setOnClick {
            CommonActivity.launch(
                requireActivity(),
                ApiUrls.VIP_PRIVACY_URL
            )
        }

        // Runs after the adapter has its data, so the default first item is found; with no goods,
        // refreshPrice returns early.
        refreshPrice() //刷新

        //购买
        binding.btnBuy.setOnClick {
            if (!binding.cbAgreement.isChecked) { //未勾选协议
                showToast("请勾选同意“播种VIP会员服务协议”")
                return@setOnClick
            }

            val item = adapter.getItem(adapter.selectedPosition)
            val payType: Int
            // Follows the text set in refreshPrice: only a VIP user on a row with upgrade == 1
            // sees 补差价, which gives payType 16 and upgrade_price; every other case gives payType
            // 15 with the preferential or base price.
            val payPrice: Int = if (it.text.contains("补差价")) {
                //补足差价
                payType = 16
                item.upgrade_price // 只有升级vip才有，升级价格
            } else {
                //正常支付
                payType = 15
                item.my_price?.preferential_price ?: item.price
            }

            val payTitle = item.title

            // 拼接附加字段
            val extraData =
                "{\"type\":\"" + payType + "\",\"total_fee\":\"" + payPrice + "\",\"vip_key\":\"" + item.key + "\"}"
            CommonPayActivity.startPay(
                requireActivity(),
                "11",
                payPrice,
                payTitle,
                item.desc,
                extraData
            )
        }
    }
    //endregion

    /**
     * 更新商品
     */
    fun setGoods(data: List<VipIndexData.VipItem>) {
        goods = data
        // Before attach, the list is only stored and is applied later in onViewCreated.
        if (isAdded) {
            adapter.addAll(data, true)
            refreshPrice() //刷新
        }
    }

    /**
     * 选中某一条商品并刷新
     */
    fun selectGoodsByKey(key: String) {
        if (!isAdded) return

        // If no key matches, indexOfFirst returns -1, which equals no row position, so no row is
        // highlighted.
        adapter.selectedPosition = adapter.data.indexOfFirst { it.key == key }
        adapter.notifyDataSetChanged()
        refreshPrice() //刷新
    }

    /**
     * 选中商品并自动点击立即购买
     */
    fun selectAndBuy(goodsIndex: Int) {
        //自动勾选协议
        binding.cbAgreement.isChecked = true

        adapter.selectedPosition = goodsIndex
        refreshPrice() //刷新
        // Goes through the same agreement check, which the line above already satisfies, and the
        // same payment path as a user tap.
        binding.btnBuy.performClick()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshPrice() {
        // Stops when there is no item at the selected index, for example before any goods are
        // loaded.
        val indexItem = adapter.getItem(adapter.selectedPosition) ?: return //选中的项目

        // 底部按钮文字
        val buttonText: String
        // A VIP user on an upgrade row gets "补差价 升级" plus the title, other VIP users get the
        // renewal text, and non-VIP users get the buy text.
        if (userInfo?.isVip == true) {
            if (indexItem.upgrade == 1) {
                buttonText = "补差价 升级" + indexItem.title
            } else {
                buttonText = "立即续费"
            }
        } else {
            buttonText = "立即购买"
        }
        binding.btnBuy.text = buttonText

        // This value times 1000 is compared with currentTimeMillis, so it holds epoch seconds; it
        // defaults to 0, which hides the banner.
        val preferentialTime = indexItem.my_price?.preferential_time ?: 0
        when {
            preferentialTime * 1000L > System.currentTimeMillis() -> {
                //优惠还存在
                binding.clyDiscount.visibility = View.VISIBLE
            }

            else -> {
                binding.clyDiscount.visibility = View.GONE
            }
        }
        // 计算最高可减价格
        val discountPrice = formatHundredthsOneDecimal(indexItem.orig_price - (indexItem.my_price?.preferential_price
            ?: 0))
        binding.tvDiscount.text = "最高-\u00A5${discountPrice}丨距离优惠结束仅剩"
        // 优惠剩余时间
        binding.tvTimeCountDown.setTime(preferentialTime * 1000L - System.currentTimeMillis())
    }
}
