/*
 * Handles VIP share invite codes that arrive either as ulink launch parameters or on the
 * clipboard. Both paths check the code length, then redeemInviteCode asks the server for the
 * code's info. InviteCodeObserver logs recognition for clipboard codes, skips users who already
 * own the feature, and otherwise shows VipCodeExchangeDialog, whose button copies the code and
 * opens the matching screen. A ulink launch stamps lastClipboardHandledAt so that a clipboard
 * check within the next three seconds is skipped, avoiding a second dialog.
 */
package com.evnotra.crazy.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import util.DateUtils
import com.evnotra.crazy.utils.DebugLog
import com.evnotra.crazy.entity.ShareVipCodeInfoBean
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.dialog.VipCodeExchangeDialog
import com.evnotra.crazy.ui.hcgtrend.HcgTrendFragment
import com.evnotra.crazy.ui.pregnantcheckreport.AntenatalArchiveHomeFragment
import com.evnotra.lib.bznettools.ErrorHandlerObserver

/**
 * 处理 VIP 分享邀请码（ulink 参数与剪贴板）
 */
object VipShareULinkHandler {

    private const val KEY_TYPE = "type"
    private const val KEY_INVITE_CODE = "inviteCode"

    /**
     * ulink 链接中的分享类型
     */
    private const val SHARE_HCG_TYPE = "sharehcg"
    private const val SHARE_CHANJIANGUAN_TYPE = "sharechanjianguanli"

    /**
     * ulink 邀请码处理时间，用于忽略之后 3s 内的剪贴板事件
     */
    private var lastClipboardHandledAt = 0L

    /**
     * 剪贴板邀请码最大长度
     */
    private const val CODE_MAX_LENGTH = 8

    /**
     * The clipboard is read once, at the next window focus gain, and the listener then removes
     * itself; Android 10 and later only let the focused app read the clipboard.
     */
    @JvmStatic
    fun watchClipboardOnFocus(activity: Activity) {
        activity.window.decorView.viewTreeObserver.addOnWindowFocusChangeListener(
            object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        activity.window.decorView.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                        handleClipboardOnResume(activity)
                    }
                }
            })
    }

    /**
     * 复制邀请码到剪贴板，内容相同时不重复写入
     */
    private fun copyToClipboard(activity: FragmentActivity, inviteCode: String) {
        val clipboardCode = readClipboardText(activity)
        // Reading first avoids rewriting the same text; the clip label is the code itself.
        if (clipboardCode != inviteCode) {
            val cm = activity.getSystemService(ClipboardManager::class.java)
            val clipData = ClipData.newPlainText(inviteCode, inviteCode)
            cm?.setPrimaryClip(clipData)
        }
    }

    private fun handleClipboardOnResume(activity: Activity) {
        // Compares elapsed milliseconds: with a ulink stamped at t, focus at t+2500 is skipped and
        // focus at t+3000 is handled.
        if (System.currentTimeMillis() - lastClipboardHandledAt < 3000) {
            // 忽略 ulink 触发后 3s 内的剪贴板事件
            DebugLog.logDebug("忽略 ulink 触发后3s内的剪贴板事件,以避免重复弹窗 ")
            return
        }
        val clipboardCode = readClipboardText(activity)
        if (isValidCode(clipboardCode)) {
            redeemInviteCode(activity, clipboardCode!!, true)
        }
    }

    private fun showVipCodeDialog(
        activity: FragmentActivity,
        bean: ShareVipCodeInfoBean,
        inviteCode: String,
    ) {
        // Button text and custom text depend on whether this user can use the code; fallbackText
        // carries the code.
        val dialogUiState = VipCodeExchangeDialog.DialogUiState(
            avatar = bean.avatar,
            username = bean.username,
            userBenefitImg = bean.share_goods_info.pic,
            buttonText = if (bean.isCodeAvailableForMe()) "去输兑换码" else "去看看",
            // 不可兑换时展示会员信息中的说明文案
            customText = if (!bean.isCodeAvailableForMe()) bean.app_member_info?.code_usable_text else null,
            fallbackText = bean.code
        )

        VipCodeExchangeDialog.show(activity.supportFragmentManager, dialogUiState) {
            // 无论能否兑换都先复制邀请码
            copyToClipboard(activity, inviteCode)
            // Any other fn_id only copies the code; the opened screen gets the code only when this
            // user can use it, and null otherwise.
            when (bean.fn_id) {
                "hcg_trend" -> {
                    HcgTrendFragment.start(
                        activity,
                        inviteCode = inviteCode.takeIf { bean.isCodeAvailableForMe() })
                }

                "fetal_chart" -> {
                    AntenatalArchiveHomeFragment.start(
                        activity,
                        inviteCode.takeIf { bean.isCodeAvailableForMe() })
                }
            }
        }
    }

    /**
     * 上报剪贴板邀请码的识别结果
     */
    private fun reportRecognition(
        bean: ShareVipCodeInfoBean,
        fromClipboard: Boolean,
    ) {
        // Only clipboard codes are reported, so ulink codes return here.
        if (!fromClipboard) {
            return
        }
        when (bean.fn_id) {
            "hcg_trend" -> {
                AnalyticsEvents.logVipShareDetectFunction("HCG分析")
            }

            "fetal_chart" -> {
                AnalyticsEvents.logVipShareDetectFunction("产检管理")
            }
        }
        // Checks run in order, so a usable code counts as success even past expires_time; expiry
        // compares the current time in seconds with expires_time, and every other case is put down
        // to the user not qualifying.
        val detectResult = when {
            bean.isCodeAvailableForMe() -> {
                "识别成功"
            }

            DateUtils.nowSeconds() > bean.expires_time -> {
                "过有效期"
            }

            else -> {
                "用户不符合条件"
            }
        }
        AnalyticsEvents.logVipShareDetectResult(detectResult)
    }

    private fun readClipboardText(context: Context): String? {
        // Returns null when there is no clipboard service or no primary clip, and empty text when
        // the clip has no items.
        return context.getSystemService(ClipboardManager::class.java)?.primaryClip
            ?.let { if (it.itemCount > 0) it.getItemAt(0)?.text?.toString() else "" }
    }

    /**
     * Length must be 4 to 8 inclusive: null counts as length 0 and fails, "AB12" passes, and a
     * 9-character string fails.
     */
    fun isValidCode(code: String?) = (code?.length ?: 0) in 4..CODE_MAX_LENGTH

    fun isShareTypeLink(params: HashMap<String, String>?): Boolean {
        val type = params?.get(KEY_TYPE)
        return type == SHARE_HCG_TYPE || type == SHARE_CHANJIANGUAN_TYPE
    }

    private fun redeemInviteCode(context: Context, inviteCode: String, fromClipboard: Boolean) {
        DebugLog.logDebug("inviteCode: $inviteCode")
        TServerImpl.getShareVipCodeInfo(inviteCode)
            .subscribe(InviteCodeObserver(fromClipboard, context, inviteCode))
    }

    @JvmStatic
    fun handleLaunchInviteCode(context: Context, params: HashMap<String, String>?) {
        val inviteCode = params?.get(KEY_INVITE_CODE)
        if (isValidCode(inviteCode)) {
            // Stamped before the request, so the clipboard check set off by the same launch falls
            // inside the three-second window.
            lastClipboardHandledAt = System.currentTimeMillis()
            redeemInviteCode(context, inviteCode!!, false)
        }
    }

    class InviteCodeObserver(
        private val fromClipboard: Boolean,
        private val context: Context,
        private val inviteCode: String,
    ) : ErrorHandlerObserver<ShareVipCodeInfoBean>() {
        override fun onNext(data: ShareVipCodeInfoBean) {
            super.onNext(data)
            reportRecognition(data, fromClipboard)
            // Users who already own the feature get no dialog, though recognition was already
            // reported above; other fn_id values always reach the dialog step.
            when (data.fn_id) {
                "hcg_trend" -> {
                    if (SPUtil.getInstance().getBbsUserInfo()?.isHcgTrendVip == true) {
                        // 已开通对应功能时不弹窗
                        return
                    }
                }
                "fetal_chart" -> {
                    if (SPUtil.getInstance().getBbsUserInfo()?.isAntenatalArchiveVip == true) {
                        return
                    }
                }
            }
            // Contexts that are not FragmentActivity, such as an application context, end here
            // without a dialog.
            if (context is FragmentActivity) {
                showVipCodeDialog(context, data, inviteCode)
            }
        }
    }
}
