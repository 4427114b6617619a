package com.evnotra.crazy.module.songzilingmiao.domain.model

import com.evnotra.crazy.entity.JsonTag

/**
 * Describe: 送子灵庙商品
 */
data class BlessGoodsEntity(
    val id: Int,
    val title: String,
    val icon: String,
    val price: Int,
    val count: Int,
    val status_code: Int,
    val create_time: Long,
    val sale: Int,
    val my_num: Int,
) : JsonTag
