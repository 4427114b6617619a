/*
 * Shows an AI-generated markdown answer for a community search as a card, with a count of
 * referenced notes and a row of overlapping avatars. setData hides the card when there is no
 * answer text; otherwise it stores the entity, renders the markdown and rebuilds the avatar row. A
 * tap on the card or its content text reads the entity stored by setData and checks the saved user
 * info: VIP users open the detail screen, everyone else goes to the purchase screen.
 */
package com.evnotra.crazy.ui.communitys.search

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible

import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.CommunitySearchResultAiViewBinding
import com.evnotra.crazy.ui.communitys.entity.SearchResultAiEntity
import com.evnotra.crazy.ui.vip2.VipBuyActivity
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.lib.utilandview.extension.dpToPx
import com.evnotra.lib.utilandview.extension.onClick
import com.evnotra.lib.utilandview.extension.showToast
import de.hdodenhof.circleimageview.CircleImageView

import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.ext.tables.TablePlugin

import kotlin.jvm.JvmOverloads

import markdown.MarkdownExtensionPlugin

class CommunitySearchAiView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private var data: SearchResultAiEntity? = null

    /**
     * Passing this as the parent attaches the inflated layout directly inside the card.
     */
    private val binding = CommunitySearchResultAiViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Built once, on the first setData call with non-empty text, and reused after that.
     */
    private val markwon by lazy {
        Markwon.builder(context).usePlugins(
            listOf(
                CorePlugin.create(),
                MarkdownExtensionPlugin.create(context),
                TablePlugin.create(context)
            )
        ).build()
    }


    init {
        onClick {
            // Taps do nothing until setData has stored an entity.
            val data = data ?: return@onClick
            // 会员直接查看详情
            val info = SPUtil.getInstance().getBbsUserInfo()
            if (info != null && info.isVip) {
                CommunitySearchResultAiDetailFragment.launch(context, data)
            } else {
                // 非会员 跳转到购买页
                VipBuyActivity.startWithPayAndFrom(context, false)
            }
        }
        // Sends taps on the content text to the card's own handler, so they get the same VIP
        // check.
        binding.tvContent.onClick { performClick() }
    }

    /**
     * 对应答案
     */
    @SuppressLint("SetTextI18n")
    fun setData(data: SearchResultAiEntity?) {
        // A hidden card keeps the entity from the previous non-empty call, because data is only
        // assigned in the else branch.
        if (data == null || data.ai_result.isEmpty()) {
            isVisible = false
        } else {
            this.data = data
            isVisible = true
            markwon.setMarkdown(binding.tvContent, data.ai_result)
            binding.tvReference.text = "ai总结${data.ref_count}篇笔记"
            // 提示
            binding.tvAiTips.onClick {
                context.showToast(R.string.ai_msg_tips)
            }

            // 加载 头像列表
            binding.llyAvatar.removeAllViews()
            // The old avatars are cleared just above, so repeated calls do not stack new avatars
            // onto old ones.
            data.ref_info.forEachIndexed { index, element: SearchResultAiEntity.RefInfo ->
                val imageView = CircleImageView(context)
                imageView.setBorderWidth((1).dpToPx())
                imageView.setBorderColor(Color.WHITE)

                ImageLoader.getInstance().loadImage(imageView.context, element.avatar, imageView)

                val layoutParams =
                    LinearLayout.LayoutParams((16).dpToPx(), (16).dpToPx()).apply {
                        // Every avatar after the first overlaps the one before it by 4dp, so three
                        // 16dp avatars span 16 + 12 + 12 = 40dp.
                        setMargins(
                            if (index == 0) 0 else -(4f).dpToPx().toInt(),
                            0,
                            0,
                            0
                        )
                    }
                binding.llyAvatar.addView(imageView, layoutParams)
            }
        }
    }
}
