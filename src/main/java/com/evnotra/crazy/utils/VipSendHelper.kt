/*
 * Fetches the VIP gift info and keeps the need-VIP-message flag in SPUtil in step with it. That
 * flag, together with VIP status, gates maybeFetchVipSend, so a fetch that clears it stops later
 * fetches.
 */
package com.evnotra.crazy.utils

import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.entity.VipSendBean
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.im.floatchatview.FloatChatViewManager
import com.evnotra.lib.bznettools.ErrorHandlerObserver

object VipSendHelper {

    private const val MAX_SEND_COUNT = 3

    /**
     * 拉取 VIP 赠送信息
     */
    @JvmStatic
    fun fetchVipSend() {
        TServerImpl.getVipSend(CrazyApplication.getInstance()).subscribe(object : ErrorHandlerObserver<VipSendBean>() {
            override fun onNext(vipSendBean: VipSendBean) {
                // With MAX_SEND_COUNT 3, send_count 2 keeps the flag on and shows the chat view, 3
                // turns the flag off yet shows the view, and 4 turns it off and shows nothing;
                // showing also needs a non-empty conv_id.
                setSendAllowed(vipSendBean.send_count < MAX_SEND_COUNT)
                if (vipSendBean.send_count <= MAX_SEND_COUNT) {
                    if (!vipSendBean.conv_id.isNullOrEmpty()) {
                        FloatChatViewManager.showFloatChatView(vipSendBean.conv_id)
                    }
                }
                super.onNext(vipSendBean)
            }

            override fun onError(e: Throwable) {
                // Failure turns the flag back on, so a later maybeFetchVipSend call fetches again.
                setSendAllowed(true)
                super.onError(e)
            }
        })
    }

    @JvmStatic
    fun maybeFetchVipSend() {
        if (SPUtil.isUserVip() && SPUtil.isNeedVipMsg()) {
            fetchVipSend()
        }
    }

    @JvmStatic
    fun setSendAllowed(isNeedVipMsg: Boolean) {
        SPUtil.setNeedVipMsg(isNeedVipMsg)
    }
}
