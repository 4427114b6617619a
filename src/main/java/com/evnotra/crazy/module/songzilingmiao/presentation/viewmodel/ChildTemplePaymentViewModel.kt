/*
 * Turns a BlessPayInfo into a server-side order, then hands that order to the Alipay or WeChat
 * payment helper and reports the outcome through LiveData. startPayment picks a branch. Each
 * branch sets loading, builds UnifiedPayParams on an io thread, requests the order from
 * TServerImpl and delivers it on the main thread to an order observer. The order observer starts
 * the payment with a status callback. If the order request fails, it instead emits an error
 * PayResult, clears loading and fires finishEvent. The status callbacks clear loading and emit
 * PayResult with code 1203 for failure and 1204 for cancel.
 */
package com.evnotra.crazy.module.songzilingmiao.presentation.viewmodel

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.JsonUtils
import app.util.ToastUtils
import com.evnotra.crazy.entity.AlipayOrder
import com.evnotra.crazy.entity.UnifiedPayParams
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessPayInfo
import com.evnotra.crazy.utils.SingleLiveEvent
import com.evnotra.crazy.wxpay.WXPreOrder
import com.evnotra.crazy.wxpay.WeChatPayHelper2
import com.evnotra.crazy.wxpay.WxPayListener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import app.pay.AliPayHelper
import io.reactivex.schedulers.Schedulers

/**
 * 送子灵庙-支付
 * 处理微信和支付宝支付逻辑，并将结果通过 [PayResult] 通知给 View
 */
class ChildTemplePaymentViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set true when either branch starts. Set false by every order-request error and every payment
     * callback, including the pending one.
     */
    private val loading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loading

    /**
     * 下单失败时发出的事件
     */
    private val finishEvent = SingleLiveEvent<Unit>()
    /**
     * Fired only when the order request itself fails. A failure or cancel reported by the payment
     * helper emits only a PayResult and never this event.
     */
    val finishResult: LiveData<Unit> = finishEvent

    /**
     * 支付结果事件
     */
    private val resultEvent = SingleLiveEvent<PayResult>()
    /**
     * A success result keeps errorCode 0 and a null orderId. Helper failures and cancels carry the
     * server order's project_order_id.
     */
    val payResult: LiveData<PayResult> = resultEvent

    /**
     * @param payType 支付类型：1-支付宝，2-微信
     */
    data class PayResult(
        val payType: Int,
        val errorCode: Int = 0,
        val errorMsg: String? = null,
        val orderId: String? = null,
    )

    /**
     * 发起支付
     * @param isAli true为支付宝，false为微信
     */
    fun startPayment(activity: FragmentActivity, payInfo: BlessPayInfo, isAli: Boolean) {
        if (isAli) {
            payByAli(activity, payInfo)
        } else {
            payByWechat(activity, payInfo)
        }
    }

    private fun payByAli(activity: FragmentActivity, info: BlessPayInfo) {
        loading.value = true
        // The params are built inside create, so JSON serialisation runs on the io scheduler.
        // observeOn(mainThread) is required because the observers write LiveData through value,
        // which must happen on the main thread.
        Observable.create { emitter: ObservableEmitter<UnifiedPayParams> ->
            val params = buildPayParams(info, true)
            emitter.onNext(params)
        }
            .subscribeOn(Schedulers.io())
            .flatMap { TServerImpl.unifiedAlipayOrder(getApplication(), it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AliPayOrderObserver(activity, this))
    }

    private fun payByWechat(activity: FragmentActivity, info: BlessPayInfo) {
        loading.value = true
        // Same pipeline as the Alipay branch, but it calls the WeChat order endpoint and
        // WxPayOrderObserver.
        Observable.create { emitter: ObservableEmitter<UnifiedPayParams> ->
            val params = buildPayParams(info, false)
            emitter.onNext(params)
        }
            .subscribeOn(Schedulers.io())
            .flatMap { TServerImpl.unifiedWxOrder(getApplication(), it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(WxPayOrderObserver(activity, this))
    }

    /**
     * 组装支付参数
     * 封装了后端所需的 JSON 参数及特定的 payType
     */
    private fun buildPayParams(info: BlessPayInfo, isAli: Boolean): UnifiedPayParams {
        // For example, isAli = true yields payType 30 with channel common_ali, and false yields 2
        // with crazy_app_wx. caseParams is sent as a JSON string.
        val payType = if (isAli) 30 else 2
        val channel = if (isAli) "common_ali" else "crazy_app_wx"
        val caseParams = info.caseParams
        return UnifiedPayParams(
            info.project_code,
            payType,
            info.price,
            channel,
            JsonUtils.toJsonString(caseParams)
        )
    }

    /**
     * Holds the activity until the order arrives, because AliPayHelper.startPay needs it to launch
     * the payment.
     */
    private class AliPayOrderObserver(
        private val activity: FragmentActivity,
        private val model: ChildTemplePaymentViewModel
    ) : DialogErrorObserver<AlipayOrder>() {

        override fun onNext(t: AlipayOrder) {
            super.onNext(t)
            // The order is also given to the callback, so cancel and failure results can include
            // its project_order_id.
            AliPayHelper.startPay(
                activity,
                t,
                AliPayStatusCallback(model, t)
            )
        }

        override fun onError(code: Int, msg: String?) {
            super.onError(code, msg)
            // The error result is set before loading is cleared and before finishEvent, so
            // payResult observers see the server code and message first.
            model.resultEvent.value = PayResult(1, errorCode = code, errorMsg = msg)
            model.loading.value = false
            model.finishEvent.call()
        }
    }

    private class AliPayStatusCallback(
        private val model: ChildTemplePaymentViewModel,
        private val order: AlipayOrder
    ) : AliPayHelper.PayStatusListener {
        override fun onSuccess() {
            model.loading.value = false
            model.resultEvent.value = PayResult(1)
        }

        /**
         * Pending emits no PayResult. The view gets only the toast, though loading is still
         * cleared.
         */
        override fun onPending() {
            model.loading.value = false
            ToastUtils.postShowShort("支付结果确认中...")
        }

        /**
         * A cancelled Alipay payment clears loading and emits code 1204, the same as WeChat
         * cancellation.
         */
        override fun onCancel() {
            model.loading.value = false
            model.resultEvent.value =
                PayResult(1, 1204, "支付已取消!", orderId = order.project_order_id)
            ToastUtils.postShowShort("支付已取消!")
        }

        override fun onFailure() {
            model.loading.value = false
            model.resultEvent.value =
                PayResult(1, 1203, "支付失败!", orderId = order.project_order_id)
            ToastUtils.postShowShort("支付失败!")
        }
    }

    private class WxPayOrderObserver(
        private val activity: FragmentActivity,
        private val model: ChildTemplePaymentViewModel
    ) : DialogErrorObserver<WXPreOrder>() {
        override fun onNext(t: WXPreOrder) {
            super.onNext(t)
            // A new helper is created for each order and bound to the current activity.
            val weiXinPayHelper = WeChatPayHelper2(activity)
            weiXinPayHelper.pay(t, 5, WxPayStatusCallback(model, t))
        }

        override fun onError(code: Int, msg: String?) {
            super.onError(code, msg)
            // Same sequence as the Alipay order error, but with payType 2.
            model.resultEvent.value = PayResult(2, errorCode = code, errorMsg = msg)
            model.loading.value = false
            model.finishEvent.call()
        }
    }

    private class WxPayStatusCallback(
        private val model: ChildTemplePaymentViewModel,
        private val order: WXPreOrder
    ) : WxPayListener {
        override fun onSuccess() {
            model.loading.value = false
            model.resultEvent.value = PayResult(2)
        }

        /**
         * The helper's msg goes both into errorMsg and into the toast. A null msg shows as the
         * text "null" in the string template.
         */
        override fun onFailure(msg: String?) {
            model.loading.value = false
            model.resultEvent.value =
                PayResult(2, 1203, msg, orderId = order.project_order_id)
            ToastUtils.postShowShort("支付失败!原因:$msg")
        }

        override fun onCancel() {
            //支付中取消
            model.loading.value = false
            model.resultEvent.value =
                PayResult(2, 1204, "支付已取消!", orderId = order.project_order_id)
            ToastUtils.postShowShort("支付已取消!")
        }
    }
}
