/*
 * Registers ShareSDK developer info for Sina Weibo, QZone, QQ, WeChat and WeChat Moments.
 * initShareSdk decodes the stored keys with decodeBase64Trimmed, builds one string map per
 * platform and hands the whole list to ShareSDK.setPlatformDevInfos in a single call.
 */
package com.evnotra.crazy.utils

import android.util.Base64
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets

object ShareSdkConfig {

    /**
     * Optionally appends == padding, decodes with Base64.DEFAULT as UTF-8 and strips one character
     * from each end. A decoded xabcx returns abc, and an empty decode returns an empty string.
     */
    fun decodeBase64Trimmed(encoded: String, needAppendPadding: Boolean = true): String {
        // 解码后去掉首尾各一个字符
        try {
            val decodeApiKey =
                String(
                    Base64.decode(
                        if (needAppendPadding) {
                            "$encoded=="
                        } else {
                            encoded
                        }, Base64.DEFAULT
                    ), StandardCharsets.UTF_8
                )
            return if (decodeApiKey.isNotEmpty()) {
                decodeApiKey.substring(1, decodeApiKey.length - 1)
            } else {
                ""
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return ""
    }

    fun initShareSdk() {
        val sinaWeiboDecodeApiKey = decodeBase64Trimmed("MjaoLrDtIRTkGMYrCwLrEpZ3DVMgHbO3WYVaAxMhTARnif")

        // This key is decoded without added padding and is shared as AppKey by both the QZone and
        // QQ entries.
        val commonDecodeApiKey = decodeBase64Trimmed("V1UZOSR9JAORT7j8ufdWOKJ8", false)

        // This key is shared as AppSecret by both the WeChat and WeChat Moments entries.
        val wxDecodeApiKey = decodeBase64Trimmed("MzLxATk6UCo9OJgsBQK7RvWqZzI7MqCgFcFwWFr1IrHxLU")

        val devInfoList = ArrayList<HashMap<String, String?>>()
        // Each map is keyed by ShareSDK field names. Id and SortId carry the same number for each
        // platform, and all values are strings, even booleans such as Enable.
        devInfoList.add(HashMap<String, String?>().apply {
            put("platformName", SinaWeibo.NAME)
            put("Id", "1")
            put("SortId", "1")
            put("AppKey", "YOUR_WEIBO_APP_KEY")
            put("AppSecret", sinaWeiboDecodeApiKey)
            put("RedirectUrl", "http://redirect.example")
            put("BypassApproval", "false")
            // In this list, only the Weibo and QQ entries set ShareByAppClient.
            put("ShareByAppClient", "true")
            put("Enable", "true")
        })

        devInfoList.add(HashMap<String, String?>().apply {
            put("platformName", QZone.NAME)
            put("Id", "3")
            put("SortId", "3")
            put("AppId", "YOUR_QQ_APP_ID")
            put("AppKey", commonDecodeApiKey)
            put("BypassApproval", "false")
            put("Enable", "true")
        })

        devInfoList.add(HashMap<String, String?>().apply {
            put("platformName", QQ.NAME)
            put("Id", "7")
            put("SortId", "7")
            put("AppId", "YOUR_QQ_APP_ID")
            put("AppKey", commonDecodeApiKey)
            put("BypassApproval", "false")
            put("ShareByAppClient", "true")
            put("Enable", "true")
        })

        devInfoList.add(HashMap<String, String?>().apply {
            put("platformName", Wechat.NAME)
            put("Id", "4")
            put("SortId", "4")
            put("AppId", "YOUR_WECHAT_APP_ID")
            put("AppSecret", wxDecodeApiKey)
            put(
                "BypassApproval",
                "false"
            )
            put("Enable", "true")
        }) //微信
        devInfoList.add(HashMap<String, String?>().apply {
            put("platformName", WechatMoments.NAME)
            put("Id", "5")
            put("SortId", "5")
            put("AppId", "YOUR_WECHAT_APP_ID")
            put("AppSecret", wxDecodeApiKey)
            put("BypassApproval", "false")
            put("Enable", "true")
        }) //朋友圈

        // Passes all five platform maps in one call.
        ShareSDK.setPlatformDevInfos(devInfoList)
    }
}
