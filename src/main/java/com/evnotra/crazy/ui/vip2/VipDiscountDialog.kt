/*
 * Shows a 303dp-wide VIP discount offer dialog that can't be cancelled, built from Bundle
 * arguments that the companion show method packs. doBusiness wires the close, agreement and buy
 * clicks, then builds one of two layouts according to the dialog type. The normal layout shows the
 * offer price, an expiry countdown and a flipping buy list. The cancel-pay layout pre-checks the
 * agreement, shows the struck-through original price with the saved amount and, when rights are
 * passed, a grid of rights. Buying needs the agreement checked, starts payment for the first plan,
 * then dismisses.
 */
package com.evnotra.crazy.ui.vip2

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ItemVipConfigNewBinding
import com.evnotra.crazy.databinding.VipDiscountDialogBinding
import com.evnotra.crazy.entity.VipDiscountEntity
import com.evnotra.crazy.entity.VipIndexData
import com.evnotra.crazy.https.ApiUrls
import com.evnotra.crazy.ui.dialog.BaseDialogFragment
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.ui.other.activity.CommonPayActivity
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.utils.extention.formatHundredthsWhole
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.evnotra.crazy.utils.extention.clickWithDebounce
import com.evnotra.lib.utilandview.extension.dp2px
import com.evnotra.lib.utilandview.extension.toast

class VipDiscountDialog : BaseDialogFragment<VipDiscountDialogBinding>() {

	// NORMAL: 正常下单
	// CANCEL_PAY: 取消支付
	enum class DialogType {
		NORMAL,
		CANCEL_PAY
	}

	data class VipRightItem(
		val icon: Any,
		val right_name: String
	)

	/**
	 * Binds each right's icon through ImageLoader and its name into the item_vip_config_new
	 * layout.
	 */
	inner class VipConfigAdapter : SimpleRecyclerviewAdapter<VipRightItem>(context, null) {

		override fun getItemResource(position: Int): Int {
			return R.layout.item_vip_config_new
		}

		@SuppressLint("NotifyDataSetChanged")
		override fun onBindHolder(holder: SimpleRecyclerviewAdapter.CustomViewHolder, position: Int) {
			val item = data[position]
			val b = ItemVipConfigNewBinding.bind(holder.itemView)
			ImageLoader.getInstance().load(context, item.icon, b.ivIcon)
			b.tvTitle.text = item.right_name
		}
	}

	private val dialogType by lazy {
		// A missing type argument falls back to NORMAL.
		arguments?.getSerializable(ARG_TYPE) as DialogType? ?: DialogType.NORMAL
	}
	private val discountData by lazy {
		// The non-null cast needs ARG_DISCOUNT_DATA to be present; show always supplies it.
		arguments?.getSerializable(ARG_DISCOUNT_DATA) as VipDiscountEntity
	}

	override fun initWindow() {
		val width = dp2px(303)
		dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
	}

	override fun initStyle() {
		setStyle(STYLE_NORMAL, R.style.DialogStyleThermometer_Transparent)
	}

	@SuppressLint("SetTextI18n")
	private fun initCancelPayUI() {
		// Only the first plan is shown; with an empty list the layout keeps its defaults.
		val data = discountData.list.firstOrNull() ?: return
		binding.cbAgreement.isChecked = true
		val preferentialPrice = data.my_price?.preferential_price ?: data.price
		val price = formatHundredthsWhole(preferentialPrice)
		binding.tvTitle.text = "真的要放弃￥${price}的优惠吗？"
		binding.tvPrice.text = price
		binding.tvDesc.text = "${data.title}仅需"
		binding.btnBuy.text = "继续支付"

		// 配置倒计时
		val expire = data.my_price?.preferential_time ?: 0
		binding.tvCountDown.setPrefixAndSuffix("超值优惠", "")
		// preferential_time is read as epoch seconds, so the remaining time is in ms: an expiry
		// 120 s after now gives 120000.
		binding.tvCountDown.setTime(expire * 1000L - System.currentTimeMillis())

		binding.tvFlip.visibility = View.GONE
		binding.tvSubDesc.visibility = View.VISIBLE
		binding.tvOriginPrice.visibility = View.VISIBLE

		// 配置下方文案
		binding.tvSubDesc.text = "超级随机优惠立减¥${formatHundredthsWhole(data.orig_price - preferentialPrice)}"
		binding.tvOriginPrice.text = "¥${formatHundredthsWhole(data.orig_price)}"
		// OR keeps the view's existing paint flags while adding strike-through.
		binding.tvOriginPrice.paint.flags = binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

		@Suppress("UNCHECKED_CAST")
		val vipRights = arguments?.getSerializable(ARG_VIP_RIGHT) as List<VipIndexData.RightItem>?

		if (vipRights == null) {
			// Without rights, the rights group is hidden and setup ends here.
			binding.groupRight.visibility = View.GONE
			return
		}

		binding.groupRight.visibility = View.VISIBLE
		binding.rvRight.layoutManager = GridLayoutManager(context, 5)
		binding.rvRight.adapter = VipConfigAdapter().apply {
			// At most four rights are kept so that, with the "more" entry, they fill one
			// five-column row; for example, seven rights give the first four plus "more".
			val items = if (vipRights.size > 4) vipRights.subList(0, 4) else vipRights
			val out = items.map {
				VipRightItem(
					icon = it.icon,
					right_name = it.right_name
				)
			}
			addAll(out, true)
			add(VipRightItem(R.drawable.ic_icon_vip_right_more, "更多特权"))
		}
	}

	@SuppressLint("SetTextI18n")
	private fun initNormalUI() {
		val data = discountData.list.firstOrNull() ?: return

		val price = formatHundredthsWhole(data.my_price?.preferential_price ?: data.price)
		binding.tvTitle.text = "VIP大额优惠券"
		binding.tvPrice.text = price
		binding.tvDesc.text = "${data.title}仅需"
		binding.btnBuy.text = "立刻使用"

		// 配置倒计时
		val expire = data.my_price?.preferential_time ?: 0
		binding.tvCountDown.setPrefixAndSuffix("", "后失效")
		binding.tvCountDown.setTime(expire * 1000L - System.currentTimeMillis())

		// 配置下方文案
		binding.tvSubDesc.visibility = View.GONE
		binding.tvOriginPrice.visibility = View.GONE

		// Normal mode never shows rights, even when a list was passed.
		binding.groupRight.visibility = View.GONE

		// buy_list lines are shown one at a time by the flipping text view.
		showBuyList(discountData.buy_list)
	}

	private fun showBuyList(list: List<String>) {
		val tfv = binding.tvFlip
		tfv.visibility = View.VISIBLE
		tfv.setTextList(list)
		tfv.startFlip()
	}

	private fun initUI() {
		binding.ivClose.clickWithDebounce {
			dismissAllowingStateLoss()
		}
		// 打开VIP会员服务协议
		binding.tvAgreementLink.clickWithDebounce {
			CommonActivity.openUrl(requireActivity(), ApiUrls.VIP_PRIVACY_URL)
		}
		binding.btnBuy.clickWithDebounce {
			if (!binding.cbAgreement.isChecked) {
				toast("请勾选同意“播种VIP会员服务协议”")
				return@clickWithDebounce
			}
			// Pays for the same first plan that the layout displays.
			val data = discountData.list.first()
			// The preferential price overrides the list price, as on screen.
			val totalFee = data.my_price?.preferential_price ?: data.price
			val title = data.title
			val vipKey = data.key
			// The extra payload carries type 15, the charged fee and the plan key as a JSON
			// string.
			val share = "{\"type\":\"15\",\"total_fee\":\"$totalFee\",\"vip_key\":\"$vipKey\"}"
			CommonPayActivity.startPay(requireActivity(), "11", totalFee, title, data.desc, share)
			// 发起支付后关闭弹窗
			dismissAllowingStateLoss()
		}

		// Click handlers are set before the branch, so both layouts share them.
		when (dialogType) {
			DialogType.NORMAL -> initNormalUI()
			DialogType.CANCEL_PAY -> initCancelPayUI()
		}
	}

	override fun doBusiness() {
		// Back press and outside taps can't close the dialog; only the close button or a purchase
		// dismisses it.
		isCancelable = false
		initUI()
	}

	companion object {

		const val ARG_TYPE = "type"
		const val ARG_DISCOUNT_DATA = "discount_data"
		const val ARG_VIP_RIGHT = "vip_right"

		/**
		 * vipRightList may be null, which hides the rights grid in cancel-pay mode.
		 */
		fun show(fm: FragmentManager, type: DialogType, discountData: VipDiscountEntity, vipRightList: List<VipIndexData.RightItem>?) {
			val dialog = VipDiscountDialog()
			dialog.arguments = bundleOf(
				ARG_TYPE to type,
				ARG_DISCOUNT_DATA to discountData,
				ARG_VIP_RIGHT to vipRightList
			)
			dialog.show(fm, "VipDiscountDialog")
		}
	}
}
