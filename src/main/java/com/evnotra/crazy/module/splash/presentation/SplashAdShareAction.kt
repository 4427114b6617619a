/*
 * Shares the splash advertisement to WeChat Moments through ShareHelper, or does nothing when the
 * advertisement is null.
 */
package com.evnotra.crazy.module.splash.presentation

import android.content.Context
import cn.sharesdk.wechat.moments.WechatMoments
import com.evnotra.crazy.entity.SplashAdvertise
import com.evnotra.crazy.utils.ShareHelper

class SplashAdShareAction(
    private val advertise: SplashAdvertise?,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        advertise?.run {
            val title = title
            // Title goes in both the title and last positions, with data as the shared content and
            // an empty string between.
            ShareHelper.shareQuick(context, WechatMoments.NAME, title, data, "", title)
        }
    }
}
