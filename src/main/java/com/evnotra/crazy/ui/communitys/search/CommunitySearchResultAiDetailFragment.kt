/*
 * Shows an AI search summary in detail: the keyword, the markdown answer, a product list and a
 * list of reference notes with a row of overlapping author avatars. launch puts a
 * SearchResultAiEntity into an intent under EXTRA_DATA_KEY and hands it to
 * CommonActivity.startWithIntent. The lazy entity property reads that extra back from the hosting
 * activity's intent. referenceList and mallList come from that entity and are shared by the init
 * methods and the inner adapters. onViewCreated runs the title, AI, mall and reference setup in
 * that order.
 */
package com.evnotra.crazy.ui.communitys.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.CommunitySearchResultAiDetailActivityBinding
import com.evnotra.crazy.databinding.CommunitySearchResultAiMallItemBinding
import com.evnotra.crazy.databinding.CommunitySearchResultAiReferenceItemBinding
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.communitys.entity.SearchResultAiEntity
import com.evnotra.crazy.ui.communitys.entity.SearchResultAiEntity.MallItem
import com.evnotra.crazy.ui.communitys.entity.SearchResultAiEntity.RefInfo
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.utils.extention.formatOneDecimal
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.evnotra.lib.utilandview.extension.dpToPx
import com.evnotra.lib.utilandview.extension.onClick
import com.evnotra.lib.utilandview.extension.showToast
import de.hdodenhof.circleimageview.CircleImageView
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.Markwon
import markdown.MarkdownExtensionPlugin

class CommunitySearchResultAiDetailFragment :
    BaseViewBindingFragment<CommunitySearchResultAiDetailActivityBinding>() {

    /**
     * Resolved on first access, so the activity must already be attached; the cast throws if the
     * extra is absent or is not a SearchResultAiEntity.
     */
    private val entity by lazy {
        requireActivity().intent.getSerializableExtra(EXTRA_DATA_KEY) as SearchResultAiEntity
    }

    private val referenceList: List<RefInfo> by lazy {
        entity.ref_info
    }

    private val mallList: List<MallItem> by lazy {
        entity.mall_list
    }

    /**
     * Built once on first use with core, extension and table plugins, so markdown tables in
     * ai_result render rather than showing as raw text.
     */
    private val markwon: Markwon by lazy {
        Markwon.builder(requireContext())
            .usePlugins(
                listOf(
                    CorePlugin.create(),
                    MarkdownExtensionPlugin.create(requireContext()),
                    TablePlugin.create(requireContext())
                )
            )
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTitleBar()
        initAiView()
        initMallList()
        initReferenceList()
    }

    @SuppressLint("SetTextI18n")
    private fun initTitleBar() {
        binding.titleBack.tvTitle.text = "AI总结"
        binding.titleBack.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    fun initAiView() {
        binding.tvAiTips.onClick {
            context?.showToast(R.string.ai_msg_tips)
        }
        binding.tvTitle.text = entity.keyword
        // Markdown is parsed and set on tvContent in one call, replacing any earlier text.
        markwon.setMarkdown(binding.tvContent, entity.ai_result)
    }

    fun initMallList() {
        binding.rvMall.adapter = MallAdapter()
        // The adapter is attached even when there are no items; an empty list only hides the view.
        binding.rvMall.isVisible = mallList.isNotEmpty()
    }

    @SuppressLint("SetTextI18n")
    fun initReferenceList() {
        binding.rvReference.adapter = ReferenceAdapter()
        // The count shown comes from ref_count, not from the size of ref_info, so it can differ
        // from the number of rows and avatars drawn.
        binding.tvReferenceCount.text = "ai总结${entity.ref_count}篇笔记"

        // 绘制头像
        binding.llyAvatar.removeAllViews()
        entity.ref_info.forEachIndexed { index, info ->
            val imageView = CircleImageView(context).apply {
                borderWidth = 1.dpToPx
                borderColor = Color.WHITE
            }
            ImageLoader.getInstance().load(
                imageView.context,
                info.avatar,
                imageView
            )
            // Each avatar is 16dp square; every one after the first gets a -4dp left margin so it
            // overlaps the previous one. Three avatars take 16 + 12 + 12 = 40dp.
            binding.llyAvatar.addView(imageView, LinearLayout.LayoutParams(16.dpToPx, 16.dpToPx).apply {
                val margin = if (index == 0) 0 else -4f.dpToPx().toInt()
                setMargins(margin, 0, 0, 0)
            })
        }
    }

    /**
     * Shows one row per reference note; tapping a row opens that note's post detail by its tid.
     */
    @Suppress("unused", "MemberVisibilityCanBePrivate")
    inner class ReferenceAdapter :
        SimpleRecyclerviewAdapter<RefInfo>(context, referenceList) {
        override fun getItemResource(viewType: Int): Int {
            return R.layout.community_search_result_ai_reference_item
        }

        override fun onBindHolder(holder: SimpleRecyclerviewAdapter.CustomViewHolder, position: Int) {
            // Indexes the same list passed to the base adapter, so position and item stay in step.
            val item = referenceList[position]
            CommunitySearchResultAiReferenceItemBinding.bind(holder.itemView).apply {
                tvTitle.text = item.title
                tvContent.text = item.summary
                tvAuthor.text = item.author
                ImageLoader.getInstance().load(context, item.avatar, ivAvatar)
                root.onClick {
                    CommonActivity.openPostDetail(context, item.tid)
                }
            }
        }
    }

    /**
     * Shows one row per product; tapping a row opens the item's link through CommonActivity.
     */
    @Suppress("unused", "MemberVisibilityCanBePrivate")
    inner class MallAdapter : SimpleRecyclerviewAdapter<MallItem>(context, mallList) {
        override fun getItemResource(viewType: Int): Int {
            return R.layout.community_search_result_ai_mall_item
        }

        @SuppressLint("SetTextI18n")
        override fun onBindHolder(holder: SimpleRecyclerviewAdapter.CustomViewHolder, position: Int) {
            val item = mallList[position]
            CommunitySearchResultAiMallItemBinding.bind(holder.itemView).apply {
                tvItemName.text = item.name
                // The price is formatted to one decimal place and prefixed with the yuan sign.
                tvItemPrice.text = "￥${formatOneDecimal(item.price)}"
                ImageLoader.getInstance().load(context, item.img_url, ivPic)
                root.onClick {
                    CommonActivity.openUrl(context, item.link)
                }
            }
        }

    }

    companion object {

        /**
         * The same key is used by launch to write the entity and by the entity property to read
         * it.
         */
        const val EXTRA_DATA_KEY = "extra_data"

        @JvmStatic
        fun launch(context: Context, data: SearchResultAiEntity) {
            val intent = Intent().apply {
                putExtra(EXTRA_DATA_KEY, data)
            }
            CommonActivity.startWithIntent(
                context,
                CommunitySearchResultAiDetailFragment::class.java,
                intent
            )
        }
    }
}
