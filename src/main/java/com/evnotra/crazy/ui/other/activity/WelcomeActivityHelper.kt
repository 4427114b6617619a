/*
 * Holds startup tasks as top-level functions, reached from Java under the WelcomeActivityHelper
 * name. They fetch and cache advertisements, start the Alibaba Baichuan trade SDK asynchronously
 * and log how that turns out, record whether system notifications are enabled, and start a
 * hardware data download when it applies. The functions share no state of their own and talk to
 * each other only through values kept in SPUtil.
 */
@file:JvmName("WelcomeActivityHelper")

package com.evnotra.crazy.ui.other.activity

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.alibaba.baichuan.android.trade.AlibcTradeSDK
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.entity.AdvertiseEntity
import com.evnotra.crazy.service.HardwareDataDownloadService
import com.evnotra.crazy.https.BlessApi
import com.evnotra.crazy.utils.AdvertiseManager
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.AnalyticsEvents
import shared.core.lib.common.utils.ChannelUtil
import com.evnotra.crazy.utils.Logger

@SuppressLint("CheckResult")
fun loadAdvertise(context: Context) {
    // A fetched list goes to saveAdvertise, and any error goes to logAdvertiseError.
    BlessApi.from(context.applicationContext)
        .subscribe({
            saveAdvertise(it)
        }, { logAdvertiseError(it) })
}

private fun logAdvertiseError(throwable: Throwable) {
    // Only a fixed message is logged, and the throwable's details are dropped.
    Logger.error("fetch Advertise error")
}

/**
 * An empty list leaves the previously cached advertisements and the AdvertiseManager state in
 * place.
 */
private fun saveAdvertise(it: List<AdvertiseEntity>) {
    // 只在数据不为空时保存并更新广告
    if (!it.isEmpty()) {
        SPUtil.getInstance().advertiseList = it
        AdvertiseManager.update(it)
    }
}

fun initBaichuan(app: Application) {
    AlibcTradeSDK.asyncInit(app, object : AlibcTradeInitCallback {
        override fun onFailure(code: Int, msg: String) {
            Logger.error("百川初始化错误:Code:$code, $msg")
        }

        override fun onSuccess() {
            Logger.info("百川初始化成功!")
        }
    })
}


fun reportNotificationStatus(context: Context) {
    val alreadyReserved = SPUtil.getInstance().isNotificationPromptShown(context)
    val hasNotify = ChannelUtil.isNotificationEnabled(context)
    // 如果打开了则应该上报打开通知行为
    if (!alreadyReserved && hasNotify) {
        AnalyticsEvents.reportEvent("首页V3", "用户状态", "打开系统通知权限")
    }
    // The current notification state is saved on every call, whether or not an event was reported.
    SPUtil.getInstance().isNotificationEnabled = hasNotify
}

fun syncHardwareData(context: Context) {
    val panContext = context.applicationContext
    // A missing config counts as the hardware feature being hidden, so no download starts.
    val isShowBBTHardware = CrazyApplication.getInstance().crazyConfig?.isShowBBTHardware(panContext) ?: false
    if (SPUtil.getInstance().hasBindHardware() && isShowBBTHardware) {
        HardwareDataDownloadService.startDownloadData(panContext, SPUtil.getInstance().hardwareId)
    }
}
