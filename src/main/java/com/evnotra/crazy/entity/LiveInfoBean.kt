/*
 * Holds one live broadcast record with nested shopping, banner and extension data, each type
 * marked JsonTag. Computed getters turn integer flags into booleans, and companion constants name
 * the status codes 101 to 107.
 */
package com.evnotra.crazy.entity

/**
 * Only status is a var, so it can be changed on an existing instance, while all other fields are
 * fixed; good_list_id becomes 0 when not passed.
 */
data class LiveInfoBean(
    val id: Int,
    val title: String,
    val anchor_name: String,
    val start_time: Int,
    var status: Int,
    val replay_video: String,
    val good_list_id: Int = 0,
    val chatroom_id: String,
    val btn_icon: String?,
    val jump_link: String?,
    val play_url: String,
    val room_id: Int,
    val type : Int,
    val detail_image : String,
    val share_image : String,
    val share_link : String,
    val end_time: Int,
    val click_link: String,
    val shopping_list: List<Shopping>?,
    val banner_list: List<Banner>?,
    val ext: Ext?,
    val replay_show_chat_msg: Int, // 0=不显示回看消息 1=显示
    val location_type : Int, // 1=海外
    ) : JsonTag {
    // 是否不是大陆地区
    val isLiveHW get() = location_type == 1
    // 是否开启回看消息
    val isReplayShowChatMsg get() = replay_show_chat_msg == 1
    companion object {
        const val STATUS_LIVING = 101 // 直播中
        const val STATUS_NOT_START = 102 // 未开始
        const val STATUS_IS_OVER = 103 // 直播已结束
        const val STATUS_FORBIDDEN = 104 // 已下架
        const val STATUS_PAUSE = 105 // 已暂停
        const val STATUS_ERROR = 106 // 异常
        const val STATUS_EXPIRED = 107 // 过期
    }

    /**
     * Every field here is a String, including id and price.
     */
    data class Shopping(
        val app_link: String,
        val applet_id: String,
        val applet_link: String,
        val cover: String,
        val id: String,
        val price: String,
        val title: String
    ) : JsonTag

    /**
     * Shares Shopping's link, cover, id and title fields but has status_code in place of price.
     */
    data class Banner(
        val app_link: String,
        val applet_id: String,
        val applet_link: String,
        val cover: String,
        val id: String,
        val status_code: String,
        val title: String
    ) : JsonTag

    data class Ext(
        val like_bottom_icon: String?, // 可选
        val like_bottom_show: Int, // 0=不显示 1=显示
        val liked_show_icon: List<String>,
    ) : JsonTag {
        /**
         * True only when like_bottom_show is exactly 1; any other value, such as 0 or 2, gives
         * false.
         */
        val isShowLike get()  = like_bottom_show == 1
    }
}
