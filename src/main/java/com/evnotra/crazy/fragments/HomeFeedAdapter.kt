/*
 * Drives the home feed list: each Content's type number picks a view type, which then picks the
 * cell view to build and the bind method that fills it. Cells report user actions back through
 * PostActionListener, which this adapter implements to record viewed items, block users, and hide
 * posts or ads before telling actionListener. computePositionIndexes numbers ordinary posts for
 * the analytics label logged on bind. While attached to a RecyclerView, a shared
 * ListVideoPlayerControl watches scrolling, and a data observer makes it re-check playback after
 * each full data change.
 */
package com.evnotra.crazy.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evnotra.crazy.R
import com.evnotra.crazy.entity.FeedFlowEntity1.Content
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.views.ListVideoPlayerControl
import com.evnotra.crazy.views.listcells.AdvertiseView
import com.evnotra.crazy.views.listcells.BaiduUnionAdView
import com.evnotra.crazy.views.listcells.BigAdvertiseView
import com.evnotra.crazy.views.listcells.CampaignView
import com.evnotra.crazy.views.listcells.FeedVideoListView
import com.evnotra.crazy.views.listcells.GroupChatEnterView
import com.evnotra.crazy.views.listcells.LivePlayView
import com.evnotra.crazy.views.listcells.NormalItemView
import com.evnotra.crazy.views.listcells.PostActionListener
import com.evnotra.crazy.views.listcells.ShopItemView
import com.evnotra.crazy.views.listcells.VideoItemView
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.github.jdsjlzx.recyclerview.LRecyclerView
import app.util.ToastUtils

/**
 * 首页的信息流adapter
 */
class HomeFeedAdapter @JvmOverloads constructor(
    context: Context,
    val lrv1: LRecyclerView,
    val owner: LifecycleOwner,
    val feedStyle: Int = 17
) : SimpleRecyclerviewAdapter<Content>(context, null), PostActionListener {
    /**
     * View-type ids returned by getItemViewType; they differ from Content.type numbers, e.g.
     * content type 3 becomes TYPE_NORMAL_ITEM (2) or TYPE_VIDEO_ITEM (11), and type 2 becomes
     * TYPE_LIVE_PLAY (1).
     */
    companion object {
        /* 大广告位视图 */
        const val TYPE_BIG_ADVERTISE: Int = 0
        /* 直播视图 */
        const val TYPE_LIVE_PLAY: Int = 1
        /* 帖子视图 */
        const val TYPE_NORMAL_ITEM: Int = 2
        /* 瓜豆活动视图 */
        const val TYPE_CAMPAIGN: Int = 3

        /* 百度单图视图 */
        const val TYPE_BAIDU_UNION_AD: Int = 4
        /* 商城商品视图 */
        const val TYPE_SHOP_ITEM: Int = 5
        // 视频列表卡片
        const val TYPE_FEED_VIDEO_LIST: Int = 6
        // 三幅广告位视图
        const val TYPE_ADVERTISE: Int = 7
        // 上次看到这里（点击刷新）
        const val TYPE_HISTORICAL_POST: Int = 8
        // 三幅广告位视图
        const val TYPE_ADVERTISE_ALT: Int = 9
        // 群聊卡片视图
        const val TYPE_GROUP_CHAT_ENTER:Int = 10
        // 视频原生
        const val TYPE_VIDEO_ITEM: Int = 11
    }

    /**
     * Implemented by the screen hosting the feed; callbacks pass the adapter position the action
     * came from.
     */
    interface OnFeedActionListener {
        fun onItemSelected(position: Int, value: String?)

        fun onTopicBlocked(position: Int)
    }

    /**
     * Maps adapter position to the 1-based post number used in analytics; filled only by
     * computePositionIndexes.
     */
    private val positionIndexMap: MutableMap<Int, Int> = HashMap<Int, Int>()
    /**
     * Filled by markViewed and never cleared here; the bind methods check it against an item's tid
     * to pass an exposed flag to the cell.
     */
    private val exposedPositions: MutableList<Int> = mutableListOf<Int>() // 已经曝光的帖子
    // 内容类型 8：“上次看到这里”分隔项，用于分段计算帖子索引
    private val placeholderContent: Content = Content(8)
    /**
     * Registered as a scroll listener while attached, so it sees the scroll state of the list it
     * plays videos in.
     */
    private val videoPlayerControl: ListVideoPlayerControl = ListVideoPlayerControl()

    var actionListener: OnFeedActionListener? = null

    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    fun bindLivePlayView(holder: CustomViewHolder, position: Int) {
        val entity = getItem(position)
        val view = holder.itemView as LivePlayView
        view.bind(entity, feedStyle)
    }

    fun bindShopItemView(holder: CustomViewHolder, position: Int) {
        val entity = getItem(position)
        val view = holder.itemView as ShopItemView
        view.setData(entity.list)
    }

    fun bindBaiduUnionAdView(holder: CustomViewHolder) {
        val view = holder.itemView as BaiduUnionAdView
        view.onBind()
    }

    fun bindVideoItemView(holder: CustomViewHolder, position: Int) {
        val content = getItem(position)
        val view = holder.itemView as VideoItemView
        val exposed = exposedPositions.contains(content.tid)
        view.bind(content, exposed, position, feedStyle)
        view.setOnItemClicked(this)
    }

    fun bindFeedVideoListView(holder: CustomViewHolder, position: Int) {
        val entity = getItem(position)
        val view = holder.itemView as FeedVideoListView
        view.setData(entity)
    }

    fun bindGroupChatEnterView(holder: CustomViewHolder, position: Int) {
        val data = getItem(position)
        val view = holder.itemView as GroupChatEnterView
        view.setData(data)
    }

    fun setVideoAutoPlay(recyclerView: RecyclerView, enable: Boolean) {
        videoPlayerControl.setAutoPlayEnabled(recyclerView, enable)
    }

    /**
     * 计算每个帖子的索引，第一个帖子的索引是1
     */
    fun computePositionIndexes() {
        // If no element equals the placeholder, indexOf gives -1, every i falls into the second
        // branch and posts are numbered in one run from 1.
        val split = data.indexOf(placeholderContent)
        var l = 0
        var r = 0
        val n = data.size
        // Worked example with types [3,3,8,3] and no video posts: positions 0 and 1 get 1 and 2,
        // the separator at 2 is skipped, and position 3 restarts at 1.
        for (i in 0..<n) {
            if (i < split) {
                // Video posts map to TYPE_VIDEO_ITEM, so they are not numbered and do not shift
                // the count.
                if (getItemViewType(i) == TYPE_NORMAL_ITEM) {
                    ++l
                    positionIndexMap.put(i, l)
                }
            } else {
                if (getItemViewType(i) == TYPE_NORMAL_ITEM) {
                    ++r
                    positionIndexMap.put(i, r)
                }
            }
        }
    }

    override fun blockUser(position: Int, uid: String?) {
        // Blocking a user is reported through onItemSelected, with the uid as the value.
        actionListener?.onItemSelected(position, uid)
    }

    override fun markViewed(position: Int) {
        // Keeps each value once, however many times a cell reports it.
        if (!exposedPositions.contains(position)) {
            exposedPositions.add(position)
        }
    }

    override fun blockThread(position: Int, blockThreadId: Int, type: Int) {
        // Type 0 hides a post id and type 1 an ad id; any other type stores nothing but still
        // shows the toast and notifies the listener.
        if (type == 0) {
            SPUtil.getInstance().hideFeedPostId(blockThreadId.toString())
        } else if (1 == type) {
            SPUtil.getInstance().hideFeedAdId(blockThreadId.toString())
        }
        ToastUtils.postShowLong("已为您屏蔽该主题")
        actionListener?.onTopicBlocked(position)
    }

    override fun getItemViewType(position: Int): Int {
        val entity = data[position]
        return when (entity.type) {
            // Any type not listed, including 1, falls to TYPE_ADVERTISE.
            8 -> TYPE_HISTORICAL_POST
            101 -> TYPE_ADVERTISE_ALT
            102 -> TYPE_GROUP_CHAT_ENTER
            3 -> if(entity.isVideoPost) TYPE_VIDEO_ITEM else TYPE_NORMAL_ITEM
            5 -> TYPE_BAIDU_UNION_AD
            6 -> TYPE_SHOP_ITEM
            7 -> TYPE_FEED_VIDEO_LIST
            2 -> TYPE_LIVE_PLAY
            4 -> TYPE_CAMPAIGN
            else -> TYPE_ADVERTISE
        }
    }

    /**
     * Returns 0; every cell view here is built in createItemView instead.
     */
    override fun getItemResource(i: Int): Int {
        return 0
    }

    override fun createItemView(parent: ViewGroup, viewType: Int): View? {
        return when (viewType) {
            TYPE_VIDEO_ITEM -> VideoItemView(context)
            TYPE_NORMAL_ITEM -> NormalItemView(context)
            TYPE_ADVERTISE_ALT, TYPE_ADVERTISE -> AdvertiseView(context)
            TYPE_BIG_ADVERTISE -> BigAdvertiseView(context)
            TYPE_LIVE_PLAY -> LivePlayView(context)
            TYPE_CAMPAIGN -> CampaignView(context)
            // Inflated with the parent but not attached, so the separator gets the parent's layout
            // params.
            TYPE_HISTORICAL_POST -> LayoutInflater.from(context).inflate(R.layout.l_post_item_historical, parent, false)
            TYPE_BAIDU_UNION_AD -> BaiduUnionAdView(context)
            TYPE_SHOP_ITEM -> ShopItemView(context)
            TYPE_FEED_VIDEO_LIST -> FeedVideoListView(context)
            TYPE_GROUP_CHAT_ENTER -> GroupChatEnterView(context)
            else -> View.inflate(parent.context, R.layout.l_post_item_historical, null)
        }
    }

    override fun onBindHolder(holder: CustomViewHolder, position: Int) {
        // A view type with no branch is left unbound.
        when (getItemViewType(position)) {
            TYPE_BIG_ADVERTISE ->  bindBigAdvertiseView(holder, position)
            TYPE_LIVE_PLAY ->  bindLivePlayView(holder, position)
            TYPE_NORMAL_ITEM ->  bindNormalItemView(holder, position)
            TYPE_CAMPAIGN ->  bindCampaignView(holder, position)
            TYPE_ADVERTISE -> bindAdvertiseView(holder, position)
            TYPE_HISTORICAL_POST -> bindHistoricalView(holder)
            TYPE_BAIDU_UNION_AD -> bindBaiduUnionAdView(holder)
            TYPE_ADVERTISE_ALT->bindAdvertiseView(holder, position)
            TYPE_SHOP_ITEM -> bindShopItemView(holder, position)
            TYPE_FEED_VIDEO_LIST -> bindFeedVideoListView(holder, position)
            TYPE_GROUP_CHAT_ENTER -> bindGroupChatEnterView(holder, position)
            TYPE_VIDEO_ITEM -> bindVideoItemView(holder, position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(videoPlayerControl)
        // Only full-data changes are handled; item-range notifications do not reach this onChanged
        // override.
        dataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // 数据变化后延迟500ms，按滚动停止状态刷新视频播放
                recyclerView.postDelayed(object : Runnable {
                    override fun run() {
                        // Reporting an idle scroll state makes the control re-check which video
                        // should play once the new rows have had time to lay out.
                        videoPlayerControl.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
                    }
                }, 500L)
            }
        }.also { registerAdapterDataObserver(it) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Both listeners are removed on detach, so a detached list no longer drives playback or
        // posts delayed checks.
        recyclerView.removeOnScrollListener(videoPlayerControl)
        // Cleared after unregistering so a second detach does not unregister again.
        dataObserver?.apply {
            unregisterAdapterDataObserver(this)
            dataObserver = null
        }
    }

    fun bindAdvertiseView(holder: CustomViewHolder, position: Int) {
        val data = getItem(position)
        val view = holder.itemView as AdvertiseView
        // Used for both advertise view types; the cell gets its position so later actions can
        // report it.
        view.bind(data, position)
        view.setOnItemClicked(this)
    }

    fun bindBigAdvertiseView(holder: CustomViewHolder, position: Int) {
        val data = getItem(position)
        val view = holder.itemView as BigAdvertiseView
        view.bind(data, position, feedStyle)
        view.setOnItemClicked(this)
    }

    fun bindCampaignView(holder: CustomViewHolder, position: Int) {
        val data = getItem(position)
        val view = holder.itemView as CampaignView
        view.bind(data, feedStyle)
    }

    fun bindNormalItemView(holder: CustomViewHolder, position: Int) {
        // 统计
        AnalyticsEvents.log(
            "首页信息流",
            "信息流推荐内容",
            "位置" + positionIndexMap.get(position)
        )
        val entity = getItem(position)
        val view = holder.itemView as NormalItemView
        // The exposed flag is looked up by the item's tid.
        val exposed = exposedPositions.contains(entity.tid)
        view.bind(entity, exposed, position, feedStyle, owner)
        view.setOnItemClicked(this)
    }

    fun bindHistoricalView(holder: CustomViewHolder) {
        val view: View = holder.itemView
        // The listener is set on every bind, replacing the one from any earlier item that used
        // this recycled view.
        view.setOnClickListener {
            AnalyticsEvents.log("首页信息流", "信息流操作", "上次看到这里刷新")
            // Scrolls the list back to the first row before calling k on lrv1.
            lrv1.scrollToPosition(0)
            lrv1.k()
        }
    }

}
