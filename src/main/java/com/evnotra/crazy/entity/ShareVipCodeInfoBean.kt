/*
 * Describes a friend's redeem code with its owner, counts and goods info, plus optional member
 * info that decides whether the code is usable.
 */
package com.evnotra.crazy.entity

/**
 * Desc: 好友兑换码信息
 */
data class ShareVipCodeInfoBean(
    val app_member_info: AppMemberInfo?,
    val code: String,
    val create_time: Int,
    val expires_time: Int,
    val fn_id: String,
    val share_copys: Int,
    val share_goods_info: ShareGoodsInfo,
    val share_members: Int,
    val share_nums: Int,
    val uid: Int,
    val update_time: Int,
    val username: String,
    val avatar: String,
) : JsonTag {

    /**
     * Gives false when app_member_info is null, and true only when code_usable is exactly 1.
     */
    fun isCodeAvailableForMe(): Boolean {
        return app_member_info?.code_usable == 1
    }
}
