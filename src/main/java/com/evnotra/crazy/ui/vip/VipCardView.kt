/*
 * Renders the member card. At construction it fills the avatar, the name and a stored text from
 * the locally saved user, and wires up the customer-service button. The owner later calls
 * bindVipInfo to fill in the savings, the label and the expiry. Both steps read the saved user
 * afresh, and when no user is stored they skip the user-specific views, which keep their layout
 * defaults.
 */
package com.evnotra.crazy.ui.vip

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import util.DateUtils
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.VipCardViewBinding
import com.evnotra.crazy.ui.im.ConversationActivity
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.lib.utilandview.extension.onClick

class VipCardView(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {
    /**
     * Inflating with this view as the parent attaches the inflated views directly to the card.
     */
    private val binding = VipCardViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        SPUtil.getInstance().getBbsUserInfo()?.let { user ->
            ImageLoader.withView(binding.ivAvatar)
                .load(user.bavatar)
                .into(binding.ivAvatar)
            binding.tvName.text = user.userName
        }
        binding.tvPersonPregnancyInfo.text = SPUtil.getFieldText()
        binding.btnKefu.onClick {
            // 跳转客服
            val kefuUrl = CrazyApplication.getInstance().crazyConfig?.vip_kefu?.url
            // A configured support URL takes precedence; when it is null or empty, the in-app
            // conversation with the fixed id below opens instead.
            if (!kefuUrl.isNullOrEmpty()) {
                CommonActivity.openUrl(context, kefuUrl)
            } else {
                ConversationActivity.start(
                    context, 38068014 // 指定客服id
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindVipInfo(endTime: Long, save: Int? = null) {
        if (save != null) {
            // save is in cents and is divided by 100f, so 1990 shows 19.9 and 2000 shows 20.0; a
            // null save leaves the existing text unchanged.
            binding.tvEconomize.text = "预计可节省 ¥${save / 100f}"
        }
        SPUtil.getInstance().getBbsUserInfo()?.let { user ->
            ImageLoader.with(context)
                .load(
                    if (100 == user.right_t) {
                        R.drawable.personal_vip_card_btn_tryvip1
                    } else {
                        R.drawable.personal_labels_vip
                    }

                ).into(binding.ivVipLabel)
            // VIP 失效时间
            if (user.isForeverVip) {
                binding.tvDeadline.text = "永久会员"
            } else {
                binding.tvDeadline.text = DateUtils.formatInGmt8("yyyy-MM-dd", endTime) + " 到期"
            }
        }
    }
}
