/*
 * Sets up Baidu StatService with the app's channel and marks it authorized only when
 * SPUtil.getShowPrivacyAgreement() returns true. In that case it also fetches the OAID through
 * UMConfigure and forwards it to StatService.
 */
package com.evnotra.crazy.utils

import android.content.Context
import com.baidu.mobstat.StatService
import com.umeng.commonsdk.UMConfigure
import app.util.AppInfoUtil
import kotlin.jvm.JvmStatic

object StatisticsHelper {

    /**
     * Limits startAutoTrace to one StatService.autoTrace call per process. The flag is set only
     * after that call returns.
     */
    private var autoTraceStarted = false

    @JvmStatic
    fun initStatistics(context: Context) {
        StatService.init(context.applicationContext, "YOUR_BAIDU_STAT_APP_KEY", AppInfoUtil.getChannel(context.applicationContext));
        StatService.setDebugOn(false)

        //百度统计：默认未授权，待授权后再调整为true
        if (SPUtil.getShowPrivacyAgreement().not()) {
            StatService.setAuthorizedState(context.applicationContext,false)
        } else {
            StatService.setAuthorizedState(context.applicationContext,true)

            //友盟统计
            UMConfigure.getOaid(context.applicationContext) { setOaidForStats(context, it) }
        }
    }

    fun setOaidForStats(context: Context, oaid: String?) {
        StatService.setOaid(context.applicationContext, oaid)
    }

    @JvmStatic
    fun startAutoTrace(context: Context) {
        if (autoTraceStarted) return
        StatService.autoTrace(context.applicationContext)
        autoTraceStarted = true
    }
}
