/*
 * Runs a bottom-sheet payment dialog. It reads a BlessPayInfo from its arguments, shows the price
 * in yuan and starts payment through ChildTemplePaymentViewModel, where the Alipay radio button
 * chooses the payment type. Three LiveData streams from the view model drive the loading dialog,
 * the closing of this dialog and the payment result. The result is passed to the listener that
 * show3 stores on the instance. It must be opened through show3, because onViewCreated does
 * nothing more when the info argument is missing.
 */
package com.evnotra.crazy.module.songzilingmiao.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.util.StringUtils
import com.evnotra.crazy.databinding.PayDialogFragmentBinding
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessPayInfo
import com.evnotra.crazy.module.songzilingmiao.presentation.viewmodel.ChildTemplePaymentViewModel
import com.evnotra.crazy.ui.dialog.BaseBottomDialogFragment
import com.evnotra.crazy.utils.DialogUtils
import com.evnotra.crazy.views.LoadingDialog

@StabilityInferred(parameters = 0)
class ChildTemplePayDialogFragment : BaseBottomDialogFragment() {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment.
     */
    private val payViewModel by lazy {
        ViewModelProvider(this).get(ChildTemplePaymentViewModel::class.java)
    }

    /**
     * This is created on first use and needs the fragment to be attached to an activity.
     */
    val progressDialog: LoadingDialog by lazy {
        DialogUtils.createLoadingDialog(requireActivity(), null)
    }

    private var listener: PaymentListener? = null

    /**
     * dialog监听事件
     */
    interface PaymentListener {
        /**
         * 售卖付款成功的回调
         */
        fun onPaySuccess(payType: Int)

        /**
         * 付款失败时候的回调
         */
        fun onPayFailure(payType: Int, errorCode: Int, errorMsg: String?, order_id: String?) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PayDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without info the view keeps its layout defaults, and no click handler or observer is
        // registered.
        val info = arguments?.get(INFO_KEY) as BlessPayInfo? ?: return
        val binding = PayDialogFragmentBinding.bind(view)
        // The price is stored in cents. For example, 1800 becomes 18.0.
        val priceInMoney = info.price / 100.0
        binding.tvPrice.text = StringUtils.formatTwoDecimals(priceInMoney)
        // 隐藏不需要显示内容
        binding.tvOriginalPrice.isVisible = false
        binding.tvDes.isVisible = false
        binding.etCode.isVisible = false
        binding.tvInputCode.isVisible = false
        binding.tvPay.setOnClickListener {
            // A value of true for isChecked selects Alipay. Any other choice passes false.
            payViewModel.startPayment(requireActivity(), info, binding.rbAlipay.isChecked)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        payViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }
        payViewModel.finishResult.observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
        }

        payViewModel.payResult.observe(viewLifecycleOwner) {
            // An errorCode of 0 counts as success. Any other value goes to the failure callback.
            if (it.errorCode == 0) {
                notifySuccess(it)
            } else {
                notifyFailure(it)
            }
        }
    }

    private fun notifySuccess(paymentResult: ChildTemplePaymentViewModel.PayResult) {
        listener?.onPaySuccess(paymentResult.payType)
        dismiss()
    }

    private fun notifyFailure(paymentResult: ChildTemplePaymentViewModel.PayResult) {
        // On failure the dialog stays open, so the user can retry.
        listener?.onPayFailure(
            paymentResult.payType,
            paymentResult.errorCode,
            paymentResult.errorMsg,
            paymentResult.orderId
        )
    }

    companion object PayDialogFactory {

        // 状态1
        const val STATE_ONE = 1

        // 状态2
        const val STATE_TWO = 2

        // 状态3
        const val STATE_THREE = 3
        /**
         * 传入Bundle key 值
         */
        private const val INFO_KEY = "KEY_INFO"

        /**
         * bundleOf accepts only types that a Bundle can hold, so BlessPayInfo must be one of them
         * or this call throws.
         */
        fun show3(fm: FragmentManager, payInfo: BlessPayInfo, listener: PaymentListener?) {
            with(ChildTemplePayDialogFragment()) {
                arguments = bundleOf(
                    INFO_KEY to payInfo
                )
                this.listener = listener
                show(fm, null)
            }
        }
    }

}
