/*
 * Renders the rows of a post-detail list: the main post and its replies, headers for the reply
 * sections, and a native express ad slot. getItemViewType maps each entity's post_type to one of
 * three view types. That type picks the layout in getItemResource and the binder in onBindHolder,
 * and bindPostItem fans out to the header, content, child-reply, hidden-state and edit-state
 * helpers. Shared fields decide what those binders show: postDetail, loadedPost and lzAuthorId
 * mark the thread author, authorInfoMap supplies per-author extras and must be set before any post
 * row binds, and isCompact switches to the tighter layout. recommendList and pinnedEntity decide
 * where recommended replies are inserted. Menu actions and server calls report back through the
 * listener fields set from outside.
 */
package com.evnotra.crazy.ui.communitys.post.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.GlideApp
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.AdapterPostDetailBinding
import com.evnotra.crazy.databinding.ItemPostDetailReplyHeadBinding
import com.evnotra.crazy.entity.MessageEntity
import com.evnotra.crazy.entity.PostAuthorList
import com.evnotra.crazy.entity.PostDetail
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.LoadingTransformer
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.other.activity.UserInfoActivity
import com.evnotra.crazy.ui.communitys.CommunityPostReportActivity
import com.evnotra.crazy.ui.communitys.WeChatNotifyHelper
import com.evnotra.crazy.ui.dialog.BBSActionDialogFactory
import com.evnotra.crazy.ui.dialog.BBSBottomActionDialogFragment
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.DateFormatUtil
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.ui.openim.askdoc.MediaPlayHelper
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.SplashAdHelper
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.TextSpanUtil
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter
import com.evnotra.lib.utilandview.utils.DensityUtil
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import util.DateUtils
import app.util.ToastUtils

/**
 * The context is cast to FragmentActivity or Activity wherever dialogs, fragment managers or
 * UI-thread callbacks are needed. source is forwarded unchanged to every server call and every
 * screen launched from a row.
 */
class PostDetailAdapter(context: FragmentActivity, list: MutableList<PostDetail.DataEntity>?, private val source: Int) :
    SimpleBaseAdapter<PostDetail.DataEntity>(context, list) {
    /**
     * Receives onSuccess after a server action succeeds, onExpandToggle after the recommended
     * block is expanded or collapsed, and onSortClick from the header's sort label.
     */
    private var itemClickCallbackListener: OnAdapterCallBackListener? = null
    /**
     * When set, its authorid takes precedence for the "(楼主)" marker, its status bit 4 switches the
     * floor label, and its special and fid are preferred over the entity's own values.
     */
    private var postDetail: PostDetail? = null
    /**
     * Fallback thread entity. It is used for the author marker only while postDetail is null, and
     * it also feeds the image adapter and the hide level used by the reply menu.
     */
    private var loadedPost: PostDetail.DataEntity? = null
    /**
     * A non-null value shifts every inserted recommended reply down by one index and moves the
     * collapse/expand footer position from 2 to 3.
     */
    private var pinnedEntity: PostDetail.DataEntity? = null
    private var isCompact = false
    /**
     * Full set of recommended replies. updateRecommendList inserts either all of them or the first
     * three into data.
     */
    private var recommendList: List<PostDetail.DataEntity> = emptyList()
    private var allowSave = false
    /**
     * Non-null once an ad load has been started, which turns every later bindAdView call into a
     * no-op.
     */
    private var nativeAd: NativeExpressAD? = null
    /**
     * The ad view currently shown. It is destroyed before a newly loaded one replaces it.
     */
    private var adView: NativeExpressADView? = null
    /**
     * Zero means unset. A nonzero value marks matching authors with "(楼主)" in reply prefixes and
     * with the ivLz badge.
     */
    private var lzAuthorId = 0
    private var wechatNotifyHelper: WeChatNotifyHelper? = null
    /**
     * Created on the first tap of a voice bar and shared by every row.
     */
    val playHelper: MediaPlayHelper by lazy {
        MediaPlayHelper(context)
    }

    fun setCompactMode(compact: Boolean) {
        isCompact = compact
    }

    fun setRecommendList(recommend: List<PostDetail.DataEntity>) {
        recommendList = recommend
    }

    /**
     * Passed to the entity's per-author getters. bindPostItem dereferences it with !!, so it must
     * be assigned before a post row is bound.
     */
    private var authorInfoMap: Map<Int, PostAuthorList.ListEntity>? = null

    /**
     * Builds one child-reply line as a TextView. With no doctorUrl, message is read as a
     * JSON-encoded string. Otherwise it is read as a JSON list of MessageEntity and only element 0
     * is rendered.
     */
    fun createReplyView(replyData: PostDetail.DataEntity, doctorUrl: String?, doctorName: String?): TextView {
        val textView = View.inflate(context, R.layout.text_post_detail_reply, null) as TextView
        // Returning true consumes the long press on the reply line.
        textView.setOnLongClickListener {
            true
        }
        if (TextUtils.isEmpty(doctorUrl)) {
            var author = replyData.author
            // postDetail decides the marker when present. The loadedPost check below only applies
            // when postDetail is null, so the suffix is added at most once.
            if (postDetail != null && postDetail!!.authorid == replyData.authorid) {
                author = author + "(楼主)"
            }
            if (postDetail == null && loadedPost != null && loadedPost!!.authorid == replyData.authorid) {
                author = author + "(楼主)"
            }
            textView.text = alignText(author, replyData.authorid)
            // LinkMovementMethod is what lets the ClickableSpan on the name receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // A toreply_authorid of 0 means the reply targets no particular user, so no "回复 @name"
            // part is added.
            if (replyData.toreply_authorid != 0) {
                textView.append(" 回复")
                var toreplyAuthor = replyData.toreply_author
                if (postDetail != null && postDetail!!.authorid == replyData.toreply_authorid) {
                    toreplyAuthor = toreplyAuthor + "(楼主)"
                }
                if (postDetail == null && loadedPost != null && loadedPost!!.authorid == replyData.toreply_authorid) {
                    toreplyAuthor = toreplyAuthor + "(楼主)"
                }
                textView.append(alignText("@" + toreplyAuthor, replyData.toreply_authorid))
            }
            // The stored message is a JSON string literal, so Gson unwraps the quotes and escapes
            // into plain text.
            val text = Gson().fromJson<String>(replyData.message, String::class.java)
            textView.append(":  $text ")
            // A nonzero attachment adds a picture icon, drawn by an ImageSpan over a single space
            // character.
            if (replyData.attachment != 0) {
                val ivGoodsMetas = ImageSpan(context,
                    BitmapFactory.decodeResource(context.resources, R.drawable.community_icon_havepic),
                    ImageSpan.ALIGN_BASELINE)
                val imgPlaceHolder = SpannableString(" ")
                imgPlaceHolder.setSpan(ivGoodsMetas, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                textView.append(imgPlaceHolder)
            }
        } else {
            val author = replyData.author
            val authorid = replyData.authorid
            // An authorid of 0 in this branch means the reply came from the doctor, so the name
            // links to doctorUrl instead of a user profile.
            if (authorid != 0) {
                textView.text = alignText(author, authorid)
            } else {
                textView.text = getDoctorString(doctorName ?: "", doctorUrl)
            }
            textView.movementMethod = LinkMovementMethod.getInstance()
            // Only the first message element is shown. Types other than audio, text and img leave
            // nothing after the ":  " separator.
            val messageEntityList = Gson().fromJson<List<MessageEntity>>(replyData.message, object : TypeToken<List<MessageEntity>>() {}.type)
            val messageEntity = messageEntityList[0]
            textView.append(":  ")
            when (messageEntity.type) {
                "audio" -> {
                    val ivGoodsMetas = ImageSpan(context, BitmapFactory.decodeResource(context.resources, R.drawable.common_icon_voice), ImageSpan.ALIGN_BOTTOM)
                    val imgPlaceHolder = SpannableString(" ")
                    imgPlaceHolder.setSpan(ivGoodsMetas, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    textView.append(imgPlaceHolder)
                }
                "text" -> {
                    textView.append(messageEntity.content)
                }
                "img" -> {
                    val ivGoodsMetas = ImageSpan(context,
                        BitmapFactory.decodeResource(context.resources, R.drawable.community_icon_havepic),
                        ImageSpan.ALIGN_BOTTOM
                    )
                    val imgPlaceHolder = SpannableString(" ")
                    imgPlaceHolder.setSpan(ivGoodsMetas, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    textView.append(imgPlaceHolder)
                }
            }
        }
        return textView
    }

    /**
     * Clickable doctor name that opens doctorUrl in CommonActivity.
     */
    fun getDoctorString(doctorName: String, doctorUrl: String?): SpannableString {
        return createClickableText(doctorName) { context -> CommonActivity.openUrl(context, doctorUrl) }
    }

    /**
     * Clickable user name that opens that user's profile with UserInfoActivity.
     */
    private fun alignText(s: String, userId: Int): SpannableString {
        return createClickableText(s) { context -> UserInfoActivity.launch(context, userId) }
    }

    /**
     * Wraps the whole string in one ClickableSpan. The action receives the tapped widget's
     * context, not the adapter's.
     */
    fun createClickableText(s: String, action: (Context) -> Unit): SpannableString {
        val result = SpannableString(s)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                action(widget.context)
            }
        }
        // EXCLUSIVE_EXCLUSIVE keeps text appended later (such as " 回复" or the message) outside the
        // link.
        result.setSpan(clickable, 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }

    /**
     * Layout per view type: 1 for the institution ad row, 2 for the native ad row, anything else
     * for a normal post.
     */
    override fun getItemResource(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.adapter_post_detail_ad
            2 -> R.layout.adapter_post_detail_tx_ad
            else -> R.layout.adapter_post_detail
        }
    }

    /**
     * Maps post_type 1, 2 and 3 to VIEW_TYPE_POST, VIEW_TYPE_AD and VIEW_TYPE_TX_AD; other values
     * keep the base type. For example, post_type 3 gives type 2, which loads
     * adapter_post_detail_tx_ad and is bound by bindAdView.
     */
    override fun getItemViewType(position: Int): Int {
        val type = super.getItemViewType(position)
        val target = getItem(position)
        val viewType = when (target.post_type) {
            1 -> {
                VIEW_TYPE_POST
            }
            2 -> {
                VIEW_TYPE_AD
            }
            3 -> {
                VIEW_TYPE_TX_AD
            }
            else -> {
                type
            }
        }
        return viewType
    }

    /**
     * Must cover every value getItemViewType can return, which means the three VIEW_TYPE
     * constants.
     */
    override fun getViewTypeCount(): Int {
        return 3
    }

    fun getSource(): Int {
        return source
    }

    /**
     * While hidden the adapter reports zero rows but keeps data intact. setHidden notifies so the
     * list redraws either way.
     */
    override fun getCount(): Int {
        return if (isHidden) {
            0
        } else {
            super.getCount()
        }
    }

    fun setAllowSaveFlag(b: Boolean) {
        allowSave = b
    }

    fun bindVipGuide(view: View) {
    }

    private var isHidden = false

    fun setHidden(b: Boolean) {
        isHidden = b
        notifyDataSetChanged()
    }

    private var positionCallback: OnPositionChangedListener? = null
    fun setPositionListener(p: OnPositionChangedListener?) {
        positionCallback = p
    }

    fun setAuthorInfoMap(authorInfoMap: Map<Int, PostAuthorList.ListEntity>) {
        this.authorInfoMap = authorInfoMap
    }

    fun setLzAuthorId(lzAuthorId: Int) {
        this.lzAuthorId = lzAuthorId
    }

    interface OnAdapterCallBackListener {
        fun onExpandToggle()
        fun onSuccess()
        fun onSortClick()
    }

    fun setWeChatNotifyHelper(wechatNotifyHelper: WeChatNotifyHelper) {
        this.wechatNotifyHelper = wechatNotifyHelper
    }

    private var editListener: OnEditClickListener? = null
    fun setItemClickListener(r: OnEditClickListener?) {
        editListener = r
    }

    fun interface OnEditClickListener {
        fun onEditClick(data: PostDetail.DataEntity)
    }

    /**
     * A null callback leaves the current listener in place. This shares editListener with
     * setItemClickListener, so whichever call comes last wins.
     */
    fun setOnEditClickCallback(callback: ((PostDetail.DataEntity) -> Unit)?) {
        if (callback != null) {
            editListener = EditCallbackWrapper(callback)
        }
    }

    private var replyListener: SuccessCallback? = null
    fun setReplySuccessCallback(s: SuccessCallback?) {
        replyListener = s
    }

    /**
     * Same rule as the edit callback: null is ignored, and it overwrites any listener set through
     * setReplySuccessCallback.
     */
    fun setOnReplyClickCallback(callback: ((PostDetail.DataEntity) -> Unit)?) {
        if (callback != null) {
            replyListener = ReplyCallbackWrapper(callback)
        }
    }

    fun interface OnPositionChangedListener {
        fun onPositionChanged(position: Int)
    }

    fun setCallbackListener(onClickAdapterCallBackListener: OnAdapterCallBackListener) {
        itemClickCallbackListener = onClickAdapterCallBackListener
    }

    /**
     * Filters VIP-only ad rows out of the caller's list in place, then hands it to the base
     * two-argument addAll.
     */
    fun addAllFiltered(elements: MutableList<PostDetail.DataEntity>) {
        this.removeAdIfVip(elements)
        addAll(elements, true)
    }

    /**
     * Filters before delegating, so the caller's list is also changed in place.
     */
    override fun addAll(elements: MutableList<PostDetail.DataEntity>) {
        this.removeAdIfVip(elements)
        super.addAll(elements)
    }

    /**
     * For VIP users, removes post_type 2 rows (the VIEW_TYPE_AD rows). post_type 3 native ad rows
     * are kept.
     */
    fun removeAdIfVip(elements: MutableList<PostDetail.DataEntity>) {
        if (SPUtil.isVip()) {
            elements.removeIf { it.post_type == 2 }
        }
    }

    fun setLoadedPost(loadedPost: PostDetail.DataEntity?) {
        this.loadedPost = loadedPost
    }

    fun setPostDetail(postDetail: PostDetail) {
        this.postDetail = postDetail
    }

    /**
     * Removes every current recommended entry from data, then reinserts either the whole list or
     * the first three. The last inserted entry gets footType equal to the inserted count and the
     * rest get 0; bindFoot keys on this. For example, with 5 recommendations and no pinned entity,
     * include=false puts entries 0..2 at indices 0..2, and entry 2 gets footType 3.
     */
    fun updateRecommendList(include: Boolean) {
        data.removeAll(recommendList)
        val recommendSize = if (include) recommendList.size else 3
        for (i in 0 until recommendSize) {
            val entity = recommendList[i]
            entity.isRecommend = true
            entity.footType = if (i == recommendSize - 1) recommendSize else 0
            // With a pinned entity, each recommendation lands one index later.
            val index = if (null != pinnedEntity) i + 1 else i
            data.add(index, entity)
        }
        notifyDataSetChanged()
    }

    /**
     * Server call shown behind a loading dialog. On success it shows a toast, fires onSuccess so
     * the host can reload, and then defers to the observer's default onNext.
     */
    fun setReplyRecommend(replyPid: Int) {
        TServerImpl.setReplyRecommend(context, source, replyPid)
            .compose(LoadingTransformer(context as Activity, null))
            .subscribe(object : DialogErrorObserver<JsonElement>() {
                override fun onNext(jsonElement: JsonElement) {
                    ToastUtils.showToast("设置成功")
                    if (null != itemClickCallbackListener) {
                        itemClickCallbackListener!!.onSuccess()
                    }
                    super.onNext(jsonElement)
                }
            })
    }

    /**
     * Opens the reply action menu for the bound entity. It is attached both to the row and to its
     * main text view.
     */
    inner class EntityClickListener(var entity: PostDetail.DataEntity) : View.OnClickListener {
        override fun onClick(v: View) {
            showPostMenu(entity)
        }
    }

    /**
     * Same flow as setReplyRecommend, but marks the reply as the best answer.
     */
    fun setBestAnswer(replyPid: Int) {
        TServerImpl.setBestAnswer(context, source, replyPid)
            .compose(LoadingTransformer(context as Activity, null))
            .subscribe(object : DialogErrorObserver<JsonElement>() {
                override fun onNext(jsonElement: JsonElement) {
                    ToastUtils.showToast("设为最佳答案成功")
                    if (null != itemClickCallbackListener) {
                        itemClickCallbackListener!!.onSuccess()
                    }
                    super.onNext(jsonElement)
                }
            })
    }

    fun setPinnedEntity(pinned: PostDetail.DataEntity?) {
        pinnedEntity = pinned
    }

    /**
     * Loads at most one native ad per adapter. It bails out when a load has started, when config
     * or the slot id is missing or 0, or when the container already holds a view. The height is
     * screen width / 1.2, so a 1080 px screen gives 900 px, converted to dp.
     */
    fun bindAdView(holder: SimpleBaseAdapter.ViewHolder) {
        if (nativeAd != null) {
            return
        }
        val rlContainer = holder.getView(R.id.rl_ad) as RelativeLayout
        val height = (DensityUtil.getScreenWidth() / 1.2).toInt()
        val mConfigEntry = CrazyApplication.getInstance().getCrazyConfig() ?: return
        val entry = mConfigEntry.ssp_gdt_ad
        if (entry == null || entry.android_bbs_thread_3 == 0L || rlContainer.getChildAt(0) != null) {
            return
        }
        // The ad creation and load are run through SplashAdHelper.runAdTask rather than directly
        // in the bind call.
        SplashAdHelper.runAdTask {
            nativeAd = NativeExpressAD(context, ADSize(-1, DensityUtil.px2dip(height)), "" + entry.android_bbs_thread_3, object : NativeExpressAD.NativeExpressADListener {
                override fun onADLoaded(list: MutableList<NativeExpressADView>?) {
                    // An empty or null result leaves the container as it is.
                    if (list.isNullOrEmpty()) {
                        return
                    }
                    // Any earlier ad view is destroyed before the first of the new list is shown
                    // and rendered.
                    adView?.destroy()
                    adView = list[0]
                    rlContainer.removeAllViews()
                    rlContainer.addView(adView)
                    adView?.render()
                }

                override fun onRenderFail(p0: NativeExpressADView?) {}
                override fun onRenderSuccess(p0: NativeExpressADView?) {}
                override fun onADExposure(p0: NativeExpressADView?) {}
                override fun onADClicked(p0: NativeExpressADView?) {}
                // Closing the ad only empties the container. nativeAd stays set, so later binds do
                // not load another one.
                override fun onADClosed(p0: NativeExpressADView?) {
                    rlContainer.removeAllViews()
                }

                override fun onADLeftApplication(p0: NativeExpressADView?) {}
                override fun onNoAD(adError: AdError?) {}
            })
            // Videos autoplay muted, durations are bounded to 5..60, and a single ad is requested.
            nativeAd?.setVideoOption(
                VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true)
                    .build()
            )
            nativeAd?.setMaxVideoDuration(60)
            nativeAd?.setMinVideoDuration(5)
            nativeAd?.loadAD(1)
        }
    }

    /**
     * Appends "回复@name:  " only for replies aimed at a user. The "(楼主)" marker here depends on
     * lzAuthorId alone, not on postDetail.
     */
    fun appendReplyPrefix(d: PostDetail.DataEntity, tvComment: TextView) {
        tvComment.setOnLongClickListener {
            true
        }
        tvComment.movementMethod = LinkMovementMethod.getInstance()
        if (d.toreply_authorid != 0) {
            tvComment.append("回复")
            tvComment.append(alignText("@" + (if (lzAuthorId != 0 && lzAuthorId == d.toreply_authorid) d.toreply_author + "(楼主)" else d.toreply_author), d.toreply_authorid))
            tvComment.append(":  ")
        }
    }

    private var isHideSort = false

    fun setHideSort(hideSort: Boolean) {
        isHideSort = hideSort
    }

    /**
     * Every visibility and label is reset first because rows are recycled. headType 0 hides the
     * header, 1..3 pick the sort label, and 4 and 5 retitle it and make the sort label INVISIBLE
     * so it keeps its space. Other values keep the defaults. isHideSort is applied last and
     * overrides all of these with GONE.
     */
    fun bindReplyHeader(d: PostDetail.DataEntity, holder: ItemPostDetailReplyHeadBinding) {
        holder.llHead.visibility = View.VISIBLE
        holder.tvSort.visibility = View.VISIBLE
        holder.tvReplyType.text = "评论"
        when (d.headType) {
            0 -> holder.llHead.visibility = View.GONE
            1 -> holder.tvSort.text = "默认排序"
            2 -> holder.tvSort.text = "最新评论"
            3 -> holder.tvSort.text = "最多点赞"
            4 -> {
                holder.tvReplyType.text = "推荐评论"
                holder.tvSort.visibility = View.INVISIBLE
            }
            5 -> {
                holder.tvReplyType.text = "悬赏-最佳评论"
                holder.tvSort.visibility = View.INVISIBLE
            }
        }
        if (isHideSort) {
            holder.tvSort.visibility = View.GONE
        }
        holder.tvSort.setOnClickListener { v: View? ->
            itemClickCallbackListener?.onSortClick()
        }
        // Compact mode narrows the divider to 16dp margins, hides the side and top decorations,
        // and blanks the title.
        if (isCompact) {
            val params = holder.vLine.layoutParams as LinearLayout.LayoutParams
            params.leftMargin = DensityUtil.dip2px(16f)
            params.rightMargin = DensityUtil.dip2px(16f)
            holder.vLine.invalidate()
            holder.vLeft.visibility = View.GONE
            holder.vTop.visibility = View.GONE
            holder.tvReplyType.text = ""
        }
    }

    @SuppressLint("DefaultLocale")
    fun bindPostHeader(d: PostDetail.DataEntity, position: Int, holder: AdapterPostDetailBinding) {
        bindReplyHeader(d, holder.lPostDetailReplyHead)
        bindFoot(d, position, holder)
    }

    /**
     * The "more" footer appears only on the recommended entry with a nonzero footType. expMode is
     * the row position of that entry in collapsed form: 2, or 3 with a pinned entity. For example,
     * with no pinned entity and 8 recommendations, the footer at position 2 reads "加载全部 8 条" and
     * expands; at position 7 it reads "收起全部 8 条" and collapses.
     */
    fun bindFoot(d: PostDetail.DataEntity, position: Int, holder: AdapterPostDetailBinding) {
        holder.lPostDetailFoot.llFooterMore.visibility = View.GONE
        if (d.isRecommend && d.footType != 0) {
            holder.lPostDetailFoot.llFooterMore.visibility = View.VISIBLE
            val expMode = if (null != pinnedEntity) 3 else 2
            holder.lPostDetailFoot.tvFooterMore.text = if (position == expMode) String.format("加载全部 %d 条", recommendList.size) else String.format("收起全部 %d 条", recommendList.size)
            val arrowRes = if (position == expMode) R.drawable.common_btn_arrow_bottombk else R.drawable.common_btn_arrow_topbk
            holder.lPostDetailFoot.tvFooterMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowRes, 0)
            holder.lPostDetailFoot.llFooterMore.setOnClickListener { v: View? ->
                updateRecommendList(position == expMode)
                itemClickCallbackListener?.onExpandToggle()
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", if (position == expMode) "推荐回复-加载全部" else "推荐回复-收起全部")
            }
        }
        // The all-replies footer shows only in compact mode, on the first row, for a child post.
        // Tapping it opens the parent post.
        holder.lPostDetailFootAllReply.llFooterAllReply.visibility = if (isCompact && position == 0 && d.parent_pid != 0) View.VISIBLE else View.GONE
        holder.lPostDetailFootAllReply.llFooterAllReply.setOnClickListener { v: View? ->
            CommonActivity.openPostDetailFromSource(context, source, d.parent_pid, false, false)
        }
    }

    /**
     * Walks the message entities in order. Images are collected for a 3-column grid, url entries
     * become button or underlined-link rows, text pieces are concatenated, an audio entry shows
     * the voice bar (the last one wins), and a quote fills the quote block. The entity's views are
     * cleared first because the row may be recycled.
     */
    fun setMainContent(view: View, d: PostDetail.DataEntity, holder: AdapterPostDetailBinding) {
        val clickListener = EntityClickListener(d)
        view.setOnClickListener(clickListener)
        val messageEntityList = parseMessageList(d.message)
        val contentList = ArrayList<String>()
        holder.llPostMain.removeAllViews()
        holder.tvQuote.visibility = View.GONE
        holder.rlQuote.visibility = View.GONE
        holder.rlPostVoice.visibility = View.GONE
        // Text parts are joined with no separator and rendered as one view.
        var postContent = ""
        for (messageEntity in messageEntityList) {
            when (messageEntity.type) {
                "img" -> contentList.add(messageEntity.content)
                "url" ->
                    if (messageEntity.isBtn) {
                        val layout = LayoutInflater.from(context).inflate(R.layout.items_post_textview_btnstyle, holder.llPostMain, false) as TextView
                        layout.text = if (TextUtils.isEmpty(messageEntity.btn_content)) "点击" else messageEntity.btn_content
                        layout.setOnClickListener(
                            View.OnClickListener {
                                CommonActivity.openUrl(context, messageEntity.url)
                                AnalyticsEvents.reportEvent("社区V4", "帖子详情", "活动链接-按钮")
                            }
                        )
                        holder.llPostMain.addView(layout)
                    } else {
                        val aimageView = LayoutInflater.from(context).inflate(R.layout.items_post_textview, holder.llPostMain, false) as TextView
                        appendLinkText(aimageView, messageEntity.content, messageEntity.url)
                        holder.llPostMain.addView(aimageView)
                    }
                "text" -> postContent += messageEntity.content
                "audio" -> {
                    holder.rlPostVoice.visibility = View.VISIBLE
                    // The voice icon's drawable must be an AnimationDrawable, or the cast fails on
                    // tap.
                    holder.rlPostVoice.setOnClickListener { v: View? -> playHelper.play(messageEntity.content, holder.ivPostVoiceAnim.drawable as AnimationDrawable) }
                }
                "quote" -> {
                    val quoteContent = messageEntity.content
                    // The author name, wrapped in a colored font tag, and the formatted quote
                    // content are joined and parsed together with Html.fromHtml.
                    holder.tvQuote.text = Html.fromHtml(String.format("<font color = '#507dae'>@%s</font>:  ", messageEntity.author) + TextSpanUtil.formatContent(quoteContent, context))
                    holder.tvQuote.movementMethod = LinkMovementMethod.getInstance()
                    // An empty listener makes the quote consume taps, so they do not reach the
                    // row's menu listener.
                    holder.tvQuote.setOnClickListener { v: View? -> }
                    holder.tvQuote.visibility = if (d.hasHiddened()) View.GONE else View.VISIBLE
                    holder.rlQuote.visibility = if (d.hasHiddened()) View.GONE else View.VISIBLE
                }
            }
        }
        if (!TextUtils.isEmpty(postContent)) {
            // The text view is inserted at index 0 so it sits above any link rows added during the
            // loop.
            val aimageView = LayoutInflater.from(context).inflate(R.layout.item_post_detail_post_main_text, holder.llPostMain, false) as TextView
            aimageView.setOnLongClickListener { true }
            appendReplyPrefix(d, aimageView)
            aimageView.append(TextSpanUtil.formatContent(trimText(postContent).toString(), context))
            aimageView.setOnClickListener(clickListener)
            holder.llPostMain.addView(aimageView, 0)
        } else {
            holder.llPostMain.visibility = View.GONE
        }
        if (contentList.isEmpty()) {
            // Detaching the adapter and layout manager stops a recycled row from showing a
            // previous entity's pictures.
            holder.rvPic.swapAdapter(null, false)
            holder.rvPic.layoutManager = null
            holder.rvPic.visibility = View.GONE
        } else {
            holder.rvPic.visibility = View.VISIBLE
            // Scrolling is disabled in both directions and auto-measure is on, so the grid sizes
            // to its content inside the scrolling list.
            val layoutManager: RecyclerView.LayoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            layoutManager.isAutoMeasureEnabled = true
            holder.rvPic.layoutManager = layoutManager
            val postImageAdapter = PostImageAdapter(context, contentList, source, loadedPost)
            postImageAdapter.setAllowSave(allowSave)
            holder.rvPic.swapAdapter(postImageAdapter, true)
        }
        // Saved for the "复制内容" menu action, which copies exactly this joined text.
        d.mainText = postContent
        holder.ivComment.setOnClickListener { v: View? ->
            if (replyListener != null) {
                replyListener!!.onReply(d)
            }
        }
    }

    /**
     * Hidden in compact mode or with no children. For doctor asks, child_posts is overwritten with
     * the list size and at most two lines are drawn; other posts draw the whole childlist. A "共 N
     * 条回复" line follows when child_posts > 2. For example, a doctor ask with 4 children shows two
     * lines plus "共 4 条回复". Every line opens the full detail of d.pid.
     */
    @SuppressLint("DefaultLocale")
    fun bindChildReplies(d: PostDetail.DataEntity, holder: AdapterPostDetailBinding) {
        val replyList = d.childlist
        if (replyList == null || replyList.isEmpty() || isCompact) {
            holder.llReply.visibility = View.GONE
        } else {
            holder.llReply.visibility = View.VISIBLE
            holder.llReply.removeAllViews()
            val onClickListener = View.OnClickListener { v: View? ->
                CommonActivity.openPostDetailFull(context, source, d.pid, false, true, false, false, false, d.questionId, 0)
            }
            if (d.isDoctorAsk) {
                d.child_posts = replyList.size
            }
            for (i in replyList.indices) {
                if (d.isDoctorAsk && 2 == i) {
                    break
                }
                val replyData = replyList[i]
                val textView = createReplyView(replyData, d.doctorUrl, d.doctorName)
                textView.setOnClickListener(onClickListener)
                holder.llReply.addView(textView)
            }
            if (d.child_posts > 2) {
                val textView = View.inflate(context, R.layout.text_post_detail_reply, null) as TextView
                textView.text = String.format("共 %d 条回复", d.child_posts)
                textView.setTextColor(Color.parseColor("#507dae"))
                textView.setOnClickListener(onClickListener)
                holder.llReply.addView(textView)
            }
            holder.llReply.setOnClickListener(onClickListener)
        }
    }

    /**
     * INCLUSIVE_EXCLUSIVE lets the link span grow if text is inserted at its start, but not at its
     * end.
     */
    fun appendLinkText(tvComment: TextView, s: String, url: String?) {
        val l = s.length
        val linkText = SpannableString(s)
        linkText.setSpan(LinkSpan(url), 0, l, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvComment.append(linkText)
        tvComment.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The mood badge shows only on top-level posts (parent_pid <= 0) with non-empty meme_info.
     */
    fun bindMood(holder: AdapterPostDetailBinding, d: PostDetail.DataEntity) {
        val isReply = d.parent_pid > 0
        val memeInfo = d.meme_info
        if (!isReply && null != memeInfo && !memeInfo.isEmpty()) {
            holder.llMood.visibility = View.VISIBLE
            GlideApp.with(context).load(memeInfo.img_url).into(holder.ivMood)
            holder.tvMood.text = memeInfo.name
            return
        }
        holder.llMood.visibility = View.GONE
    }

    /**
     * The WeChat reply-notice switch is shown only to the current user on their own top-level
     * post.
     */
    fun bindWechatNotify(holder: AdapterPostDetailBinding, position: Int, d: PostDetail.DataEntity) {
        val isLz = d.authorid == SPUtil.getInstance().getUserId()
        val isSubset = d.parent_pid > 0
        val needShow = isLz && !isSubset
        holder.llReplyWechat.root.visibility = if (needShow) View.VISIBLE else View.GONE
        if (wechatNotifyHelper == null || !needShow) {
            return
        }
        val swcNotify = holder.llReplyWechat.swcNotify
        // The old listener is cleared before the stored state is restored, so restoring a recycled
        // switch does not fire the previous row's handler.
        swcNotify.setOnCheckedChangeListener(null)
        swcNotify.isChecked = d.isWechatReplyNoticeOn
        wechatNotifyHelper?.bindSwitch(position, d.pid, swcNotify, "ReplyRemind")
    }

    /**
     * Binds a full post or reply row. Order matters: the hidden-state block runs after the content
     * binders, bindEditState runs after it so it can hide like and comment on the user's own post,
     * and the doctor-ask block runs later still.
     */
    @SuppressLint("SetTextI18n", "DefaultLocale")
    fun bindPostItem(view: View, d: PostDetail.DataEntity, position: Int) {
        val holder = AdapterPostDetailBinding.bind(view)
        // A non-null ai_references marks an AI reply. That shows the official badge and
        // references, and fixes the level and location labels.
        val isAiReply = d.ai_references != null
        val aiVisibility = if (isAiReply) View.VISIBLE else View.GONE
        holder.ivVOfficial.visibility = aiVisibility
        holder.aiReferenceView.visibility = aiVisibility
        holder.aiReferenceView.setData(d.ai_references)
        if (isCompact && position != 0) {
            view.setBackgroundColor(Color.parseColor("#fafafa"))
        } else {
            view.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        // The divider spans the full width on the compact first row. Otherwise it is inset 64dp on
        // the left and 16dp on the right.
        val params = holder.vBottomLine.layoutParams as LinearLayout.LayoutParams
        if (isCompact && position == 0) {
            params.leftMargin = 0
            params.rightMargin = 0
        } else {
            params.leftMargin = DensityUtil.dip2px(64f)
            params.rightMargin = DensityUtil.dip2px(16f)
        }
        bindPostHeader(d, position, holder)
        // The author badge shows when the author matches postDetail, or else when they match a
        // nonzero lzAuthorId.
        if (null != postDetail && d.authorid == postDetail!!.authorid) {
            holder.ivLz.visibility = View.VISIBLE
        } else {
            holder.ivLz.visibility = View.GONE
            if (lzAuthorId != 0 && lzAuthorId == d.authorid) {
                holder.ivLz.visibility = View.VISIBLE
            }
        }
        ImageLoader.getInstance().displayAvatar(context, d.avatar, holder.ivHead)
        // Opens the author's profile. For authorid 0 it opens doctorUrl if there is one and
        // otherwise does nothing.
        val gotoUserSpace = View.OnClickListener {
            if (d.getIs_institution(authorInfoMap) == 1) {
                AnalyticsEvents.onEventBBSV4("点击机构号头像")
            }
            if (d.authorid != 0) {
                UserInfoActivity.launch(context, d.authorid)
            } else {
                if (!TextUtils.isEmpty(d.doctorUrl)) {
                    CommonActivity.openUrl(context, d.doctorUrl)
                }
            }
        }
        holder.ivHead.setOnClickListener(gotoUserSpace)
        holder.ivVipBg.visibility = if (d.isVipRight) View.VISIBLE else View.INVISIBLE
        holder.ivCrown.visibility = if (d.isVipRight) View.VISIBLE else View.INVISIBLE
        if (d.isVipRight) {
            val configEntry = CrazyApplication.getInstance().getCrazyConfig()
            val avatarAura = configEntry?.avatarAura ?: ""
            if (!TextUtils.isEmpty(avatarAura)) {
                GlideApp.with(context).load(avatarAura).into(holder.ivVipBg)
            }
            val littleCrown = configEntry?.littleCrown ?: ""
            if (!TextUtils.isEmpty(littleCrown)) {
                GlideApp.with(context).load(littleCrown).into(holder.ivCrown)
            }
        }
        holder.tvName.setOnClickListener(gotoUserSpace)
        if (d.authorid == 0) {
            if (!TextUtils.isEmpty(d.doctorName)) {
                holder.tvName.text = d.doctorName
            } else {
                holder.tvName.text = d.author
            }
        } else {
            holder.tvName.text = d.author
        }
        holder.tvName.setTextColor(Color.parseColor(if (d.isVipRight) "#C19B5D" else "#333333"))
        // Bit 4 of the status switches the floor label to "N楼" with no background. For example,
        // status 6 (binary 110) gives 6 and 4 = 4, so it applies.
        if (null != postDetail && 4 == (postDetail!!.status and 4)) {
            holder.tvFloor.text = d.floor.toString() + "楼"
            holder.tvFloor.background = null
        }
        // The floor label is hidden for floor 0 and for reward floors, which show their own label.
        // It is forced visible when no postDetail is set.
        holder.tvFloor.visibility = if (d.floor != 0 && d.rewardfloor != 1) View.VISIBLE else View.GONE
        holder.tvRewardFloor.visibility = if (d.rewardfloor == 1) View.VISIBLE else View.GONE
        if (null == postDetail) {
            holder.tvFloor.visibility = View.VISIBLE
        }
        setMainContent(view, d, holder)
        bindChildReplies(d, holder)
        val listEntity = d.getListEntity(authorInfoMap!!)
        // Level text priority: the fixed AI label, then the institution slogan, then "管理员" for
        // admins, then the computed level label.
        if (isAiReply) {
            holder.tvLevel.text = "晨光社区创始人·官方认证"
        } else if (d.getIs_institution(authorInfoMap) == 1) {
            holder.tvLevel.text = d.getInstitution_slogan(authorInfoMap)
        } else {
            holder.tvLevel.text = if (d.getIs_admin(authorInfoMap) == 1) "管理员" else getAdminLevelLabel(d, authorInfoMap!!)
        }
        // The location label comes from a fixed text for AI replies. Otherwise a null location
        // gives no label, an empty one falls back to the author's listed location, and any other
        // value is used as is.
        var locationText: String? = null
        if (isAiReply) {
            locationText = "AI生成"
        } else {
            val location = d.location
            if (location != null) {
                locationText = if (location.isEmpty()) listEntity?.location else location
            }
        }
        holder.tvTime.text = formatFromLabel(DateFormatUtil.formatRelativeTime(d.timestamp), locationText)
        // A val snapshot of locationText for the long-press lambda to capture.
        val fisLocationText = locationText
        holder.tvTime.setOnLongClickListener { v: View ->
            AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "时间切换")
            // Long-press flips d.isTimeFlag, which is stored on the entity, and rebuilds the label
            // from the absolute or relative time.
            if (!d.isTimeFlag) {
                (v as TextView).text = formatFromLabel(DateFormatUtil.formatDateTime(DateUtils.timestamp2DateTime(d.timestamp.toLong())), fisLocationText)
                d.isTimeFlag = true
            } else {
                (v as TextView).text = formatFromLabel(DateFormatUtil.formatRelativeTime(d.timestamp), fisLocationText)
                d.isTimeFlag = false
            }
            true
        }
        if (listEntity != null && listEntity.department != null && listEntity.department.iconImg != null) {
            GlideApp.with(holder.ivAuth).load(listEntity.department.iconImg).into(holder.ivAuth)
            holder.ivAuth.visibility = View.VISIBLE
        } else {
            holder.ivAuth.visibility = View.GONE
        }
        showMedals(d.getMedal(authorInfoMap), holder.llMedalContainer, context)
        // The like button is disabled once the user has liked. A tap is refused with a toast when
        // the other user has blocked this one.
        holder.ivLike.isEnabled = !d.isMy_useful
        holder.ivLike.setOnClickListener { v: View ->
            if (d.isBlackByOther) {
                ToastUtils.showToast("已被对方拉黑，无法执行操作")
                return@setOnClickListener
            }
            onLike(d, view)
        }
        holder.tvLikeNum.setTextColor(Color.parseColor(if (d.isMy_useful) "#ff668a" else "#999999"))
        holder.tvLikeNum.text = d.useful.toString()
        //<editor-fold desc="设置隐藏">
        holder.tvHideStatus.visibility = if (d.authorid != SPUtil.getInstance().getUserId() && d.hasHiddened() && getHideLevel(d) >= 2) View.VISIBLE else View.GONE
        // Cleared before appending because recycled rows keep their previous text.
        holder.tvHideTip.text = ""
        appendReplyPrefix(d, holder.tvHideTip)
        holder.tvHideTip.append("该内容已设置为私密，对ta人不可见。")
        holder.tvHideTip.visibility = if (d.hasHiddened() && getHideLevel(d) <= 1) View.VISIBLE else View.GONE
        holder.ivLike.visibility = if (d.hasHiddened()) View.GONE else View.VISIBLE
        holder.tvLikeNum.visibility = if (!d.hasHiddened() && d.useful != 0) View.VISIBLE else View.GONE
        holder.ivComment.visibility = if (d.hasHiddened()) View.GONE else View.VISIBLE
        holder.llPostMain.visibility = if (d.hasHiddened() && getHideLevel(d) <= 1) View.GONE else View.VISIBLE
        holder.rvPic.visibility = if (d.hasHiddened() && getHideLevel(d) == 0) View.GONE else View.VISIBLE
        //</editor-fold>
        bindEditState(d, holder)
        // The non-compact rows and every compact row after the first hide the rl_ad container.
        if (isCompact && position == 0) {
            bindVipGuide(view)
        } else {
            view.findViewById<View>(R.id.rl_ad).visibility = View.GONE
        }
        // Doctor-ask rows never show likes. When posted by the doctor (authorid 0), the level line
        // shows the entity title.
        if (d.isDoctorAsk) {
            if (d.authorid == 0) {
                holder.tvLevel.text = d.title
            }
            holder.ivLike.visibility = View.GONE
            holder.tvLikeNum.visibility = View.GONE
        }
        // The second argument is the adapter's source value.
        bindWechatNotify(holder, source, d)
        bindMood(holder, d)
    }

    // Only the location label is shown; the time argument is not used.
    private fun formatFromLabel(time: String, location: String?): String {
        return if (!location.isNullOrEmpty()) String.format("来自%s", location) else ""
    }

    inner class LinkSpan(val url: String?) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (!TextUtils.isEmpty(url)) {
                CommonActivity.openUrl(context, url)
                AnalyticsEvents.reportEvent("社区V4", "帖子详情", "活动链接-下划线")
            }
        }
    }

    /**
     * Dispatches by view type: post rows go to bindPostItem, post_type 2 rows to the institution
     * ad binder, and post_type 3 rows to the native ad loader.
     */
    override fun onBindHolder(holder: SimpleBaseAdapter.ViewHolder, position: Int) {
        val d = data[position]
        when (getItemViewType(position)) {
            VIEW_TYPE_POST -> bindPostItem(holder.itemView, d, position)
            VIEW_TYPE_AD -> bindReplyHeaderHolder(holder, d)
            VIEW_TYPE_TX_AD -> bindAdView(holder)
            else -> bindPostItem(holder.itemView, d, position)
        }
    }

    /**
     * Binds an institution ad row: the shared reply header, the slogan and medals (or "管理员"), a
     * banner image, and the name and avatar. Tapping the row opens d.link.
     */
    @SuppressLint("SetTextI18n")
    fun bindReplyHeaderHolder(holder: SimpleBaseAdapter.ViewHolder, d: PostDetail.DataEntity) {
        val head = ItemPostDetailReplyHeadBinding.bind(holder.getView(R.id.lPostDetailReplyHead))
        bindReplyHeader(d, head)
        if (isCompact) {
            holder.itemView.setBackgroundColor(Color.parseColor("#fafafa"))
        }
        if (d.getIs_institution(authorInfoMap) == 1) {
            holder.getTextView(R.id.tv_level).text = d.getInstitution_slogan(authorInfoMap)
            holder.getView(R.id.ll_medal_container).visibility = View.VISIBLE
            val medalList = d.getMedal(authorInfoMap)
            showMedals(medalList, holder.getView(R.id.ll_medal_container) as LinearLayout, context)
        } else {
            holder.getTextView(R.id.tv_level).text = "管理员"
            holder.getView(R.id.ll_medal_container).visibility = View.GONE
        }
        holder.itemView.setOnClickListener(View.OnClickListener { v: View? ->
            if (d.getIs_institution(authorInfoMap) == 1) {
                AnalyticsEvents.onEventBBSV4("点击机构号广告")
            }
            CommonActivity.openUrl(context, d.link)
        })
        val ivAd = holder.getImageView(R.id.iv_ad)
        ImageLoader.getInstance().displayImage(context, d.image_url, ivAd, R.drawable.home_img_entrancedefault)
        val gotoUserSpace = View.OnClickListener { v ->
            if (d.getIs_institution(authorInfoMap) == 1) {
                AnalyticsEvents.onEventBBSV4("点击机构号头像")
            }
            if (d.authorid != 0) {
                UserInfoActivity.launch(context, d.authorid)
            } else {
                if (!TextUtils.isEmpty(d.doctorUrl)) {
                    CommonActivity.openUrl(context, d.doctorUrl)
                }
            }
        }
        val tvName = holder.getTextView(R.id.tv_name)
        holder.getImageView(R.id.iv_head).setOnClickListener(gotoUserSpace)
        tvName.setOnClickListener(gotoUserSpace)
        ImageLoader.getInstance().displayAvatar(context, d.avatar, holder.getImageView(R.id.iv_head))
        if (d.authorid == 0) {
            if (!TextUtils.isEmpty(d.doctorName)) {
                tvName.text = d.doctorName
            } else {
                tvName.text = d.author
            }
        } else {
            tvName.text = d.author
        }
        holder.getTextView(R.id.tv_content).text = d.content
        // Empty content collapses the content line instead of leaving a blank gap.
        holder.getTextView(R.id.tv_content).visibility = if (TextUtils.isEmpty(d.content)) View.GONE else View.VISIBLE
    }

    /**
     * On the user's own entries, the like, like-count, comment and hide-status views are hidden.
     * Edit is offered unless the entry is hidden or a doctor ask. The click listener is rebound
     * each time so it targets the current entity.
     */
    fun bindEditState(d: PostDetail.DataEntity, holder: AdapterPostDetailBinding) {
        if (d.authorid == SPUtil.getInstance().getUserId()) {
            holder.tvEdit.setOnClickListener { v ->
                editListener?.onEditClick(d)
            }
            holder.tvLikeNum.visibility = View.GONE
            holder.ivComment.visibility = View.GONE
            holder.ivLike.visibility = View.GONE
            holder.tvHideStatus.visibility = View.GONE
            if (d.hasHiddened()) {
                holder.tvEdit.visibility = View.GONE
            } else {
                holder.tvEdit.visibility = View.VISIBLE
            }
            if (d.isDoctorAsk) {
                holder.tvEdit.visibility = View.GONE
            }
        } else {
            holder.tvEdit.visibility = View.GONE
        }
    }

    /**
     * Prefers the thread's special over the entity's. On completion it runs on the UI thread. With
     * no view (called from the menu), it refreshes everything; otherwise it patches only this
     * row's count, color and enabled state and plays the like animation.
     */
    fun onLike(entity: PostDetail.DataEntity, view: View?) {
        AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点赞")
        val special = postDetail?.special ?: entity.special
        likePost(context as FragmentActivity, source, special, entity, object : CompleteCallback {
            override fun onComplete() {
                (context as Activity).runOnUiThread {
                    if (view == null) {
                        notifyDataSetChanged()
                        return@runOnUiThread
                    }
                    val tvLikeNum = view.findViewById<TextView>(R.id.tv_like_num)
                    val ivLike = view.findViewById<ImageView>(R.id.iv_like)
                    // Shows entity.useful as it stands when the completion runs.
                    tvLikeNum.text = entity.useful.toString()
                    tvLikeNum.setTextColor(Color.parseColor("#ff668a"))
                    tvLikeNum.visibility = View.VISIBLE
                    ivLike.isEnabled = false
                    playLikeAnimation(ivLike)
                }
            }
        })
    }

    /**
     * Doctor asks get no menu. Ownership, follow state, blacklist, hidden state, compact mode and
     * special == 3 decide which actions the dialog offers. The hide level comes from loadedPost,
     * not from the tapped entity.
     */
    fun showPostMenu(d: PostDetail.DataEntity) {
        if (d.isDoctorAsk) {
            return
        }
        AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点击回复呼出菜单")
        val isMine = d.authorid == SPUtil.getInstance().getUserId()
        val special = postDetail?.special ?: loadedPost?.special ?: 0
        val activity = context as FragmentActivity
        val hideLevel = getHideLevel(loadedPost)
        val isFollow = d.getIs_follow(authorInfoMap) == 1
        BBSActionDialogFactory.showReplyMenu(activity.supportFragmentManager, hideLevel, isMine, isFollow, special == 3, isCompact, d.isBlack, d.hasHiddened()) { dialog, actionSheet, clickData -> onReplyMenuItemClick(d, dialog, actionSheet, clickData) }
    }

    /**
     * Dispatches on the action's label text, so these strings must match the labels the dialog
     * factory produces exactly. An unmatched label does nothing, and the dialog is dismissed after
     * every choice.
     */
    private fun onReplyMenuItemClick(d: PostDetail.DataEntity, dialog: DialogFragment?, actionSheet: View?, action: BBSBottomActionDialogFragment.ActionItem) {
        when (action.txt) {
            "举报" -> {
                if (isCompact) {
                    AnalyticsEvents.onEventPostReply("举报")
                } else {
                    AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点击回复-举报")
                }
                // The forum id is taken from postDetail when available, otherwise from the reply
                // itself.
                CommunityPostReportActivity.launch(context, source, postDetail?.fid ?: d.fid, d.pid)
            }
            "删除" -> {
                showDeleteDialog(context, "post", source, d.pid) { itemClickCallbackListener?.onSuccess() }
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点击回复-删除")
            }
            "回复" -> {
                if (replyListener != null) {
                    replyListener!!.onReply(d)
                }
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点击回复-回复")
            }
            "点赞" -> {
                // Passing a null view makes onLike refresh the whole list instead of patching one
                // row.
                onLike(d, null)
            }
            "编辑" -> {
                editPost(context, d, source, false)
            }
            "关注TA" -> {
                followAuthor(context, "" + d.authorid) { notifyDataSetChanged() }
                if (isCompact) {
                    AnalyticsEvents.onEventPostReply("关注ta")
                } else {
                    AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点击回复-关注TA")
                }
            }
            "复制内容" -> {
                // Copies mainText, which is empty until setMainContent has bound this entity.
                copyToClipboard(d.mainText)
                if (isCompact) {
                    AnalyticsEvents.onEventPostReply("原帖")
                } else {
                    AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点击回复-复制内容")
                }
            }
            "拉黑此人", "解除拉黑" -> {
                blacklistUser(context as FragmentActivity, d)
            }
            "设为公开", "设为私密" -> {
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", if (d.hasHiddened()) "取消隐藏回复" else "隐藏回复")
                // Requests the opposite of the entry's current hidden state.
                setPostHidden(context as Activity, source, d.pid, !d.hasHiddened())
            }
            "设为推荐" -> {
                setReplyRecommend(d.pid)
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点击回复-设为推荐回复")
            }
            "设为最佳" -> {
                setBestAnswer(d.pid)
            }
        }
        dialog?.dismiss()
    }

    /**
     * Adapts a Kotlin lambda to OnEditClickListener for setOnEditClickCallback.
     */
    private class EditCallbackWrapper(
        val callback: ((PostDetail.DataEntity) -> Unit)
    ) : OnEditClickListener {
        override fun onEditClick(data: PostDetail.DataEntity) {
            callback.invoke(data)
        }
    }

    /**
     * Adapts a Kotlin lambda to SuccessCallback for setOnReplyClickCallback.
     */
    private class ReplyCallbackWrapper(
        val callback: ((PostDetail.DataEntity) -> Unit)
    ) : SuccessCallback {
        override fun onReply(data: PostDetail.DataEntity) {
            callback.invoke(data)
        }
    }

    /**
     * Receives the entity the user wants to reply to, from the comment icon or from the menu's
     * reply action.
     */
    interface SuccessCallback {
        fun onReply(data: PostDetail.DataEntity)
    }

    /**
     * The values must stay within getViewTypeCount's 3 and agree with the 1 and 2 cases in
     * getItemResource.
     */
    companion object {
        const val VIEW_TYPE_TX_AD = 2
        const val VIEW_TYPE_AD = 1
        const val VIEW_TYPE_POST = 0
    }
}
