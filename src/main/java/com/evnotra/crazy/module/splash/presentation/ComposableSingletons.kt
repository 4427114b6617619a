/*
 * Holds two composable lambdas, each drawing one drawable resource as an Image with an empty
 * content description. Because they are vals on an object, each lambda is created once and the
 * same instance is shared by every caller that passes it on as slot content.
 */
package com.evnotra.crazy.module.splash.presentation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evnotra.crazy.R

object ComposableSingletons {

    /**
     * WeChat Moments share icon.
     */
    val wechatMomentIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_share_icon_wechat_moment),
            contentDescription = "",
        )
    }

    /**
     * WeChat login button icon.
     */
    val wechatLoginIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.login_btn_weixin),
            contentDescription = "",
        )
    }
}
