/*
 * Describes one page of bless messages. The page, count and limit values sit beside the list of
 * items, and each item can nest further items in its child and parent lists.
 */
package com.evnotra.crazy.module.songzilingmiao.domain.model

import com.evnotra.crazy.entity.JsonTag

data class BlessListEntity(
    val page: Int,
    val count: Int,
    val limit: Int,
    val list: List<BlessItemEntity>
): JsonTag {
    /**
     * Both nested lists reuse this type, so replies can go any number of levels deep. goods_data
     * and the two nested lists are non-null.
     */
    data class BlessItemEntity(
        val id: Int,
        val pid: Int,     //上级id, 上一级跟pid相同,下一级跟id相同
        val uid: Int,
        val username: String,
        val avatar: String,
        val content: String,
        val goods_data: List<BlessGoodsEntity>,
        val create_time: Long,
        /**
         * 回复列表, 如果自己的祝福 子 回复列表是自己回复, 其他人的祝福回复是自己发
         */
        val child_bless_list: List<BlessItemEntity>,
        val parent_bless_list: List<BlessItemEntity>,
    ): JsonTag
}
