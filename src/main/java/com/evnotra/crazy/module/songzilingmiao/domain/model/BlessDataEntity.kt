/*
 * Data classes for a blessing payload: a user id, a lighting record with its own goods list and
 * time fields, a separate goods list, and position slots that may each carry one goods entry.
 */
package com.evnotra.crazy.module.songzilingmiao.domain.model

import com.evnotra.crazy.entity.JsonTag

/**
 * Describe: 祝福
 */
data class BlessDataEntity(
    val uid: Int,
    val lighting: LightingDataEntity,
    val goods: List<GoodsDataEntity>,
    val position: List<GoodsPositionEntity>,
) : JsonTag {

    data class LightingDataEntity(
        val id: Int,
        val content: String,
        val goods_data: List<BlessGoodsEntity>,
        val pay_time: Long,
        val create_time: Long,
        val lighting_due_time: Long,
        val lighting_start_time: Long,
    ) : JsonTag

    data class GoodsDataEntity(
        val id: Int,
        val list_id: Int,
        val goods_id: Int,
        val goods_title: String,
        val goods_icon: String,
        val expiration_time: Int,
        val price: Int,
        val count: Int,
        val create_time: Int,
        val goods_position: List<Int>,
    ) : JsonTag

    /**
     * info is nullable, so a slot can exist with only a position and icon and no goods attached.
     */
    data class GoodsPositionEntity(
        val position: Int,
        val icon: String,
        val info: GoodsDataEntity?,
    ) : JsonTag
}
